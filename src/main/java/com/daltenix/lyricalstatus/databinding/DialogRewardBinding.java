/*
 * Holds typed references to six views of the reward dialog, each assigned once by the subclass
 * constructor from a mapped slot. The dialog's root is not among them; the subclass holds it.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_reward: offers removing the watermark for a rewarded ad; the screen sets the
 * description.
 */
public abstract class DialogRewardBinding extends ViewDataBinding {

    /**
     * The no label, tvNo, is mapped on its own in slot 4, apart from this card in slot 3.
     */
    @NonNull
    public final CardView btnNo;

    @NonNull
    public final CardView btnYes;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvNo;

    /**
     * Parameter order differs from slot order; the subclass passes slot 3 first.
     */
    protected DialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView btnNo,
            CardView btnYes, ImageView ivClose, ProgressBar pbLoading, TextView tvDescription,
            TextView tvNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.ivClose = ivClose;
        this.pbLoading = pbLoading;
        this.tvDescription = tvDescription;
        this.tvNo = tvNo;
    }
}
