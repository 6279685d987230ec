/*
 * Builds the drawer-layout binding from an inflated view tree. The static tables tell
 * ViewDataBinding.mapBindings which slot each view fills, and the constructor casts those slots
 * into the parent's fields. The invalidate, pending and execute methods track a dirty mask. The
 * layout binds no expressions of its own, so executing bindings only clears the mask and forwards
 * to the nested app-bar binding. invalidateAll must stay last in the constructor because it
 * dereferences appBarLayout, which is set only by the super call.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Size 12 matches the slot count passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout mboundView0;

    static {
        // The view in slot 1, the drawer, contains an include of app_bar_home whose binding is
        // placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"app_bar_home"}, new int[]{2}, new int[]{R.layout.app_bar_home});
        // Maps each id-only view to a slot from 3 to 11; slot 0 (root) and slot 1 (drawer) are
        // found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStatusBar, 3);
        sViewsWithIds.put(R.id.layout_nav_main, 4);
        sViewsWithIds.put(R.id.ll_local_video_nav, 5);
        sViewsWithIds.put(R.id.ll_sound_nav, 6);
        sViewsWithIds.put(R.id.switch_sounds_nav, 7);
        sViewsWithIds.put(R.id.ll_share_app_nav, 8);
        sViewsWithIds.put(R.id.ll_rate_app_nav, 9);
        sViewsWithIds.put(R.id.ll_policy_nav, 10);
        sViewsWithIds.put(R.id.tv_version_code, 11);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by slot number, so a table entry that disagrees with the layout fails here with a
        // ClassCastException; the 1 is the local field count.
        super(bindingComponent, root, 1, (AppBarHomeBinding) bindings[2], (DrawerLayout) bindings[1], (ImageView) bindings[3], (FrameLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[9], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (SwitchCompat) bindings[7], (TextView) bindings[11]);
        // Every bit is set until invalidateAll, at the end of the constructor, replaces the mask
        // with 2.
        this.mDirtyFlags = -1;
        setContainedBinding(this.appBarLayout);
        // Clears the tag mapBindings used to locate the drawer; the root's tag is cleared the same
        // way below, before setRootTag stores this binding on it.
        this.drawerLayoutHome.setTag((Object) null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit of this layout; the included binding is invalidated
            // separately on the next line.
            this.mDirtyFlags = 2;
        }
        this.appBarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so callers waiting for a clean state
        // also wait for the app bar.
        if (this.appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's own pending work, since this layout has nothing of its own
        // to apply.
        executeBindingsOn(this.appBarLayout);
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever triggers a rebind.
        return false;
    }
}
