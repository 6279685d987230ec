/*
 * Maps the home app bar layout into a 27-slot array and drives three included layouts from it.
 * mapBindings fills the slots from the include table and the id table. The constructor then casts
 * them into AppBarHomeBinding's fields, registers the includes as children and starts fully
 * invalidated. No variables or observed fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings mostly forward to the three children, with mDirtyFlags as this binding's own
 * pending marker.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class AppBarHomeBindingImpl extends AppBarHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Includes hang off two hosts. The root LinearLayout in slot 0 holds layout_load_more in
        // slot 4, and the RelativeLayout in slot 1 holds layout_no_internet and
        // layout_connection_problem in slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_load_more"},
            new int[] {4},
            new int[] {R.layout.layout_load_more});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_internet", "layout_connection_problem"},
            new int[] {2, 3},
            new int[] {R.layout.layout_no_internet,
                R.layout.layout_connection_problem});
        // Id-bearing views take slots 5 to 26. For example, R.id.fab_sort maps to slot 17, which
        // the constructor passes as the fabSort argument, while R.id.fab maps to slot 18 for fab.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_nav_button, 6);
        sViewsWithIds.put(R.id.cv_search, 7);
        sViewsWithIds.put(R.id.llSearch, 8);
        sViewsWithIds.put(R.id.ivSearch, 9);
        sViewsWithIds.put(R.id.etSearch, 10);
        sViewsWithIds.put(R.id.rl_pay_tm, 11);
        sViewsWithIds.put(R.id.ltStatusSaver, 12);
        sViewsWithIds.put(R.id.swipe_video_list, 13);
        sViewsWithIds.put(R.id.rv_video_list, 14);
        sViewsWithIds.put(R.id.progress_video_list, 15);
        sViewsWithIds.put(R.id.pb_load_more, 16);
        sViewsWithIds.put(R.id.fab_sort, 17);
        sViewsWithIds.put(R.id.fab, 18);
        sViewsWithIds.put(R.id.llAppUpdate, 19);
        sViewsWithIds.put(R.id.tvRestart, 20);
        sViewsWithIds.put(R.id.separator, 21);
        sViewsWithIds.put(R.id.adZone, 22);
        sViewsWithIds.put(R.id.banner_container, 23);
        sViewsWithIds.put(R.id.adView, 24);
        sViewsWithIds.put(R.id.nativeTemplate, 25);
        sViewsWithIds.put(R.id.native_banner_ad_container, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public AppBarHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the inflated tree fills every slot before the casting constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public AppBarHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count. Argument order must match AppBarHomeBinding's
        // constructor, because the compiler cannot catch two same-typed arguments being swapped.
        super(bindingComponent, root, 3
            , (com.google.android.gms.ads.AdView) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.daltenix.lyricalstatus.databinding.LayoutConnectionProblemBinding) bindings[3]
            , (com.daltenix.lyricalstatus.databinding.LayoutNoInternetBinding) bindings[2]
            , (com.daltenix.lyricalstatus.databinding.LayoutLoadMoreBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.facebook.ads.NativeAdLayout) bindings[26]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[25]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[21]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[20]
            );
        // All three includes become children of this binding, so their rebinds are driven from
        // here.
        setContainedBinding(this.layoutConnectionProb);
        setContainedBinding(this.layoutNoInternet);
        setContainedBinding(this.layoutTryMore);
        // Slots 0 and 1 have no id, so they are read only here, and their mapping tags are cleared
        // once they are found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x8 replaces the all-ones start value with one bit, which keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them dirty
        // too.
        layoutNoInternet.invalidateAll();
        layoutConnectionProb.invalidateAll();
        layoutTryMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any one of the three children is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNoInternet.hasPendingBindings()) {
            return true;
        }
        if (layoutConnectionProb.hasPendingBindings()) {
            return true;
        }
        if (layoutTryMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is stored, yet true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the children run, so an invalidation during the pass
            // marks the binding again instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutNoInternet);
        executeBindingsOn(layoutConnectionProb);
        executeBindingsOn(layoutTryMore);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
