/*
 * Holds seven views filled in by a subclass: the root FrameLayout as layoutCloseDialog, the
 * CardView layoutMain, a close icon, and four TextViews for the title, the alert text and the two
 * answers. Unlike the quote delete dialog, the answers here are TextViews rather than CardViews.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_delete_item: asks before deleting a saved status; the screen sets its texts.
 */
public abstract class DialogDeleteItemBinding extends ViewDataBinding {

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
     * Four TextView parameters in a row mean swapped arguments still compile; keep them in field
     * order: tvAlert, tvNo, tvTitle, tvYes.
     */
    protected DialogDeleteItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose,
            FrameLayout layoutCloseDialog, CardView layoutMain, TextView tvAlert,
            TextView tvNo, TextView tvTitle, TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
        this.tvAlert = tvAlert;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }
}
