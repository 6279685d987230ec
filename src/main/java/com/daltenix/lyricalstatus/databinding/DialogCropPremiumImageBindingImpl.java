/*
 * Binds the premium image crop dialog through 11 slots: the root FrameLayout at 0 and ten
 * id-mapped views at 1 to 10. mapBindings fills the array from the inflated tree. The array
 * constructor casts each slot and hands it to the parent, clears the root's tag, sets the root tag
 * to this binding and invalidates. There are no variables or observed fields, so executeBindings
 * only zeroes the public dirty flag.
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
 * Binds dialog_crop_premium_image: slot 0 is the root, the other slots are the views found by id.
 */
public class DialogCropPremiumImageBindingImpl extends DialogCropPremiumImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 match those of the crop-ratio dialog. Here the square row and image take 7
        // and 8 and the custom row and image take 9 and 10, so copying casts between the two
        // classes would bind the wrong views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.iv_close_dialog, 2);
        sViewsWithIds.put(R.id.ll_insta_crop, 3);
        sViewsWithIds.put(R.id.iv_45, 4);
        sViewsWithIds.put(R.id.ll_wa_crop, 5);
        sViewsWithIds.put(R.id.iv_916, 6);
        sViewsWithIds.put(R.id.ll_square_crop, 7);
        sViewsWithIds.put(R.id.iv_square, 8);
        sViewsWithIds.put(R.id.ll_custom_crop, 9);
        sViewsWithIds.put(R.id.iv_customise, 10);
    }

    public DialogCropPremiumImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogCropPremiumImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: for example ivCustomise reads bindings[10]
        // and llCustomCrop reads bindings[9], while slot 0 becomes layoutCloseDialog.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.layoutCloseDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 replaces the all-ones start value; both are nonzero, so
                // hasPendingBindings reports true until executeBindings runs.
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
        // Stores nothing for any id.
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
