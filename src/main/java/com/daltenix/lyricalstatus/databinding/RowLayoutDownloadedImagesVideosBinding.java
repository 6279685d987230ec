/*
 * Holds typed references to the five views of a saved-status grid cell: a container layout, a
 * card, the thumbnail, a play mark and a selected mark. A subclass resolves all five from the
 * inflated row and passes them through the single constructor. After that the references never
 * change.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * One saved status in the grid: thumbnail, play mark and selected mark.
 */
public abstract class RowLayoutDownloadedImagesVideosBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clDownloaded;

    @NonNull
    public final CardView cvDownloadedImages;

    @NonNull
    public final ImageView ivDownloadedSelected;

    @NonNull
    public final ImageView ivDownloadedThumb;

    @NonNull
    public final ImageView ivPlayDownloadedThumb;

    /**
     * The arguments arrive in the order container, card, selected mark, thumbnail, play mark,
     * which differs from the on-screen order. A subclass must match this parameter order exactly
     * when it casts its slots. The local field count is forwarded to ViewDataBinding.
     */
    protected RowLayoutDownloadedImagesVideosBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clDownloaded, CardView cvDownloadedImages,
            ImageView ivDownloadedSelected, ImageView ivDownloadedThumb, ImageView ivPlayDownloadedThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDownloaded = clDownloaded;
        this.cvDownloadedImages = cvDownloadedImages;
        this.ivDownloadedSelected = ivDownloadedSelected;
        this.ivDownloadedThumb = ivDownloadedThumb;
        this.ivPlayDownloadedThumb = ivPlayDownloadedThumb;
    }
}
