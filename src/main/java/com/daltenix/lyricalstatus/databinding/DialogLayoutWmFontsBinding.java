/*
 * Gives callers typed, final references to the watermark font dialog's root frame and its
 * rvFontType list. The subclass finds both once and passes them to the constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_layout_wm_fonts: font picker for the watermark text.
 */
public abstract class DialogLayoutWmFontsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final RecyclerView rvFontType;

    /**
     * Stores each view as given, and neither is checked for null here.
     */
    protected DialogLayoutWmFontsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutCloseDialog, RecyclerView rvFontType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCloseDialog = layoutCloseDialog;
        this.rvFontType = rvFontType;
    }
}
