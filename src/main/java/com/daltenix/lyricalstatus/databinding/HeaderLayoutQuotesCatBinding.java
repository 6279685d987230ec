/*
 * Base binding for the quotes header layout, storing its RecyclerView rvCat and TextView tvseell
 * as final fields that a subclass supplies once through the constructor, after the base binding is
 * set up.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderLayoutQuotesCatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCat;

  @NonNull
  public final TextView tvseell;

  public HeaderLayoutQuotesCatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCat, TextView tvseell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCat = rvCat;
    this.tvseell = tvseell;
  }
}
