/*
 * Holds final, typed references to every view with an id in a dashboard layout with a toolbar, a
 * selection menu, two tab-like LinearLayouts with icon and label, a ViewPager, and banner and
 * native ad containers. The protected constructor is the only place the fields are set, and a
 * subclass supplies each view already found in the inflated tree. Callers then reach any view
 * directly through these fields.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

/**
 * One final field per view with an id in activity_dashboard_sd.
 */
public abstract class ActivityDashboardSdBinding extends ViewDataBinding {
  /**
   * Banner AdView from the Google Mobile Ads SDK.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView ibBackButton;

  @NonNull
  public final ImageView ibDelete;

  @NonNull
  public final ImageView ibHelp;

  @NonNull
  public final ImageView ibRefresh;

  @NonNull
  public final ImageView ibSave;

  @NonNull
  public final ImageView ibSelectAll;

  @NonNull
  public final ImageView ibShare;

  @NonNull
  public final ImageView ibWAType;

  @NonNull
  public final ImageView ivSaved;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llSaved;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout menuLayoutSelect;

  /**
   * NativeAdLayout from the Facebook Audience Network SDK.
   */
  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  /**
   * TemplateView from this app's nativeAdTemplates package.
   */
  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbarDashboardSd;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvSaved;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ViewPager vpDash;

  /**
   * The 24 view parameters follow field names in alphabetical order; for example, ibWAType comes
   * after ibShare. Ten ImageViews run back to back, so a subclass that passes two of them in the
   * wrong order gets no cast error, only misassigned fields.
   */
  protected ActivityDashboardSdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout bannerContainer, ImageView ibBackButton, ImageView ibDelete,
      ImageView ibHelp, ImageView ibRefresh, ImageView ibSave, ImageView ibSelectAll,
      ImageView ibShare, ImageView ibWAType, ImageView ivSaved, ImageView ivStatus,
      LinearLayout llSaved, LinearLayout llStatus, LinearLayout menuLayoutSelect,
      NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate, View separator,
      Toolbar toolbarDashboardSd, TextView tvAppTitle, TextView tvSaved, TextView tvSelectedCount,
      TextView tvStatus, ViewPager vpDash) {
    // _localFieldCount is the number of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.ibBackButton = ibBackButton;
    this.ibDelete = ibDelete;
    this.ibHelp = ibHelp;
    this.ibRefresh = ibRefresh;
    this.ibSave = ibSave;
    this.ibSelectAll = ibSelectAll;
    this.ibShare = ibShare;
    this.ibWAType = ibWAType;
    this.ivSaved = ivSaved;
    this.ivStatus = ivStatus;
    this.llSaved = llSaved;
    this.llStatus = llStatus;
    this.menuLayoutSelect = menuLayoutSelect;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.separator = separator;
    this.toolbarDashboardSd = toolbarDashboardSd;
    this.tvAppTitle = tvAppTitle;
    this.tvSaved = tvSaved;
    this.tvSelectedCount = tvSelectedCount;
    this.tvStatus = tvStatus;
    this.vpDash = vpDash;
  }
}
