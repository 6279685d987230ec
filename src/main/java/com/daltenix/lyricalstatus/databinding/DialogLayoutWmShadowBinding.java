/*
 * Holds typed references to the shadow dialog's root frame, tab strip and pager, assigned once by
 * the subclass constructor from its mapped slots.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of dialog_layout_wm_shadow: shadow settings for the watermark text: tabs over a pager.
 */
public abstract class DialogLayoutWmShadowBinding extends ViewDataBinding {

    /**
     * The dialog root itself, mapped slot 0.
     */
    @NonNull
    public final FrameLayout layoutCloseDialog;

    /**
     * Nothing in this binding links the tab strip to vpShadow.
     */
    @NonNull
    public final TabLayout tabShadow;

    @NonNull
    public final ViewPager vpShadow;

    /**
     * Takes the views in slot order 0, 1, 2.
     */
    protected DialogLayoutWmShadowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutCloseDialog, TabLayout tabShadow, ViewPager vpShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCloseDialog = layoutCloseDialog;
        this.tabShadow = tabShadow;
        this.vpShadow = vpShadow;
    }
}
