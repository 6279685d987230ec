/*
 * Fills the font shadow tab binding from an inflated tree: five view ids map to slots 1 to 5 of a
 * six-slot array, with slot 0 being the root, and the views go to the superclass in its parameter
 * order. There are no expressions, so the rebind cycle only sets and clears mDirtyFlags under the
 * object's lock.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class FragmentWmFontShadowTabBindingImpl extends FragmentWmFontShadowTabBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_font_shadow, 1);
        sViewsWithIds.put(R.id.iv_restore, 2);
        sViewsWithIds.put(R.id.sb_blur_shadow, 3);
        sViewsWithIds.put(R.id.sb_left_right_shadow, 4);
        sViewsWithIds.put(R.id.sb_up_down_shadow, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentWmFontShadowTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus five ids; no layouts are included, hence the null sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentWmFontShadowTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parameters: ivRestore comes from slot 2 and
        // llFontShadow from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (SeekBar) bindings[3]
            , (SeekBar) bindings[4]
            , (SeekBar) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, because 0x1 is the only flag this binding ever
        // sets.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No views are updated; the only work is marking the binding clean, so that hasPendingBindings
     * then returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
