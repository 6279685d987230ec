/*
 * Binds the quotes layout. A static table gives each of nine view ids a slot, and the constructor
 * uses mapBindings to fill a ten-slot array from the inflated tree and hands those views to the
 * superclass. The dirty-flag methods then drive a rebind cycle that has no expressions to apply.
 * mDirtyFlags is the only mutable state: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero, each under the
 * object's own lock.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class FragmentQuotesBindingImpl extends FragmentQuotesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slots in the bindings array, not positions in the layout; slot 0 is kept
        // for the root, so the nine ids fill slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.ll_rate_app, 4);
        sViewsWithIds.put(R.id.tv_yes, 5);
        sViewsWithIds.put(R.id.tv_no, 6);
        sViewsWithIds.put(R.id.swipe_quote_list, 7);
        sViewsWithIds.put(R.id.rv_quotes, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentQuotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root at 0 plus the nine id slots, so any new id slot needs
        // this count raised to stay inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentQuotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so etSearch comes from
        // slot 2 and fab from slot 9; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (FloatingActionButton) bindings[9]
            , (ImageView) bindings[3]
            , (CardView) bindings[4]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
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
