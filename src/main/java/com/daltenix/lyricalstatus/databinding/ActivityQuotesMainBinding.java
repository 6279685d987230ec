package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * One final field per view with an id in activity_quotes_main, included layouts as their
 * bindings.
 */
public abstract class ActivityQuotesMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutQuoteBinding appBarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  protected ActivityQuotesMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutQuoteBinding appBarLayout, DrawerLayout drawerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
  }
}
