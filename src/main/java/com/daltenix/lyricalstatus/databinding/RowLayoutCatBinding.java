/*
 * Holds the three views of a category entry, each assigned once in the constructor: llCat is the
 * root LinearLayout, and the ivCat image and tvCat text are found inside it.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One video category chip of the home header.
 */
public abstract class RowLayoutCatBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCat;

    @NonNull
    public final LinearLayout llCat;

    @NonNull
    public final TextView tvCat;

    /**
     * Parameters come in alphabetical field order.
     */
    protected RowLayoutCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCat, LinearLayout llCat, TextView tvCat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCat = ivCat;
        this.llCat = llCat;
        this.tvCat = tvCat;
    }
}
