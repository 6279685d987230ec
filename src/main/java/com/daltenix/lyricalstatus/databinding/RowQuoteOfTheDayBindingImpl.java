/*
 * Builds the quote-of-the-day binding. A static table numbers the twelve views with ids 1 to 12,
 * and the base class walks the inflated tree into a thirteen-slot array with the root at 0. The
 * second constructor casts the slots into the typed fields, keeps the root LinearLayout separately
 * and marks the binding dirty. Nothing is observed and no variable exists, so the rest of the
 * class only sets, reads and clears one dirty flag under the object's lock.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltenix.lyricalstatus.quotes.utils.SquareLayout;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of row_quote_of_the_day. It declares no variables, so a rebind only clears the dirty flag.
 */
public class RowQuoteOfTheDayBindingImpl extends RowQuoteOfTheDayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The casts below depend on these numbers. For example, ivSaveQuote reads slot 9 and
        // tvViewMore reads slot 3.
        sViewsWithIds.put(R.id.iv_category, 1);
        sViewsWithIds.put(R.id.tv_category, 2);
        sViewsWithIds.put(R.id.tv_view_more, 3);
        sViewsWithIds.put(R.id.layout_quotes_parent_view, 4);
        sViewsWithIds.put(R.id.tv_quotes_text, 5);
        sViewsWithIds.put(R.id.tv_quotes_watermark, 6);
        sViewsWithIds.put(R.id.ll_copy_quote, 7);
        sViewsWithIds.put(R.id.ll_quote_save, 8);
        sViewsWithIds.put(R.id.iv_save_quote, 9);
        sViewsWithIds.put(R.id.tv_save_quote, 10);
        sViewsWithIds.put(R.id.ll_quote_create, 11);
        sViewsWithIds.put(R.id.ll_quote_share, 12);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public RowQuoteOfTheDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root at slot 0 plus the twelve table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public RowQuoteOfTheDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (SquareLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag used by mapBindings; setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to the single bit 0x1, which is still
                // non-zero, so a rebind counts as pending.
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

    /**
     * The local field count passed up is 0, so no observable field is registered and no change
     * callback can cause a rebind.
     */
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
