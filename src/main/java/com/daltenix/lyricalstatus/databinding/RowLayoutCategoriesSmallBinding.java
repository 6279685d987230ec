/*
 * Holds typed references to the card, picture and caption of a tile in the small category strip. A
 * subclass fills them from the inflated row through the constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * One quote category tile of the small category strip.
 */
public abstract class RowLayoutCategoriesSmallBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvCategory;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final TextView tvCategory;

    /**
     * Every view must be non-null and resolved before this call, because the fields are final. The
     * local field count is forwarded unchanged to ViewDataBinding.
     */
    protected RowLayoutCategoriesSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvCategory, ImageView ivCategory, TextView tvCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCategory = cvCategory;
        this.ivCategory = ivCategory;
        this.tvCategory = tvCategory;
    }
}
