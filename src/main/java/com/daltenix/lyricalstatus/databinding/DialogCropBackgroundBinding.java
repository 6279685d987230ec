/*
 * Base binding for the crop-ratio dialog. It holds eleven views: the root FrameLayout as
 * layoutCloseDialog, the CardView layoutMain, four LinearLayout rows, four ImageViews and a close
 * icon. The generated subclass casts the slots and passes them in through the constructor, in the
 * alphabetical order of the field names.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_crop_background: chooses the ratio to crop the quote background to.
 */
public abstract class DialogCropBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iv169;

    @NonNull
    public final ImageView iv45;

    @NonNull
    public final ImageView iv916;

    @NonNull
    public final ImageView ivCloseDialog;

    @NonNull
    public final ImageView ivSquare;

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final CardView layoutMain;

    @NonNull
    public final LinearLayout ll169Crop;

    @NonNull
    public final LinearLayout llInstaCrop;

    @NonNull
    public final LinearLayout llSquareCrop;

    @NonNull
    public final LinearLayout llWaCrop;

    /**
     * Takes views that are already cast; when the subclass builds it, layoutCloseDialog is the
     * root itself, so it and the root View passed to super are the same object.
     */
    protected DialogCropBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv169,
            ImageView iv45, ImageView iv916, ImageView ivCloseDialog, ImageView ivSquare,
            FrameLayout layoutCloseDialog, CardView layoutMain, LinearLayout ll169Crop,
            LinearLayout llInstaCrop, LinearLayout llSquareCrop, LinearLayout llWaCrop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv169 = iv169;
        this.iv45 = iv45;
        this.iv916 = iv916;
        this.ivCloseDialog = ivCloseDialog;
        this.ivSquare = ivSquare;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
        this.ll169Crop = ll169Crop;
        this.llInstaCrop = llInstaCrop;
        this.llSquareCrop = llSquareCrop;
        this.llWaCrop = llWaCrop;
    }
}
