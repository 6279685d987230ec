/*
 * Fills the abstract binding for the video detail screen. Static tables assign its views, among
 * them a player, an aspect ratio frame, an animation view and two kinds of native ad container, to
 * slots 3 to 25, and the no-internet include to slot 2. mapBindings walks the inflated root into a
 * 26-slot array, and the array constructor casts each slot and passes it up. A dirty-flag word and
 * the contained binding together decide whether a rebind is pending.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds activity_play_video through 26 slots: the root at 0, the view tagged binding_1 at 1, the
 * included layout_no_internet at 2 and views found by id from 3.
 */
public class ActivityPlayVideoBindingImpl extends ActivityPlayVideoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The include lives inside the view tagged binding_1 at slot 1, and its binding object
        // takes slot 2, which no id maps to.
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_internet"},
            new int[] {2},
            new int[] {R.layout.layout_no_internet});
        // Each id gets a unique slot from 3 to 25. The array size 26 must stay one above the
        // highest slot, so adding a view means growing that count as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.iv_premium, 5);
        sViewsWithIds.put(R.id.layout_aspect_view, 6);
        sViewsWithIds.put(R.id.exo_player_video_detail, 7);
        sViewsWithIds.put(R.id.view_main, 8);
        sViewsWithIds.put(R.id.progressBar_exoplayer, 9);
        sViewsWithIds.put(R.id.iv_play_video, 10);
        sViewsWithIds.put(R.id.tv_warning, 11);
        sViewsWithIds.put(R.id.ll_like_quotes, 12);
        sViewsWithIds.put(R.id.ll_create, 13);
        sViewsWithIds.put(R.id.iv_create, 14);
        sViewsWithIds.put(R.id.ll_save, 15);
        sViewsWithIds.put(R.id.iv_save, 16);
        sViewsWithIds.put(R.id.tv_save, 17);
        sViewsWithIds.put(R.id.ll_share, 18);
        sViewsWithIds.put(R.id.iv_share, 19);
        sViewsWithIds.put(R.id.adZone, 20);
        sViewsWithIds.put(R.id.separator, 21);
        sViewsWithIds.put(R.id.banner_container, 22);
        sViewsWithIds.put(R.id.adView, 23);
        sViewsWithIds.put(R.id.nativeTemplate, 24);
        sViewsWithIds.put(R.id.native_banner_ad_container, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public ActivityPlayVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityPlayVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the abstract constructor's parameter order, not slot order. For
        // instance adView maps to 23, so bindings[23] is the first view argument, and
        // nativeTemplate maps to 24, so bindings[24] is cast to TemplateView. A mismatch between a
        // cast type and the inflated view throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.exoplayer2.ui.AspectRatioFrameLayout) bindings[6]
            , (LayoutNoInternetBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (com.facebook.ads.NativeAdLayout) bindings[25]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[24]
            , (android.widget.ProgressBar) bindings[9]
            , (android.view.View) bindings[21]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            );
        // Done after super has stored layoutNoInternet, and before invalidateAll, which
        // dereferences it.
        setContainedBinding(this.layoutNoInternet);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and binding_1 views were found by their tags during mapping; their tags are
        // cleared once they are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can be fetched back from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero means work is pending; this replaces the all-ones field initializer,
                // and executeBindings is the only method here that sets it back to 0.
                mDirtyFlags = 0x2L;
        }
        layoutNoInternet.invalidateAll();
        // Asks ViewDataBinding to schedule executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout makes this binding report pending as well.
        if (layoutNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and the value and always reports true; no field in this class holds a
        // bound variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every local field change returns false and leaves the dirty flags
        // untouched.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Propagates the pass to the contained binding so its views are rebound together with this
        // one.
        executeBindingsOn(layoutNoInternet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
