/*
 * Wraps a single-column background row in a binding, with a frame layout at its root. The
 * container, image, star and used mark ids take slots 1 to 4 of a five-slot array built by
 * mapBindings. The constructor reorders them to fit the parent's parameters and keeps the root
 * frame itself. One dirty bit guarded by the lock tracks pending work, and the binding pass only
 * clears it.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of row_layout_image_list_quotes. It declares no variables, so a rebind only clears the dirty flag.
 */
public class RowLayoutImageListQuotesBindingImpl extends RowLayoutImageListQuotesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root frame. The container layout takes slot 1, ahead of the three images.
        sViewsWithIds.put(R.id.ll_list, 1);
        sViewsWithIds.put(R.id.iv_list, 2);
        sViewsWithIds.put(R.id.iv_star, 3);
        sViewsWithIds.put(R.id.iv_used, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public RowLayoutImageListQuotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root frame plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RowLayoutImageListQuotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 2, 3, 4, 1 because the parent takes the images before the
        // container. A change to the id table must update these indexes.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the frame's inflater tag, then setRootTag ties this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Trace: the initialiser leaves all ones, and invalidateAll lowers the flag to 1 and
        // requests a pass.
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
