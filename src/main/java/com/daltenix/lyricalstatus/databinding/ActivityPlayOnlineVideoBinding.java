/*
 * Holds typed references to the views of a screen with a player view, three action rows, a warning
 * text and a banner ad, so callers reach them without lookups. A subclass resolves each view and
 * passes it up through the protected constructor, which hands the binding component, root and
 * local field count to ViewDataBinding and then stores every view in a final field. The included
 * no-internet layout is exposed as its own binding object rather than as a plain view.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;

/**
 * One final field per view with an id in activity_play_online_video, included layouts as their
 * bindings.
 */
public abstract class ActivityPlayOnlineVideoBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  /**
   * A binding, not a view: its root and child views are reached through this object, and the
   * subclass registers it as a contained binding so rebinds reach it.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ProgressBar pbExoplayer;

  @NonNull
  public final View surfaceView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWarning;

  protected ActivityPlayOnlineVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, LinearLayout bannerContainer, PlayerView exoPlayerView,
      ImageView ibBack, ImageView ivCreate, ImageView ivPlayVideo, ImageView ivSave,
      ImageView ivShare, LayoutNoInternetBinding layoutNoInternet, LinearLayout llCreate,
      LinearLayout llSave, LinearLayout llShare, ProgressBar pbExoplayer, View surfaceView,
      TextView tvSave, TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.exoPlayerView = exoPlayerView;
    this.ibBack = ibBack;
    this.ivCreate = ivCreate;
    this.ivPlayVideo = ivPlayVideo;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.layoutNoInternet = layoutNoInternet;
    this.llCreate = llCreate;
    this.llSave = llSave;
    this.llShare = llShare;
    this.pbExoplayer = pbExoplayer;
    this.surfaceView = surfaceView;
    this.tvSave = tvSave;
    this.tvWarning = tvWarning;
  }
}
