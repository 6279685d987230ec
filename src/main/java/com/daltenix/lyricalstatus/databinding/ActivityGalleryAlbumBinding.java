/*
 * Gives activity code typed, non-null references to sixteen views of one layout, so it can use
 * them without looking each one up by id. The concrete subclass finds every view and passes it to
 * the constructor. The constructor assigns each field once, and because the fields are final they
 * keep pointing at those same view objects for the life of the binding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class ActivityGalleryAlbumBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout adZone;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout btnAlbum;

  /**
   * cvDone is typed as a TextView in this layout, so text and text-style calls can be made on it
   * directly.
   */
  @NonNull
  public final TextView cvDone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAlbums;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvSelectedPhotos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelection;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments follow the alphabetical order of the fields. The subclass must pass them in
   * exactly this order, because swapping two arguments of the same type would still compile and
   * would silently attach the wrong view to a field.
   */
  public ActivityGalleryAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout adZone, LinearLayout bannerContainer, LinearLayout btnAlbum,
      TextView cvDone, ImageView ivArrow, ImageView ivBack, LinearLayout layoutAlbums,
      LinearLayout layoutImages, ProgressBar pbLoading, RecyclerView rvAlbums,
      RecyclerView rvPhotos, RecyclerView rvSelectedPhotos, Toolbar toolbar, TextView tvSelection,
      TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0 because nothing is observed.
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
    this.pbLoading = pbLoading;
    this.rvAlbums = rvAlbums;
    this.rvPhotos = rvPhotos;
    this.rvSelectedPhotos = rvSelectedPhotos;
    this.toolbar = toolbar;
    this.tvSelection = tvSelection;
    this.tvTitle = tvTitle;
  }
}
