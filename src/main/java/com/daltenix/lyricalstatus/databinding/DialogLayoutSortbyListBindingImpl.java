/*
 * Builds the sort dialog binding from a fourteen-slot array filled by one walk of the view tree,
 * with the root at slot 0 and the thirteen id-mapped views at slots 1 to 13. The three-argument
 * constructor reorders those slots into the superclass's alphabetical parameter list with casts,
 * then clears the root tag, registers the binding on the root and marks it dirty. Because there
 * are no variables, the remaining methods only set, test and clear mDirtyFlags under the object's
 * lock.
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
 * Binds dialog_layout_sortby_list: slot 0 is the root, the other slots are the views found by id.
 */
public class DialogLayoutSortbyListBindingImpl extends DialogLayoutSortbyListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        // Slots follow each row in the order card, icon, label. For example, cv_latest is slot 2,
        // so bindings[2] is cast to CardView and becomes cvLatest.
        sViewsWithIds.put(R.id.cv_latest, 2);
        sViewsWithIds.put(R.id.iv_latest, 3);
        sViewsWithIds.put(R.id.tv_latest, 4);
        sViewsWithIds.put(R.id.cv_oldest, 5);
        sViewsWithIds.put(R.id.iv_oldest, 6);
        sViewsWithIds.put(R.id.tv_oldest, 7);
        sViewsWithIds.put(R.id.cv_popular, 8);
        sViewsWithIds.put(R.id.iv_popular, 9);
        sViewsWithIds.put(R.id.tv_popular, 10);
        sViewsWithIds.put(R.id.cv_random, 11);
        sViewsWithIds.put(R.id.iv_random, 12);
        sViewsWithIds.put(R.id.tv_random, 13);
    }

    public DialogLayoutSortbyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one past the highest slot, 13. An id placed at slot 14 without raising this count
        // would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogLayoutSortbyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view at that id has another class, so
        // changing a view's class in the layout means changing its cast here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.layoutCloseDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, and here that pass only clears the
        // flag.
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
