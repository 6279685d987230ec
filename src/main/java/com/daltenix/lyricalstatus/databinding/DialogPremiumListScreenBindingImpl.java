/*
 * Builds the premium list screen's binding, which also owns the binding of an included try-again
 * layout. mapBindings fills eleven slots, and the constructor casts them into fields and registers
 * the included binding as its child. invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding's own flags first and then forward to the child.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds dialog_premium_list_screen: slot 0 is the root, the other slots are the views found by id.
 */
public class DialogPremiumListScreenBindingImpl extends DialogPremiumListScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under view 0, the root; its binding goes into slot 1 and is inflated
        // from R.layout.layout_try_again.
        sIncludes.setIncludes(0, 
            new String[] {"layout_try_again"},
            new int[] {1},
            new int[] {R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.tv_app_title, 3);
        sViewsWithIds.put(R.id.iv_change_view, 4);
        sViewsWithIds.put(R.id.rv_premium_list, 5);
        sViewsWithIds.put(R.id.pb_loading, 6);
        sViewsWithIds.put(R.id.pb_load_more, 7);
        sViewsWithIds.put(R.id.layout_try_more, 8);
        sViewsWithIds.put(R.id.tv_retry_more, 9);
        sViewsWithIds.put(R.id.fab, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DialogPremiumListScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 the root, 1 the included binding, 2 to 10 the id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogPremiumListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the included binding a field slot; slot 1 must hold a
        // LayoutTryAgainBinding, not a view, or the cast throws.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (LayoutTryAgainBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Makes layoutTryAgain a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.layoutTryAgain);
        // The abstract class has no root field, so the RelativeLayout root is kept here and its
        // tag is cleared after mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 goes with the one local field, so the full-refresh mark here is the next
                // bit, 0x2.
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
        // Own flags are clear, but the included binding may still have work; it is asked outside
        // the lock.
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
        // Own flags are cleared first, then the included binding runs any pending bindings of its
        // own.
        executeBindingsOn(layoutTryAgain);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
