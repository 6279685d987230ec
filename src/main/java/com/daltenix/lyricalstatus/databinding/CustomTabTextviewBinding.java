/*
 * Base binding for a tab label layout; it exposes one id-mapped view, tvCustomTab, which the
 * generated subclass takes from slot 1 and passes in.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One final field per view with an id in custom_tab_textview.
 */
public abstract class CustomTabTextviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCustomTab;

  protected CustomTabTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCustomTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCustomTab = tvCustomTab;
  }
}
