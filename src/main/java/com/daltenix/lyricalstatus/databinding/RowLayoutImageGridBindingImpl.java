/*
 * Binds a grid cell whose root is a frame layout. The five ids in the static table map to slots 1
 * to 5 of a six-slot array that mapBindings fills from the row. The constructor passes five slots
 * to the parent and keeps the root frame itself. As in the other rows, one dirty bit under the
 * instance lock tracks a pending pass, which only clears it.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of row_layout_image_grid. It declares no variables, so a rebind only clears the dirty flag.
 */
public class RowLayoutImageGridBindingImpl extends RowLayoutImageGridBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids get slots 1 to 5, and slot 0 is the root frame. The constructor reads slots 1,
        // 3, 4, 5 and 2 in that order.
        sViewsWithIds.put(R.id.cv_quotes_list, 1);
        sViewsWithIds.put(R.id.rl_quotes_list, 2);
        sViewsWithIds.put(R.id.iv_quotes_list, 3);
        sViewsWithIds.put(R.id.iv_star, 4);
        sViewsWithIds.put(R.id.iv_used, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public RowLayoutImageGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root frame plus five listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RowLayoutImageGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. This is
        // why slot 2 is passed last, and reordering the table requires changing these indexes too.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (CardView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the frame's inflater tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones from its initialiser at this point. invalidateAll sets it to 1
        // and asks for a pass.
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
