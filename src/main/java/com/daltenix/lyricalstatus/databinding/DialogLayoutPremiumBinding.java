/*
 * Holds final references to the seven named views of the premium dialog: two CardView choices, a
 * close ImageView, a lock ImageView, a ProgressBar and two TextViews. Unlike the other dialogs
 * here, the root is not a field of this class, so the subclass keeps it itself.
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
 * Views of dialog_layout_premium: offers a premium image for a rewarded ad; the adapter sets its
 * texts.
 */
public abstract class DialogLayoutPremiumBinding extends ViewDataBinding {

    /**
     * cvNo and cvYes share the CardView type, so passing them in swapped order would still cast
     * without error.
     */
    @NonNull
    public final CardView cvNo;

    @NonNull
    public final CardView cvYes;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvDescription;

    /**
     * The seven parameters follow alphabetical field order, so the subclass must pick the right
     * array slot for each position.
     */
    protected DialogLayoutPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvNo,
            CardView cvYes, ImageView ivClose, ImageView lockImage, ProgressBar pbLoading,
            TextView tvAlert, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvNo = cvNo;
        this.cvYes = cvYes;
        this.ivClose = ivClose;
        this.lockImage = lockImage;
        this.pbLoading = pbLoading;
        this.tvAlert = tvAlert;
        this.tvDescription = tvDescription;
    }
}
