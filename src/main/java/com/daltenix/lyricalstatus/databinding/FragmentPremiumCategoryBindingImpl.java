/*
 * Builds the premium-category binding, which nests a child binding for an included retry layout.
 * The include table tells mapBindings to create the child binding for layout_try_again and place
 * it in slot 3 under the root, while the id table fills slots 1, 2 and 4. Each lifecycle call also
 * reaches the child: invalidateAll invalidates it too, hasPendingBindings also asks it, and
 * executeBindings runs its bindings after clearing this binding's own flag.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of fragment_premium_category. It declares no variables, so a rebind only clears the dirty flag.
 */
public class FragmentPremiumCategoryBindingImpl extends FragmentPremiumCategoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 names the view holding the include (the root). Slot 3 is reserved for the
        // include, which is why the id table below skips 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_try_again"},
            new int[] {3},
            new int[] {R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_premium_category, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.fab, 4);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentPremiumCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentPremiumCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1, which gives the included binding a field slot; setContainedBinding
        // then attaches the child to this parent.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[4]
            , (LayoutTryAgainBinding) bindings[3]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        setContainedBinding(this.layoutTryAgain);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 instead of 0x1, leaving the low bit to the one local field slot
                // declared in the constructor.
                mDirtyFlags = 0x2L;
        }
        layoutTryAgain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTryAgain.hasPendingBindings()) {
            return true;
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
        // Runs after this binding's flag is cleared, so the child's pending bindings execute as
        // part of this binding's pass.
        executeBindingsOn(layoutTryAgain);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
