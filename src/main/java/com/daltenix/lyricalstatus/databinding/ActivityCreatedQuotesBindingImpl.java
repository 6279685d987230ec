/*
 * Turns an inflated view tree into a typed binding. The static table maps view ids to slots,
 * mapBindings fills a 13-entry array from the tree, and the constructor casts each entry and
 * passes it to the superclass. Nothing is bound from data, so the remaining methods only keep the
 * rebind bookkeeping: invalidateAll sets a one-bit dirty flag and asks for a rebind, and
 * executeBindings clears it again, both under the instance lock.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds activity_created_quotes through 13 slots: the root at 0 and views found by id from 1.
 */
public class ActivityCreatedQuotesBindingImpl extends ActivityCreatedQuotesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id needs its own slot below the array size given to mapBindings, so a new id takes
        // slot 13 and that size must rise to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_create_quote, 1);
        sViewsWithIds.put(R.id.rl_normal_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_app_title, 4);
        sViewsWithIds.put(R.id.iv_list_grid, 5);
        sViewsWithIds.put(R.id.framelayout2, 6);
        sViewsWithIds.put(R.id.lladzone, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.banner_container, 9);
        sViewsWithIds.put(R.id.adView, 10);
        sViewsWithIds.put(R.id.nativeTemplate, 11);
        sViewsWithIds.put(R.id.native_banner_ad_container, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCreatedQuotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 receives the root; slots 1 to 12 receive the views whose ids match the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityCreatedQuotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 10 goes first
        // and the Toolbar from slot 1 is eleventh. A cast that does not match the view's real
        // class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.facebook.ads.NativeAdLayout) bindings[12]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then attaches this binding to root so
        // DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so a first pass is requested and hasPendingBindings is true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every variableId gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
