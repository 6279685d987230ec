/*
 * Base binding for the used premium list layout. It exposes the list, refresh, loading,
 * empty-state and retry views, plus a nested binding for an included retry layout, as final fields
 * set once by the constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentUsedPremiumBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds the included layout's binding rather than a view; its inner views are reached through
   * it.
   */
  @NonNull
  public final LayoutTryAgainBinding layoutTryAgain;

  @NonNull
  public final LinearLayout layoutTryMore;

  @NonNull
  public final LinearLayout llNoUsed;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvUsedPremium;

  @NonNull
  public final SwipeRefreshLayout swipeUsed;

  @NonNull
  public final TextView tvRetryMore;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTryMore;

  /**
   * Parameters come in field-name order, and a subclass must pass views in this same order;
   * because four TextView parameters sit in a row, a swap would not fail a cast but would store
   * views under the wrong names.
   */
  public FragmentUsedPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, LayoutTryAgainBinding layoutTryAgain, LinearLayout layoutTryMore,
      LinearLayout llNoUsed, ProgressBar pbLoadMore, ProgressBar pbLoading,
      RecyclerView rvUsedPremium, SwipeRefreshLayout swipeUsed, TextView tvRetryMore,
      TextView tvText1, TextView tvText2, TextView tvTryMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.layoutTryAgain = layoutTryAgain;
    this.layoutTryMore = layoutTryMore;
    this.llNoUsed = llNoUsed;
    this.pbLoadMore = pbLoadMore;
    this.pbLoading = pbLoading;
    this.rvUsedPremium = rvUsedPremium;
    this.swipeUsed = swipeUsed;
    this.tvRetryMore = tvRetryMore;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTryMore = tvTryMore;
  }
}
