/*
 * Builds the reward dialog's binding. Six children are found by id into slots 1 to 6 and the
 * FrameLayout root takes slot 0. The second constructor hands the children to the abstract class
 * and keeps the root in mboundView0, then marks the binding dirty once. executeBindings touches no
 * view and only clears mDirtyFlags under the instance lock.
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
 * Binds dialog_reward: slot 0 is the root, the other slots are the views found by id.
 */
public class DialogRewardBindingImpl extends DialogRewardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_description, 2);
        sViewsWithIds.put(R.id.btn_no, 3);
        sViewsWithIds.put(R.id.tv_no, 4);
        sViewsWithIds.put(R.id.btn_yes, 5);
        sViewsWithIds.put(R.id.pb_loading, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six id lookups, numbered 1 to 6 as listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parameters out of order, e.g. btnNo from slot 3 and btnYes from slot 5;
        // a view of another type throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root stays in this class, and its tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 overwrites whatever was set; requestRebind runs after the lock is released.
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
