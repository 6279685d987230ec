/*
 * Creates the quote-text editor binding. mapBindings uses the static table to place seven views by
 * id into slots 1 to 7 of an 8-entry array, with the LinearLayout root at slot 0. The constructor
 * casts them and forwards them to the superclass. With no variables or observed fields, the rebind
 * methods only set, test and clear a one-bit dirty flag under the instance lock.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds activity_edit_quote_text through 8 slots: the root at 0 and views found by id from 1.
 */
public class ActivityEditQuoteTextBindingImpl extends ActivityEditQuoteTextBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven ids fill slots 1 to 7, so mapBindings is given a size of 8.
        sViewsWithIds.put(R.id.iv_cancel_quote_change, 1);
        sViewsWithIds.put(R.id.iv_done_quote_change, 2);
        sViewsWithIds.put(R.id.et_quote_text, 3);
        sViewsWithIds.put(R.id.iv_clear_quote_change, 4);
        sViewsWithIds.put(R.id.iv_sample_quotes_get, 5);
        sViewsWithIds.put(R.id.iv_sample_quotes_random, 6);
        sViewsWithIds.put(R.id.iv_sample_quotes_recently, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityEditQuoteTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityEditQuoteTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] (R.id.et_quote_text) is the only EditText and goes first. The six ImageViews
        // follow in superclass order: slot 1 (R.id.iv_cancel_quote_change) is second and slot 4
        // (R.id.iv_clear_quote_change) is third, so a mixed-up slot among them is not caught by a
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on root for
        // DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so a first pass is requested immediately.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the sole flag in use.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
