/*
 * Gives typed, non-null access to the views of a confirmation dialog: two card buttons, their
 * labels, a close icon, a progress bar, an alert line and a title. A concrete subclass finds these
 * views in the inflated tree and passes them to the constructor, which only stores them in final
 * fields; the class binds no data itself.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogExitScreenBinding extends ViewDataBinding {

    @NonNull
    public final CardView btnNo;

    @NonNull
    public final CardView btnYes;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final CardView layoutMain;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYes;

    /**
     * Every view argument must already be resolved and of the declared type. The binding
     * component, root and observed-field count go straight to ViewDataBinding, and each view is
     * then kept exactly as given.
     */
    public DialogExitScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CardView btnNo, CardView btnYes, ImageView ivClose, FrameLayout layoutCloseDialog,
                                      CardView layoutMain, ProgressBar pbLoading, TextView tvAlert, TextView tvNo, TextView tvTitle,
                                      TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.ivClose = ivClose;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
        this.pbLoading = pbLoading;
        this.tvAlert = tvAlert;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }
}
