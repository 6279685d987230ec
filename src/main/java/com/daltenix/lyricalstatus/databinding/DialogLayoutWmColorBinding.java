/*
 * Gives callers typed, final references to the watermark colour dialog's eight views. These are
 * the same set as the text colour dialog plus opacityBar, an OpacityPicker. The subclass finds
 * them once and passes them in alphabetical field order, so opacityBar sits between
 * layoutCloseDialog and rvColorPalates.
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
import com.daltenix.lyricalstatus.createquote.colorpicker.OpacityPicker;

/**
 * Views of dialog_layout_wm_color: colour and opacity of the watermark text: preset palette or
 * custom picker.
 */
public abstract class DialogLayoutWmColorBinding extends ViewDataBinding {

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

    /**
     * The only view this dialog has beyond the text colour one, filled by the subclass from slot
     * 7.
     */
    @NonNull
    public final OpacityPicker opacityBar;

    @NonNull
    public final RecyclerView rvColorPalates;

    @NonNull
    public final TextView tvType;

    /**
     * The subclass casts each slot before passing it in. A wrong slot for one of the custom picker
     * types therefore fails with ClassCastException at construction, not at compile time.
     */
    protected DialogLayoutWmColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ColorPickerView cpvText, CardView cvChangeView, HuePicker huePicker,
            ImageView ivChangeView, FrameLayout layoutCloseDialog,
            OpacityPicker opacityBar, RecyclerView rvColorPalates, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpvText = cpvText;
        this.cvChangeView = cvChangeView;
        this.huePicker = huePicker;
        this.ivChangeView = ivChangeView;
        this.layoutCloseDialog = layoutCloseDialog;
        this.opacityBar = opacityBar;
        this.rvColorPalates = rvColorPalates;
        this.tvType = tvType;
    }
}
