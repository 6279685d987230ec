/*
 * Fills DialogLayoutExitIterstitialBinding from an inflated root. mapBindings walks the tree once
 * into a 5-slot array. The second constructor casts slots 1 to 4 into the superclass fields and
 * keeps the root FrameLayout as mboundView0. No variables are bound. mDirtyFlags under this
 * object's lock is set at construction with a rebind request and reset by executeBindings.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds dialog_layout_exit_iterstitial: slot 0 is the root, the other slots are the views found by
 * id.
 */
public class DialogLayoutExitIterstitialBindingImpl extends DialogLayoutExitIterstitialBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, av_oader goes to slot 1 and is cast to ContentLoadingProgressBar;
        // tv_loading takes slot 2.
        sViewsWithIds.put(R.id.av_oader, 1);
        sViewsWithIds.put(R.id.tv_loading, 2);
        sViewsWithIds.put(R.id.layout_main, 3);
        sViewsWithIds.put(R.id.tv_exit_text, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogLayoutExitIterstitialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogLayoutExitIterstitialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pass as 1, 3, 4, 2 to match the superclass parameters. Slot 4 (tv_exit_text) and
        // slot 2 (tv_loading) are both TextViews.
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used, leaving the root's tag for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is pending; 1 replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // The rebind happens in a later pass, not during construction.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked so it sees the clear made by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and reports success for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing can report a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views; zeroing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
