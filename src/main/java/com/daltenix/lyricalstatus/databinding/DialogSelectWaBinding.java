/*
 * Keeps final, non-null references to six views of a dialog layout, set once by the constructor
 * from the views a subclass finds. Three of the fields are LinearLayouts, so only parameter order,
 * not type, decides which row each name gets.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_select_wa: chooses which WhatsApp app to share to.
 */
public abstract class DialogSelectWaBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final LinearLayout llBWA;

    @NonNull
    public final LinearLayout llGBWA;

    @NonNull
    public final LinearLayout llWA;

    @NonNull
    public final RelativeLayout rlMain;

    /**
     * In the concrete binding, layoutCloseDialog receives the root view itself, while rlMain is a
     * child found by id.
     */
    protected DialogSelectWaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose,
            FrameLayout layoutCloseDialog, LinearLayout llBWA, LinearLayout llGBWA,
            LinearLayout llWA, RelativeLayout rlMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.layoutCloseDialog = layoutCloseDialog;
        this.llBWA = llBWA;
        this.llGBWA = llGBWA;
        this.llWA = llWA;
        this.rlMain = rlMain;
    }
}
