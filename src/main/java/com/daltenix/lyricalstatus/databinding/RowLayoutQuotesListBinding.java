/*
 * Keeps typed references to the card and image of one grid cell. The subclass supplies both views,
 * and the constructor stores each once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * One saved quote image in the grid.
 */
public abstract class RowLayoutQuotesListBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvQuotesList;

    @NonNull
    public final ImageView ivQuotesList;

    /**
     * Both views are passed by position: the card first, then the image.
     */
    protected RowLayoutQuotesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvQuotesList, ImageView ivQuotesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvQuotesList = cvQuotesList;
        this.ivQuotesList = ivQuotesList;
    }
}
