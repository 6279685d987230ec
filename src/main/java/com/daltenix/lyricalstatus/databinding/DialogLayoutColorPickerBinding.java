/*
 * Exposes a tab strip, a non-swipeable pager and two text views from a color-picker dialog layout
 * as final fields. A subclass passes the resolved views to the constructor, which stores them
 * without touching their content.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.daltenix.lyricalstatus.createquote.utils.NonSwipeableViewPager;

public abstract class DialogLayoutColorPickerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabColorPicker;

    @NonNull
    public final TextView tvCustom;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final NonSwipeableViewPager vpColorPicker;

    /**
     * The pager type is the project's NonSwipeableViewPager, so the view in the layout must be
     * that class or a subclass for the cast upstream to succeed.
     */
    public DialogLayoutColorPickerBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, TabLayout tabColorPicker, TextView tvCustom, TextView tvSelect,
                                             NonSwipeableViewPager vpColorPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabColorPicker = tabColorPicker;
        this.tvCustom = tvCustom;
        this.tvSelect = tvSelect;
        this.vpColorPicker = vpColorPicker;
    }
}
