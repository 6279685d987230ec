/*
 * Holds typed references to the views of a quote categories screen, which has a back icon, a frame
 * layout, a separator and ad containers, and offers static inflate methods. inflate with only an
 * inflater uses the default binding component, and both inflate methods go through
 * ViewDataBinding.inflateInternal. The protected constructor stores each view in a final field
 * after initializing ViewDataBinding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * One final field per view with an id in activity_quotes_categories.
 */
public abstract class ActivityQuotesCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FrameLayout framelayout2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final View separator;

  /**
   * Every view argument is kept as given in a final field; the binding component, root and local
   * field count go to ViewDataBinding first.
   */
  protected ActivityQuotesCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, LinearLayout bannerContainer, FrameLayout framelayout2,
      ImageView ivBack, NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.framelayout2 = framelayout2;
    this.ivBack = ivBack;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.separator = separator;
  }

  @NonNull
  public static ActivityQuotesCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the app-wide default component from DataBindingUtil, so callers with no custom
    // component can use this one-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuotesCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_quotes_categories with no parent and attachToParent false, so the returned
    // root is not attached and the caller must add it to a window or view itself.
    return ViewDataBinding.<ActivityQuotesCategoriesBinding>inflateInternal(inflater, R.layout.activity_quotes_categories, null, false, component);
  }
}
