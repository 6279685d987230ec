/*
 * Creates the dashboard binding from an inflated tree. The static table gives each of 24 view ids
 * a slot, mapBindings collects the views into a 25-entry array with the root at slot 0, and the
 * constructor casts and forwards them to the superclass in its parameter order. No data is bound,
 * so the remaining methods only manage a one-bit dirty flag under the instance lock: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is set.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds activity_dashboard_sd through 25 slots: the root at 0 and views found by id from 1.
 */
public class ActivityDashboardSdBindingImpl extends ActivityDashboardSdBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 24. The 25 passed to mapBindings is one more than the top slot,
        // because slot 0 is kept for the root.
        sViewsWithIds.put(R.id.toolbar_dashboard_sd, 1);
        sViewsWithIds.put(R.id.ib_back_button, 2);
        sViewsWithIds.put(R.id.tv_app_title, 3);
        sViewsWithIds.put(R.id.ibWAType, 4);
        sViewsWithIds.put(R.id.ib_refresh, 5);
        sViewsWithIds.put(R.id.ib_help, 6);
        sViewsWithIds.put(R.id.menu_layout_select, 7);
        sViewsWithIds.put(R.id.tv_selected_count, 8);
        sViewsWithIds.put(R.id.ib_select_all, 9);
        sViewsWithIds.put(R.id.ib_share, 10);
        sViewsWithIds.put(R.id.ib_save, 11);
        sViewsWithIds.put(R.id.ib_delete, 12);
        sViewsWithIds.put(R.id.ll_status, 13);
        sViewsWithIds.put(R.id.iv_status, 14);
        sViewsWithIds.put(R.id.tv_status, 15);
        sViewsWithIds.put(R.id.ll_saved, 16);
        sViewsWithIds.put(R.id.iv_saved, 17);
        sViewsWithIds.put(R.id.tv_saved, 18);
        sViewsWithIds.put(R.id.vp_dash, 19);
        sViewsWithIds.put(R.id.separator, 20);
        sViewsWithIds.put(R.id.banner_container, 21);
        sViewsWithIds.put(R.id.adView, 22);
        sViewsWithIds.put(R.id.nativeTemplate, 23);
        sViewsWithIds.put(R.id.native_banner_ad_container, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityDashboardSdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Produces the 25-entry array that the second constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityDashboardSdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass's order, not slot order. For example, slot 22
        // (R.id.adView) is cast to AdView and passed first, and slot 19 (R.id.vp_dash) is cast to
        // ViewPager and passed last. Ten ImageView arguments sit in a row, so a wrong slot there
        // passes the cast and only shows up as the wrong view in a field.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (com.facebook.ads.NativeAdLayout) bindings[24]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[23]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag before setRootTag attaches this binding to root for
        // DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. The lock keeps this write in step with reads in
                // hasPendingBindings and the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is discarded, and true comes back for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to match, so the method always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has nothing to apply and just resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
