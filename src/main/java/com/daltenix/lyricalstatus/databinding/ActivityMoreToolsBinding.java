/*
 * Keeps typed references to a layout with a toolbar (back button and title), a card with
 * horizontal selector rows, a recycler list with empty, loading and permission panels, more option
 * rows, and three kinds of ad container. Callers show, hide and fill these views directly through
 * the fields, since no expressions are bound. The abstract class only assigns what its constructor
 * receives. ActivityMoreToolsBindingImpl locates the views and passes them in, so the field list
 * and that constructor's argument order must stay in step.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

public abstract class ActivityMoreToolsBinding extends ViewDataBinding {
    /**
     * Banner from the Google Mobile Ads library, one of three ad views alongside nativeTemplate
     * and nativeBannerAdContainer.
     */
    public final AdView adView;
    public final LinearLayout bannerContainer;
    public final CardView cvGoWa;
    /**
     * One of two permission cards, each paired with its own panel (llScopeStoragePermission and
     * llStoragePermission) so callers can show the one that applies.
     */
    public final CardView cvGrantScopeStoragePermission;
    public final CardView cvGrantStoragePermission;
    public final CardView cvInstaFeature;
    public final CardView cvstatusdownloader;
    public final ImageView ibBack;
    public final ImageView ivNewThumb;
    public final ImageView ivProfilePic;
    public final LinearLayout llBWhatsApp;
    public final LinearLayout llCreatedquotes;
    public final LinearLayout llCreatequotes;
    public final LinearLayout llGBWhatsApp;
    public final LinearLayout llNoStatus;
    public final LinearLayout llQuotes;
    public final LinearLayout llScopeStoragePermission;
    public final LinearLayout llStoragePermission;
    public final LinearLayout llWhatsApp;
    public final LinearLayout lladzone;
    public final LinearLayout llinstapost;
    public final LinearLayout llinstareel;
    public final LinearLayout llinstastory;
    /**
     * ShimmerFrameLayout from the Facebook shimmer library, which exposes startShimmer and
     * stopShimmer for a placeholder while content loads.
     */
    public final ShimmerFrameLayout loadingshimmerDownloadLayout;
    /**
     * Audience Network layout type, separate from the Google AdView above.
     */
    public final NativeAdLayout nativeBannerAdContainer;
    /**
     * TemplateView from this app's nativeAdTemplates package rather than a platform widget.
     */
    public final TemplateView nativeTemplate;
    public final LinearLayout progressNewStory;
    /**
     * RecyclerView whose adapter and layout manager are set by the caller, as nothing here binds
     * them.
     */
    public final RecyclerView rvStatussaver;
    /**
     * Typed as a bare View, so only generic View methods are available on it.
     */
    public final View separator;
    public final Toolbar toolbar;
    /**
     * Material AppBarLayout that holds the toolbar, exposed separately so callers can reach the
     * bar itself as well as the toolbar inside it.
     */
    public final AppBarLayout toolbarParentLayout;
    public final TextView toolbarTitle;
    public final TextView tvseell;
    public final HorizontalScrollView waSelection;

    /**
     * Arguments arrive in the same order as the fields, not in layout order, so the subclass must
     * pick each one by slot index to match.
     */
    public ActivityMoreToolsBinding(Object bindingComponent, View root, int localFieldCount, AdView adView2, LinearLayout bannerContainer2, CardView cvGoWa2, CardView cvGrantScopeStoragePermission2, CardView cvGrantStoragePermission2, CardView cvInstaFeature2, CardView cvstatusdownloader2, ImageView ibBack2, ImageView ivNewThumb2, ImageView ivProfilePic2, LinearLayout llBWhatsApp2, LinearLayout llCreatedquotes2, LinearLayout llCreatequotes2, LinearLayout llGBWhatsApp2, LinearLayout llNoStatus2, LinearLayout llQuotes2, LinearLayout llScopeStoragePermission2, LinearLayout llStoragePermission2, LinearLayout llWhatsApp2, LinearLayout lladzone2, LinearLayout llinstapost2, LinearLayout llinstareel2, LinearLayout llinstastory2, ShimmerFrameLayout loadingshimmerDownloadLayout2, NativeAdLayout nativeBannerAdContainer2, TemplateView nativeTemplate2, LinearLayout progressNewStory2, RecyclerView rvStatussaver2, View separator2, Toolbar toolbar2, AppBarLayout toolbarParentLayout2, TextView toolbarTitle2, TextView tvseell2, HorizontalScrollView waSelection2) {
        // localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView2;
        this.bannerContainer = bannerContainer2;
        this.cvGoWa = cvGoWa2;
        this.cvGrantScopeStoragePermission = cvGrantScopeStoragePermission2;
        this.cvGrantStoragePermission = cvGrantStoragePermission2;
        this.cvInstaFeature = cvInstaFeature2;
        this.cvstatusdownloader = cvstatusdownloader2;
        this.ibBack = ibBack2;
        this.ivNewThumb = ivNewThumb2;
        this.ivProfilePic = ivProfilePic2;
        this.llBWhatsApp = llBWhatsApp2;
        this.llCreatedquotes = llCreatedquotes2;
        this.llCreatequotes = llCreatequotes2;
        this.llGBWhatsApp = llGBWhatsApp2;
        this.llNoStatus = llNoStatus2;
        this.llQuotes = llQuotes2;
        this.llScopeStoragePermission = llScopeStoragePermission2;
        this.llStoragePermission = llStoragePermission2;
        this.llWhatsApp = llWhatsApp2;
        this.lladzone = lladzone2;
        this.llinstapost = llinstapost2;
        this.llinstareel = llinstareel2;
        this.llinstastory = llinstastory2;
        this.loadingshimmerDownloadLayout = loadingshimmerDownloadLayout2;
        this.nativeBannerAdContainer = nativeBannerAdContainer2;
        this.nativeTemplate = nativeTemplate2;
        this.progressNewStory = progressNewStory2;
        this.rvStatussaver = rvStatussaver2;
        this.separator = separator2;
        this.toolbar = toolbar2;
        this.toolbarParentLayout = toolbarParentLayout2;
        this.toolbarTitle = toolbarTitle2;
        this.tvseell = tvseell2;
        this.waSelection = waSelection2;
    }
}
