/*
 * Resolves the back-confirmation dialog's views into its binding. A static id table assigns slots
 * 1 to 7, mapBindings builds the array, and the constructor casts each slot into its parent field
 * and keeps the root FrameLayout in mboundView0. Because the layout binds no expressions, the
 * binding lifecycle reduces to setting, testing and clearing mDirtyFlags under the object's lock.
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

public class DialogLayoutBackWatermarkBindingImpl extends DialogLayoutBackWatermarkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_wm_back_text is slot 1; the constructor feeds bindings[1] into tvWmBackText, so these
        // numbers and the casts below must change together.
        sViewsWithIds.put(R.id.tv_wm_back_text, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_back_no, 3);
        sViewsWithIds.put(R.id.tv_no, 4);
        sViewsWithIds.put(R.id.btn_back_yes, 5);
        sViewsWithIds.put(R.id.tv_yes, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogLayoutBackWatermarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the seven mapped slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogLayoutBackWatermarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvNo takes bindings[4] because tv_no was mapped to 4, while tvTitle takes
        // bindings[2].
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (CardView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried for mapping, once mapping is done.
        this.mboundView0.setTag(null);
        // Makes the binding retrievable from the root view.
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones value to the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id yields true without effect, because the layout defines none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observable update can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Leaves all views untouched; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
