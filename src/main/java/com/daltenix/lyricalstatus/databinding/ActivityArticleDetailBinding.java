/*
 * Holds typed, final references to the views of the article-detail screen, plus the static entry
 * points that inflate it. inflate builds the view tree through ViewDataBinding.inflateInternal,
 * which returns the concrete binding for that layout. That binding finds each view and passes it
 * to this constructor, so every field is set once and then only read. The included no-internet
 * layout is held as its own nested binding, not as a plain view.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adZone;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView ibBackButton;

  @NonNull
  public final RelativeLayout layoutAd;

  /**
   * This is a nested binding, not a View. Its own fields reach the views inside the included
   * layout, and ActivityArticleDetailBindingImpl registers it as a contained binding.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lladzone;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final RelativeLayout rlprogressbar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbarDashboardSd;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final WebView webview;

  /**
   * The parameters follow the field names in alphabetical order, and several share a type. A
   * caller that swaps two LinearLayout or RelativeLayout arguments still compiles but binds the
   * wrong view. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  public ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adZone, LinearLayout bannerContainer, ImageView ibBackButton,
      RelativeLayout layoutAd, LayoutNoInternetBinding layoutNoInternet, LinearLayout lladzone,
      ProgressBar loadingView, NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate,
      RelativeLayout rlprogressbar, RelativeLayout rootLayout, View separator,
      Toolbar toolbarDashboardSd, TextView tvAppTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adZone = adZone;
    this.bannerContainer = bannerContainer;
    this.ibBackButton = ibBackButton;
    this.layoutAd = layoutAd;
    this.layoutNoInternet = layoutNoInternet;
    this.lladzone = lladzone;
    this.loadingView = loadingView;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.rlprogressbar = rlprogressbar;
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.toolbarDashboardSd = toolbarDashboardSd;
    this.tvAppTitle = tvAppTitle;
    this.webview = webview;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with DataBindingUtil's default component, so whatever
    // component was set there is the one used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the returned root view is detached. The
    // caller must add it to a window or parent itself, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
  }
}
