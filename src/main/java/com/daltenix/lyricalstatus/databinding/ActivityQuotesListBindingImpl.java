/*
 * Fills the abstract quotes list binding. The toolbar include's binding takes slot 1 and eight
 * id-mapped views take slots 2 to 9, with the root at 0. mapBindings fills a 10-slot array from
 * the inflated root, and the array constructor casts each slot into its field. The dirty flags and
 * the contained toolbar binding together drive invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds activity_quotes_list through 10 slots: the root at 0, the included toolbar_layout_quote
 * at 1 and views found by id from 2.
 */
public class ActivityQuotesListBindingImpl extends ActivityQuotesListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Index 0 means the include is a direct child of the root, and its binding is stored at
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_quote"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout_quote});
        // Slots 2 to 9 follow the include's slot; the highest, 9, is why the array size is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.rv_quotes, 3);
        sViewsWithIds.put(R.id.fab, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.banner_container, 6);
        sViewsWithIds.put(R.id.adView, 7);
        sViewsWithIds.put(R.id.nativeTemplate, 8);
        sViewsWithIds.put(R.id.native_banner_ad_container, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityQuotesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityQuotesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the abstract parameter order: bindings[7] goes first as adView, and
        // bindings[1], the include's slot, is cast to ToolbarLayoutQuoteBinding and passed last.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.facebook.ads.NativeAdLayout) bindings[9]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (ToolbarLayoutQuoteBinding) bindings[1]
            );
        // Needs toolbarLayout already set by super, and must precede invalidateAll, which calls
        // into it.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared now that the view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero keeps hasPendingBindings true; it replaces the all-ones initial value,
                // and executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also reaches the toolbar's views.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar binding also counts as pending for this one.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both arguments are ignored and true is always returned; no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means a local field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Executes the toolbar binding's pending work within this pass, after the parent's flags
        // are cleared.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
