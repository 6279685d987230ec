/*
 * Fills the text-styles dialog binding from a seventeen-slot array. The static map numbers sixteen
 * id'd views from 1 to 16 in layout order, and slot 0 holds the root FrameLayout. The constructor
 * then casts the slots into the base class's alphabetical parameter list. A single dirty flag
 * tracks rebinding: it starts at all ones, invalidateAll sets it to 1 during construction, and
 * executeBindings clears it, since nothing is bound.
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
 * Binds dialog_layout_font_styles: slot 0 is the root, the other slots are the views found by id.
 */
public class DialogLayoutFontStylesBindingImpl extends DialogLayoutFontStylesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The main layout takes slot 1, the three alignment buttons slots 2 to 4, underline 5 and
        // strike 6.
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.iv_left_align, 2);
        sViewsWithIds.put(R.id.iv_center_align, 3);
        sViewsWithIds.put(R.id.iv_right_align, 4);
        sViewsWithIds.put(R.id.iv_underline, 5);
        sViewsWithIds.put(R.id.iv_strike, 6);
        // The font-adjust pair takes slots 7 and 8 and the section pair 9 and 10, then come the
        // separator at 11, the letter-spacing layout at 12, and the spacing buttons at 13 to 16.
        sViewsWithIds.put(R.id.iv_font_adjust_decrease, 7);
        sViewsWithIds.put(R.id.iv_font_adjust_increase, 8);
        sViewsWithIds.put(R.id.iv_font_adjust_section_decrease, 9);
        sViewsWithIds.put(R.id.iv_font_adjust_section_increase, 10);
        sViewsWithIds.put(R.id.separator, 11);
        sViewsWithIds.put(R.id.layout_letter_spacing, 12);
        sViewsWithIds.put(R.id.iv_letter_decrease, 13);
        sViewsWithIds.put(R.id.iv_letter_increase, 14);
        sViewsWithIds.put(R.id.iv_line_space_decrease, 15);
        sViewsWithIds.put(R.id.iv_line_space_increase, 16);
    }

    public DialogLayoutFontStylesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the root plus sixteen mapped ids, and it must stay one past the highest
        // slot index, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DialogLayoutFontStylesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder by field name. ivCenterAlign comes from slot 3 and ivLeftAlign from
        // slot 2, and ivStrike from slot 6 even though ivUnderline is slot 5 and is passed after
        // it. layoutCloseDialog comes from slot 0 and separator from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[11]
            );
        // The tag the layout set on the root is cleared before setRootTag links the root view to
        // this binding.
        this.layoutCloseDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 only marks the single "all invalid" state, as this binding has no
                // other dirty bits to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flag under the lock keeps this check consistent with writers in
            // invalidateAll and executeBindings.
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
        // Zero local fields were registered, so there is nothing whose change could require a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of this method's work, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
