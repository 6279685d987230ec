/*
 * Gives the quotes screen nine non-null final view fields. They include the search row with its
 * icon, the yes and no labels on the card, the refresh container wrapping the list, and a floating
 * button. The protected constructor assigns each once from views a subclass has already resolved.
 * No method here touches their state.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Quotes list of the quotes home: a search field, a rate-the-app card and the pull-to-refresh list.
 */
public abstract class FragmentQuotesBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final CardView llRateApp;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rvQuotes;

    @NonNull
    public final SwipeRefreshLayout swipeQuoteList;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvYes;

    /**
     * tvNo and tvYes are both TextView and are matched only by position, so a subclass must pass
     * the no label before the yes label.
     */
    protected FragmentQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, FloatingActionButton fab, ImageView ivSearch, CardView llRateApp,
            LinearLayout llSearch, RecyclerView rvQuotes, SwipeRefreshLayout swipeQuoteList, TextView tvNo,
            TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.fab = fab;
        this.ivSearch = ivSearch;
        this.llRateApp = llRateApp;
        this.llSearch = llSearch;
        this.rvQuotes = rvQuotes;
        this.swipeQuoteList = swipeQuoteList;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
    }
}
