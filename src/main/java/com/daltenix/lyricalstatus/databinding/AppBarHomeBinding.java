/*
 * Abstract holder for the home app bar's 25 view references, including three included-layout
 * bindings, each assigned once in the constructor. Views inside the included layouts are reached
 * through layoutConnectionProb, layoutNoInternet and layoutTryMore rather than directly.
 * AppBarHomeBindingImpl supplies every value from its mapped slots.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

public abstract class AppBarHomeBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout adZone;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabSort;

  @NonNull
  public final ImageView ivNavButton;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A child binding, not a view. Its views are reached through it, for example with getRoot().
   */
  @NonNull
  public final LayoutConnectionProblemBinding layoutConnectionProb;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  /**
   * Typed as LayoutLoadMoreBinding. AppBarHomeBindingImpl takes it from slot 4, the
   * layout_load_more include hosted by the root LinearLayout.
   */
  @NonNull
  public final LayoutLoadMoreBinding layoutTryMore;

  @NonNull
  public final LinearLayout llAppUpdate;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LottieAnimationView ltStatusSaver;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TemplateView nativeTemplate;

  /**
   * AppBarHomeBindingImpl fills this from slot 16, R.id.pb_load_more. It fills progressVideoList
   * from slot 15, R.id.progress_video_list.
   */
  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar progressVideoList;

  @NonNull
  public final FrameLayout rlPayTm;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeVideoList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRestart;

  /**
   * Parameters run in alphabetical field order, and the Impl passes its casts in that same order.
   * Several share a type: fab and fabSort, pbLoadMore and progressVideoList, ivNavButton and
   * ivSearch, and the four LinearLayouts adZone, bannerContainer, llAppUpdate and llSearch.
   * Swapping any such pair would compile yet bind the wrong view.
   */
  public AppBarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout adZone, LinearLayout bannerContainer, CardView cvSearch,
      EditText etSearch, FloatingActionButton fab, FloatingActionButton fabSort,
      ImageView ivNavButton, ImageView ivSearch,
      LayoutConnectionProblemBinding layoutConnectionProb,
      LayoutNoInternetBinding layoutNoInternet, LayoutLoadMoreBinding layoutTryMore,
      LinearLayout llAppUpdate, LinearLayout llSearch, LottieAnimationView ltStatusSaver,
      NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate, ProgressBar pbLoadMore,
      ProgressBar progressVideoList, FrameLayout rlPayTm, RecyclerView rvVideoList, View separator,
      SwipeRefreshLayout swipeVideoList, Toolbar toolbar, TextView tvRestart) {
    // AppBarHomeBindingImpl passes 3 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adZone = adZone;
    this.bannerContainer = bannerContainer;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.fab = fab;
    this.fabSort = fabSort;
    this.ivNavButton = ivNavButton;
    this.ivSearch = ivSearch;
    this.layoutConnectionProb = layoutConnectionProb;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutTryMore = layoutTryMore;
    this.llAppUpdate = llAppUpdate;
    this.llSearch = llSearch;
    this.ltStatusSaver = ltStatusSaver;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.pbLoadMore = pbLoadMore;
    this.progressVideoList = progressVideoList;
    this.rlPayTm = rlPayTm;
    this.rvVideoList = rvVideoList;
    this.separator = separator;
    this.swipeVideoList = swipeVideoList;
    this.toolbar = toolbar;
    this.tvRestart = tvRestart;
  }
}
