/*
 * Builds the used premium binding from an inflated tree: a thirteen-slot array holds the root at
 * 0, an included retry layout at 1 and eleven id-mapped views at 2 to 12, which are passed to the
 * superclass in its parameter order. The included binding follows every step of this one's rebind
 * cycle. invalidateAll marks both, hasPendingBindings checks both, and executeBindings clears this
 * binding's mDirtyFlags and then runs the child's pending work. mDirtyFlags changes only under the
 * object's lock.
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

public class FragmentUsedPremiumBindingImpl extends FragmentUsedPremiumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 13 must equal the array size given to mapBindings below: the root, one include and
        // eleven ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Index 0 means the include sits directly under the root; its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_try_again"},
            new int[] {1},
            new int[] {R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_used, 2);
        sViewsWithIds.put(R.id.rv_used_premium, 3);
        sViewsWithIds.put(R.id.ll_no_used, 4);
        sViewsWithIds.put(R.id.tv_text1, 5);
        sViewsWithIds.put(R.id.tv_text2, 6);
        sViewsWithIds.put(R.id.pb_loading, 7);
        sViewsWithIds.put(R.id.pb_load_more, 8);
        sViewsWithIds.put(R.id.fab, 9);
        sViewsWithIds.put(R.id.layout_try_more, 10);
        sViewsWithIds.put(R.id.tv_try_more, 11);
        sViewsWithIds.put(R.id.tv_retry_more, 12);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentUsedPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentUsedPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot for the included binding; for example, rvUsedPremium
        // comes from slot 3 and tvRetryMore from slot 12.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[9]
            , (LayoutTryAgainBinding) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[8]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            );
        // Registers the child binding with this one; this works here because super has already
        // stored layoutTryAgain.
        setContainedBinding(this.layoutTryAgain);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is 0x2 here against 0x1 in layouts with no local field slots, because
                // the set bit sits just above the one reserved slot.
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
        // The child's pending bindings run right after this one's, so both are current when
        // executeBindings returns.
        executeBindingsOn(layoutTryAgain);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
