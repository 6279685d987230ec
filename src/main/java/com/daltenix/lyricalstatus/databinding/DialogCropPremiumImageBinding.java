/*
 * Base binding for the premium image crop dialog, with eleven views: the root FrameLayout as
 * layoutCloseDialog, the CardView layoutMain, a close icon, four LinearLayout rows and four
 * ImageViews. Compared with the crop-ratio dialog it has llCustomCrop and ivCustomise in place of
 * ll169Crop and iv169. The subclass fills the fields through the constructor in alphabetical field
 * order.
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
 * Views of dialog_crop_premium_image: chooses how to crop a premium background image.
 */
public abstract class DialogCropPremiumImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iv45;

    @NonNull
    public final ImageView iv916;

    @NonNull
    public final ImageView ivCloseDialog;

    @NonNull
    public final ImageView ivCustomise;

    @NonNull
    public final ImageView ivSquare;

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final CardView layoutMain;

    @NonNull
    public final LinearLayout llCustomCrop;

    @NonNull
    public final LinearLayout llInstaCrop;

    @NonNull
    public final LinearLayout llSquareCrop;

    @NonNull
    public final LinearLayout llWaCrop;

    /**
     * Parameters arrive in the same order as the fields are declared; swapping two ImageView
     * arguments would still compile but would bind the wrong views.
     */
    protected DialogCropPremiumImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv45,
            ImageView iv916, ImageView ivCloseDialog, ImageView ivCustomise,
            ImageView ivSquare, FrameLayout layoutCloseDialog, CardView layoutMain,
            LinearLayout llCustomCrop, LinearLayout llInstaCrop,
            LinearLayout llSquareCrop, LinearLayout llWaCrop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv45 = iv45;
        this.iv916 = iv916;
        this.ivCloseDialog = ivCloseDialog;
        this.ivCustomise = ivCustomise;
        this.ivSquare = ivSquare;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
        this.llCustomCrop = llCustomCrop;
        this.llInstaCrop = llInstaCrop;
        this.llSquareCrop = llSquareCrop;
        this.llWaCrop = llWaCrop;
    }
}
