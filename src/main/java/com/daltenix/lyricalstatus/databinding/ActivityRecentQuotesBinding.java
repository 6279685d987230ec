/*
 * Holds typed references to the eight id-bearing views of the recent-quotes screen, so activity
 * code can reach them without lookups by id. The abstract class only stores what its constructor
 * receives. A subclass finds each view in the inflated layout and passes it in.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract because view lookup and the rebind cycle required by ViewDataBinding are left to a
 * subclass.
 */
public abstract class ActivityRecentQuotesBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView ibBack;

    @NonNull
    public final LinearLayout llNoRecent;

    @NonNull
    public final RecyclerView rvRecentQuotes;

    @NonNull
    public final Toolbar toolbarMain;

    @NonNull
    public final TextView tvAppTitle;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    /**
     * The subclass casts entries of its bindings array in exactly this parameter order, so
     * reordering parameters without updating that call swaps views or throws ClassCastException.
     */
    public ActivityRecentQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab,
                                          ImageView ibBack, LinearLayout llNoRecent, RecyclerView rvRecentQuotes, Toolbar toolbarMain, TextView tvAppTitle,
                                          TextView tvText1, TextView tvText2) {
        // _localFieldCount sizes the table ViewDataBinding uses to watch observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.ibBack = ibBack;
        this.llNoRecent = llNoRecent;
        this.rvRecentQuotes = rvRecentQuotes;
        this.toolbarMain = toolbarMain;
        this.tvAppTitle = tvAppTitle;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
    }
}
