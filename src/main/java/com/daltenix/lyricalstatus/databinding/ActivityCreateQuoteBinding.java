/*
 * Holds typed, final references to the views of the create-quote screen so that code can reach
 * them without lookups. The constructor only stores what its caller passes;
 * ActivityCreateQuoteBindingImpl locates each view in the inflated tree and supplies it. Two
 * included layouts, the try-again panel and the toolbar, arrive as their own bindings. The custom
 * DividerView and OpacityTextView views arrive already cast to their types.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.utils.DividerView;
import com.daltenix.lyricalstatus.createquote.utils.OpacityTextView;

public abstract class ActivityCreateQuoteBinding extends ViewDataBinding {
  /**
   * This is not the root view. The subclass passes slot 6 here and keeps the root RelativeLayout
   * separately in mboundView0.
   */
  @NonNull
  public final RelativeLayout frameCreateQuote;

  @NonNull
  public final ImageView ivCreateQuote;

  @NonNull
  public final ImageView ivEditQuote;

  @NonNull
  public final ImageView ivEditWm;

  @NonNull
  public final ImageView ivGalleryImage;

  @NonNull
  public final ImageView ivWmColor;

  /**
   * This is the view that contains the try-again include; the subclass passes slot 1, the parent
   * of slot 2.
   */
  @NonNull
  public final RelativeLayout layoutLoadAgain;

  /**
   * A nested binding, not a View; its fields reach the views of the included try-again layout.
   */
  @NonNull
  public final LayoutTryAgainBinding layoutTryAgain;

  /**
   * lineHorz and lineVertical are both DividerView and come from slots 9 and 10. If the layout
   * changes either to another type, the subclass's cast fails at construction.
   */
  @NonNull
  public final DividerView lineHorz;

  @NonNull
  public final DividerView lineVertical;

  /**
   * Typed RelativeLayout, as is llLoading, while every other ll field is a LinearLayout. Changing
   * a view's type in the layout requires changing the field type, the parameter type and the cast
   * together.
   */
  @NonNull
  public final RelativeLayout llAddWaterMark;

  @NonNull
  public final LinearLayout llEditQuote;

  @NonNull
  public final LinearLayout llEditWm;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout llFontFamily;

  @NonNull
  public final LinearLayout llFontRotation;

  @NonNull
  public final LinearLayout llFontStroke;

  @NonNull
  public final LinearLayout llFontStyle;

  @NonNull
  public final LinearLayout llGalleryImage;

  @NonNull
  public final RelativeLayout llLoading;

  @NonNull
  public final LinearLayout llQuoteFrame;

  @NonNull
  public final LinearLayout llQuoteShadow;

  @NonNull
  public final LinearLayout llQuoteTint;

  @NonNull
  public final LinearLayout llTextColors;

  @NonNull
  public final LinearLayout llWmColors;

  @NonNull
  public final LinearLayout llWmFonts;

  @NonNull
  public final LinearLayout llWmOpacity;

  @NonNull
  public final LinearLayout llWmRotation;

  @NonNull
  public final LinearLayout llWmShadow;

  @NonNull
  public final LinearLayout llWmSize;

  /**
   * Typed only as View, so any view class placed at this id in the layout fits without a cast
   * change.
   */
  @NonNull
  public final View quoteTintView;

  @NonNull
  public final RelativeLayout rlAddWmOptions;

  @NonNull
  public final RecyclerView rvSampleImages;

  @NonNull
  public final FrameLayout statusBarCreateQuote;

  /**
   * A nested binding for the toolbar include. The subclass registers it, so its pending bindings
   * count as this binding's.
   */
  @NonNull
  public final ToolbarCreateQuoteBinding toolbarParentLayout;

  @NonNull
  public final FrameLayout touchableFrameCreateQuote;

  /**
   * tvAddWaterMark and tvCreateQuoteText are OpacityTextView, not plain TextView, unlike
   * tvQuotesWatermark.
   */
  @NonNull
  public final OpacityTextView tvAddWaterMark;

  @NonNull
  public final OpacityTextView tvCreateQuoteText;

  @NonNull
  public final TextView tvQuotesWatermark;

  /**
   * Takes 39 views and bindings in alphabetical order of field name. The subclass's root view is
   * the fortieth slot and is deliberately not among them. Many arguments share LinearLayout, so
   * swapping two compiles and binds the wrong view. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public ActivityCreateQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout frameCreateQuote, ImageView ivCreateQuote, ImageView ivEditQuote,
      ImageView ivEditWm, ImageView ivGalleryImage, ImageView ivWmColor,
      RelativeLayout layoutLoadAgain, LayoutTryAgainBinding layoutTryAgain, DividerView lineHorz,
      DividerView lineVertical, RelativeLayout llAddWaterMark, LinearLayout llEditQuote,
      LinearLayout llEditWm, LinearLayout llFilters, LinearLayout llFontFamily,
      LinearLayout llFontRotation, LinearLayout llFontStroke, LinearLayout llFontStyle,
      LinearLayout llGalleryImage, RelativeLayout llLoading, LinearLayout llQuoteFrame,
      LinearLayout llQuoteShadow, LinearLayout llQuoteTint, LinearLayout llTextColors,
      LinearLayout llWmColors, LinearLayout llWmFonts, LinearLayout llWmOpacity,
      LinearLayout llWmRotation, LinearLayout llWmShadow, LinearLayout llWmSize, View quoteTintView,
      RelativeLayout rlAddWmOptions, RecyclerView rvSampleImages, FrameLayout statusBarCreateQuote,
      ToolbarCreateQuoteBinding toolbarParentLayout, FrameLayout touchableFrameCreateQuote,
      OpacityTextView tvAddWaterMark, OpacityTextView tvCreateQuoteText,
      TextView tvQuotesWatermark) {
    // super must run first; every assignment below writes a final field exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameCreateQuote = frameCreateQuote;
    this.ivCreateQuote = ivCreateQuote;
    this.ivEditQuote = ivEditQuote;
    this.ivEditWm = ivEditWm;
    this.ivGalleryImage = ivGalleryImage;
    this.ivWmColor = ivWmColor;
    this.layoutLoadAgain = layoutLoadAgain;
    this.layoutTryAgain = layoutTryAgain;
    this.lineHorz = lineHorz;
    this.lineVertical = lineVertical;
    this.llAddWaterMark = llAddWaterMark;
    this.llEditQuote = llEditQuote;
    this.llEditWm = llEditWm;
    this.llFilters = llFilters;
    this.llFontFamily = llFontFamily;
    this.llFontRotation = llFontRotation;
    this.llFontStroke = llFontStroke;
    this.llFontStyle = llFontStyle;
    this.llGalleryImage = llGalleryImage;
    this.llLoading = llLoading;
    this.llQuoteFrame = llQuoteFrame;
    this.llQuoteShadow = llQuoteShadow;
    this.llQuoteTint = llQuoteTint;
    this.llTextColors = llTextColors;
    this.llWmColors = llWmColors;
    this.llWmFonts = llWmFonts;
    this.llWmOpacity = llWmOpacity;
    this.llWmRotation = llWmRotation;
    this.llWmShadow = llWmShadow;
    this.llWmSize = llWmSize;
    this.quoteTintView = quoteTintView;
    this.rlAddWmOptions = rlAddWmOptions;
    this.rvSampleImages = rvSampleImages;
    this.statusBarCreateQuote = statusBarCreateQuote;
    this.toolbarParentLayout = toolbarParentLayout;
    this.touchableFrameCreateQuote = touchableFrameCreateQuote;
    this.tvAddWaterMark = tvAddWaterMark;
    this.tvCreateQuoteText = tvCreateQuoteText;
    this.tvQuotesWatermark = tvQuotesWatermark;
  }
}
