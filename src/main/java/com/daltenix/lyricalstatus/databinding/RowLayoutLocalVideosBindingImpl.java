/*
 * Builds the binding for a downloaded-video cell whose root is the card itself. The container and
 * thumbnail ids map to slots 1 and 2, and the card in slot 0 is handed to the parent as one of its
 * views. A dirty bit guarded by the instance lock signals a pending pass. Since there are no
 * variables or observed fields, the pass only clears that bit.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of row_layout_local_videos. It declares no variables, so a rebind only clears the dirty flag.
 */
public class RowLayoutLocalVideosBindingImpl extends RowLayoutLocalVideosBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root card. The container and thumbnail take 1 and 2.
        sViewsWithIds.put(R.id.cl_created, 1);
        sViewsWithIds.put(R.id.iv_downloaded_thumb, 2);
    }

    public RowLayoutLocalVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root card and two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RowLayoutLocalVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first because the parent lists the container before the card.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            );
        // The root card is also a parent field, so its inflater tag is cleared through that field
        // before the binding is stored on the root.
        this.cvDownloadedImages.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones from its initialiser, and invalidateAll sets it to 1 and
        // requests the first pass.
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
