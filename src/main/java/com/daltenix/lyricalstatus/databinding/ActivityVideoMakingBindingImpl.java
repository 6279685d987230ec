/*
 * Implements the preceding abstract binding by filling its fields from a 30-slot view array. The
 * static tables place the root and include host in slots 0 and 1, two included layouts in slots 2
 * and 3, and id-tagged views in slots 4 to 29. After mapping, the constructor registers both
 * nested bindings and calls invalidateAll to schedule a first pass. That pass only clears the
 * local flag and runs the nested bindings.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class ActivityVideoMakingBindingImpl extends ActivityVideoMakingBinding {

    /**
     * Sized 30 to match the slot count passed to mapBindings. The view in slot 1 hosts
     * layout_preview_controls in slot 2 and layout_export_video in slot 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"layout_preview_controls", "layout_export_video"},
            new int[] {2, 3},
            new int[] {R.layout.layout_preview_controls,
                R.layout.layout_export_video});
        // Maps each view id to its slot, from status_bar at 4 through native_banner_ad_container
        // at 29. The constructor below casts these same indices, so the two lists must stay in
        // step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ib_back, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.iv_watermark, 8);
        sViewsWithIds.put(R.id.rel_doted_top, 9);
        sViewsWithIds.put(R.id.watermark_top, 10);
        sViewsWithIds.put(R.id.cv_export_video, 11);
        sViewsWithIds.put(R.id.llAvialHeight, 12);
        sViewsWithIds.put(R.id.ll_video_parent, 13);
        sViewsWithIds.put(R.id.cv_view, 14);
        sViewsWithIds.put(R.id.layout_aspect_view, 15);
        sViewsWithIds.put(R.id.exo_player_video_detail, 16);
        sViewsWithIds.put(R.id.progressBar_exoplayer, 17);
        sViewsWithIds.put(R.id.view_main, 18);
        sViewsWithIds.put(R.id.exo_thumb, 19);
        sViewsWithIds.put(R.id.remove, 20);
        sViewsWithIds.put(R.id.rel_doted, 21);
        sViewsWithIds.put(R.id.watermark, 22);
        sViewsWithIds.put(R.id.rv_image_list, 23);
        sViewsWithIds.put(R.id.adZone, 24);
        sViewsWithIds.put(R.id.separator, 25);
        sViewsWithIds.put(R.id.banner_container, 26);
        sViewsWithIds.put(R.id.adView, 27);
        sViewsWithIds.put(R.id.nativeTemplate, 28);
        sViewsWithIds.put(R.id.native_banner_ad_container, 29);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, a FrameLayout, is the parent of both included layouts and has no id entry.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings scans the hierarchy once and returns 30 entries; for example,
     * R.id.exo_player_video_detail lands in bindings[16], which is later cast to PlayerView.
     */
    public ActivityVideoMakingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count; the parent's parameter order decides which field each
     * cast slot fills. For example, bindings[2] goes into the previewControls position and
     * bindings[3] into layoutExportVideo.
     */
    public ActivityVideoMakingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.exoplayer2.ui.AspectRatioFrameLayout) bindings[15]
            , (LayoutExportVideoBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.facebook.ads.NativeAdLayout) bindings[29]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[28]
            , (LayoutPreviewControlsBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[25]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            );
        // Links the export layout's binding to this one as its container; the preview controls
        // binding is linked a few lines later. Both links happen before invalidateAll cascades
        // into them.
        setContainedBinding(this.layoutExportVideo);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root and the include host so they are not treated as
        // bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.previewControls);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x4 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks this binding dirty; hasPendingBindings and executeBindings
                // only compare the whole value with zero.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested bindings before requesting the rebind, so the scheduled pass
        // finds them dirty too.
        previewControls.invalidateAll();
        layoutExportVideo.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flag under the lock, then asks previewControls and layoutExportVideo
     * in turn; the first true answer returns.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Accepts any variable id and stores nothing, returning true each time.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no cases in the switch, no observed field change leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting before running the nested bindings means a request raised during their passes
        // sets a fresh flag rather than being cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(previewControls);
        executeBindingsOn(layoutExportVideo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
