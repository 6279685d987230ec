/*
 * Wraps an inflated colour tab. Five ids go to slots 1 to 5, mapBindings fills a six-slot array,
 * and the constructor casts each slot into the parent's fields, keeping the LinearLayout root as
 * mboundView0. No variables are bound and no fields are observed, so rebinding only moves
 * mDirtyFlags from set (invalidateAll) to clear (executeBindings).
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerView;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of fragment_color_palates. It declares no variables, so a rebind only clears the dirty flag.
 */
public class FragmentColorPalatesBindingImpl extends FragmentColorPalatesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the parent's parameter order. For example, the picker is
        // slot 3 but the first constructor argument.
        sViewsWithIds.put(R.id.rv_color_palates, 1);
        sViewsWithIds.put(R.id.layout_picker, 2);
        sViewsWithIds.put(R.id.cpv_custom_picker, 3);
        sViewsWithIds.put(R.id.sample, 4);
        sViewsWithIds.put(R.id.et_hash_code, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentColorPalatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus five ids, so adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentColorPalatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (ColorPickerView) bindings[3]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's tag once the views are mapped.
        this.mboundView0.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction, because the flag starts as all ones, until the first
                // executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and the value is not kept.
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
            // No view receives data, so clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
