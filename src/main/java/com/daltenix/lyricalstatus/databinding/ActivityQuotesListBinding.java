/*
 * Holds typed references to the views of a quotes list screen: a status bar frame, a recycler
 * view, a floating action button, a separator and ad containers. The included toolbar layout is
 * exposed as its own binding. A subclass resolves each view and passes it through the protected
 * constructor, which initializes ViewDataBinding and then stores every reference in a final field.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * One final field per view with an id in activity_quotes_list, included layouts as their
 * bindings.
 */
public abstract class ActivityQuotesListBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final RecyclerView rvQuotes;

  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout statusBar;

  /**
   * A child binding rather than a view: the toolbar's own views are reached through it, and the
   * subclass registers it as contained.
   */
  @NonNull
  public final ToolbarLayoutQuoteBinding toolbarLayout;

  /**
   * The only place the final fields are assigned; each argument is stored unchanged after
   * ViewDataBinding gets the binding component, root and local field count.
   */
  protected ActivityQuotesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout bannerContainer, FloatingActionButton fab,
      NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate, RecyclerView rvQuotes,
      View separator, FrameLayout statusBar, ToolbarLayoutQuoteBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.fab = fab;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.rvQuotes = rvQuotes;
    this.separator = separator;
    this.statusBar = statusBar;
    this.toolbarLayout = toolbarLayout;
  }
}
