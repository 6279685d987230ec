/*
 * Holds final references to the nine views of the stroke dialog, including a ColorPickerView, a
 * HuePicker, a colour RecyclerView and a SeekBar. The subclass supplies them already cast. Fields
 * are listed and passed in alphabetical order, which differs from the slot order used when the
 * views are looked up.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.colorpicker.ColorPickerView;
import com.daltenix.lyricalstatus.createquote.colorpicker.HuePicker;

/**
 * Views of dialog_layout_font_stroke: outline colour and width of the quote text.
 */
public abstract class DialogLayoutFontStrokeBinding extends ViewDataBinding {

    /**
     * ColorPickerView and HuePicker come from this app's colorpicker package, so a cast to them
     * fails unless the layout uses those exact classes.
     */
    @NonNull
    public final ColorPickerView cpvStroke;

    @NonNull
    public final CardView cvChangeView;

    @NonNull
    public final HuePicker huePicker;

    @NonNull
    public final ImageView ivChangeView;

    @NonNull
    public final FrameLayout layoutCloseDialog;

    /**
     * layoutMain and layoutPalates are both LinearLayout, so passing them in swapped order
     * compiles and runs without any cast error.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LinearLayout layoutPalates;

    @NonNull
    public final RecyclerView rvColorPalates;

    @NonNull
    public final SeekBar sbStroke;

    /**
     * The nine view parameters must arrive in this alphabetical order. The subclass picks the
     * array slot for each one, and for the same type only the position tells them apart.
     */
    protected DialogLayoutFontStrokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ColorPickerView cpvStroke, CardView cvChangeView, HuePicker huePicker,
            ImageView ivChangeView, FrameLayout layoutCloseDialog,
            LinearLayout layoutMain, LinearLayout layoutPalates,
            RecyclerView rvColorPalates, SeekBar sbStroke) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpvStroke = cpvStroke;
        this.cvChangeView = cvChangeView;
        this.huePicker = huePicker;
        this.ivChangeView = ivChangeView;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
        this.layoutPalates = layoutPalates;
        this.rvColorPalates = rvColorPalates;
        this.sbStroke = sbStroke;
    }
}
