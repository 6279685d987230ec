/*
 * Declares the typed view references for a preview screen layout as final fields. The constructor
 * fills them from its arguments after passing the binding component, root and local field count to
 * ViewDataBinding. The subclass that creates it decides which view goes into each parameter. Two
 * fields hold nested bindings for included layouts, whose views are reached through those objects.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final LinearLayout adZone;
    @NonNull
    public final LinearLayout bannerContainer;
    /**
     * Typed as TextView, though its name suggests a card.
     */
    @NonNull
    public final TextView cvBackHome;
    @NonNull
    public final CardView cvView;
    @NonNull
    public final PlayerView exoPreview;
    @NonNull
    public final ImageView exoThumb;
    @NonNull
    public final ImageView ibBack;
    @NonNull
    public final ImageView ivFb;
    @NonNull
    public final ImageView ivInsta;
    @NonNull
    public final ImageView ivPlayVideo;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivWa;
    /**
     * Typed as TextView, though its name suggests an image.
     */
    @NonNull
    public final TextView ivWatermark;
    @NonNull
    public final AspectRatioFrameLayout layoutAspectView;
    /**
     * Binding object for an included layout, not a view.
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
     * Another included layout's binding; its controls are reached through this object.
     */
    @NonNull
    public final LayoutPreviewControlsBinding previewControls;
    @NonNull
    public final ProgressBar progressBarExoplayer;
    @NonNull
    public final View separator;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View viewMain;
  /**
   * Arguments are positional, and many share a type, such as the six ImageViews. A swapped pair
   * still compiles but fills the wrong fields, so the caller must pass them in exactly this order.
   */
  public ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout adZone, LinearLayout bannerContainer, TextView cvBackHome,
      CardView cvView, PlayerView exoPreview, ImageView exoThumb, ImageView ibBack, ImageView ivFb,
      ImageView ivInsta, ImageView ivPlayVideo, ImageView ivShare, ImageView ivWa,
      TextView ivWatermark, AspectRatioFrameLayout layoutAspectView,
      LayoutExportVideoBinding layoutExportVideo, RelativeLayout llAvialHeight,
      LinearLayout llVideoParent, NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate,
      LayoutPreviewControlsBinding previewControls, ProgressBar progressBarExoplayer, View separator,
      Toolbar toolbar, View viewMain) {
    // The parent must get the root and local field count before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adZone = adZone;
    this.bannerContainer = bannerContainer;
    this.cvBackHome = cvBackHome;
    this.cvView = cvView;
    this.exoPreview = exoPreview;
    this.exoThumb = exoThumb;
    this.ibBack = ibBack;
    this.ivFb = ivFb;
    this.ivInsta = ivInsta;
    this.ivPlayVideo = ivPlayVideo;
    this.ivShare = ivShare;
    this.ivWa = ivWa;
    this.ivWatermark = ivWatermark;
    this.layoutAspectView = layoutAspectView;
    this.layoutExportVideo = layoutExportVideo;
    this.llAvialHeight = llAvialHeight;
    this.llVideoParent = llVideoParent;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.previewControls = previewControls;
    this.progressBarExoplayer = progressBarExoplayer;
    this.separator = separator;
    this.toolbar = toolbar;
    this.viewMain = viewMain;
  }
}
