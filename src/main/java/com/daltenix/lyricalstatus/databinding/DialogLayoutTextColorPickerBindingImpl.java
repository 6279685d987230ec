/*
 * Builds the text colour dialog binding from a seven-slot array, with the root at 0 and six views
 * found by id at 1 to 6. The three-argument constructor casts the slots into the superclass
 * fields, clears the root tag, registers the binding on the root and marks it dirty. With no
 * variables, the later methods only set, test and clear mDirtyFlags under the lock.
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
 * Binds dialog_layout_text_color_picker: slot 0 is the root, the other slots are the views found
 * by id.
 */
public class DialogLayoutTextColorPickerBindingImpl extends DialogLayoutTextColorPickerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_change_view, 1);
        sViewsWithIds.put(R.id.iv_change_view, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.rv_color_palates, 4);
        sViewsWithIds.put(R.id.cpv_text, 5);
        // hue_picker takes slot 6, the highest, which is why mapBindings is given 7.
        sViewsWithIds.put(R.id.hue_picker, 6);
    }

    public DialogLayoutTextColorPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogLayoutTextColorPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cpvText is the first parameter but comes from slot 5, because cpv_text was mapped fifth.
        super(bindingComponent, root, 0
            , (com.daltenix.lyricalstatus.createquote.colorpicker.ColorPickerView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.daltenix.lyricalstatus.createquote.colorpicker.HuePicker) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutCloseDialog.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, replacing the all-ones starting value of
        // mDirtyFlags.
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
            // Any nonzero flag counts as pending, so this returns true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since this binding holds no variable
        // fields.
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
