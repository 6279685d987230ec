/*
 * Concrete create-quote binding. It maps the inflated tree into 40 slots, passes 39 of them to the
 * parent constructor, and keeps the root RelativeLayout itself in mboundView0. A dirty-flag word
 * records whether a rebind is owed. invalidateAll sets it and invalidates both included bindings,
 * hasPendingBindings checks it and then each child, and executeBindings clears it and runs the
 * children in turn. No variables or observable fields are bound, so each pass only forwards to the
 * try-again and toolbar bindings.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class ActivityCreateQuoteBindingImpl extends ActivityCreateQuoteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are forty slots: 0 is the root, 1 is the layoutLoadAgain view, 2 and 3 are the two
        // includes, and 4 to 39 are the 36 id entries below.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The root in slot 0 holds the toolbar_create_quote include, whose binding fills slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_create_quote"},
            new int[] {3},
            new int[] {R.layout.toolbar_create_quote});
        // The view in slot 1 holds the layout_try_again include in slot 2. The try-again binding
        // therefore sits inside layoutLoadAgain, not directly under the root.
        sIncludes.setIncludes(1, 
            new String[] {"layout_try_again"},
            new int[] {2},
            new int[] {R.layout.layout_try_again});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to a slot. For example, the iv_create_quote id maps to 7, and
        // bindings[7] is cast to ImageView as ivCreateQuote.
        sViewsWithIds.put(R.id.status_bar_create_Quote, 4);
        sViewsWithIds.put(R.id.touchable_frame_create_quote, 5);
        sViewsWithIds.put(R.id.frame_create_quote, 6);
        sViewsWithIds.put(R.id.iv_create_quote, 7);
        sViewsWithIds.put(R.id.quote_tint_view, 8);
        sViewsWithIds.put(R.id.line_horz, 9);
        sViewsWithIds.put(R.id.line_vertical, 10);
        sViewsWithIds.put(R.id.ll_add_water_mark, 11);
        sViewsWithIds.put(R.id.tv_add_water_mark, 12);
        sViewsWithIds.put(R.id.ll_quote_frame, 13);
        sViewsWithIds.put(R.id.tv_create_quote_text, 14);
        sViewsWithIds.put(R.id.tv_quotes_watermark, 15);
        sViewsWithIds.put(R.id.ll_loading, 16);
        sViewsWithIds.put(R.id.rv_sample_images, 17);
        sViewsWithIds.put(R.id.ll_edit_quote, 18);
        sViewsWithIds.put(R.id.iv_edit_quote, 19);
        sViewsWithIds.put(R.id.ll_gallery_image, 20);
        sViewsWithIds.put(R.id.iv_gallery_image, 21);
        sViewsWithIds.put(R.id.ll_font_style, 22);
        sViewsWithIds.put(R.id.ll_font_family, 23);
        sViewsWithIds.put(R.id.ll_text_colors, 24);
        sViewsWithIds.put(R.id.ll_font_stroke, 25);
        sViewsWithIds.put(R.id.ll_font_rotation, 26);
        sViewsWithIds.put(R.id.ll_quote_shadow, 27);
        sViewsWithIds.put(R.id.ll_filters, 28);
        sViewsWithIds.put(R.id.ll_quote_tint, 29);
        sViewsWithIds.put(R.id.rl_add_wm_options, 30);
        sViewsWithIds.put(R.id.ll_edit_wm, 31);
        sViewsWithIds.put(R.id.iv_edit_wm, 32);
        sViewsWithIds.put(R.id.ll_wm_size, 33);
        sViewsWithIds.put(R.id.ll_wm_fonts, 34);
        sViewsWithIds.put(R.id.ll_wm_colors, 35);
        sViewsWithIds.put(R.id.iv_wm_color, 36);
        sViewsWithIds.put(R.id.ll_wm_shadow, 37);
        sViewsWithIds.put(R.id.ll_wm_rotation, 38);
        sViewsWithIds.put(R.id.ll_wm_opacity, 39);
    }
    /**
     * The root view, slot 0, which the parent class does not expose as a field.
     */
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityCreateQuoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 40-element array using the include table and
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public ActivityCreateQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order: bindings[6] comes
        // first because frameCreateQuote sorts first. Many slots are LinearLayout, so a swapped
        // index binds the wrong view with no error. A mismatched type fails here with
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.daltenix.lyricalstatus.databinding.LayoutTryAgainBinding) bindings[2]
            , (com.daltenix.lyricalstatus.createquote.utils.DividerView) bindings[9]
            , (com.daltenix.lyricalstatus.createquote.utils.DividerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.FrameLayout) bindings[4]
            , (com.daltenix.lyricalstatus.databinding.ToolbarCreateQuoteBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (com.daltenix.lyricalstatus.createquote.utils.OpacityTextView) bindings[12]
            , (com.daltenix.lyricalstatus.createquote.utils.OpacityTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Slots 0 and 1 are the only plain views absent from sViewsWithIds. Their tags are cleared
        // here once mapping has located them.
        this.layoutLoadAgain.setTag(null);
        // Ties the try-again binding to this one as its container.
        setContainedBinding(this.layoutTryAgain);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Same for the toolbar binding. Both are done before invalidateAll below, which reaches
        // into both children.
        setContainedBinding(this.toolbarParentLayout);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Runs after every field is assigned, so the first binding pass is scheduled only once
        // construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value, so hasPendingBindings answers true until the next
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated in the same call, so one invalidateAll on this binding
        // marks every nested binding on the screen.
        layoutTryAgain.invalidateAll();
        toolbarParentLayout.invalidateAll();
        // Schedules the pass rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding's own flags are checked first under the lock, then each child outside it;
        // the first pending source returns true.
        if (layoutTryAgain.hasPendingBindings()) {
            return true;
        }
        if (toolbarParentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so an invalidateAll arriving during the pass marks
            // the flags again.
            mDirtyFlags = 0;
        }
        // The children run in the same order that invalidateAll and hasPendingBindings visit them.
        executeBindingsOn(layoutTryAgain);
        executeBindingsOn(toolbarParentLayout);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll overwrites this before the first
     * pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
