package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The load-more spinner row. The layout has no view with an id, so the binding holds only its
 * root.
 */
public abstract class LayoutLoadMoreBinding extends ViewDataBinding {

    protected LayoutLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
