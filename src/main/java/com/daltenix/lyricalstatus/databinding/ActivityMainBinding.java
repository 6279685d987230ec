/*
 * Keeps direct references to the views of a layout with a navigation drawer, its option rows, a
 * sound switch and a version label, plus the nested app-bar binding, so callers use fields instead
 * of looking views up by id. The abstract class only stores what a subclass passes in, and
 * ActivityMainBindingImpl finds the views and supplies them through the constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Binding of the included app-bar layout rather than a plain view, so that layout's views are
     * reached through this object.
     */
    public final AppBarHomeBinding appBarLayout;
    public final DrawerLayout drawerLayoutHome;
    public final ImageView ivStatusBar;
    public final FrameLayout layoutNavMain;
    public final LinearLayout llLocalVideoNav;
    public final LinearLayout llPolicyNav;
    public final LinearLayout llRateAppNav;
    public final LinearLayout llShareAppNav;
    public final LinearLayout llSoundNav;
    public final SwitchCompat switchSoundsNav;
    public final TextView tvVersionCode;

    /**
     * Each view argument is stored unchanged in the field with the same name minus the trailing 2,
     * and none of them is checked for null.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, AppBarHomeBinding appBarLayout2, DrawerLayout drawerLayoutHome2, ImageView ivStatusBar2, FrameLayout layoutNavMain2, LinearLayout llLocalVideoNav2, LinearLayout llPolicyNav2, LinearLayout llRateAppNav2, LinearLayout llShareAppNav2, LinearLayout llSoundNav2, SwitchCompat switchSoundsNav2, TextView tvVersionCode2) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout2;
        this.drawerLayoutHome = drawerLayoutHome2;
        this.ivStatusBar = ivStatusBar2;
        this.layoutNavMain = layoutNavMain2;
        this.llLocalVideoNav = llLocalVideoNav2;
        this.llPolicyNav = llPolicyNav2;
        this.llRateAppNav = llRateAppNav2;
        this.llShareAppNav = llShareAppNav2;
        this.llSoundNav = llSoundNav2;
        this.switchSoundsNav = switchSoundsNav2;
        this.tvVersionCode = tvVersionCode2;
    }
}
