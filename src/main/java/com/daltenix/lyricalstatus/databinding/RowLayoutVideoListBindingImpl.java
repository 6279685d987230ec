/*
 * Binds one video template row. mapBindings fills a six-slot array from the id table, and the
 * array constructor casts each slot into the base fields; the LinearLayout root in slot 0 becomes
 * parentLayout. The constructor tags the root with this binding and sets the dirty flag.
 * hasPendingBindings reads that flag and executeBindings clears it, both under this object's lock.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of row_layout_video_list. It declares no variables, so a rebind only clears the dirty flag.
 */
public class RowLayoutVideoListBindingImpl extends RowLayoutVideoListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the table: card 1, thumbnail 2, badge 3, premium image 4, title 5. Slot 0
        // is the root.
        sViewsWithIds.put(R.id.cv_video_thumb, 1);
        sViewsWithIds.put(R.id.video_list_thumb, 2);
        sViewsWithIds.put(R.id.tv_new_hot, 3);
        sViewsWithIds.put(R.id.ivpremium, 4);
        sViewsWithIds.put(R.id.tv_video_name, 5);
    }

    public RowLayoutVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RowLayoutVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in base-class order, so ivpremium reads slot 4 and videoListThumb slot 2.
        // Both are ImageViews, so a swap would not fail at run time; it would only mix up the two
        // views.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            );
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any nonzero value means work is pending.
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
            // Any variable id is accepted, and nothing is stored.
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
