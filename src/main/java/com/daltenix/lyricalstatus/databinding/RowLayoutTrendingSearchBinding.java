/*
 * Keeps typed references to one trending search row and its text. The subclass passes both, and
 * the constructor stores them.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One trending search term.
 */
public abstract class RowLayoutTrendingSearchBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llTrendingSearch;

    @NonNull
    public final TextView tvTrendingSearch;

    /**
     * In the subclass, llTrendingSearch is the row's root view.
     */
    protected RowLayoutTrendingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTrendingSearch, TextView tvTrendingSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTrendingSearch = llTrendingSearch;
        this.tvTrendingSearch = tvTrendingSearch;
    }
}
