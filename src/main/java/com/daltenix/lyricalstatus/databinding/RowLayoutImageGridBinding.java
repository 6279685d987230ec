/*
 * Gives typed access to an image grid cell: two CardViews, a main image, and the ivStar and ivUsed
 * image views. The subclass resolves these views and passes them in. This constructor forwards the
 * root and local field count to ViewDataBinding and stores each view in a final field, so the
 * references never change after construction.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class RowLayoutImageGridBinding extends ViewDataBinding {

	public final androidx.cardview.widget.CardView cvQuotesList;
	public final ImageView ivQuotesList;
	public final ImageView ivStar;
	public final ImageView ivUsed;
	public final androidx.cardview.widget.CardView rlQuotesList;

    public RowLayoutImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvQuotesList
        , ImageView ivQuotesList
        , ImageView ivStar
        , ImageView ivUsed
        , androidx.cardview.widget.CardView rlQuotesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvQuotesList = cvQuotesList;
        this.ivQuotesList = ivQuotesList;
        this.ivStar = ivStar;
        this.ivUsed = ivUsed;
        this.rlQuotesList = rlQuotesList;
    }
}
