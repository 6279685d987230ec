/*
 * Concrete binding for the article-detail layout. It finds every view once, hands them to the
 * parent constructor, and keeps a dirty-flag word that records whether a rebind is owed. The
 * static tables tell mapBindings where each view sits. invalidateAll sets the flags and schedules
 * a rebind, hasPendingBindings reports them, and executeBindings clears them and forwards to the
 * included no-internet binding. No variables or observable fields are bound, so each pass does
 * work only on that included binding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots: index 0 is the root, index 1 is the included layout, and
        // indices 2 to 14 come from the 13 id entries below. This matches the 15 passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Records that the view in slot 0 contains the layout_no_internet include, whose binding
        // is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_internet"},
            new int[] {1},
            new int[] {R.layout.layout_no_internet});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to a slot. For example, the webview id maps to 7, so
        // bindings[7] is cast to WebView and becomes the webview field.
        sViewsWithIds.put(R.id.toolbar_dashboard_sd, 2);
        sViewsWithIds.put(R.id.ib_back_button, 3);
        sViewsWithIds.put(R.id.tv_app_title, 4);
        sViewsWithIds.put(R.id.rlprogressbar, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.webview, 7);
        sViewsWithIds.put(R.id.lladzone, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.layout_ad, 10);
        sViewsWithIds.put(R.id.banner_container, 11);
        sViewsWithIds.put(R.id.adZone, 12);
        sViewsWithIds.put(R.id.nativeTemplate, 13);
        sViewsWithIds.put(R.id.native_banner_ad_container, 14);
    }

    public ActivityArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 15-element array with the views and the included
        // binding found through the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the parent's alphabetical parameter order, not in slot order. A
        // wrong index throws ClassCastException only when the types differ; two LinearLayout slots
        // swapped would bind silently.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.daltenix.lyricalstatus.databinding.LayoutNoInternetBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (com.facebook.ads.NativeAdLayout) bindings[14]
            , (com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[7]
            );
        // Ties the included binding to this one as its container.
        setContainedBinding(this.layoutNoInternet);
        // The root is the one view in slot 0 that is absent from sViewsWithIds. Its tag is cleared
        // here once mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll reaches into
        // layoutNoInternet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true. hasPendingBindings and
                // executeBindings read and write this field under the same monitor.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, since its pending state is reported through this binding.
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
        // Checked after the lock is released; a pending child alone is enough to report true.
        if (layoutNoInternet.hasPendingBindings()) {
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
        // No observable fields are tracked, so no field change ever requests a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so an invalidateAll arriving during the
            // pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutNoInternet);
    }
    /**
     * Starts with all bits set. The field initializer runs right after super(), and the
     * constructor's invalidateAll then overwrites the value before any binding pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
