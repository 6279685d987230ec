/*
 * Binds the export overlay. Three ids map to slots 1 to 3, mapBindings adds the root at slot 0,
 * and the array constructor casts each slot to its view type in the base constructor's parameter
 * order. Because the root is rlExportVideo, no extra view field is needed. The dirty flag starts
 * as all ones, is set to 1 by invalidateAll and is cleared by executeBindings, which binds nothing
 * else.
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
 * Binds layout_export_video: slot 0 is the root, the other slots are the views found by id.
 */
public class LayoutExportVideoBindingImpl extends LayoutExportVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table (ll_progress 1, cp_export_progress 2, processmessage 3),
        // and the constructor reads the slots back by the same numbers.
        sViewsWithIds.put(R.id.ll_progress, 1);
        sViewsWithIds.put(R.id.cp_export_progress, 2);
        sViewsWithIds.put(R.id.processmessage, 3);
    }

    public LayoutExportVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutExportVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails at construction if a view in the layout changes type without this code
        // changing.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rlExportVideo.setTag(null);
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
