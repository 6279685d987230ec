package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_native_fb_download: holder for a native ad in the download dialog; nothing in
 * the code binds its views yet, so it holds just its root.
 */
public abstract class LayoutNativeFbDownloadBinding extends ViewDataBinding {

    protected LayoutNativeFbDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
