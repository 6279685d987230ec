/*
 * Creates the binding for the tools layout. ViewDataBinding.mapBindings fills a 35-slot array from
 * the inflated tree, and the constructor then casts each slot into the matching parent field. The
 * layout has no includes and no bound expressions, so the dirty-flag methods only record whether a
 * rebind was requested, and executeBindings has nothing to apply besides clearing the flag. Slot
 * numbers in the static table and in the constructor's casts must agree, and slot 0 holds the root
 * RelativeLayout.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class ActivityMoreToolsBindingImpl extends ActivityMoreToolsBinding {
    /**
     * No included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;

    static {
        // Ids fill slots 1 to 34 with one view each; slot 0 is left for the root, which
        // mapBindings finds by its tag.
        sViewsWithIds.put(R.id.toolbar_parent_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.cvstatusdownloader, 5);
        sViewsWithIds.put(R.id.tvseell, 6);
        sViewsWithIds.put(R.id.waSelection, 7);
        sViewsWithIds.put(R.id.llWhatsApp, 8);
        sViewsWithIds.put(R.id.llBWhatsApp, 9);
        sViewsWithIds.put(R.id.llGBWhatsApp, 10);
        sViewsWithIds.put(R.id.progressNewStory, 11);
        sViewsWithIds.put(R.id.loadingshimmerDownloadLayout, 12);
        sViewsWithIds.put(R.id.iv_new_thumb, 13);
        sViewsWithIds.put(R.id.rvStatussaver, 14);
        sViewsWithIds.put(R.id.llNoStatus, 15);
        sViewsWithIds.put(R.id.cv_go_wa, 16);
        sViewsWithIds.put(R.id.llStoragePermission, 17);
        sViewsWithIds.put(R.id.cvGrantStoragePermission, 18);
        sViewsWithIds.put(R.id.llScopeStoragePermission, 19);
        sViewsWithIds.put(R.id.cvGrantScopeStoragePermission, 20);
        sViewsWithIds.put(R.id.ll_quotes, 21);
        sViewsWithIds.put(R.id.ll_createquotes, 22);
        sViewsWithIds.put(R.id.ll_createdquotes, 23);
        sViewsWithIds.put(R.id.cvInstaFeature, 24);
        sViewsWithIds.put(R.id.llinstareel, 25);
        sViewsWithIds.put(R.id.ivProfilePic, 26);
        sViewsWithIds.put(R.id.llinstastory, 27);
        sViewsWithIds.put(R.id.llinstapost, 28);
        sViewsWithIds.put(R.id.lladzone, 29);
        sViewsWithIds.put(R.id.separator, 30);
        sViewsWithIds.put(R.id.banner_container, 31);
        sViewsWithIds.put(R.id.adView, 32);
        sViewsWithIds.put(R.id.nativeTemplate, 33);
        sViewsWithIds.put(R.id.native_banner_ad_container, 34);
    }

    public ActivityMoreToolsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 35 is the highest slot, 34, plus one; adding a view to the table means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public ActivityMoreToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's argument order, not the table: slot 32 (adView) comes first
        // and slot 7 (waSelection) last. A mismatched cast throws ClassCastException during
        // inflation, and the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (AdView) bindings[32], (LinearLayout) bindings[31], (CardView) bindings[16], (CardView) bindings[20], (CardView) bindings[18], (CardView) bindings[24], (CardView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[13], (ImageView) bindings[26], (LinearLayout) bindings[9], (LinearLayout) bindings[23], (LinearLayout) bindings[22], (LinearLayout) bindings[10], (LinearLayout) bindings[15], (LinearLayout) bindings[21], (LinearLayout) bindings[19], (LinearLayout) bindings[17], (LinearLayout) bindings[8], (LinearLayout) bindings[29], (LinearLayout) bindings[28], (LinearLayout) bindings[25], (LinearLayout) bindings[27], (ShimmerFrameLayout) bindings[12], (NativeAdLayout) bindings[34], (TemplateView) bindings[33], (LinearLayout) bindings[11], (RecyclerView) bindings[14], (View) bindings[30], (Toolbar) bindings[2], (AppBarLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (HorizontalScrollView) bindings[7]);
        // Starts with every bit set; invalidateAll on the last line narrows it to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings matched on the root before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the single dirty bit; requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // The read happens inside the lock, so it sees the value last written by invalidateAll
            // or executeBindings.
            return false;
        }
    }

    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view changes because nothing in the layout is bound.
            this.mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never triggers a rebind, in line with the zero local field count passed to the parent.
        return false;
    }
}
