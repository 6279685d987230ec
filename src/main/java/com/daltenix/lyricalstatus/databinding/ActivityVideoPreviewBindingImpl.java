/*
 * Turns the video preview screen's inflated view tree into typed references and keeps two included
 * sub-layouts in step with it. mapBindings fills a 27-slot array from the root using the include
 * table and the id table, and the second constructor casts each slot into a superclass field.
 * Nothing is bound on this screen itself, so a rebind only passes through to the preview controls
 * and export video bindings. mDirtyFlags marks this binding as pending.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 27 to match the slot count given to mapBindings. The includes hang off slot 1, the
        // FrameLayout kept as mboundView1, and fill slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"layout_preview_controls", "layout_export_video"},
            new int[] {2, 3},
            new int[] {R.layout.layout_preview_controls,
                R.layout.layout_export_video});
        // Id-bearing views take slots 4 to 26. For example, R.id.exo_preview goes to slot 11,
        // which the constructor casts to a PlayerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.ib_back, 5);
        sViewsWithIds.put(R.id.cv_back_home, 6);
        sViewsWithIds.put(R.id.llAvialHeight, 7);
        sViewsWithIds.put(R.id.ll_video_parent, 8);
        sViewsWithIds.put(R.id.cv_view, 9);
        sViewsWithIds.put(R.id.layout_aspect_view, 10);
        sViewsWithIds.put(R.id.exo_preview, 11);
        sViewsWithIds.put(R.id.progressBar_exoplayer, 12);
        sViewsWithIds.put(R.id.view_main, 13);
        sViewsWithIds.put(R.id.exo_thumb, 14);
        sViewsWithIds.put(R.id.iv_play_video, 15);
        sViewsWithIds.put(R.id.iv_watermark, 16);
        sViewsWithIds.put(R.id.iv_wa, 17);
        sViewsWithIds.put(R.id.iv_fb, 18);
        sViewsWithIds.put(R.id.iv_insta, 19);
        sViewsWithIds.put(R.id.iv_share, 20);
        sViewsWithIds.put(R.id.adZone, 21);
        sViewsWithIds.put(R.id.separator, 22);
        sViewsWithIds.put(R.id.banner_container, 23);
        sViewsWithIds.put(R.id.adView, 24);
        sViewsWithIds.put(R.id.nativeTemplate, 25);
        sViewsWithIds.put(R.id.native_banner_ad_container, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public ActivityVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the inflated tree fills every slot before the casting constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. The casts must follow the superclass parameter order,
        // because the run of ImageViews from slots 14, 5, 18, 19, 15, 20 and 17 would still
        // compile if reordered but would bind the wrong views.
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.exoplayer2.ui.AspectRatioFrameLayout) bindings[10]
            , (com.daltenix.lyricalstatus.databinding.LayoutExportVideoBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.facebook.ads.NativeAdLayout) bindings[26]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[25]
            , (com.daltenix.lyricalstatus.databinding.LayoutPreviewControlsBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[12]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[13]
            );
        // Makes the export video binding a child of this one, so its rebinds are driven from here.
        setContainedBinding(this.layoutExportVideo);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slots 0 and 1 have no id, so they are read only here, and their mapping tags are cleared
        // once they are found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.previewControls);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the all-ones start value with one bit, which keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated before the rebind is requested, so the scheduled pass finds
        // them dirty too.
        previewControls.invalidateAll();
        layoutExportVideo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked. A pending child also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (previewControls.hasPendingBindings()) {
            return true;
        }
        if (layoutExportVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, yet true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing happens before the children run, so an invalidate during the pass sets the
            // flag again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(previewControls);
        executeBindingsOn(layoutExportVideo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
