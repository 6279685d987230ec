/*
 * Holds final references to the seventeen views of the text-styles dialog. Thirteen of them are
 * ImageView buttons, for alignment, underline and strike, two pairs of font-adjust controls, and
 * letter and line spacing. The rest are two LinearLayouts, a plain View and the root FrameLayout.
 * The subclass passes them in already cast, in the alphabetical order of the fields.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_font_styles: alignment, decoration, size and spacing controls for the
 * quote text.
 */
public abstract class DialogLayoutFontStylesBinding extends ViewDataBinding {

    /**
     * All thirteen ImageView fields share one type, so a wrong slot in the subclass gives the
     * wrong button with no cast error to show it.
     */
    @NonNull
    public final ImageView ivCenterAlign;

    @NonNull
    public final ImageView ivFontAdjustDecrease;

    @NonNull
    public final ImageView ivFontAdjustIncrease;

    /**
     * The section pair is a separate set of views from ivFontAdjustDecrease and
     * ivFontAdjustIncrease, with distinct ids and slots in the subclass.
     */
    @NonNull
    public final ImageView ivFontAdjustSectionDecrease;

    @NonNull
    public final ImageView ivFontAdjustSectionIncrease;

    @NonNull
    public final ImageView ivLeftAlign;

    @NonNull
    public final ImageView ivLetterDecrease;

    @NonNull
    public final ImageView ivLetterIncrease;

    @NonNull
    public final ImageView ivLineSpaceDecrease;

    @NonNull
    public final ImageView ivLineSpaceIncrease;

    @NonNull
    public final ImageView ivRightAlign;

    @NonNull
    public final ImageView ivStrike;

    @NonNull
    public final ImageView ivUnderline;

    @NonNull
    public final FrameLayout layoutCloseDialog;

    /**
     * layoutLetterSpacing and layoutMain are both LinearLayout, so a mix-up between them is
     * equally silent.
     */
    @NonNull
    public final LinearLayout layoutLetterSpacing;

    @NonNull
    public final LinearLayout layoutMain;

    /**
     * separator is typed as View, so the cast accepts any view class the layout uses for it.
     */
    @NonNull
    public final View separator;

    /**
     * There are seventeen view parameters in alphabetical field order. The subclass must pass
     * array slots in exactly this sequence, which differs from the slot numbering.
     */
    protected DialogLayoutFontStylesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCenterAlign, ImageView ivFontAdjustDecrease,
            ImageView ivFontAdjustIncrease, ImageView ivFontAdjustSectionDecrease,
            ImageView ivFontAdjustSectionIncrease, ImageView ivLeftAlign,
            ImageView ivLetterDecrease, ImageView ivLetterIncrease,
            ImageView ivLineSpaceDecrease, ImageView ivLineSpaceIncrease,
            ImageView ivRightAlign, ImageView ivStrike, ImageView ivUnderline,
            FrameLayout layoutCloseDialog, LinearLayout layoutLetterSpacing,
            LinearLayout layoutMain, View separator) {
        // The base constructor runs first, then each field is assigned once. Because they are
        // final, they cannot be swapped later.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCenterAlign = ivCenterAlign;
        this.ivFontAdjustDecrease = ivFontAdjustDecrease;
        this.ivFontAdjustIncrease = ivFontAdjustIncrease;
        this.ivFontAdjustSectionDecrease = ivFontAdjustSectionDecrease;
        this.ivFontAdjustSectionIncrease = ivFontAdjustSectionIncrease;
        this.ivLeftAlign = ivLeftAlign;
        this.ivLetterDecrease = ivLetterDecrease;
        this.ivLetterIncrease = ivLetterIncrease;
        this.ivLineSpaceDecrease = ivLineSpaceDecrease;
        this.ivLineSpaceIncrease = ivLineSpaceIncrease;
        this.ivRightAlign = ivRightAlign;
        this.ivStrike = ivStrike;
        this.ivUnderline = ivUnderline;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutLetterSpacing = layoutLetterSpacing;
        this.layoutMain = layoutMain;
        this.separator = separator;
    }
}
