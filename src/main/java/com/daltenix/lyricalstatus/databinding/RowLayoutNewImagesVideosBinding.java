/*
 * Holds typed references to a WhatsApp status grid cell: a container, the card, the thumbnail, a
 * play mark and a selected mark. A subclass resolves the five views from the row and passes them
 * in once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * One WhatsApp status in the grid: thumbnail, play mark and selected mark.
 */
public abstract class RowLayoutNewImagesVideosBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clNew;

    @NonNull
    public final CardView cvNewImages;

    @NonNull
    public final ImageView ivNewSelected;

    @NonNull
    public final ImageView ivNewThumb;

    @NonNull
    public final ImageView ivPlayNewThumb;

    /**
     * The parameter order is container, card, selected mark, thumbnail, play mark. A subclass must
     * cast its slots in exactly this order. The local field count is forwarded to ViewDataBinding.
     */
    protected RowLayoutNewImagesVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clNew, CardView cvNewImages, ImageView ivNewSelected, ImageView ivNewThumb,
            ImageView ivPlayNewThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNew = clNew;
        this.cvNewImages = cvNewImages;
        this.ivNewSelected = ivNewSelected;
        this.ivNewThumb = ivNewThumb;
        this.ivPlayNewThumb = ivPlayNewThumb;
    }
}
