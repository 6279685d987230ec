/*
 * Holds the font dialog's root, inner card and font list as final public fields, set once from the
 * subclass after the base class takes the root.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_layout_font_family: font picker for the quote text.
 */
public abstract class DialogLayoutFontFamilyBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final CardView layoutMain;

    @NonNull
    public final RecyclerView rvFontType;

    /**
     * Each parameter has its own type, so views passed out of order are caught at compile time.
     */
    protected DialogLayoutFontFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutCloseDialog, CardView layoutMain,
            RecyclerView rvFontType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
        this.rvFontType = rvFontType;
    }
}
