/*
 * Holds final references to the views of a local video player layout: an ExoPlayer PlayerView with
 * a progress bar and play icon, back, delete and share controls, and a banner ad container. A
 * subclass locates the views and passes them to the protected constructor, which stores each one
 * exactly once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;

/**
 * One final field per view with an id in activity_play_local_video.
 */
public abstract class ActivityPlayLocalVideoBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * PlayerView from the ExoPlayer UI library.
   */
  @NonNull
  public final PlayerView exoPlayerVideoDetail;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ProgressBar progressBarExoplayer;

  @NonNull
  public final View viewMain;

  /**
   * Parameters follow field names alphabetically. Same-typed runs, such as the four ImageViews or
   * the LinearLayouts llDelete and llShare, rely on the caller's order, because a swap there
   * causes no cast error.
   */
  protected ActivityPlayLocalVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, LinearLayout bannerContainer,
      PlayerView exoPlayerVideoDetail, ImageView ibBack, ImageView ivDelete, ImageView ivPlayVideo,
      ImageView ivShare, LinearLayout llDelete, LinearLayout llShare,
      ProgressBar progressBarExoplayer, View viewMain) {
    // _localFieldCount gives the number of observable fields for the base class to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.exoPlayerVideoDetail = exoPlayerVideoDetail;
    this.ibBack = ibBack;
    this.ivDelete = ivDelete;
    this.ivPlayVideo = ivPlayVideo;
    this.ivShare = ivShare;
    this.llDelete = llDelete;
    this.llShare = llShare;
    this.progressBarExoplayer = progressBarExoplayer;
    this.viewMain = viewMain;
  }
}
