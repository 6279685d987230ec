/*
 * Stores non-null references to four views of one dialog layout, each assigned once in the
 * constructor. A concrete subclass finds the views and passes them in. This class only keeps them
 * and forwards the shared binding arguments to ViewDataBinding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_search_category: template search: query box, trending searches and results.
 */
public abstract class DialogSearchCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvSearchTemplates;

    @NonNull
    public final RecyclerView rvTrendingTemplates;

    @NonNull
    public final SearchView svQuery;

    /**
     * Both RecyclerView parameters have the same type, so swapping them still compiles but binds
     * each list field to the other list.
     */
    protected DialogSearchCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
            RecyclerView rvSearchTemplates, RecyclerView rvTrendingTemplates,
            SearchView svQuery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvSearchTemplates = rvSearchTemplates;
        this.rvTrendingTemplates = rvTrendingTemplates;
        this.svQuery = svQuery;
    }
}
