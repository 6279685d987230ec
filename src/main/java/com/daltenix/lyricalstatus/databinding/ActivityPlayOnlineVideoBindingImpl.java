/*
 * Fills the abstract binding for the online video screen. Static tables map view ids and the
 * include to array slots, mapBindings walks the inflated root into an 18-slot array, and the array
 * constructor casts each slot into its field. A dirty-flag word tracks pending work: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it. Each of the three also
 * forwards to the contained no-internet binding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binds activity_play_online_video through 18 slots: the root at 0, the view tagged binding_1 at
 * 1, the included layout_no_internet at 2 and views found by id from 3.
 */
public class ActivityPlayOnlineVideoBindingImpl extends ActivityPlayOnlineVideoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The include sits inside the view at slot 1 and its binding is stored at slot 2, the one
        // index sViewsWithIds does not cover.
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_internet"},
            new int[] {2},
            new int[] {R.layout.layout_no_internet});
        // Keys are view ids and values are array slots; the size 18 given to mapBindings is one
        // more than the highest slot, 17 for adView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.exo_player_view, 4);
        sViewsWithIds.put(R.id.surface_view, 5);
        sViewsWithIds.put(R.id.pb_exoplayer, 6);
        sViewsWithIds.put(R.id.iv_play_video, 7);
        sViewsWithIds.put(R.id.tv_warning, 8);
        sViewsWithIds.put(R.id.ll_create, 9);
        sViewsWithIds.put(R.id.iv_create, 10);
        sViewsWithIds.put(R.id.ll_save, 11);
        sViewsWithIds.put(R.id.iv_save, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
        sViewsWithIds.put(R.id.ll_share, 14);
        sViewsWithIds.put(R.id.iv_share, 15);
        sViewsWithIds.put(R.id.banner_container, 16);
        sViewsWithIds.put(R.id.adView, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public ActivityPlayOnlineVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityPlayOnlineVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's parameter order, not slot order, so each
        // cast index must agree with sViewsWithIds. For example ib_back maps to 3, so bindings[3]
        // is passed as ibBack. A view of another type in the layout fails the cast with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (LayoutNoInternetBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Must come after super has assigned layoutNoInternet and before invalidateAll, which
        // calls into that field.
        setContainedBinding(this.layoutNoInternet);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and binding_1 views were located through their tags during mapping; clearing
        // them leaves the views untagged once mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets it to 0. This also overwrites the all-ones value from the field
                // initializer, which runs before the constructor body.
                mDirtyFlags = 0x2L;
        }
        layoutNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, so a caller waiting on
        // this method also waits for the child.
        if (layoutNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both arguments are ignored and true is always returned; no field here stores a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so a change reported for any local field never marks this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(layoutNoInternet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
