/*
 * Holds typed references to four views of the premium reward dialog, each assigned once by the
 * subclass constructor; the subclass keeps the root frame instead.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_reward_premium: offers a premium template for a rewarded ad.
 */
public abstract class DialogRewardPremiumBinding extends ViewDataBinding {

    /**
     * Choice cards sit in slots 2 (no) and 3 (yes) in the subclass; unlike DialogRewardBinding
     * there are no text views here.
     */
    @NonNull
    public final CardView btnNo;

    @NonNull
    public final CardView btnYes;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar pbLoading;

    protected DialogRewardPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView btnNo,
            CardView btnYes, ImageView ivClose, ProgressBar pbLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.ivClose = ivClose;
        this.pbLoading = pbLoading;
    }
}
