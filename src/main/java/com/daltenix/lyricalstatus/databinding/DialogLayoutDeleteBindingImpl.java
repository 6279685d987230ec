/*
 * Binds the delete dialog's fourteen views, including its ad containers, from a slot array.
 * Thirteen ids take slots 1 to 13 through mapBindings, the root LinearLayout at slot 0 becomes
 * layoutCloseDialog, and each slot is cast to its field's type. The layout declares no variables
 * or observables, so the rebind methods do nothing beyond setting, testing and clearing
 * mDirtyFlags under the object's lock.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DialogLayoutDeleteBindingImpl extends DialogLayoutDeleteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order follows the layout: the main card at 1 and the ad views last, with
        // native_ad_container at 13.
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.layout_dialog_main, 2);
        sViewsWithIds.put(R.id.tv_alert, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cv_no, 5);
        sViewsWithIds.put(R.id.tv_no, 6);
        sViewsWithIds.put(R.id.cv_yes, 7);
        sViewsWithIds.put(R.id.tv_yes, 8);
        sViewsWithIds.put(R.id.seprator, 9);
        sViewsWithIds.put(R.id.frame_ad_container, 10);
        sViewsWithIds.put(R.id.layout_ad_warning, 11);
        sViewsWithIds.put(R.id.admob_native_container, 12);
        sViewsWithIds.put(R.id.native_ad_container, 13);
    }

    public DialogLayoutDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the thirteen mapped slots plus the root at slot 0; dropping a slot here without
        // shrinking the table would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogLayoutDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts track the table: admob_native_container was mapped to 12, so bindings[12] is the
        // first view argument. Slot 13 must hold a NativeAdLayout and slot 9 may be any View. Slot
        // 0, the root LinearLayout, is passed as layoutCloseDialog.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[12]
            , (CardView) bindings[5]
            , (CardView) bindings[7]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (CardView) bindings[1]
            , (NativeAdLayout) bindings[13]
            , (View) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
        );
        // Clears the root's mapping tag after the views are resolved.
        this.layoutCloseDialog.setTag(null);
        // Lets code find this binding again from the root view.
        setRootTag(root);
        // Runs after all assignments, so the first pass sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the one flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Queues a pass that runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist, so every call returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets pending state; the views are not written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
