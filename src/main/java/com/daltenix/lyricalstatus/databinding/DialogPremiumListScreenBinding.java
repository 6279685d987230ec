/*
 * Holds typed references to the premium list screen's views plus the binding of its included
 * try-again layout. The subclass constructor supplies all ten from its mapped slots, and they are
 * final. The screen's root is not among them; the subclass holds it.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of dialog_premium_list_screen: full-screen list of the premium images of one category.
 */
public abstract class DialogPremiumListScreenBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView ibBack;

    @NonNull
    public final ImageView ivChangeView;

    /**
     * A binding, not a view: reach the try-again views through it. The subclass registers it as a
     * contained binding and forwards invalidation and rebinds to it.
     */
    @NonNull
    public final LayoutTryAgainBinding layoutTryAgain;

    @NonNull
    public final LinearLayout layoutTryMore;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * Separate from pbLoading: slot 7 versus slot 6.
     */
    @NonNull
    public final ProgressBar pbLoadMore;

    @NonNull
    public final RecyclerView rvPremiumList;

    @NonNull
    public final TextView tvAppTitle;

    @NonNull
    public final TextView tvRetryMore;

    /**
     * Parameter order differs from slot order: the subclass passes slot 10 first, for fab.
     */
    protected DialogPremiumListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fab, ImageView ibBack, ImageView ivChangeView,
            LayoutTryAgainBinding layoutTryAgain, LinearLayout layoutTryMore,
            ProgressBar pbLoading, ProgressBar pbLoadMore, RecyclerView rvPremiumList,
            TextView tvAppTitle, TextView tvRetryMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.ibBack = ibBack;
        this.ivChangeView = ivChangeView;
        this.layoutTryAgain = layoutTryAgain;
        this.layoutTryMore = layoutTryMore;
        this.pbLoading = pbLoading;
        this.pbLoadMore = pbLoadMore;
        this.rvPremiumList = rvPremiumList;
        this.tvAppTitle = tvAppTitle;
        this.tvRetryMore = tvRetryMore;
    }
}
