/*
 * Base type for the winner-list row binding; it has no view fields, so callers work only with the
 * root held by the base class.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One entry of the winner list.
 */
public abstract class RowLayoutWinnerListBinding extends ViewDataBinding {

    protected RowLayoutWinnerListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
