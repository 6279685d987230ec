/*
 * Binds the color-picker dialog's views from a five-slot array built by mapBindings from the id
 * table. Slots 1 to 4 become the tab layout, pager and text views, and slot 0, the root
 * FrameLayout, goes to mboundView0. No variables or observables are declared, so the rebind
 * methods only maintain mDirtyFlags.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.daltenix.lyricalstatus.createquote.utils.NonSwipeableViewPager;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DialogLayoutColorPickerBindingImpl extends DialogLayoutColorPickerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four ids plus the root in slot 0 make the array size 5.
        sViewsWithIds.put(R.id.tab_color_picker, 1);
        sViewsWithIds.put(R.id.vp_color_picker, 2);
        sViewsWithIds.put(R.id.tv_custom, 3);
        sViewsWithIds.put(R.id.tv_select, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogLayoutColorPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slot 4, the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogLayoutColorPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pager is slot 2 but the fourth argument; tvCustom is slot 3 and tvSelect slot 4,
        // following the parent's parameter order.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (NonSwipeableViewPager) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's mapping tag after use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested only once every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 marks this binding's single pass as needed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass is still scheduled or due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing to set, so true is returned and the argument is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view updates follow; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
