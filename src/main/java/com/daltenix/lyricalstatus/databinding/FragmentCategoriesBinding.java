/*
 * Holds final, non-null references to a fragment's search field, search icon, list and floating
 * button. A subclass's constructor fills them once, and the common binding arguments go straight
 * to ViewDataBinding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Quote category grid of the quotes home, with a search field and a scroll-to-top button.
 */
public abstract class FragmentCategoriesBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RecyclerView rvCategories;

    /**
     * A FloatingActionButton is also an ImageView, so passing the button where ivSearch is
     * expected still compiles. The argument order needs care.
     */
    protected FragmentCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, FloatingActionButton fab, ImageView ivSearch, RecyclerView rvCategories) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.fab = fab;
        this.ivSearch = ivSearch;
        this.rvCategories = rvCategories;
    }
}
