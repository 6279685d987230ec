/*
 * Holds the views of the app bar quote layout: slot 0 is the root LinearLayout and slots 1 to 14
 * are views looked up by id, among them a toolbar, a tab bar, a pager, a search list and several
 * ad containers. The two-argument constructor has mapBindings fill a 15-slot array from the
 * inflated tree. The array constructor then casts each slot and hands it to the parent. There are
 * no variables or observed fields, so rebinding only clears a dirty flag.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds app_bar_layout_quote through 15 slots: the root at 0 and views found by id from 1.
 */
public class AppBarLayoutQuoteBindingImpl extends AppBarLayoutQuoteBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots run 1 to 14 so that, with the
        // root at 0, they fill the 15 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_app_title, 3);
        sViewsWithIds.put(R.id.iv_create_quote, 4);
        sViewsWithIds.put(R.id.tab_main, 5);
        sViewsWithIds.put(R.id.vp_home, 6);
        sViewsWithIds.put(R.id.rl_search, 7);
        sViewsWithIds.put(R.id.rv_search, 8);
        sViewsWithIds.put(R.id.lladzone, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.banner_container, 11);
        sViewsWithIds.put(R.id.adView, 12);
        sViewsWithIds.put(R.id.nativeTemplate, 13);
        sViewsWithIds.put(R.id.native_banner_ad_container, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AppBarLayoutQuoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public AppBarLayoutQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots to the parent in its parameter order, not in slot order: for example
        // bindings[12], the view under R.id.adView, goes first, and bindings[1], the toolbar, goes
        // twelfth. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.facebook.ads.NativeAdLayout) bindings[14]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[10]
            , (com.daltenix.lyricalstatus.quotes.customTabLayout.CustomTabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 marks the whole binding dirty; requestRebind then schedules
                // executeBindings.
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
        // Stores nothing; any id returns true.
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
            // No view depends on data, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
