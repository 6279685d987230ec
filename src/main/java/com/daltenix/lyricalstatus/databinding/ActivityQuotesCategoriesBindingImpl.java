/*
 * Fills the abstract quotes categories binding. A static table maps seven view ids to slots 1 to
 * 7, mapBindings fills an 8-slot array from the inflated root at slot 0, and the array constructor
 * casts the slots into fields. The binding has no included layouts or variables, so a single
 * dirty-flag word is its only rebind state.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds activity_quotes_categories through 8 slots: the root at 0 and views found by id from 1.
 */
public class ActivityQuotesCategoriesBindingImpl extends ActivityQuotesCategoriesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes, so only the root and the id-mapped views occupy the array.
        sIncludes = null;
        // Slots run from 1 to 7, which is why mapBindings is called with a size of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.framelayout2, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.banner_container, 4);
        sViewsWithIds.put(R.id.adView, 5);
        sViewsWithIds.put(R.id.nativeTemplate, 6);
        sViewsWithIds.put(R.id.native_banner_ad_container, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityQuotesCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityQuotesCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and the casts are in the abstract parameter order, not slot
        // order. For example bindings[5] is passed first as adView, and bindings[2] is cast to
        // FrameLayout for framelayout2.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.ads.NativeAdLayout) bindings[7]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was used to find it while mapping; it is cleared now that the view sits
        // in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero marks a pending rebind; this replaces the all-ones field initializer
                // until executeBindings sets 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no contained binding, this flag alone answers whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores its arguments and always returns true; this class stores no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so no local field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire pass; there are no expressions or child bindings
            // to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
