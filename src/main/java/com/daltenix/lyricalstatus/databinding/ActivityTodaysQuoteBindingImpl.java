/*
 * Builds the daily-quote binding from its inflated root. mapBindings fills a 28-slot array: slot 0
 * is the root, slot 1 is an inner RelativeLayout hosting the included toolbar, slot 2 is that
 * toolbar's binding, and slots 3 to 27 are the views listed in sViewsWithIds. The second
 * constructor casts those slots into the base fields and keeps the two unnamed layouts itself.
 * With no variables declared, the dirty flag only records whether a rebind is pending.
 * invalidateAll, hasPendingBindings and executeBindings also pass to the toolbar binding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class ActivityTodaysQuoteBindingImpl extends ActivityTodaysQuoteBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 matches the slot count passed to mapBindings. setIncludes on index 1 places the
        // toolbar include inside the view in slot 1, not in the root, and stores its binding in
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout_quote"},
            new int[] {2},
            new int[] { R.layout.toolbar_layout_quote});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 3 because slots 0, 1 and 2 are taken. The largest, 27, sets the array
        // length of 28.
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.quotes_card_view, 4);
        sViewsWithIds.put(R.id.iv_category, 5);
        sViewsWithIds.put(R.id.tv_category, 6);
        sViewsWithIds.put(R.id.layout_quotes_parent_view, 7);
        sViewsWithIds.put(R.id.tv_quotes_text, 8);
        sViewsWithIds.put(R.id.tv_quotes_watermark, 9);
        sViewsWithIds.put(R.id.separator2, 10);
        sViewsWithIds.put(R.id.ll_quote_like, 11);
        sViewsWithIds.put(R.id.iv_like_quote, 12);
        sViewsWithIds.put(R.id.tv_like_quote_text, 13);
        sViewsWithIds.put(R.id.ll_quote_save, 14);
        sViewsWithIds.put(R.id.iv_save_quote, 15);
        sViewsWithIds.put(R.id.tv_save_quote, 16);
        sViewsWithIds.put(R.id.ll_quote_create, 17);
        sViewsWithIds.put(R.id.iv_save_create, 18);
        sViewsWithIds.put(R.id.tv_save_create, 19);
        sViewsWithIds.put(R.id.ll_copy_quote, 20);
        sViewsWithIds.put(R.id.ll_quote_share, 21);
        sViewsWithIds.put(R.id.lladzone, 22);
        sViewsWithIds.put(R.id.separator, 23);
        sViewsWithIds.put(R.id.banner_container, 24);
        sViewsWithIds.put(R.id.adView, 25);
        sViewsWithIds.put(R.id.nativeTemplate, 26);
        sViewsWithIds.put(R.id.native_banner_ad_container, 27);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 is not in sViewsWithIds, so the base class has no field for it and this class keeps
     * it.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public ActivityTodaysQuoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivityTodaysQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's name order, not slot order. For example, adView
        // comes first but reads slot 25, while the toolbar binding reads slot 2.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (com.daltenix.lyricalstatus.quotes.utils.SquareLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (com.facebook.ads.NativeAdLayout) bindings[27]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (com.daltenix.lyricalstatus.databinding.ToolbarLayoutQuoteBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clearing the tags on both unnamed layouts removes the markers mapBindings relied on.
        this.mboundView1.setTag(null);
        // Links the toolbar as a child, so its rebind requests run through this binding.
        setContainedBinding(this.toolbarParentLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reports pending work.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too keeps a full refresh from leaving it stale.
        toolbarParentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true even when only the toolbar has pending work.
        if (toolbarParentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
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
        // Flags are cleared first, then the toolbar's pending bindings run.
        executeBindingsOn(toolbarParentLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
