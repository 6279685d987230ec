/*
 * Builds the starred premium binding from an inflated tree: a fifteen-slot array holds the root at
 * 0, an included retry layout at 1 and thirteen id-mapped views at 2 to 14. The included binding
 * is registered as a child, and every rebind step is passed on to it. invalidateAll marks both
 * bindings, hasPendingBindings checks both, and executeBindings clears this binding's mDirtyFlags
 * and then runs the child's. mDirtyFlags is read and written only under the object's lock.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class FragmentStaredPremiumBindingImpl extends FragmentStaredPremiumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Under the root (index 0), the include tagged layout_try_again is inflated as
        // R.layout.layout_try_again and its binding is placed in slot 1, which is why the id slots
        // start at 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_try_again"},
            new int[] {1},
            new int[] {R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_starred, 2);
        sViewsWithIds.put(R.id.rv_stared_premium, 3);
        sViewsWithIds.put(R.id.ll_no_stared, 4);
        sViewsWithIds.put(R.id.tv_text1, 5);
        sViewsWithIds.put(R.id.tv_text2, 6);
        sViewsWithIds.put(R.id.tv_text3, 7);
        sViewsWithIds.put(R.id.tv_text4, 8);
        sViewsWithIds.put(R.id.pb_loading, 9);
        sViewsWithIds.put(R.id.pb_load_more, 10);
        sViewsWithIds.put(R.id.fab, 11);
        sViewsWithIds.put(R.id.layout_try_more, 12);
        sViewsWithIds.put(R.id.tv_try_more, 13);
        sViewsWithIds.put(R.id.tv_retry_more, 14);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentStaredPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentStaredPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot for the included binding; views are passed in the
        // superclass parameter order, for example fab from slot 11 and layoutTryAgain from slot 1.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[11]
            , (LayoutTryAgainBinding) bindings[1]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[10]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            );
        // Links the included binding to this one; layoutTryAgain is already non-null here because
        // the superclass constructor has stored it.
        setContainedBinding(this.layoutTryAgain);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one local field slot taken, the set bit is 0x2 rather than the 0x1 used by
                // the layouts here that pass zero slots.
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
        // The parent counts as pending whenever its child is, even when its own flags are clear.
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
        // The child's pending bindings run right after this one's flags are cleared, so both are
        // current when this method returns.
        executeBindingsOn(layoutTryAgain);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
