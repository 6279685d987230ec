/*
 * Builds the Facebook native ad row binding. The static table gives each of the eleven views with
 * an id a slot from 1 to 11. The first constructor has the base class fill a twelve-slot array by
 * walking the inflated tree. The second casts the slots into the base class's fields and keeps the
 * RelativeLayout root on its own. Nothing is observed and there are no variables, so the only
 * state is a dirty flag: invalidateAll sets it and executeBindings clears it, both under the
 * object's lock.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of row_quote_list_native_fb. It declares no variables, so a rebind only clears the dirty flag.
 */
public class RowQuoteListNativeFbBindingImpl extends RowQuoteListNativeFbBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The casts below read the slot numbers set here, so they jump around. For example,
        // adChoicesContainer is the first constructor argument but reads slot 7.
        sViewsWithIds.put(R.id.cv_video_thumb, 1);
        sViewsWithIds.put(R.id.native_ad_container, 2);
        sViewsWithIds.put(R.id.native_ad_unit, 3);
        sViewsWithIds.put(R.id.native_ad_icon, 4);
        sViewsWithIds.put(R.id.native_ad_title, 5);
        sViewsWithIds.put(R.id.native_ad_sponsored_label, 6);
        sViewsWithIds.put(R.id.ad_choices_container, 7);
        sViewsWithIds.put(R.id.native_ad_media, 8);
        sViewsWithIds.put(R.id.native_ad_social_context, 9);
        sViewsWithIds.put(R.id.native_ad_body, 10);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 11);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public RowQuoteListNativeFbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public RowQuoteListNativeFbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (CardView) bindings[1]
            , (TextView) bindings[10]
            , (Button) bindings[11]
            , (NativeAdLayout) bindings[2]
            , (MediaView) bindings[4]
            , (MediaView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that marked this view as the layout root for mapBindings; setRootTag then
        // puts this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any non-zero value makes hasPendingBindings return true.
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
