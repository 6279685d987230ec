/*
 * Keeps final references to a quotes list, its loading spinner, an empty-state container, a card
 * and a floating button for one fragment. The constructor assigns each one once from views a
 * subclass supplies, after the common arguments go to ViewDataBinding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Quote images saved by the app, as a list or a grid.
 */
public abstract class FragmentCreatedQuotesBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvCreateQuotes;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayout llNoDownloads;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvCreatedQuotes;

    /**
     * The subclass supplies these from slots 4, 5, 3, 2 and 1 in this order, so the parameter
     * order and its casts must change together.
     */
    protected FragmentCreatedQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvCreateQuotes, FloatingActionButton fab, LinearLayout llNoDownloads,
            ProgressBar pbLoading, RecyclerView rvCreatedQuotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCreateQuotes = cvCreateQuotes;
        this.fab = fab;
        this.llNoDownloads = llNoDownloads;
        this.pbLoading = pbLoading;
        this.rvCreatedQuotes = rvCreatedQuotes;
    }
}
