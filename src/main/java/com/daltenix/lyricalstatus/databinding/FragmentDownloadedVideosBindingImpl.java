/*
 * Builds the concrete binding for the downloaded-videos layout: mapBindings scans the view tree
 * once into a six-slot array, the slots are cast into the parent's fields, and the root is tagged
 * with this binding. The layout binds no expressions, so the rebind cycle only tracks a single
 * dirty bit. invalidateAll raises it and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. Every read and write of the flag happens while holding this object's
 * monitor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of fragment_downloaded_videos. It declares no variables, so a rebind only clears the dirty flag.
 */
public class FragmentDownloadedVideosBindingImpl extends FragmentDownloadedVideosBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // start at 1, and the array size passed to mapBindings (6) is the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_downloaded_videos, 1);
        sViewsWithIds.put(R.id.pb_loading_downloaded, 2);
        sViewsWithIds.put(R.id.ll_no_created, 3);
        sViewsWithIds.put(R.id.cv_back_to_home, 4);
        sViewsWithIds.put(R.id.fab_downloaded, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentDownloadedVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentDownloadedVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared. Each slot is cast to the type the layout is
        // expected to hold, so changing a view's type in the XML without changing its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (FloatingActionButton) bindings[5]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
