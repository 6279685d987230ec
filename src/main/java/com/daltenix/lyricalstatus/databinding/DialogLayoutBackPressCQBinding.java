/*
 * Exposes the views of a yes/no dialog as final, non-null fields: two card buttons, their labels,
 * a close icon, an alert line and a title. A subclass resolves the views from the inflated layout
 * and passes them in; nothing here sets view content.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLayoutBackPressCQBinding extends ViewDataBinding {

    @NonNull
    public final CardView btnNo;

    @NonNull
    public final CardView btnYes;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYes;

    /**
     * The root view has no field here, so a subclass must keep its own reference to it if needed.
     * The count of observed fields goes to ViewDataBinding along with the root.
     */
    public DialogLayoutBackPressCQBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, CardView btnNo, CardView btnYes, ImageView ivClose, TextView tvAlert,
                                             TextView tvNo, TextView tvTitle, TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.ivClose = ivClose;
        this.tvAlert = tvAlert;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }
}
