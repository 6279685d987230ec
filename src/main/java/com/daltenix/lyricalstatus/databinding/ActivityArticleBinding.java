/*
 * Holds references to the views of activity_article: the news image and texts, the read-more and
 * share rows, the separator, the ad views, and the bindings of the two included layouts rather
 * than their root views. The subclass fills every field once through the constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;
import com.facebook.ads.NativeAdLayout;

/**
 * One final field per view with an id in activity_article, included layouts as their bindings.
 */
public abstract class ActivityArticleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout climgnews;

  @NonNull
  public final ImageView ivNews;

  /**
   * An included layout is exposed as its own binding, so its views are reached through that
   * binding's fields.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llReadmore;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView loadingad;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final View separator;

  @NonNull
  public final ToolbarLayoutQuoteBinding toolbarParentLayout;

  @NonNull
  public final TextView tvNewsDescription;

  @NonNull
  public final TextView tvNewsText;

  /**
   * Parameters follow the fields in alphabetical order. tvNewsDescription and tvNewsText are both
   * TextViews, so swapping them in a subclass call would compile and bind the wrong views.
   */
  protected ActivityArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout climgnews, ImageView ivNews, LayoutNoInternetBinding layoutNoInternet,
      LinearLayout llReadmore, LinearLayout llShare, TextView loadingad,
      NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate, View separator,
      ToolbarLayoutQuoteBinding toolbarParentLayout, TextView tvNewsDescription,
      TextView tvNewsText) {
    // _localFieldCount goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.climgnews = climgnews;
    this.ivNews = ivNews;
    this.layoutNoInternet = layoutNoInternet;
    this.llReadmore = llReadmore;
    this.llShare = llShare;
    this.loadingad = loadingad;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.separator = separator;
    this.toolbarParentLayout = toolbarParentLayout;
    this.tvNewsDescription = tvNewsDescription;
    this.tvNewsText = tvNewsText;
  }
}
