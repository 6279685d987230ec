/*
 * Declares the view handle for a header layout with a single RecyclerView; the Impl subclass finds
 * that view and hands it in.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One final field per view with an id in header_layout_video_cat.
 */
public abstract class HeaderLayoutVideoCatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCat;

  /**
   * Only the Impl subclass calls this, with the view taken from slot 1.
   */
  protected HeaderLayoutVideoCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCat = rvCat;
  }
}
