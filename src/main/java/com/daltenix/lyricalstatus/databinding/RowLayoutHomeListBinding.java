/*
 * Holds typed references to a home section row: a nested RecyclerView, a see-all text and a name
 * text. The constructor hands the root and local field count to ViewDataBinding, then stores each
 * view in its final field.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowLayoutHomeListBinding extends ViewDataBinding {

	public final androidx.recyclerview.widget.RecyclerView rvHomeVideoList;
	public final TextView tvSeeAll;
	public final TextView tvVideoName;

    public RowLayoutHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvHomeVideoList
        , TextView tvSeeAll
        , TextView tvVideoName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHomeVideoList = rvHomeVideoList;
        this.tvSeeAll = tvSeeAll;
        this.tvVideoName = tvVideoName;
    }
}
