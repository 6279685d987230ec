/*
 * Base binding for a tab layout with an icon and a label; it holds the ImageView and TextView
 * found by id, which the generated subclass supplies from slots 1 and 2.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One final field per view with an id in custom_tab_view.
 */
public abstract class CustomTabViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCustomTab;

  @NonNull
  public final TextView tvCustomTab;

  protected CustomTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCustomTab, TextView tvCustomTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCustomTab = ivCustomTab;
    this.tvCustomTab = tvCustomTab;
  }
}
