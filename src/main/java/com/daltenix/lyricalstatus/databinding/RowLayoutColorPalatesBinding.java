/*
 * Gives typed access to a colour swatch row: the card, the colour image and the selected-mark
 * image. A subclass resolves them and passes them in once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * One colour swatch with its selected mark.
 */
public abstract class RowLayoutColorPalatesBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvPalate;

    @NonNull
    public final ImageView ivColorPalate;

    @NonNull
    public final ImageView ivSelected;

    /**
     * The fields are final and non-null, so all three views must exist before construction. The
     * local field count passes straight to ViewDataBinding.
     */
    protected RowLayoutColorPalatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvPalate, ImageView ivColorPalate, ImageView ivSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvPalate = cvPalate;
        this.ivColorPalate = ivColorPalate;
        this.ivSelected = ivSelected;
    }
}
