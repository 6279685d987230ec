/*
 * Abstract holder for fourteen app bar and content view references: a toolbar with two ImageViews
 * and a title TextView, a CustomTabLayout, a ViewPager, a search panel with a RecyclerView, and an
 * ad area. Each reference is assigned once in the constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;
import com.daltenix.lyricalstatus.quotes.customTabLayout.CustomTabLayout;

public abstract class AppBarLayoutQuoteBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreateQuote;

  @NonNull
  public final LinearLayout lladzone;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final View separator;

  @NonNull
  public final CustomTabLayout tabMain;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvAppTitle;

  /**
   * A ViewPager from the androidx.viewpager package, unlike the ViewPager2 held by
   * ActivityVideoSliderBinding.
   */
  @NonNull
  public final ViewPager vpHome;

  /**
   * Parameters follow alphabetical field order. ivBack and ivCreateQuote are both ImageViews, and
   * bannerContainer and lladzone are both LinearLayouts, so a subclass passing either pair swapped
   * would compile yet bind the wrong views.
   */
  public AppBarLayoutQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout bannerContainer, ImageView ivBack, ImageView ivCreateQuote,
      LinearLayout lladzone, NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate,
      RelativeLayout rlSearch, RecyclerView rvSearch, View separator, CustomTabLayout tabMain,
      Toolbar toolbarMain, TextView tvAppTitle, ViewPager vpHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivCreateQuote = ivCreateQuote;
    this.lladzone = lladzone;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.rlSearch = rlSearch;
    this.rvSearch = rvSearch;
    this.separator = separator;
    this.tabMain = tabMain;
    this.toolbarMain = toolbarMain;
    this.tvAppTitle = tvAppTitle;
    this.vpHome = vpHome;
  }
}
