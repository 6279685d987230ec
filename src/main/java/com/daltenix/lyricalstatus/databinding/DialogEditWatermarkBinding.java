/*
 * Holds the watermark dialog's text field and its three icon buttons as final public fields. They
 * are set once by the subclass constructor after the base class takes the root.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_edit_watermark: edits the watermark text.
 */
public abstract class DialogEditWatermarkBinding extends ViewDataBinding {

    @NonNull
    public final EditText etWmText;

    @NonNull
    public final ImageView ivCancelWmChange;

    @NonNull
    public final ImageView ivClearWmChange;

    @NonNull
    public final ImageView ivDoneWmChange;

    /**
     * Three ImageView parameters come in a row, so a subclass that passes cancel, clear and done
     * in the wrong order still compiles.
     */
    protected DialogEditWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etWmText,
            ImageView ivCancelWmChange, ImageView ivClearWmChange,
            ImageView ivDoneWmChange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etWmText = etWmText;
        this.ivCancelWmChange = ivCancelWmChange;
        this.ivClearWmChange = ivClearWmChange;
        this.ivDoneWmChange = ivDoneWmChange;
    }
}
