/*
 * Exposes thirteen views of a video-cropping screen layout as typed, non-null final fields,
 * including a video player view, a thumbnail, two progress bars and three text actions. The
 * concrete subclass looks up each view by id and hands them all to the constructor, which stores
 * every reference once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityInstaCropBinding extends ViewDataBinding {
  /**
   * PlayerView renders video only after a Player is attached to it with setPlayer.
   */
  @NonNull
  public final PlayerView exoInsta;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout llVideoParent;

  @NonNull
  public final ProgressBar progressBarExoplayer;

  @NonNull
  public final ProgressBar progressMakeVideo;

  /**
   * toolbar is a LinearLayout in this layout, not an appcompat Toolbar, so Toolbar methods such as
   * setting a navigation icon are not available on it.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMain;

  /**
   * The view arguments follow the alphabetical order of the fields. Both ProgressBar arguments and
   * the three TextView arguments must stay in this order, because a swap would compile and bind
   * the wrong view.
   */
  public ActivityInstaCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView exoInsta, ImageView ivBack, ImageView ivPlayVideo, ImageView ivThumb,
      LinearLayout layoutMain, RelativeLayout llVideoParent, ProgressBar progressBarExoplayer,
      ProgressBar progressMakeVideo, LinearLayout toolbar, TextView tvOk, TextView tvSkip,
      TextView tvTitle, View viewMain) {
    // Hands the binding component, root and observable-field count to the base class first.
    super(_bindingComponent, _root, _localFieldCount);
    this.exoInsta = exoInsta;
    this.ivBack = ivBack;
    this.ivPlayVideo = ivPlayVideo;
    this.ivThumb = ivThumb;
    this.layoutMain = layoutMain;
    this.llVideoParent = llVideoParent;
    this.progressBarExoplayer = progressBarExoplayer;
    this.progressMakeVideo = progressMakeVideo;
    this.toolbar = toolbar;
    this.tvOk = tvOk;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.viewMain = viewMain;
  }
}
