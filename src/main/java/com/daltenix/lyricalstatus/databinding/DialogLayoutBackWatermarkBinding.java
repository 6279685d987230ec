/*
 * Provides final, non-null fields for the views of a back-confirmation dialog: back yes/no cards,
 * their labels, a close icon, a title and an extra text view. A subclass supplies the resolved
 * views, and the constructor only assigns them.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLayoutBackWatermarkBinding extends ViewDataBinding {

    @NonNull
    public final CardView btnBackNo;

    @NonNull
    public final CardView btnBackYes;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWmBackText;

    @NonNull
    public final TextView tvYes;

    /**
     * Parameter order differs from slot order in the subclass, so each argument must be matched by
     * position, not by the layout's id order.
     */
    public DialogLayoutBackWatermarkBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, CardView btnBackNo, CardView btnBackYes, ImageView ivClose,
                                               TextView tvNo, TextView tvTitle, TextView tvWmBackText, TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackNo = btnBackNo;
        this.btnBackYes = btnBackYes;
        this.ivClose = ivClose;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
        this.tvWmBackText = tvWmBackText;
        this.tvYes = tvYes;
    }
}
