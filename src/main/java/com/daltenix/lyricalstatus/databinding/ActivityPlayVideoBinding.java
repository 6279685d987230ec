/*
 * Keeps typed references to a video playback layout. It has an ExoPlayer PlayerView inside an
 * AspectRatioFrameLayout, a loading ProgressBar, and back, create, save and share controls. It
 * also has a Lottie animation view, a warning text, banner and native ad containers, and the
 * binding of an included no-internet layout. Like the other binding bases it only stores its
 * constructor arguments, and a subclass locates the views and passes them in the order of the
 * fields.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adZone;
    public final LinearLayout bannerContainer;
    /**
     * ExoPlayer PlayerView, which renders video once a player is attached to it by the caller.
     */
    public final PlayerView exoPlayerVideoDetail;
    public final ImageView ibBack;
    public final ImageView ivCreate;
    public final ImageView ivPlayVideo;
    /**
     * A LottieAnimationView rather than an ImageView, so it shows a Lottie animation instead of a
     * plain drawable.
     */
    public final LottieAnimationView ivPremium;
    public final ImageView ivSave;
    public final ImageView ivShare;
    /**
     * ExoPlayer AspectRatioFrameLayout, which sizes its child to whatever aspect ratio is set on
     * it.
     */
    public final AspectRatioFrameLayout layoutAspectView;
    /**
     * Nested binding of an included layout, used as a binding object rather than a single view.
     */
    public final LayoutNoInternetBinding layoutNoInternet;
    public final LinearLayout llCreate;
    public final LinearLayout llLikeQuotes;
    public final LinearLayout llSave;
    public final LinearLayout llShare;
    public final NativeAdLayout nativeBannerAdContainer;
    public final TemplateView nativeTemplate;
    /**
     * Progress indicator shown while the player loads; nothing here toggles it, so the caller
     * must.
     */
    public final ProgressBar progressBarExoplayer;
    public final View separator;
    public final FrameLayout statusBar;
    public final TextView tvSave;
    public final TextView tvWarning;
    /**
     * Plain View, so only generic View methods apply.
     */
    public final View viewMain;

    /**
     * Each argument is stored as-is in the field named without the trailing 2, and localFieldCount
     * goes straight to ViewDataBinding.
     */
    public ActivityPlayVideoBinding(Object bindingComponent, View root, int localFieldCount, AdView adView2, LinearLayout adZone2, LinearLayout bannerContainer2, PlayerView exoPlayerVideoDetail2, ImageView ibBack2, ImageView ivCreate2, ImageView ivPlayVideo2, LottieAnimationView ivPremium2, ImageView ivSave2, ImageView ivShare2, AspectRatioFrameLayout layoutAspectView2, LayoutNoInternetBinding layoutNoInternet2, LinearLayout llCreate2, LinearLayout llLikeQuotes2, LinearLayout llSave2, LinearLayout llShare2, NativeAdLayout nativeBannerAdContainer2, TemplateView nativeTemplate2, ProgressBar progressBarExoplayer2, View separator2, FrameLayout statusBar2, TextView tvSave2, TextView tvWarning2, View viewMain2) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView2;
        this.adZone = adZone2;
        this.bannerContainer = bannerContainer2;
        this.exoPlayerVideoDetail = exoPlayerVideoDetail2;
        this.ibBack = ibBack2;
        this.ivCreate = ivCreate2;
        this.ivPlayVideo = ivPlayVideo2;
        this.ivPremium = ivPremium2;
        this.ivSave = ivSave2;
        this.ivShare = ivShare2;
        this.layoutAspectView = layoutAspectView2;
        this.layoutNoInternet = layoutNoInternet2;
        this.llCreate = llCreate2;
        this.llLikeQuotes = llLikeQuotes2;
        this.llSave = llSave2;
        this.llShare = llShare2;
        this.nativeBannerAdContainer = nativeBannerAdContainer2;
        this.nativeTemplate = nativeTemplate2;
        this.progressBarExoplayer = progressBarExoplayer2;
        this.separator = separator2;
        this.statusBar = statusBar2;
        this.tvSave = tvSave2;
        this.tvWarning = tvWarning2;
        this.viewMain = viewMain2;
    }
}
