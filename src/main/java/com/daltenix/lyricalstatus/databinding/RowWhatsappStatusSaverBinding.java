/*
 * Stores final, typed references to sixteen views of one layout, among them four CardViews, a
 * RecyclerView, a ShimmerFrameLayout and a HorizontalScrollView, so callers use fields instead of
 * id lookups. The subclass finds the views and supplies them. The layout's root is not among these
 * fields and is held by ViewDataBinding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class RowWhatsappStatusSaverBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvGoWa;

    @NonNull
    public final CardView cvGrantScopeStoragePermission;

    @NonNull
    public final CardView cvGrantStoragePermission;

    @NonNull
    public final CardView cvstatusdownloader;

    @NonNull
    public final ImageView ivNewThumb;

    @NonNull
    public final LinearLayout llBWhatsApp;

    @NonNull
    public final LinearLayout llGBWhatsApp;

    @NonNull
    public final LinearLayout llNoStatus;

    @NonNull
    public final LinearLayout llScopeStoragePermission;

    @NonNull
    public final LinearLayout llStoragePermission;

    @NonNull
    public final LinearLayout llWhatsApp;

    @NonNull
    public final ShimmerFrameLayout loadingshimmerDownloadLayout;

    @NonNull
    public final LinearLayout progressNewStory;

    /**
     * The RecyclerView is exposed as is, and nothing here sets its adapter or layout manager, so
     * the caller must do that.
     */
    @NonNull
    public final RecyclerView rvStatussaver;

    @NonNull
    public final TextView tvseell;

    @NonNull
    public final HorizontalScrollView waSelection;

    /**
     * Parameters are in field order. Seven share the type LinearLayout and four share CardView, so
     * a swapped argument compiles but wires the wrong view.
     */
    public RowWhatsappStatusSaverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvGoWa, CardView cvGrantScopeStoragePermission, CardView cvGrantStoragePermission,
        CardView cvstatusdownloader, ImageView ivNewThumb, LinearLayout llBWhatsApp,
        LinearLayout llGBWhatsApp, LinearLayout llNoStatus, LinearLayout llScopeStoragePermission,
        LinearLayout llStoragePermission, LinearLayout llWhatsApp, ShimmerFrameLayout loadingshimmerDownloadLayout,
        LinearLayout progressNewStory, RecyclerView rvStatussaver, TextView tvseell,
        HorizontalScrollView waSelection) {
        // ViewDataBinding must be built first; it records the root and the observable field count
        // before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvGoWa = cvGoWa;
        this.cvGrantScopeStoragePermission = cvGrantScopeStoragePermission;
        this.cvGrantStoragePermission = cvGrantStoragePermission;
        this.cvstatusdownloader = cvstatusdownloader;
        this.ivNewThumb = ivNewThumb;
        this.llBWhatsApp = llBWhatsApp;
        this.llGBWhatsApp = llGBWhatsApp;
        this.llNoStatus = llNoStatus;
        this.llScopeStoragePermission = llScopeStoragePermission;
        this.llStoragePermission = llStoragePermission;
        this.llWhatsApp = llWhatsApp;
        this.loadingshimmerDownloadLayout = loadingshimmerDownloadLayout;
        this.progressNewStory = progressNewStory;
        this.rvStatussaver = rvStatussaver;
        this.tvseell = tvseell;
        this.waSelection = waSelection;
    }
}
