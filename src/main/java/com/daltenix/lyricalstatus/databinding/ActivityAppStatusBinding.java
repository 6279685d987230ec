/*
 * Holds a reference to the install card of activity_app_status. The subclass passes the card in
 * through the constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * One final field per view with an id in activity_app_status.
 */
public abstract class ActivityAppStatusBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvInstall;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
   */
  protected ActivityAppStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvInstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvInstall = cvInstall;
  }
}
