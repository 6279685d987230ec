/*
 * Exposes twenty views of a gallery-style layout as typed, non-null final fields. Besides the
 * lists, toolbar and progress bar, it includes three ad holders, a plain separator View and a text
 * view for the no-images state. The concrete subclass looks up each view and passes it into the
 * constructor, which stores every reference once. Activity code then reads these fields directly
 * instead of searching the view tree.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

public abstract class ActivityGalleryAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout adZone;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout btnAlbum;

  /**
   * cvDone is a CardView here, which has no setText, so any label it shows lives in a child view
   * that this field does not expose.
   */
  @NonNull
  public final CardView cvDone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAlbums;

  @NonNull
  public final LinearLayout layoutImages;

  /**
   * NativeAdLayout comes from the com.facebook.ads library. It sits beside nativeTemplate and
   * adView, so the layout has one holder typed for each ad class it uses.
   */
  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  /**
   * TemplateView is a class from this project's nativeAdTemplates package.
   */
  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvSelectedPhotos;

  /**
   * Typed only as View, so only generic View calls such as visibility changes apply to it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A TextView kept separate from rvPhotos, so the list and this message can be shown or hidden
   * independently.
   */
  @NonNull
  public final TextView tvNoImages;

  @NonNull
  public final TextView tvSelection;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments follow the alphabetical order of the fields. The caller must pass them in
   * this order, since same-typed arguments such as the three RecyclerViews would compile even if
   * swapped and would then bind the wrong list.
   */
  public ActivityGalleryAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout adZone, LinearLayout bannerContainer, LinearLayout btnAlbum,
      CardView cvDone, ImageView ivArrow, ImageView ivBack, LinearLayout layoutAlbums,
      LinearLayout layoutImages, NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate,
      ProgressBar pbLoading, RecyclerView rvAlbums, RecyclerView rvPhotos,
      RecyclerView rvSelectedPhotos, View separator, Toolbar toolbar, TextView tvNoImages,
      TextView tvSelection, TextView tvTitle) {
    // Passes the binding component, root and observable-field count to the base class before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adZone = adZone;
    this.bannerContainer = bannerContainer;
    this.btnAlbum = btnAlbum;
    this.cvDone = cvDone;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.layoutAlbums = layoutAlbums;
    this.layoutImages = layoutImages;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.pbLoading = pbLoading;
    this.rvAlbums = rvAlbums;
    this.rvPhotos = rvPhotos;
    this.rvSelectedPhotos = rvSelectedPhotos;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tvNoImages = tvNoImages;
    this.tvSelection = tvSelection;
    this.tvTitle = tvTitle;
  }
}
