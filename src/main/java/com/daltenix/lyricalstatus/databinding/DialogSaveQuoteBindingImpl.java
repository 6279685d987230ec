/*
 * Builds the save-quote dialog's binding. Fourteen children are found by id into slots 1 to 14 and
 * the root frame takes slot 0, then the second constructor casts every slot into the abstract
 * class's fields and marks the binding dirty. The dirty flag is the only state: each access holds
 * the instance lock, and executeBindings clears it without writing to any view.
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
 * Binds dialog_save_quote: slot 0 is the root, the other slots are the views found by id.
 */
public class DialogSaveQuoteBindingImpl extends DialogSaveQuoteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each size option takes four consecutive slots, button first, then icon and two labels:
        // default 1 to 4, 1o5X 5 to 8, 2X 9 to 12.
        sViewsWithIds.put(R.id.btn_save_default, 1);
        sViewsWithIds.put(R.id.iv_save_default, 2);
        sViewsWithIds.put(R.id.tv_save_normal, 3);
        sViewsWithIds.put(R.id.tv_save_default, 4);
        sViewsWithIds.put(R.id.btn_save_1o5_x, 5);
        sViewsWithIds.put(R.id.iv_save_1o5_x, 6);
        sViewsWithIds.put(R.id.tv_save_large, 7);
        sViewsWithIds.put(R.id.tv_save_1o5_x, 8);
        sViewsWithIds.put(R.id.btn_save_2_x, 9);
        sViewsWithIds.put(R.id.iv_save_2_x, 10);
        sViewsWithIds.put(R.id.tv_save_extra_large, 11);
        sViewsWithIds.put(R.id.tv_save_2_x, 12);
        // The save and share cards take the last two slots.
        sViewsWithIds.put(R.id.btn_save_image, 13);
        sViewsWithIds.put(R.id.btn_share_image, 14);
    }

    public DialogSaveQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen lookups above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DialogSaveQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in parameter order, not slot order: slot 5 goes to btnSave1o5X first and slot
        // 3 to tvSaveNormal last. A mismatched view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root also serves as layoutCloseDialog; its tag is cleared after mapping.
        this.layoutCloseDialog.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so false is returned for every change notice.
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
