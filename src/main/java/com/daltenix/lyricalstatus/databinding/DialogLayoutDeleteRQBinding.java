/*
 * Presents the views of a yes/no dialog with a close icon as final fields: two card buttons and
 * their labels, an inner card, an alert line, a title and the root frame. A subclass supplies the
 * resolved views, and the constructor only assigns them.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLayoutDeleteRQBinding extends ViewDataBinding {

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
    public final TextView tvAlert;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYes;

    /**
     * layoutCloseDialog receives the dialog's root in the subclass, so it is the outermost view
     * rather than a child. Other views are kept exactly as passed.
     */
    public DialogLayoutDeleteRQBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, CardView btnNo, CardView btnYes, ImageView ivClose,
                                          FrameLayout layoutCloseDialog, CardView layoutMain, TextView tvAlert, TextView tvNo,
                                          TextView tvTitle, TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.ivClose = ivClose;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
        this.tvAlert = tvAlert;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }
}
