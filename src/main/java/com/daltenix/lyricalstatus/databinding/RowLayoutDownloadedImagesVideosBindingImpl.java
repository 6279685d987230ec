/*
 * Resolves the views of one inflated row into typed fields and tracks whether a rebind is pending,
 * without binding any data. The short constructor walks the row with mapBindings using the id
 * table below. The long constructor casts the resulting array into the superclass fields, tags the
 * root and marks the binding dirty. executeBindings then only clears that flag.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class RowLayoutDownloadedImagesVideosBindingImpl extends RowLayoutDownloadedImagesVideosBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 holds the root, which
        // the long constructor casts to CardView, so the table starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clDownloaded, 1);
        sViewsWithIds.put(R.id.iv_downloaded_thumb, 2);
        sViewsWithIds.put(R.id.iv_downloaded_selected, 3);
        sViewsWithIds.put(R.id.iv_play_downloaded_thumb, 4);
    }

    public RowLayoutDownloadedImagesVideosBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers the root plus the four ids in the table; a smaller size would leave no
        // slot for iv_play_downloaded_thumb at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RowLayoutDownloadedImagesVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.cvDownloadedImages.setTag(null);
        setRootTag(root);
        // Sets the dirty flag after the field initializer has run, so a rebind is requested for
        // the new row.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value, since this binding has no variables.
        return true;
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
    public long mDirtyFlags = 0xffffffffffffffffL;

}
