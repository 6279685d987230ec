/*
 * Gives the gradient tab direct handles on its eleven views: the preset list and a custom-picker
 * panel. The panel holds a colour picker, a left and a right colour sample (each with an image and
 * a text field), the direction spinner and the preview label. The protected constructor assigns
 * each field once. Nothing here reads or changes view state, and nothing ties the picker, text
 * fields and samples together.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerView;

/**
 * Gradient tab of the background picker: preset gradients or two custom colours with a direction.
 */
public abstract class FragmentGradientPalatesBinding extends ViewDataBinding {

    @NonNull
    public final ColorPickerView cpvCustomPicker;

    @NonNull
    public final EditText etLeftHashCode;

    @NonNull
    public final EditText etRightHashCode;

    @NonNull
    public final ImageView ivLeftSample;

    @NonNull
    public final ImageView ivRightSample;

    @NonNull
    public final LinearLayout layoutPicker;

    @NonNull
    public final RecyclerView rvGradientPalates;

    @NonNull
    public final View sampleLeft;

    @NonNull
    public final View sampleRight;

    @NonNull
    public final Spinner spGradientPosition;

    @NonNull
    public final TextView tvPreview;

    /**
     * sampleLeft and sampleRight are typed as plain View, so any view type in the layout fits. The
     * two EditText and two ImageView pairs are told apart only by position.
     */
    protected FragmentGradientPalatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ColorPickerView cpvCustomPicker, EditText etLeftHashCode, EditText etRightHashCode,
            ImageView ivLeftSample, ImageView ivRightSample, LinearLayout layoutPicker,
            RecyclerView rvGradientPalates, View sampleLeft, View sampleRight, Spinner spGradientPosition,
            TextView tvPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpvCustomPicker = cpvCustomPicker;
        this.etLeftHashCode = etLeftHashCode;
        this.etRightHashCode = etRightHashCode;
        this.ivLeftSample = ivLeftSample;
        this.ivRightSample = ivRightSample;
        this.layoutPicker = layoutPicker;
        this.rvGradientPalates = rvGradientPalates;
        this.sampleLeft = sampleLeft;
        this.sampleRight = sampleRight;
        this.spGradientPosition = spGradientPosition;
        this.tvPreview = tvPreview;
    }
}
