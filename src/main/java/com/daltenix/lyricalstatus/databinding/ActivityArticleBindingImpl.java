/*
 * Collects the inflated views with mapBindings into a 14-slot array, casts each slot into its
 * field, registers the two included bindings as contained, and marks everything dirty. The only
 * state of its own is mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings each also
 * pass to the toolbar and no-internet bindings, so the included layouts stay in step with this
 * one.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds activity_article through 14 slots: the root at 0, the view tagged binding_1 at 1, the
 * included toolbar_layout_quote at 2, the included layout_no_internet at 3 and views found by id
 * from 4.
 */
public class ActivityArticleBindingImpl extends ActivityArticleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 14 slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The first argument is the slot of the view holding the include: the root in slot 0 holds
        // toolbar_layout_quote, whose binding goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_quote"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout_quote});
        // The RelativeLayout in slot 1 holds layout_no_internet, whose binding goes to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_internet"},
            new int[] {3},
            new int[] {R.layout.layout_no_internet});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots from here on must match the casts in the constructor. For example, slot 12 is
        // cast to TemplateView, and a mismatch throws ClassCastException during construction.
        sViewsWithIds.put(R.id.climgnews, 4);
        sViewsWithIds.put(R.id.iv_news, 5);
        sViewsWithIds.put(R.id.tv_news_text, 6);
        sViewsWithIds.put(R.id.tv_news_description, 7);
        sViewsWithIds.put(R.id.ll_readmore, 8);
        sViewsWithIds.put(R.id.ll_share, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.loadingad, 11);
        sViewsWithIds.put(R.id.nativeTemplate, 12);
        sViewsWithIds.put(R.id.native_banner_ad_container, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public ActivityArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array and must equal the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (LayoutNoInternetBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.facebook.ads.NativeAdLayout) bindings[13]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[12]
            , (android.view.View) bindings[10]
            , (ToolbarLayoutQuoteBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Marks each included binding as contained in this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutNoInternet);
        setContainedBinding(this.toolbarParentLayout);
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
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included bindings too means one call refreshes the whole layout.
        toolbarParentLayout.invalidateAll();
        layoutNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for this binding.
        if (toolbarParentLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
        // Runs the included bindings' pending work, toolbar first, each time this binding
        // executes.
        executeBindingsOn(toolbarParentLayout);
        executeBindingsOn(layoutNoInternet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
