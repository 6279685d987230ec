/*
 * Declares the typed view references for a screen layout as final fields, which the constructor
 * fills from its arguments. The concrete subclass locates each view and passes it in, in parameter
 * order. ViewDataBinding receives the binding component, root and local field count. Two of the
 * fields hold nested binding objects for included layouts rather than views, so callers reach
 * those layouts' views through them.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

public abstract class ActivityVideoMakingBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final LinearLayout adZone;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final CardView cvExportVideo;
    @NonNull
    public final CardView cvView;
    @NonNull
    public final PlayerView exoPlayerVideoDetail;
    @NonNull
    public final ImageView exoThumb;
    @NonNull
    public final ImageView ibBack;
    /**
     * Despite its name, this holds a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout ivWatermark;
    @NonNull
    public final AspectRatioFrameLayout layoutAspectView;
    /**
     * Binding for an included layout; its own views are reached through this object.
     */
    @NonNull
    public final LayoutExportVideoBinding layoutExportVideo;
    @NonNull
    public final RelativeLayout llAvialHeight;
    @NonNull
    public final LinearLayout llVideoParent;
    @NonNull
    public final NativeAdLayout nativeBannerAdContainer;
    @NonNull
    public final TemplateView nativeTemplate;
    /**
     * Second included layout's binding; the subclass links it back to this binding as its
     * container.
     */
    @NonNull
    public final LayoutPreviewControlsBinding previewControls;
    @NonNull
    public final ProgressBar progressBarExoplayer;
    @NonNull
    public final RelativeLayout relDoted;
    @NonNull
    public final RelativeLayout relDotedTop;
    @NonNull
    public final RelativeLayout remove;
    @NonNull
    public final RecyclerView rvImageList;
    @NonNull
    public final View separator;
    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final View viewMain;
    @NonNull
    public final LottieAnimationView watermark;
    @NonNull
    public final LottieAnimationView watermarkTop;
  /**
   * Arguments are positional and many share a type (for example, five RelativeLayouts and two
   * LottieAnimationViews). Swapping two same-typed arguments still compiles but fills the wrong
   * fields, so the caller's order must match this list exactly.
   */
  public ActivityVideoMakingBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, LinearLayout adZone,
      LinearLayout bannerContainer, CardView cvExportVideo, CardView cvView,
      PlayerView exoPlayerVideoDetail, ImageView exoThumb, ImageView ibBack,
      RelativeLayout ivWatermark, AspectRatioFrameLayout layoutAspectView,
      LayoutExportVideoBinding layoutExportVideo, RelativeLayout llAvialHeight,
      LinearLayout llVideoParent, NativeAdLayout nativeBannerAdContainer,
      TemplateView nativeTemplate, LayoutPreviewControlsBinding previewControls,
      ProgressBar progressBarExoplayer, RelativeLayout relDoted, RelativeLayout relDotedTop,
      RelativeLayout remove, RecyclerView rvImageList, View separator, FrameLayout statusBar,
      Toolbar toolbar, TextView toolbarTitle, View viewMain, LottieAnimationView watermark,
      LottieAnimationView watermarkTop) {
    // The parent records the root and reserves _localFieldCount observable slots before the fields
    // below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adZone = adZone;
    this.bannerContainer = bannerContainer;
    this.cvExportVideo = cvExportVideo;
    this.cvView = cvView;
    this.exoPlayerVideoDetail = exoPlayerVideoDetail;
    this.exoThumb = exoThumb;
    this.ibBack = ibBack;
    this.ivWatermark = ivWatermark;
    this.layoutAspectView = layoutAspectView;
    this.layoutExportVideo = layoutExportVideo;
    this.llAvialHeight = llAvialHeight;
    this.llVideoParent = llVideoParent;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.previewControls = previewControls;
    this.progressBarExoplayer = progressBarExoplayer;
    this.relDoted = relDoted;
    this.relDotedTop = relDotedTop;
    this.remove = remove;
    this.rvImageList = rvImageList;
    this.separator = separator;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewMain = viewMain;
    this.watermark = watermark;
    this.watermarkTop = watermarkTop;
  }
}
