/*
 * Creates the concrete binding for the twenty-view gallery layout. A static table gives each view
 * id a slot number. mapBindings fills an array by walking the inflated tree, and the constructor
 * casts each slot to the type the parent field expects. The root is tagged with this binding, and
 * invalidateAll then schedules a rebind. Since the layout has no variables or observable fields,
 * executeBindings only clears the dirty flag and hasPendingBindings just reports whether that flag
 * is still set.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGalleryAlbumsBindingImpl extends ActivityGalleryAlbumsBinding  {

    /**
     * Null because no other bound layout is included, so no extra bindings are resolved through
     * this table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns each view id a slot from 1 to 20, leaving slot 0 for the root. Inserting
        // tvNoImages at 9 shifts every later view up by one, so the casts in the constructor must
        // use these exact indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.toolbar, 1);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.iv_back, 2);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_album, 3);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.tv_title, 4);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.iv_arrow, 5);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.cv_done, 6);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.layout_images, 7);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.rv_photos, 8);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.tvNoImages, 9);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.pb_loading, 10);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.tv_selection, 11);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.rv_selected_photos, 12);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.layout_albums, 13);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.rv_albums, 14);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.adZone, 15);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.separator, 16);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.banner_container, 17);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.adView, 18);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.nativeTemplate, 19);
        sViewsWithIds.put(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.native_banner_ad_container, 20);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityGalleryAlbumsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: 20 mapped ids plus the root slot. A new id given slot 21 would
        // not fit unless this count were raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityGalleryAlbumsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // adView comes from slot 18, cvDone from slot 6 as a CardView, and nativeBannerAdContainer
        // from slot 20. A mismatched index fails with ClassCastException, or binds the wrong view
        // when the types agree. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (com.facebook.ads.NativeAdLayout) bindings[20]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[19]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // The root LinearLayout occupies slot 0; its tag is cleared once mapping has placed it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can later be retrieved from it.
        setRootTag(root);
        // Sets the dirty flag and asks for the first rebind as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronizing on this makes the write ordered with the clear in executeBindings and the
        // read in hasPendingBindings.
        synchronized(this) {
                // 0x1 is the only flag in use because there are no variables; it replaces the
                // all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings has cleared the flag, because nothing
        // other than invalidateAll sets it.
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
        switch (localFieldId) {
        }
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
