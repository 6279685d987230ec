package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_std_post_popup: popup for a post; nothing in the code binds its views yet, so it
 * holds just its root.
 */
public abstract class LayoutStdPostPopupBinding extends ViewDataBinding {

    protected LayoutStdPostPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
