/*
 * Fills DialogDownloadFileBinding from an inflated root. The public constructor lets mapBindings
 * walk the tree once into a 7-slot array. The second constructor casts each slot to the superclass
 * fields and keeps the root LinearLayout itself as mboundView0. No variables are bound, so
 * mDirtyFlags, read and written under this object's lock, is the only state. Construction marks it
 * and schedules a rebind, and executeBindings clears it.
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
 * Binds dialog_download_file: slot 0 is the root, the other slots are the views found by id.
 */
public class DialogDownloadFileBindingImpl extends DialogDownloadFileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, tv_title goes to slot 1, which the constructor casts to TextView and hands
        // over as tvTitle; slot 0 stays free for the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.progress_download_video, 2);
        sViewsWithIds.put(R.id.ll_cancel_download, 3);
        sViewsWithIds.put(R.id.frame_ad_container, 4);
        sViewsWithIds.put(R.id.admob_native_container, 5);
        sViewsWithIds.put(R.id.native_ad_container, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogDownloadFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogDownloadFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass as 5, 4, 3, 6, 2, 1 to match its alphabetical parameters.
        // Slot 5 is admob_native_container and slot 4 is frame_ad_container, which both cast to
        // FrameLayout, so reversing them would go unnoticed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.ads.NativeAdLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is not a superclass field, so this subclass holds it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings read, leaving the root free for setRootTag to store this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 1 replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a concurrent clear in executeBindings is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the local field count is 0, so this never requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bindings to apply, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
