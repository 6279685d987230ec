/*
 * Holds the sample-quotes toolbar's back image and category Spinner as final fields; a subclass
 * finds both views in the tree and passes them to the constructor, which only stores them.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One final field per view with an id in toolbar_sample_quotes.
 */
public abstract class ToolbarSampleQuotesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final Spinner spSampleQuotesCategory;

  protected ToolbarSampleQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ibBack, Spinner spSampleQuotesCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.spSampleQuotesCategory = spSampleQuotesCategory;
  }
}
