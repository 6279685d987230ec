/*
 * Gives callers typed, final references to the tint dialog's root frame and its seek bar. The
 * implementing subclass looks both views up once and hands them to the constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_quote_tint: darkening tint over the quote background; progress is the
 * alpha of black.
 */
public abstract class DialogLayoutQuoteTintBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final SeekBar sbQuoteTint;

    /**
     * Both views are stored as given, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected DialogLayoutQuoteTintBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutCloseDialog, SeekBar sbQuoteTint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCloseDialog = layoutCloseDialog;
        this.sbQuoteTint = sbQuoteTint;
    }
}
