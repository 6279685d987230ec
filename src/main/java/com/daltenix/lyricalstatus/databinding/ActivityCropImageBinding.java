/*
 * Holds typed references to the views of a layout with an image crop view, a sticker view,
 * progress bars, image and text buttons, and ad containers. Each reference is final and is set
 * once by the protected constructor. A subclass calls that constructor with views it has already
 * located, so callers read views from these fields instead of searching the tree.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;
import com.daltenix.lyricalstatus.stickerView.StickerView;
import com.google.android.gms.ads.AdView;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

/**
 * One final field per view with an id in activity_crop_image.
 */
public abstract class ActivityCropImageBinding extends ViewDataBinding {
  /**
   * AdView from the Google Mobile Ads SDK, held inside bannerContainer's layout.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * Crop widget from the com.naver imagecrop library, as opposed to the plain ImageViews below.
   */
  @NonNull
  public final ImageCropView cropView;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView ivBlurImage;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivFake;

  @NonNull
  public final FrameLayout llContainerLayout;

  @NonNull
  public final FrameLayout llMainLayout;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbSticker;

  @NonNull
  public final View separator;

  /**
   * StickerView from this app's stickerView package.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvNoCrop;

  /**
   * The view parameters are in alphabetical order of field name. A subclass must pass its views in
   * exactly this order: same-typed neighbours, such as the four ImageViews, two FrameLayouts, two
   * ProgressBars or two TextViews, would be swapped without any cast failing.
   */
  protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout bannerContainer, ImageCropView cropView, ImageView ibBack,
      ImageView ivBlurImage, ImageView ivDone, ImageView ivFake, FrameLayout llContainerLayout,
      FrameLayout llMainLayout, TemplateView nativeTemplate, ProgressBar pbLoading,
      ProgressBar pbSticker, View separator, StickerView stickerView, TextView tvCrop,
      TextView tvNoCrop) {
    // _localFieldCount tells the base class how many observable fields to track; a subclass
    // passing 0 tracks none.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.cropView = cropView;
    this.ibBack = ibBack;
    this.ivBlurImage = ivBlurImage;
    this.ivDone = ivDone;
    this.ivFake = ivFake;
    this.llContainerLayout = llContainerLayout;
    this.llMainLayout = llMainLayout;
    this.nativeTemplate = nativeTemplate;
    this.pbLoading = pbLoading;
    this.pbSticker = pbSticker;
    this.separator = separator;
    this.stickerView = stickerView;
    this.tvCrop = tvCrop;
    this.tvNoCrop = tvNoCrop;
  }
}
