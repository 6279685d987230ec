/*
 * Creates the fragment's binding. Four ids map to slots 1 to 4, mapBindings fills a five-slot
 * array from the root, and the constructor casts the slots into the parent's fields, keeping the
 * FrameLayout root as mboundView0. No variables exist, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test mDirtyFlags.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of fragment_downloaded. It declares no variables, so a rebind only clears the dirty flag.
 */
public class FragmentDownloadedBindingImpl extends FragmentDownloadedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: list 1, spinner 2, empty state 3, button 4. The constructor reads these exact
        // indexes.
        sViewsWithIds.put(R.id.rv_downloaded_images_videos, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.ll_no_status, 3);
        sViewsWithIds.put(R.id.fab, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentDownloadedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentDownloadedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, so the button comes first although it is the last
        // slot.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[4]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // The root sits in slot 0 and has no field in the parent, so it is kept here.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Queues the first rebind after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction, because the flag starts at all ones, until
            // executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as handled, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and this never requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flag finishes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
