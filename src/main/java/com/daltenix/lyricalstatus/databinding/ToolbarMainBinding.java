/*
 * Holds final references to an ImageView, a Toolbar and a TextView, each set once by the
 * constructor from a subclass.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarMainBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ibBack;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Parameters are stored in the order ibBack, toolbar, toolbarTitle, after the base constructor
     * has taken the root.
     */
    public ToolbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ibBack, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
