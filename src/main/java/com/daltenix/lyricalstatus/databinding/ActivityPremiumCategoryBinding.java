/*
 * Holds typed references to the views of a screen with a back button, a title, a tab strip over a
 * view pager, and banner and native ad containers. A subclass resolves each view and passes it up
 * through the protected constructor, which forwards the binding component, root and local field
 * count to ViewDataBinding before storing each view in a final field.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

/**
 * One final field per view with an id in activity_premium_category.
 */
public abstract class ActivityPremiumCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView ivChangeView;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabPremium;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final ViewPager vpPremium;

  protected ActivityPremiumCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, LinearLayout bannerContainer, ImageView ibBack,
      ImageView ivChangeView, NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate,
      View separator, TabLayout tabPremium, TextView tvAppTitle, ViewPager vpPremium) {
    // Must run first, as Java requires, so ViewDataBinding is set up before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.ibBack = ibBack;
    this.ivChangeView = ivChangeView;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.separator = separator;
    this.tabPremium = tabPremium;
    this.tvAppTitle = tvAppTitle;
    this.vpPremium = vpPremium;
  }
}
