/*
 * Gives typed access to the close button of a bottom-list layout, plus static factories that
 * inflate the layout into a new binding. Both inflate overloads end in inflateInternal, which
 * inflates the layout unattached and returns the binding that data binding maps to it.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Views of layout_bottom_list_nav: bottom sheet opened by the sort button on the home screen;
 * ivCloseDialog closes it.
 */
public abstract class LayoutBottomListNavBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCloseDialog;

    protected LayoutBottomListNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCloseDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloseDialog = ivCloseDialog;
    }

    @NonNull
    public static LayoutBottomListNavBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component set through DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBottomListNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToParent false, the caller must attach the returned root
        // itself.
        return ViewDataBinding.<LayoutBottomListNavBinding>inflateInternal(inflater, R.layout.layout_bottom_list_nav, null, false, component);
    }
}
