/*
 * Base binding for the font shadow tab layout, holding a restore image, a container and three seek
 * bars for blur and two offset directions as final fields set once by the constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWmFontShadowTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final LinearLayout llFontShadow;

  @NonNull
  public final SeekBar sbBlurShadow;

  @NonNull
  public final SeekBar sbLeftRightShadow;

  @NonNull
  public final SeekBar sbUpDownShadow;

  /**
   * The three SeekBar parameters share a type, so a subclass that passes them in the wrong order
   * still compiles and runs but binds each bar to the wrong field.
   */
  public FragmentWmFontShadowTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRestore, LinearLayout llFontShadow, SeekBar sbBlurShadow,
      SeekBar sbLeftRightShadow, SeekBar sbUpDownShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRestore = ivRestore;
    this.llFontShadow = llFontShadow;
    this.sbBlurShadow = sbBlurShadow;
    this.sbLeftRightShadow = sbLeftRightShadow;
    this.sbUpDownShadow = sbUpDownShadow;
  }
}
