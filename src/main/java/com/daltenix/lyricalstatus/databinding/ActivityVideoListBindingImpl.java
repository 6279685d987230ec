/*
 * Collects a layout's views into typed fields and keeps two included layouts refreshed along with
 * it. The static tables assign each view a slot in a 27-entry array. The one-argument constructor
 * has mapBindings fill that array, then hands the slots to the parent constructor as typed
 * references. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag field.
 * They pass each request on to the two nested bindings, since this class binds no expressions of
 * its own.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class ActivityVideoListBindingImpl extends ActivityVideoListBinding {

    /**
     * Sized 27 to match the count given to mapBindings. It records that the view in slot 1 hosts
     * two included layouts, whose bindings are stored in slots 2 and 3 in the order of the two
     * name arrays.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_internet", "layout_connection_problem"},
            new int[] {2, 3},
            new int[] {R.layout.layout_no_internet,
                R.layout.layout_connection_problem});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with its array slot, using slots 4 through 26. Slots 0 to 3 are
        // already taken by the root, the include host and the two included bindings.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.layout_status_bar, 5);
        sViewsWithIds.put(R.id.ib_back, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.svQuery, 8);
        sViewsWithIds.put(R.id.swipe_video_list, 9);
        sViewsWithIds.put(R.id.rv_video_list, 10);
        sViewsWithIds.put(R.id.progress_video_list, 11);
        sViewsWithIds.put(R.id.fab, 12);
        sViewsWithIds.put(R.id.fab_sort, 13);
        sViewsWithIds.put(R.id.pb_load_more, 14);
        sViewsWithIds.put(R.id.llNoSearch, 15);
        sViewsWithIds.put(R.id.tvNoResultDescription, 16);
        sViewsWithIds.put(R.id.layout_try_more, 17);
        sViewsWithIds.put(R.id.tv_try_more, 18);
        sViewsWithIds.put(R.id.tv_retry_more, 19);
        sViewsWithIds.put(R.id.pb_retry_loader, 20);
        sViewsWithIds.put(R.id.adZone, 21);
        sViewsWithIds.put(R.id.separator, 22);
        sViewsWithIds.put(R.id.banner_container, 23);
        sViewsWithIds.put(R.id.adView, 24);
        sViewsWithIds.put(R.id.nativeTemplate, 25);
        sViewsWithIds.put(R.id.native_banner_ad_container, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is the RelativeLayout that holds both included layouts; it has no entry in the id
     * table.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    /**
     * Walks the inflated hierarchy with mapBindings to fill the 27-slot array, then delegates to
     * the array constructor; for example, the view with R.id.toolbar ends up in bindings[4].
     */
    public ActivityVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to the parent is the local field count. Each cast reads the slot the static
     * tables assigned, so bindings[3] is cast to LayoutConnectionProblemBinding because
     * layout_connection_problem was given slot 3.
     */
    public ActivityVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (LayoutConnectionProblemBinding) bindings[3]
            , (LayoutNoInternetBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.facebook.ads.NativeAdLayout) bindings[26]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[25]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.SearchView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Ties both nested bindings to this one as their container; this has to come after
        // super(), which sets the fields.
        setContainedBinding(this.layoutConnectionProb);
        setContainedBinding(this.layoutNoInternet);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapping pass relied on for the root and the include host.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Replaces the all-ones value the field initializer left in mDirtyFlags and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set; the other methods test the whole value against zero, so
                // any nonzero value counts as pending.
                mDirtyFlags = 0x4L;
        }
        layoutNoInternet.invalidateAll();
        layoutConnectionProb.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding or either nested binding has work queued; the nested checks
     * run outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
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
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The switch has no cases, so every field change returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the nested passes run, so an invalidateAll during them leaves a
        // fresh flag set instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutNoInternet);
        executeBindingsOn(layoutConnectionProb);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
