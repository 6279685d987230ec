/*
 * Fills the quotes row binding from its layout and keeps a dirty flag, with no data expressions to
 * evaluate. mapBindings walks the root into a seven-slot array. The long constructor casts each
 * slot into the matching superclass field, keeps the root CardView in its own field, and queues a
 * first rebind. executeBindings then only resets the flag.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class RowLayoutDownloadedQuotesBindingImpl extends RowLayoutDownloadedQuotesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers decide the casts below: R.id.iv_copy maps to 3, so bindings[3] becomes
        // ivCopy.
        sViewsWithIds.put(R.id.cv_downloaded_quotes, 1);
        sViewsWithIds.put(R.id.iv_downloaded_quotes, 2);
        sViewsWithIds.put(R.id.iv_copy, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
    }
    /**
     * Root card of the row; the superclass has no field for it, so it is kept here.
     */
    public final CardView mboundView0;

    public RowLayoutDownloadedQuotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RowLayoutDownloadedQuotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            );
        mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding can find it.
        mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
    public long mDirtyFlags = 0xffffffffffffffffL;

}
