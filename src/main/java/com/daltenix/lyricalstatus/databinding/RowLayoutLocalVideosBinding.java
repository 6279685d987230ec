/*
 * Holds typed references to a downloaded-video grid cell: a container layout, the card and the
 * thumbnail. A subclass resolves them from the inflated row and passes them through the
 * constructor exactly once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * One downloaded video in the grid.
 */
public abstract class RowLayoutLocalVideosBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clCreated;

    @NonNull
    public final CardView cvDownloadedImages;

    @NonNull
    public final ImageView ivDownloadedThumb;

    /**
     * Parameters arrive as container, card, thumbnail. Because the fields are final and non-null,
     * each view must exist before this runs.
     */
    protected RowLayoutLocalVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clCreated, CardView cvDownloadedImages, ImageView ivDownloadedThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCreated = clCreated;
        this.cvDownloadedImages = cvDownloadedImages;
        this.ivDownloadedThumb = ivDownloadedThumb;
    }
}
