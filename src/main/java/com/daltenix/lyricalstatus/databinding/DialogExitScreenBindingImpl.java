/*
 * Builds the dialog binding from an inflated root view. A static table maps each view id to a
 * slot, ViewDataBinding.mapBindings fills an array by those slots, and each slot is cast into the
 * matching parent field. The layout has no variables and observes nothing, so the rebind cycle
 * only flips mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DialogExitScreenBindingImpl extends DialogExitScreenBinding  {

    /**
     * Null because the layout includes no other layouts, so mapping has no nested bindings to
     * create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for views that carry an id. Slot 0 is left for the root, so nine ids plus
        // the root give the array size of 10 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.tv_alert, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_yes, 4);
        sViewsWithIds.put(R.id.tv_yes, 5);
        sViewsWithIds.put(R.id.pb_loading, 6);
        sViewsWithIds.put(R.id.btn_no, 7);
        sViewsWithIds.put(R.id.tv_no, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }

    public DialogExitScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must cover the highest slot in sViewsWithIds (9) plus one. A smaller value
        // would make a slot index fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogExitScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given above: btn_no was put at 7, so bindings[7] becomes
        // btnNo. A mismatched slot throws ClassCastException or wires the wrong view. Slot 0, the
        // root FrameLayout, becomes layoutCloseDialog, and the leading 0 says no fields are
        // observed.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the root's tag once mapping has read it, leaving the tag free.
        this.layoutCloseDialog.setTag(null);
        // Stores this binding on the root so the library can look the binding up from the view
        // later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags hold the binding's lock, so an invalidate on one thread
        // and an execute on another do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is answered with true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions to write into views; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
