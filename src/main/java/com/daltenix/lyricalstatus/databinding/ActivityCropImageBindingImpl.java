/*
 * Builds the crop-image binding from an inflated tree. mapBindings uses the static id-to-slot
 * table to fill a 17-entry array, and the constructor casts each slot to its view class and hands
 * them to the superclass, which keeps them as final fields. There are no variables or observed
 * fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * dirty flag guarded by the instance lock.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds activity_crop_image through 17 slots: the root at 0 and views found by id from 1.
 */
public class ActivityCropImageBindingImpl extends ActivityCropImageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 16, each used once, and must stay below the 17 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.iv_done, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
        sViewsWithIds.put(R.id.tv_crop, 4);
        sViewsWithIds.put(R.id.tv_no_crop, 5);
        sViewsWithIds.put(R.id.ll_main_layout, 6);
        sViewsWithIds.put(R.id.crop_view, 7);
        sViewsWithIds.put(R.id.ll_container_layout, 8);
        sViewsWithIds.put(R.id.iv_blur_image, 9);
        sViewsWithIds.put(R.id.sticker_view, 10);
        sViewsWithIds.put(R.id.iv_fake, 11);
        sViewsWithIds.put(R.id.pbSticker, 12);
        sViewsWithIds.put(R.id.separator, 13);
        sViewsWithIds.put(R.id.banner_container, 14);
        sViewsWithIds.put(R.id.adView, 15);
        sViewsWithIds.put(R.id.nativeTemplate, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCropImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root, and the ids in the table fill slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityCropImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.crop_view maps to slot 7, so bindings[7] is cast to ImageCropView and
        // passed third, where the superclass stores it as cropView. Order follows the superclass
        // parameters, so swapping two ImageView slots, such as 1 and 2, would still compile but
        // put the wrong view in ibBack and ivDone.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.naver.android.helloyako.imagecrop.view.ImageCropView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[16]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (android.view.View) bindings[13]
            , (com.daltenix.lyricalstatus.stickerView.StickerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's plain tag; setRootTag then records this binding on root for
        // DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so a first rebind is requested as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means a requested pass has not yet run executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flag, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
