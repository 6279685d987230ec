/*
 * Holds final references to a quote-text editor's views: one EditText and six ImageView controls.
 * A subclass passes the located views to the protected constructor, which stores each one once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One final field per view with an id in activity_edit_quote_text.
 */
public abstract class ActivityEditQuoteTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQuoteText;

  @NonNull
  public final ImageView ivCancelQuoteChange;

  @NonNull
  public final ImageView ivClearQuoteChange;

  @NonNull
  public final ImageView ivDoneQuoteChange;

  @NonNull
  public final ImageView ivSampleQuotesGet;

  @NonNull
  public final ImageView ivSampleQuotesRandom;

  @NonNull
  public final ImageView ivSampleQuotesRecently;

  /**
   * Parameters follow field names alphabetically, with the EditText first and the six ImageViews
   * after it. Because the ImageViews share a type, passing them out of order is not caught by any
   * cast.
   */
  protected ActivityEditQuoteTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etQuoteText, ImageView ivCancelQuoteChange, ImageView ivClearQuoteChange,
      ImageView ivDoneQuoteChange, ImageView ivSampleQuotesGet, ImageView ivSampleQuotesRandom,
      ImageView ivSampleQuotesRecently) {
    // _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuoteText = etQuoteText;
    this.ivCancelQuoteChange = ivCancelQuoteChange;
    this.ivClearQuoteChange = ivClearQuoteChange;
    this.ivDoneQuoteChange = ivDoneQuoteChange;
    this.ivSampleQuotesGet = ivSampleQuotesGet;
    this.ivSampleQuotesRandom = ivSampleQuotesRandom;
    this.ivSampleQuotesRecently = ivSampleQuotesRecently;
  }
}
