/*
 * Keeps typed references to the card, cover image and name text of one category row, so callers
 * can reach them without searching the view tree. A concrete subclass finds the three views and
 * hands them to the constructor, which stores each one once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * One premium background category with its cover and name.
 */
public abstract class RowLayoutPremiumCategoryBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvCategory;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final TextView tvCategory;

    /**
     * The views are passed by position, so the subclass must give them in this order: card, image,
     * text.
     */
    protected RowLayoutPremiumCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvCategory, ImageView ivCategory, TextView tvCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCategory = cvCategory;
        this.ivCategory = ivCategory;
        this.tvCategory = tvCategory;
    }
}
