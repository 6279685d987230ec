/*
 * Connects the font-shadow tab layout to its binding: mapBindings fills a five-slot array from the
 * view tree using the id-to-slot table, the constructor casts each slot into a parent field and
 * tags the root, and invalidateAll runs last so a first rebind is queued. The layout carries no
 * binding expressions, so executeBindings only clears the dirty flag that invalidateAll set.
 * hasPendingBindings is true between those two calls.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of fragment_font_shadow_tab. It declares no variables, so a rebind only clears the dirty flag.
 */
public class FragmentFontShadowTabBindingImpl extends FragmentFontShadowTabBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout and the four id slots follow it, which gives the array
        // size of 5.
        sViewsWithIds.put(R.id.iv_restore, 1);
        sViewsWithIds.put(R.id.sb_left_right_shadow, 2);
        sViewsWithIds.put(R.id.sb_up_down_shadow, 3);
        sViewsWithIds.put(R.id.sb_blur_shadow, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentFontShadowTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentFontShadowTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in constructor order: blur is slot 4, left-right 2 and up-down 3, so
        // swapping two SeekBar casts would silently bind the wrong bar.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (SeekBar) bindings[4]
            , (SeekBar) bindings[2]
            , (SeekBar) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns true for every variable id and stores nothing, since the layout declares no
        // variables.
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
