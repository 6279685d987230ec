/*
 * Exposes twelve views of a screen layout built around a ViewPager, with two tab-like text views,
 * a status-bar frame and three ad holders, as typed, non-null final fields. The concrete subclass
 * looks up each view and passes it into the constructor, which stores every reference exactly
 * once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

public abstract class ActivityLocalVideoBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout adZone;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final View separator;

  /**
   * A FrameLayout; what it shows is up to code that adds children to it or sizes it.
   */
  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvSaved;

  /**
   * A ViewPager shows no pages until a PagerAdapter is set on it.
   */
  @NonNull
  public final ViewPager vpMyVideos;

  /**
   * The view arguments follow the alphabetical order of the fields. The TextView pair tvCreated
   * and tvSaved must not be swapped, since that would compile and bind each field to the other
   * view.
   */
  public ActivityLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout adZone, LinearLayout bannerContainer, ImageView ivBack,
      NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate, View separator,
      FrameLayout statusBar, Toolbar toolbar, TextView tvCreated, TextView tvSaved,
      ViewPager vpMyVideos) {
    // Initializes the base with the component, root and observable-field count before the fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adZone = adZone;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.separator = separator;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvCreated = tvCreated;
    this.tvSaved = tvSaved;
    this.vpMyVideos = vpMyVideos;
  }
}
