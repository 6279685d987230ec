/*
 * Stores final, non-null references to a colour picker view, a hex text field, a swatch list, the
 * picker's container and a plain View. Each is set once in the constructor from views a subclass
 * supplies, and the common binding arguments are forwarded unchanged to ViewDataBinding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerView;

/**
 * Solid colour tab of the background picker: preset swatches or a custom picker with a hex field.
 */
public abstract class FragmentColorPalatesBinding extends ViewDataBinding {

    @NonNull
    public final ColorPickerView cpvCustomPicker;

    @NonNull
    public final EditText etHashCode;

    @NonNull
    public final LinearLayout layoutPicker;

    @NonNull
    public final RecyclerView rvColorPalates;

    /**
     * Typed only as View, so any widget with that id can fill it, but callers get only View
     * methods without a cast.
     */
    @NonNull
    public final View sample;

    /**
     * Only sample is a plain View, so a wrong argument order surfaces as a failed cast in the
     * subclass rather than a silent mix-up of the other fields.
     */
    protected FragmentColorPalatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ColorPickerView cpvCustomPicker, EditText etHashCode, LinearLayout layoutPicker,
            RecyclerView rvColorPalates, View sample) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpvCustomPicker = cpvCustomPicker;
        this.etHashCode = etHashCode;
        this.layoutPicker = layoutPicker;
        this.rvColorPalates = rvColorPalates;
        this.sample = sample;
    }
}
