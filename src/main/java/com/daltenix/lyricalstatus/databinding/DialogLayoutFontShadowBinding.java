/*
 * Keeps final references to the shadow dialog's root FrameLayout, its TabLayout and its ViewPager.
 * The subclass passes them in already cast, and the constructor stores them once the base class
 * has been set up.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of dialog_layout_font_shadow: shadow settings for the quote text: tabs over a pager.
 */
public abstract class DialogLayoutFontShadowBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final TabLayout tabShadow;

    @NonNull
    public final ViewPager vpShadow;

    /**
     * Parameters follow field order, not slot order, so the subclass must match each cast to the
     * right position.
     */
    protected DialogLayoutFontShadowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutCloseDialog, TabLayout tabShadow, ViewPager vpShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCloseDialog = layoutCloseDialog;
        this.tabShadow = tabShadow;
        this.vpShadow = vpShadow;
    }
}
