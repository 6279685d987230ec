/*
 * Fills the abstract quotes main binding, whose root view is itself the DrawerLayout field. The
 * one included app bar layout's binding takes slot 1, so mapBindings fills a 2-slot array with no
 * id-mapped views. Invalidation, pending checks and executeBindings each act on this binding's
 * dirty flags and then forward to the contained app bar binding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds activity_quotes_main through 2 slots: the root at 0 and the included
 * app_bar_layout_quote at 1.
 */
public class ActivityQuotesMainBindingImpl extends ActivityQuotesMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // Index 0 places the include directly under the root, and its binding is stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout_quote"},
            new int[] {1},
            new int[] {R.layout.app_bar_layout_quote});
        // No view is mapped by id, so the array holds only the root and the include's binding.
        sViewsWithIds = null;
    }

    public ActivityQuotesMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityQuotesMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, passed as drawerLayout, so the root must be a
        // DrawerLayout or the cast throws ClassCastException.
        super(bindingComponent, root, 1
            , (AppBarLayoutQuoteBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            );
        // Requires appBarLayout, which super has just assigned; invalidateAll below relies on it
        // being set.
        setContainedBinding(this.appBarLayout);
        // Because the root is the drawer, its mapping tag is cleared on this field rather than on
        // a separate root view field.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero signals a pending rebind until executeBindings clears it, replacing the
                // all-ones initializer value.
                mDirtyFlags = 0x2L;
        }
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the app bar binding makes this one report pending too.
        if (appBarLayout.hasPendingBindings()) {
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
        // Carries the pass into the app bar binding after this binding's flags are zeroed.
        executeBindingsOn(appBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
