/*
 * Builds the Facebook native ad row binding from an inflated view. The short constructor lets
 * mapBindings collect the root and eleven id-matched views into a twelve-slot array. The long one
 * hands them to the parent in its alphabetical parameter order. After tagging the root it calls
 * invalidateAll, whose rebind only clears the dirty flag, because the layout binds no data.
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
 * Binds layout_video_list_fb_native_ad: slot 0 is the root, the other slots are the views found by
 * id.
 */
public class LayoutVideoListFbNativeAdBindingImpl extends LayoutVideoListFbNativeAdBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the bindings array and must match the index cast in the
        // constructor below. Adding a view means adding an id here, raising the array size and
        // adding a new cast.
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

    public LayoutVideoListFbNativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root in slot 0 plus the eleven ids, the highest of which is slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LayoutVideoListFbNativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. The first parameter, adChoicesContainer, takes
        // bindings[7] because ad_choices_container maps to 7. The second, adUnit, takes the root
        // at bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.facebook.ads.NativeAdLayout) bindings[2]
            , (com.facebook.ads.MediaView) bindings[4]
            , (com.facebook.ads.MediaView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // adUnit is the root, so clearing its tag here and then calling setRootTag leaves the root
        // tagged with this binding.
        this.adUnit.setTag(null);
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
