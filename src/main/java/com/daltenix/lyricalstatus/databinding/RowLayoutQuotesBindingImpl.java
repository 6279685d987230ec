/*
 * Turns an inflated quote row into a ready binding. mapBindings fills a 31-slot array using the id
 * table and the include table built in the static block. The array constructor then casts each
 * slot into the base fields and attaches the included native-ad binding as a child. Pending state
 * is one flag read and written under this object's lock. invalidateAll, hasPendingBindings and
 * executeBindings each also pass the call on to the included binding, so the row and its include
 * refresh together.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltenix.lyricalstatus.quotes.utils.SquareLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of row_layout_quotes. It declares no variables, so a rebind only clears the dirty flag.
 */
public class RowLayoutQuotesBindingImpl extends RowLayoutQuotesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 31 matches the bindings array. Slot 0 is the root, slots 1 to 28 are the views
        // with ids, slot 29 is the view hosting the include, and slot 30 is the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The view in slot 29 includes row_quote_list_native_fb, and that layout's binding is
        // stored in slot 30. The constructor reads slot 29 as adZoneFB and slot 30 as llInculde.
        sIncludes.setIncludes(29, 
            new String[] {"row_quote_list_native_fb"},
            new int[] {30},
            new int[] {R.layout.row_quote_list_native_fb});
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot. For example, R.id.ad_advertiser goes to slot 21, which the
        // constructor casts to TextView and passes first, as adAdvertiser.
        sViewsWithIds.put(R.id.layout_quote_header, 1);
        sViewsWithIds.put(R.id.iv_category, 2);
        sViewsWithIds.put(R.id.tv_category, 3);
        sViewsWithIds.put(R.id.layout_quotes_parent_view, 4);
        sViewsWithIds.put(R.id.tv_quotes_text, 5);
        sViewsWithIds.put(R.id.tv_quotes_watermark, 6);
        sViewsWithIds.put(R.id.ll_quote_like, 7);
        sViewsWithIds.put(R.id.iv_like_quote, 8);
        sViewsWithIds.put(R.id.tv_like_quote_text, 9);
        sViewsWithIds.put(R.id.ll_copy_quote, 10);
        sViewsWithIds.put(R.id.ll_quote_save, 11);
        sViewsWithIds.put(R.id.iv_save_quote, 12);
        sViewsWithIds.put(R.id.tv_save_quote, 13);
        sViewsWithIds.put(R.id.ll_quote_create, 14);
        sViewsWithIds.put(R.id.ll_quote_share, 15);
        sViewsWithIds.put(R.id.adZone, 16);
        sViewsWithIds.put(R.id.adView, 17);
        sViewsWithIds.put(R.id.rladView, 18);
        sViewsWithIds.put(R.id.ad_app_icon, 19);
        sViewsWithIds.put(R.id.ad_headline, 20);
        sViewsWithIds.put(R.id.ad_advertiser, 21);
        sViewsWithIds.put(R.id.ad_stars, 22);
        sViewsWithIds.put(R.id.ad_body, 23);
        sViewsWithIds.put(R.id.ad_media, 24);
        sViewsWithIds.put(R.id.ad_price, 25);
        sViewsWithIds.put(R.id.ad_store, 26);
        sViewsWithIds.put(R.id.ad_call_to_action, 27);
        sViewsWithIds.put(R.id.rlNoadView, 28);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public RowLayoutQuotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count and must match the include table's size, since slot 30 is the
        // highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public RowLayoutQuotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order, so the indexes jump
        // around. A wrong index fails with ClassCastException if the types differ, and silently
        // binds the wrong view if they match.
        super(bindingComponent, root, 1
            , (TextView) bindings[21]
            , (ImageView) bindings[19]
            , (TextView) bindings[23]
            , (Button) bindings[27]
            , (TextView) bindings[20]
            , (MediaView) bindings[24]
            , (TextView) bindings[25]
            , (RatingBar) bindings[22]
            , (TextView) bindings[26]
            , (UnifiedNativeAdView) bindings[17]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[29]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[1]
            , (SquareLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (RowQuoteListNativeFbBinding) bindings[30]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            );
        // Records this binding as the container of the included one. It needs llInculde, so it
        // must come after the super call that sets it.
        setContainedBinding(this.llInculde);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // adZoneFB is reached through the include table rather than the id table, and its tag is
        // cleared like the root's.
        this.adZoneFB.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag this binding sets for a full refresh; any nonzero value means
                // work is pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include before requesting a rebind, so the single scheduled pass also
        // refreshes the ad layout. This depends on llInculde being set, which the constructor does
        // before calling invalidateAll.
        llInculde.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flag clear, the row reports pending work while the included binding is
        // dirty.
        if (llInculde.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, and the value is discarded.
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
        // Runs the included binding's pending work after this binding's own flag is cleared.
        executeBindingsOn(llInculde);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
