/*
 * Holds typed references to fifteen views of the save-quote dialog: three size options, each with
 * a LinearLayout, an ImageView and two TextViews, plus two cards for save and share and the root
 * frame. The subclass constructor assigns each one once from its mapped slots, and nothing
 * reassigns them.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_save_quote: size choice for saving the quote image, then save or share.
 */
public abstract class DialogSaveQuoteBinding extends ViewDataBinding {

    /**
     * With ivSave1o5X, tvSaveLarge and tvSave1o5X, this forms the 1o5X option, slots 5 to 8.
     */
    @NonNull
    public final LinearLayout btnSave1o5X;

    /**
     * The 2X option: with ivSave2X, tvSaveExtraLarge and tvSave2X, slots 9 to 12.
     */
    @NonNull
    public final LinearLayout btnSave2X;

    /**
     * The default option: with ivSaveDefault, tvSaveNormal and tvSaveDefault, slots 1 to 4.
     */
    @NonNull
    public final LinearLayout btnSaveDefault;

    @NonNull
    public final CardView btnSaveImage;

    @NonNull
    public final CardView btnShareImage;

    @NonNull
    public final ImageView ivSave1o5X;

    @NonNull
    public final ImageView ivSave2X;

    @NonNull
    public final ImageView ivSaveDefault;

    /**
     * The dialog root itself, slot 0.
     */
    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final TextView tvSave1o5X;

    @NonNull
    public final TextView tvSave2X;

    @NonNull
    public final TextView tvSaveDefault;

    @NonNull
    public final TextView tvSaveExtraLarge;

    @NonNull
    public final TextView tvSaveLarge;

    @NonNull
    public final TextView tvSaveNormal;

    /**
     * Parameter order differs from slot order; the subclass passes slot 5 first and slot 3 last.
     */
    protected DialogSaveQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout btnSave1o5X, LinearLayout btnSave2X, LinearLayout btnSaveDefault,
            CardView btnSaveImage, CardView btnShareImage, ImageView ivSave1o5X,
            ImageView ivSave2X, ImageView ivSaveDefault, FrameLayout layoutCloseDialog,
            TextView tvSave1o5X, TextView tvSave2X, TextView tvSaveDefault,
            TextView tvSaveExtraLarge, TextView tvSaveLarge, TextView tvSaveNormal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave1o5X = btnSave1o5X;
        this.btnSave2X = btnSave2X;
        this.btnSaveDefault = btnSaveDefault;
        this.btnSaveImage = btnSaveImage;
        this.btnShareImage = btnShareImage;
        this.ivSave1o5X = ivSave1o5X;
        this.ivSave2X = ivSave2X;
        this.ivSaveDefault = ivSaveDefault;
        this.layoutCloseDialog = layoutCloseDialog;
        this.tvSave1o5X = tvSave1o5X;
        this.tvSave2X = tvSave2X;
        this.tvSaveDefault = tvSaveDefault;
        this.tvSaveExtraLarge = tvSaveExtraLarge;
        this.tvSaveLarge = tvSaveLarge;
        this.tvSaveNormal = tvSaveNormal;
    }
}
