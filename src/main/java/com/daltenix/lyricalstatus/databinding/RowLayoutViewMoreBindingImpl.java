/*
 * Turns an inflated see-more item into a binding. A static table maps the two view ids to array
 * slots, and the first constructor has the base class fill a three-slot array from the view tree.
 * The second constructor casts those slots into the typed fields and leaves the binding dirty.
 * After that, the flag methods track one dirty bit, always under the binding's own lock, and a
 * rebind only clears it.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of row_layout_view_more. It declares no variables, so a rebind only clears the dirty flag.
 */
public class RowLayoutViewMoreBindingImpl extends RowLayoutViewMoreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_see_more, 1);
        sViewsWithIds.put(R.id.fab_show_more, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public RowLayoutViewMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RowLayoutViewMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the three slots, bindings[2] goes to fabShowMore and bindings[1] to rlSeeMore,
        // matching the numbers in the id table. A local field count of 0 means the base class
        // observes nothing.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root. setRootTag then
        // stores this binding on the root view in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it now, so
        // hasPendingBindings keeps returning true until that rebind happens.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
