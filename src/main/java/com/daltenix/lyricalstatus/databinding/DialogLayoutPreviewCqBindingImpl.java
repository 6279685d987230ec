/*
 * Builds the quote preview binding from an eight-slot array. Slot 0 holds the root LinearLayout,
 * and slots 1 to 7 hold the views found by the ids in the static map. The constructor reorders
 * them into the base class's alphabetical parameters. Rebinding is tracked by one dirty flag that
 * invalidateAll sets to 1 and executeBindings resets to 0.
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
 * Binds dialog_layout_preview_cq: slot 0 is the root, the other slots are the views found by id.
 */
public class DialogLayoutPreviewCqBindingImpl extends DialogLayoutPreviewCqBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: quote layout 1, quote image 2, then edit 3, copy 4, share 5,
        // delete 6 and close 7.
        sViewsWithIds.put(R.id.ll_quote, 1);
        sViewsWithIds.put(R.id.iv_quotes, 2);
        sViewsWithIds.put(R.id.iv_edit, 3);
        sViewsWithIds.put(R.id.iv_copy, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }

    public DialogLayoutPreviewCqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root at slot 0 plus the seven mapped ids up to slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogLayoutPreviewCqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivClose is the first parameter but reads slot 7, ivQuotes reads slot 2, and llMainLayout
        // reads slot 0. A wrong index here would pass a different ImageView silently.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root here is llMainLayout, so its layout tag is cleared before setRootTag marks it
        // with this binding.
        this.llMainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock that hasPendingBindings and executeBindings
                // also take.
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
        // There are no observed fields (zero was passed to the base), so no field id can report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound in this layout, so resetting the flag is all that executeBindings
            // does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
