/*
 * Holds typed references to the sample-quotes screen's floating button and list, plus the included
 * toolbar. The toolbar is kept as its own nested binding rather than as a plain view. A subclass
 * locates these and passes them to the constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivitySampleQuotesBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView rvSampleQuotes;

    @NonNull
    public final ToolbarSampleQuotesBinding toolbarParentLayout;

    /**
     * The subclass casts its bindings array entries to match this parameter order.
     */
    public ActivitySampleQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab,
                                          RecyclerView rvSampleQuotes, ToolbarSampleQuotesBinding toolbarParentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.rvSampleQuotes = rvSampleQuotes;
        this.toolbarParentLayout = toolbarParentLayout;
    }
}
