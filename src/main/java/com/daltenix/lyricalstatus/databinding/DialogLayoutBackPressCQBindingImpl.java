/*
 * Wires the yes/no dialog's views into its binding by id-to-slot mapping. mapBindings fills an
 * eight-entry array, the constructor casts each slot into a parent field, and the root
 * FrameLayout, which has no parent field, is kept in mboundView0. No variables or observables
 * exist, so invalidateAll, executeBindings and hasPendingBindings only set, clear and test
 * mDirtyFlags.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DialogLayoutBackPressCQBindingImpl extends DialogLayoutBackPressCQBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven ids take slots 1 to 7, and slot 0 belongs to the root, giving the array size of 8.
        sViewsWithIds.put(R.id.tv_alert, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_no, 3);
        sViewsWithIds.put(R.id.tv_no, 4);
        sViewsWithIds.put(R.id.btn_yes, 5);
        sViewsWithIds.put(R.id.tv_yes, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogLayoutBackPressCQBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 8 leaves room for slot 7, the highest one mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogLayoutBackPressCQBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: btnNo comes from slot 3
        // and btnYes from slot 5, as set in sViewsWithIds.
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (CardView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the root's mapping tag now that the views are resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so a rebind cannot reach a null view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because the layout has a single, empty binding pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still owed; the lock keeps the read consistent
            // with writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is no variable to accept, so the call stores nothing and returns true for every
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view properties are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
