/*
 * Base binding for the home header layout, whose single bound view is the RecyclerView rvCat,
 * stored once by the constructor after the base binding is set up.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderLayoutHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCat;

  public HeaderLayoutHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCat = rvCat;
  }
}
