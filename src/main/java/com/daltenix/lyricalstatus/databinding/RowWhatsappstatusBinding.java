/*
 * Holds final references to five views of a small item layout, including three ImageViews and a
 * CardView. A subclass finds the views and passes them in, and this class only stores them.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RowWhatsappstatusBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout clNew;

    @NonNull
    public final CardView cvNewImages;

    @NonNull
    public final ImageView ivNewSelected;

    @NonNull
    public final ImageView ivNewThumb;

    @NonNull
    public final ImageView ivPlayNewThumb;

    /**
     * The three ImageView arguments share a type, so their order here is the only thing tying each
     * one to its field.
     */
    public RowWhatsappstatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout clNew, CardView cvNewImages, ImageView ivNewSelected, ImageView ivNewThumb,
        ImageView ivPlayNewThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNew = clNew;
        this.cvNewImages = cvNewImages;
        this.ivNewSelected = ivNewSelected;
        this.ivNewThumb = ivNewThumb;
        this.ivPlayNewThumb = ivPlayNewThumb;
    }
}
