/*
 * Holds typed, final view references for the created-quotes screen, plus the static inflate entry
 * points. inflate builds the layout through ViewDataBinding.inflateInternal, which returns the
 * concrete binding for it. That binding's constructor receives each located view and stores it
 * once. Unlike the article-detail binding, this one exposes a banner AdView alongside the native
 * ad containers and holds no nested layout binding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public abstract class ActivityCreatedQuotesBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FrameLayout framelayout2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivListGrid;

  @NonNull
  public final LinearLayout lladzone;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final RelativeLayout rlNormalToolbar;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbarCreateQuote;

  @NonNull
  public final TextView tvAppTitle;

  /**
   * The parameters follow the field names in alphabetical order. lladzone and bannerContainer are
   * both LinearLayout, so swapping those arguments compiles but binds each to the other's view.
   */
  public ActivityCreatedQuotesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, LinearLayout bannerContainer,
      FrameLayout framelayout2, ImageView ivBack, ImageView ivListGrid, LinearLayout lladzone,
      NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate,
      RelativeLayout rlNormalToolbar, View separator, Toolbar toolbarCreateQuote,
      TextView tvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.framelayout2 = framelayout2;
    this.ivBack = ivBack;
    this.ivListGrid = ivListGrid;
    this.lladzone = lladzone;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.rlNormalToolbar = rlNormalToolbar;
    this.separator = separator;
    this.toolbarCreateQuote = toolbarCreateQuote;
    this.tvAppTitle = tvAppTitle;
  }

  @NonNull
  public static ActivityCreatedQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatedQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the returned root is detached. The caller
    // must attach it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityCreatedQuotesBinding>inflateInternal(inflater, R.layout.activity_created_quotes, null, false, component);
  }
}
