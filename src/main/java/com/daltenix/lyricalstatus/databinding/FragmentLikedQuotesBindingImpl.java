/*
 * Creates the liked-quotes binding from an inflated root: mapBindings collects the root and three
 * id-marked views into a four-slot array. The constructor casts them into the parent's fields,
 * tags the root with this binding and queues a first rebind. With no variables or observable
 * fields, the rebind cycle carries nothing but a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of fragment_liked_quotes. It declares no variables, so a rebind only clears the dirty flag.
 */
public class FragmentLikedQuotesBindingImpl extends FragmentLikedQuotesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here (list 1, error text 2, button 3) differs from the constructor's field
        // order; the casts below reconcile the two.
        sViewsWithIds.put(R.id.rv_quotes, 1);
        sViewsWithIds.put(R.id.error_text_view, 2);
        sViewsWithIds.put(R.id.fab, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentLikedQuotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentLikedQuotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (FloatingActionButton) bindings[3]
            , (RecyclerView) bindings[1]
            );
        // The root FrameLayout at slot 0 has its tag cleared, then setRootTag stores this binding
        // on the root so the binding can later be retrieved from the view.
        this.mboundView0 = (FrameLayout) bindings[0];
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change can mark the
        // binding dirty.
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
