/*
 * Holds final references to the image-pick dialog's root FrameLayout and its three LinearLayout
 * options: colour picker, gallery and premium images. The subclass supplies them already cast.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_image_pick: chooses the source of the quote background.
 */
public abstract class DialogLayoutImagePickBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutCloseDialog;

    /**
     * All three options are LinearLayout, so a wrong slot in the subclass would attach a handler
     * to the wrong option without any cast error.
     */
    @NonNull
    public final LinearLayout llColorPicker;

    @NonNull
    public final LinearLayout llFromGallery;

    @NonNull
    public final LinearLayout llPremiumImages;

    /**
     * The option parameters come in alphabetical field order, colour picker then gallery then
     * premium, which is not the slot order.
     */
    protected DialogLayoutImagePickBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutCloseDialog, LinearLayout llColorPicker,
            LinearLayout llFromGallery, LinearLayout llPremiumImages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCloseDialog = layoutCloseDialog;
        this.llColorPicker = llColorPicker;
        this.llFromGallery = llFromGallery;
        this.llPremiumImages = llPremiumImages;
    }
}
