/*
 * Abstract holder for the video slider screen's seven view references: an ad area, a separator and
 * a ViewPager2, each assigned once in the constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

public abstract class ActivityVideoSliderBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout adZone;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final View separator;

  @NonNull
  public final ViewPager2 vpVideoSlider;

  /**
   * Parameters follow the field order, and ActivityVideoSliderBindingImpl passes its casts in that
   * same order. adZone and bannerContainer are both LinearLayouts, so swapping them would compile
   * but bind the wrong views.
   */
  public ActivityVideoSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout adZone, LinearLayout bannerContainer,
      NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate, View separator,
      ViewPager2 vpVideoSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adZone = adZone;
    this.bannerContainer = bannerContainer;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.separator = separator;
    this.vpVideoSlider = vpVideoSlider;
  }
}
