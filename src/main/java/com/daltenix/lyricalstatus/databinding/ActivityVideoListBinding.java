/*
 * Holds typed references to the id-bearing views of the video-list screen. These include a
 * SearchView, a SwipeRefreshLayout, a RecyclerView, three progress bars, two floating buttons, and
 * ad containers from two ad libraries. Two included layouts are held as the nested bindings
 * LayoutConnectionProblemBinding and LayoutNoInternetBinding rather than as views. The class only
 * stores what its constructor receives. A subclass locates each view in the inflated layout and
 * passes them in parameter order.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

public abstract class ActivityVideoListBinding extends ViewDataBinding {

    /**
     * Google Mobile Ads banner view; nothing in this class loads an ad into it.
     */
    @NonNull
    public final AdView adView;

    @NonNull
    public final LinearLayout adZone;

    @NonNull
    public final LinearLayout bannerContainer;

    /**
     * Both fab and fabSort are FloatingActionButton fields, so each needs its own listener.
     */
    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final FloatingActionButton fabSort;

    @NonNull
    public final ImageView ibBack;

    /**
     * Nested binding for an included layout; its views are reached through this object, not as
     * fields here.
     */
    @NonNull
    public final LayoutConnectionProblemBinding layoutConnectionProb;

    /**
     * Also a nested binding, separate from layoutConnectionProb, so each included layout can be
     * shown or hidden on its own.
     */
    @NonNull
    public final LayoutNoInternetBinding layoutNoInternet;

    @NonNull
    public final LinearLayout layoutStatusBar;

    @NonNull
    public final LinearLayout layoutTryMore;

    @NonNull
    public final LinearLayout llNoSearch;

    /**
     * Container type from the com.facebook.ads library, distinct from the Google AdView above.
     */
    @NonNull
    public final NativeAdLayout nativeBannerAdContainer;

    @NonNull
    public final TemplateView nativeTemplate;

    /**
     * pbLoadMore, pbRetryLoader and progressVideoList are three separate ProgressBar fields, so
     * each indicator can be toggled independently.
     */
    @NonNull
    public final ProgressBar pbLoadMore;

    @NonNull
    public final ProgressBar pbRetryLoader;

    @NonNull
    public final ProgressBar progressVideoList;

    @NonNull
    public final RecyclerView rvVideoList;

    @NonNull
    public final View separator;

    /**
     * The androidx.appcompat SearchView, not android.widget.SearchView, so listeners must use the
     * androidx listener types.
     */
    @NonNull
    public final SearchView svQuery;

    /**
     * Its refresh indicator stays visible after a pull until setRefreshing(false) is called.
     */
    @NonNull
    public final SwipeRefreshLayout swipeVideoList;

    /**
     * An androidx.appcompat Toolbar, which is the type AppCompatActivity.setSupportActionBar
     * takes.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvNoResultDescription;

    @NonNull
    public final TextView tvRetryMore;

    @NonNull
    public final TextView tvTryMore;

    /**
     * Takes twenty-five views sorted by name. A subclass must supply them in this order, so a
     * reordered parameter gives swapped views or a ClassCastException.
     */
    public ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView,
                                       LinearLayout adZone, LinearLayout bannerContainer, FloatingActionButton fab,
                                       FloatingActionButton fabSort, ImageView ibBack, LayoutConnectionProblemBinding layoutConnectionProb,
                                       LayoutNoInternetBinding layoutNoInternet, LinearLayout layoutStatusBar, LinearLayout layoutTryMore,
                                       LinearLayout llNoSearch, NativeAdLayout nativeBannerAdContainer, TemplateView nativeTemplate,
                                       ProgressBar pbLoadMore, ProgressBar pbRetryLoader, ProgressBar progressVideoList, RecyclerView rvVideoList,
                                       View separator, SearchView svQuery, SwipeRefreshLayout swipeVideoList, Toolbar toolbar, TextView toolbarTitle,
                                       TextView tvNoResultDescription, TextView tvRetryMore, TextView tvTryMore) {
        // _localFieldCount sizes the table ViewDataBinding uses to watch observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.adZone = adZone;
        this.bannerContainer = bannerContainer;
        this.fab = fab;
        this.fabSort = fabSort;
        this.ibBack = ibBack;
        this.layoutConnectionProb = layoutConnectionProb;
        this.layoutNoInternet = layoutNoInternet;
        this.layoutStatusBar = layoutStatusBar;
        this.layoutTryMore = layoutTryMore;
        this.llNoSearch = llNoSearch;
        this.nativeBannerAdContainer = nativeBannerAdContainer;
        this.nativeTemplate = nativeTemplate;
        this.pbLoadMore = pbLoadMore;
        this.pbRetryLoader = pbRetryLoader;
        this.progressVideoList = progressVideoList;
        this.rvVideoList = rvVideoList;
        this.separator = separator;
        this.svQuery = svQuery;
        this.swipeVideoList = swipeVideoList;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvNoResultDescription = tvNoResultDescription;
        this.tvRetryMore = tvRetryMore;
        this.tvTryMore = tvTryMore;
    }
}
