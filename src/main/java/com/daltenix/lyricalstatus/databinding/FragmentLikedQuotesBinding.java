/*
 * Holds the quote list, the error text and the floating button of the liked-quotes screen as
 * non-null final fields, set once by the protected constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Quotes the user liked.
 */
public abstract class FragmentLikedQuotesBinding extends ViewDataBinding {

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView rvQuotes;

    /**
     * Each parameter has a distinct type, so a subclass passing views in the wrong order fails to
     * build rather than binding the wrong view.
     */
    protected FragmentLikedQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView errorTextView, FloatingActionButton fab, RecyclerView rvQuotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTextView = errorTextView;
        this.fab = fab;
        this.rvQuotes = rvQuotes;
    }
}
