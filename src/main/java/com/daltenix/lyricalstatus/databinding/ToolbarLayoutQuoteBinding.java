/*
 * Holds final references to an ImageView, the Toolbar and a TextView, which a subclass finds and
 * passes in that order.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutQuoteBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * The argument order must match ivBack, toolbar, toolbarTitle; all three are stored as given,
     * null included.
     */
    public ToolbarLayoutQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
