/*
 * Resolves a selected-photo cell's views into the superclass fields, keeps the root RelativeLayout
 * itself, and tracks only whether a rebind is pending. mapBindings fills five slots. The
 * constructor casts them, tags the root with this binding and queues a rebind, while
 * executeBindings only clears the dirty flag.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class RowLayoutGallerySelectedImagesBindingImpl extends RowLayoutGallerySelectedImagesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run border 1, photo 2, plus 3, close 4, so the super call reads them in reverse to
        // match its parameter order.
        sViewsWithIds.put(R.id.layout_border, 1);
        sViewsWithIds.put(R.id.iv_selected_photo, 2);
        sViewsWithIds.put(R.id.iv_plus_selected, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }
    /**
     * Root of the cell, distinct from layoutBorder at slot 1; the superclass has no field for it.
     */
    public final RelativeLayout mboundView0;

    public RowLayoutGallerySelectedImagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RowLayoutGallerySelectedImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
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
        // Synchronized with the writers, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind; the local field count
        // passed to super is 0.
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
