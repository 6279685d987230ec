/*
 * Gives callers typed, final references to the text colour dialog's seven views: the root frame,
 * the cvChangeView card with ivChangeView and tvType, the rvColorPalates list, and the cpvText and
 * huePicker colour views. The subclass finds them once and passes them in alphabetical field
 * order.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.colorpicker.ColorPickerView;
import com.daltenix.lyricalstatus.createquote.colorpicker.HuePicker;

/**
 * Views of dialog_layout_text_color_picker: colour of the quote text: preset palette or custom
 * picker.
 */
public abstract class DialogLayoutTextColorPickerBinding extends ViewDataBinding {

    /**
     * A ColorPickerView from the app's colorpicker package, which the subclass casts from slot 5.
     */
    @NonNull
    public final ColorPickerView cpvText;

    @NonNull
    public final CardView cvChangeView;

    @NonNull
    public final HuePicker huePicker;

    @NonNull
    public final ImageView ivChangeView;

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final RecyclerView rvColorPalates;

    @NonNull
    public final TextView tvType;

    /**
     * Arguments arrive in alphabetical order, not slot order, and the subclass's super call must
     * keep that pairing.
     */
    protected DialogLayoutTextColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ColorPickerView cpvText, CardView cvChangeView, HuePicker huePicker,
            ImageView ivChangeView, FrameLayout layoutCloseDialog,
            RecyclerView rvColorPalates, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpvText = cpvText;
        this.cvChangeView = cvChangeView;
        this.huePicker = huePicker;
        this.ivChangeView = ivChangeView;
        this.layoutCloseDialog = layoutCloseDialog;
        this.rvColorPalates = rvColorPalates;
        this.tvType = tvType;
    }
}
