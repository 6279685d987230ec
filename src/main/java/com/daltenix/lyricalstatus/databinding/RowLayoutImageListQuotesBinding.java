/*
 * Gives typed access to a premium background row: the image, a star mark, a used mark and the
 * linear layout that holds them. A subclass resolves all four from the inflated row and passes
 * them in once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One premium background in the single-column list, with star and used marks.
 */
public abstract class RowLayoutImageListQuotesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivList;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final ImageView ivUsed;

    @NonNull
    public final LinearLayout llList;

    /**
     * The order is image, star, used mark, then container. Subclasses must cast their slots in
     * this parameter order. The local field count passes through to ViewDataBinding.
     */
    protected RowLayoutImageListQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivList, ImageView ivStar, ImageView ivUsed, LinearLayout llList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivList = ivList;
        this.ivStar = ivStar;
        this.ivUsed = ivUsed;
        this.llList = llList;
    }
}
