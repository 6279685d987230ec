/*
 * Gives typed access to a filter row's card, preview image and name text. The constructor hands
 * the root and local field count to ViewDataBinding, then stores the views passed in.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowLayoutFiltersBinding extends ViewDataBinding {

	public final androidx.cardview.widget.CardView cvFilters;
	public final ImageView ivFilters;
	public final TextView tvFilterName;

    public RowLayoutFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvFilters
        , ImageView ivFilters
        , TextView tvFilterName
    ) {
        // The three fields are final, so this is their only assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvFilters = cvFilters;
        this.ivFilters = ivFilters;
        this.tvFilterName = tvFilterName;
    }
}
