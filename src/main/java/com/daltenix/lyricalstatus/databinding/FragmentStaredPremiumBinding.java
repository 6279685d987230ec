/*
 * Base binding for the starred premium list layout. It exposes the list, refresh, loading,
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

public abstract class FragmentStaredPremiumBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  /**
   * A binding, not a view: the included layout's own views are reached through it, and the
   * subclass keeps it in step with this binding.
   */
  @NonNull
  public final LayoutTryAgainBinding layoutTryAgain;

  @NonNull
  public final LinearLayout layoutTryMore;

  @NonNull
  public final LinearLayout llNoStared;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvStaredPremium;

  @NonNull
  public final SwipeRefreshLayout swipeStarred;

  @NonNull
  public final TextView tvRetryMore;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvTryMore;

  /**
   * Parameters follow field-name order, not layout order, so a subclass must pass each view in
   * exactly this sequence; with several TextView parameters in a row, a swap would not fail a cast
   * but would store views under the wrong names.
   */
  public FragmentStaredPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, LayoutTryAgainBinding layoutTryAgain, LinearLayout layoutTryMore,
      LinearLayout llNoStared, ProgressBar pbLoadMore, ProgressBar pbLoading,
      RecyclerView rvStaredPremium, SwipeRefreshLayout swipeStarred, TextView tvRetryMore,
      TextView tvText1, TextView tvText2, TextView tvText3, TextView tvText4, TextView tvTryMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.layoutTryAgain = layoutTryAgain;
    this.layoutTryMore = layoutTryMore;
    this.llNoStared = llNoStared;
    this.pbLoadMore = pbLoadMore;
    this.pbLoading = pbLoading;
    this.rvStaredPremium = rvStaredPremium;
    this.swipeStarred = swipeStarred;
    this.tvRetryMore = tvRetryMore;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvTryMore = tvTryMore;
  }
}
