/*
 * Gives callers typed, final references to the watermark font style dialog's thirteen views: nine
 * ImageViews, the root frame, two LinearLayouts and a plain View named separator. The subclass
 * collects them once and passes them to the constructor in alphabetical field order.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_wm_font_style: alignment, decoration, size and spacing controls for the
 * watermark text.
 */
public abstract class DialogLayoutWmFontStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCenterAlign;

    @NonNull
    public final ImageView ivDecreaseFont;

    @NonNull
    public final ImageView ivIncreaseFont;

    @NonNull
    public final ImageView ivLeftAlign;

    @NonNull
    public final ImageView ivLetterDecrease;

    @NonNull
    public final ImageView ivLetterIncrease;

    @NonNull
    public final ImageView ivRightAlign;

    @NonNull
    public final ImageView ivStrike;

    @NonNull
    public final ImageView ivUnderline;

    /**
     * The root frame, filled from slot 0.
     */
    @NonNull
    public final FrameLayout layoutCloseDialog;

    /**
     * Slot 10 in the subclass's map, with the letter buttons following at 11 and 12.
     */
    @NonNull
    public final LinearLayout layoutLetterSpacing;

    @NonNull
    public final LinearLayout layoutMain;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View separator;

    /**
     * Nine parameters share the ImageView type, so swapping a pair in the subclass's super call
     * would compile and bind the wrong icon. Keep both lists in alphabetical order.
     */
    protected DialogLayoutWmFontStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCenterAlign, ImageView ivDecreaseFont,
            ImageView ivIncreaseFont, ImageView ivLeftAlign,
            ImageView ivLetterDecrease, ImageView ivLetterIncrease,
            ImageView ivRightAlign, ImageView ivStrike, ImageView ivUnderline,
            FrameLayout layoutCloseDialog, LinearLayout layoutLetterSpacing,
            LinearLayout layoutMain, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCenterAlign = ivCenterAlign;
        this.ivDecreaseFont = ivDecreaseFont;
        this.ivIncreaseFont = ivIncreaseFont;
        this.ivLeftAlign = ivLeftAlign;
        this.ivLetterDecrease = ivLetterDecrease;
        this.ivLetterIncrease = ivLetterIncrease;
        this.ivRightAlign = ivRightAlign;
        this.ivStrike = ivStrike;
        this.ivUnderline = ivUnderline;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutLetterSpacing = layoutLetterSpacing;
        this.layoutMain = layoutMain;
        this.separator = separator;
    }
}
