/*
 * Base binding for the shadow color layout, holding its color picker and hue picker views as final
 * fields that a subclass supplies once through the constructor after the base binding is set up.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltenix.lyricalstatus.createquote.colorpicker.ColorPickerView;
import com.daltenix.lyricalstatus.createquote.colorpicker.HuePicker;

public abstract class FragmentShadowColorBinding extends ViewDataBinding {
  @NonNull
  public final ColorPickerView cpvShadow;

  @NonNull
  public final HuePicker huePicker;

  public FragmentShadowColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPickerView cpvShadow, HuePicker huePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpvShadow = cpvShadow;
    this.huePicker = huePicker;
  }
}
