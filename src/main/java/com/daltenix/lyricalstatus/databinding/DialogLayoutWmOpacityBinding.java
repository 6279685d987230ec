/*
 * Holds typed references to the two views of the watermark opacity dialog. A subclass assigns them
 * once from its mapped view array, and they are final, so nothing reassigns them.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_wm_opacity: opacity of the watermark text; progress 0 is opaque, 255
 * invisible.
 */
public abstract class DialogLayoutWmOpacityBinding extends ViewDataBinding {

    /**
     * Also the dialog's root view: DialogLayoutWmOpacityBindingImpl passes mapped slot 0, the
     * root, here.
     */
    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final SeekBar sbWmOpacity;

    protected DialogLayoutWmOpacityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutCloseDialog, SeekBar sbWmOpacity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCloseDialog = layoutCloseDialog;
        this.sbWmOpacity = sbWmOpacity;
    }
}
