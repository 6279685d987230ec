/*
 * Holds five views for the subclass to fill: the root FrameLayout as layoutCloseDialog, the
 * CardView layoutMain, the close icon, and the two CardView answers btnNo and btnYes.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_delete_file_quote: asks before deleting a saved quote image.
 */
public abstract class DialogDeleteFileQuoteBinding extends ViewDataBinding {

    @NonNull
    public final CardView btnNo;

    @NonNull
    public final CardView btnYes;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final CardView layoutMain;

    /**
     * btnNo and btnYes share a type, so passing them in swapped order would still compile.
     */
    protected DialogDeleteFileQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView btnNo,
            CardView btnYes, ImageView ivClose, FrameLayout layoutCloseDialog,
            CardView layoutMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.ivClose = ivClose;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
    }
}
