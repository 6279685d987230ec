/*
 * Exposes the sort-by dialog's views as final typed fields. There are four option rows (latest,
 * oldest, popular and random), each a CardView with an ImageView and a TextView, plus the main
 * card and the root frame. The subclass collects the fourteen views once and passes them to the
 * constructor in field order, which is alphabetical rather than slot order.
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
 * Views of dialog_layout_sortby_list: sort order of the template list; the screen colours the
 * chosen row.
 */
public abstract class DialogLayoutSortbyListBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvLatest;

    @NonNull
    public final CardView cvOldest;

    @NonNull
    public final CardView cvPopular;

    @NonNull
    public final CardView cvRandom;

    @NonNull
    public final ImageView ivLatest;

    @NonNull
    public final ImageView ivOldest;

    @NonNull
    public final ImageView ivPopular;

    @NonNull
    public final ImageView ivRandom;

    /**
     * The root frame, which the subclass passes from slot 0.
     */
    @NonNull
    public final FrameLayout layoutCloseDialog;

    /**
     * A CardView under the root, taken from slot 1 of the subclass's map.
     */
    @NonNull
    public final CardView layoutMain;

    @NonNull
    public final TextView tvLatest;

    @NonNull
    public final TextView tvOldest;

    @NonNull
    public final TextView tvPopular;

    @NonNull
    public final TextView tvRandom;

    /**
     * Parameter order must match the subclass's super call argument by argument. Swapping two
     * views of the same type would still compile and bind the wrong view.
     */
    protected DialogLayoutSortbyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvLatest, CardView cvOldest, CardView cvPopular,
            CardView cvRandom, ImageView ivLatest, ImageView ivOldest,
            ImageView ivPopular, ImageView ivRandom, FrameLayout layoutCloseDialog,
            CardView layoutMain, TextView tvLatest, TextView tvOldest,
            TextView tvPopular, TextView tvRandom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvLatest = cvLatest;
        this.cvOldest = cvOldest;
        this.cvPopular = cvPopular;
        this.cvRandom = cvRandom;
        this.ivLatest = ivLatest;
        this.ivOldest = ivOldest;
        this.ivPopular = ivPopular;
        this.ivRandom = ivRandom;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
        this.tvLatest = tvLatest;
        this.tvOldest = tvOldest;
        this.tvPopular = tvPopular;
        this.tvRandom = tvRandom;
    }
}
