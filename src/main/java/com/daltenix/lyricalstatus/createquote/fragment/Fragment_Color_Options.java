/*
 * Holds the Colors page of the color picker dialog: a three-column grid of presets from
 * Globals.quoteBackColorList and a custom ColorPickerView with a hex field and a preview swatch.
 * The picker and the hex field update each other, and fromEditText keeps a typed value from being
 * rewritten by the picker's callback. Results are left in fields that DialogFragmentColorPicker
 * reads: the static selectedColor for presets and selectedCustomColor for custom mode.
 * showCustomColorPicker and hideCustomColorPicker swap which of the two is visible.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Color_Palates;
import com.daltenix.lyricalstatus.createquote.model.ModelColorList;
import com.daltenix.lyricalstatus.databinding.FragmentColorPalatesBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Fragment_Color_Options extends Fragment {

    public FragmentColorPalatesBinding mBinding;
    public Activity context;

    /**
     * -1 means no preset position is chosen. The field is static and shared, and the dialog resets
     * it to -1 on dismiss and cancel.
     */
    public static int selectedColorPosition = -1;

    public ArrayList<ModelColorList> arrayList = new ArrayList<>();
    public Adapter_Color_Palates adapterColorPalates;

    /**
     * Static preset color that the dialog's Select applies when isSelected is true. It holds 0
     * until assigned.
     */
    public static int selectedColor;
    /**
     * Current custom picker value. It starts black, which is what Select applies in custom mode if
     * the picker was never moved.
     */
    public int selectedCustomColor = Color.BLACK;

    /**
     * Set just before a hex-driven setColor so the resulting onColorChanged skips setHex; the
     * callback clears it again.
     */
    public boolean fromEditText = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_color_palates,container,false);
        context = getActivity();

        // Wraps each global color in a ModelColorList, in list order, so the grid order matches
        // Globals.quoteBackColorList.
        for (int i = 0; i < Globals.quoteBackColorList.size(); i++) {
            ModelColorList modelColorList = new ModelColorList(Globals.quoteBackColorList.get(i));
            arrayList.add(modelColorList);
        }

        adapterColorPalates = new Adapter_Color_Palates(arrayList, R.layout.row_layout_color_palates, context);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context,3);
        mBinding.rvColorPalates.setLayoutManager(mGridLayoutManager);
        mBinding.rvColorPalates.setAdapter(adapterColorPalates);

        mBinding.cpvCustomPicker.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Keeps selectedCustomColor, the swatch and the dialog's isSelected in step with
                // the picker. The hex text is rewritten only when the change did not come from
                // typing.
                selectedCustomColor = color;
                mBinding.sample.setBackgroundColor(color);
                DialogFragmentColorPicker.isSelected = true;
                setPreview(color);
                if (!fromEditText) {
                    setHex(color);
                }
                fromEditText = false;
            }
        });

        mBinding.etHashCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change, including the setText done by setHex, marks a selection for the
                // dialog.
                DialogFragmentColorPicker.isSelected = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int c;
                try {
                    // A string that does not parse, such as "G1", leaves the picker untouched.
                    // Partial input like "F" still parses and moves the picker.
                    c = parseColorString(editable.toString()); // get color as int from the string.
                } catch (NumberFormatException e) {
                    return;
                }
                if (c != mBinding.cpvCustomPicker.getColor()) { // test if the color is the same as before, to avoid infinite looping.
                    fromEditText = true;
                    // The second argument true fires onColorChanged, which sees fromEditText and
                    // leaves the typed text alone.
                    mBinding.cpvCustomPicker.setColor(c, true);
                }
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Hiding the grid and showing layoutPicker puts the page in custom mode; hideCustomColorPicker
     * does the reverse.
     */
    public void showCustomColorPicker() {
        mBinding.rvColorPalates.setVisibility(View.GONE);
        mBinding.layoutPicker.setVisibility(View.VISIBLE);
    }

    public void hideCustomColorPicker() {
        mBinding.rvColorPalates.setVisibility(View.VISIBLE);
        mBinding.layoutPicker.setVisibility(View.GONE);
    }

    public final void setPreview(int color) {
        mBinding.sample.setBackgroundColor(color);
    }

    /**
     * Reads 0 to 8 hex digits, with or without a leading '#', and returns an ARGB int. Alpha is
     * 255 unless 7 or 8 digits are given. Bad digits throw NumberFormatException from
     * Integer.parseInt.
     */
    public final int parseColorString(String color) throws NumberFormatException {
        // remove hash if it exists.
        if (color.startsWith("#")) {
            color = color.substring(1, color.length());
        }

        // to check parse result.
        int r = -1;
        int g = -1;
        int b = -1;
        int a = 255; // Alpha

        // based on the length of string chosen what type of color code it is #F0F or #FF00FF etc.
        if (color.length() == 0) {
            // An empty string, or a lone "#", gives opaque black.
            r = 0;
            g = 0;
            b = 0;
        } else if (color.length() > 2) {
            if (color.length() == 3) {
                // Single digits are not doubled: "#F0F" gives r=15, g=0, b=15, not 255, 0, 255.
                r = Integer.parseInt(color.substring(0, 1), 16);
                g = Integer.parseInt(color.substring(1, 2), 16);
                b = Integer.parseInt(color.substring(2, 3), 16);
            } else if (color.length() == 4) {
                // Four digits have no red: "12AB" gives r=0, g=0x12=18, b=0xAB=171.
                r = 0;
                g = Integer.parseInt(color.substring(0, 2), 16);
                b = Integer.parseInt(color.substring(2, 4), 16);
            } else if (color.length() == 5) {
                // Five digits use one digit for red: "1ABCD" gives r=1, g=0xAB=171, b=0xCD=205.
                r = Integer.parseInt(color.substring(0, 1), 16);
                g = Integer.parseInt(color.substring(1, 3), 16);
                b = Integer.parseInt(color.substring(3, 5), 16);
            } else if (color.length() == 6) {
                r = Integer.parseInt(color.substring(0, 2), 16);
                g = Integer.parseInt(color.substring(2, 4), 16);
                b = Integer.parseInt(color.substring(4, 6), 16);
            } else if (color.length() == 7) {
                // Seven digits use one digit for alpha: "8FF0000" gives a=8, r=255, g=0, b=0.
                a = Integer.parseInt(color.substring(0, 1), 16);
                r = Integer.parseInt(color.substring(1, 3), 16);
                g = Integer.parseInt(color.substring(3, 5), 16);
                b = Integer.parseInt(color.substring(5, 7), 16);
            } else if (color.length() == 8) {
                // "80FF0000" gives a=128, r=255, g=0, b=0.
                a = Integer.parseInt(color.substring(0, 2), 16);
                r = Integer.parseInt(color.substring(2, 4), 16);
                g = Integer.parseInt(color.substring(4, 6), 16);
                b = Integer.parseInt(color.substring(6, 8), 16);
            }
        } else {
            // One or two digits set only blue: "FF" gives r=0, g=0, b=255.
            r = 0;
            g = 0;
            b = Integer.parseInt(color, 16);
        }

        return Color.argb(a, r, g, b);
    }

    /**
     * Drops alpha and writes six uppercase digits: 0xFF112233 becomes "112233". That text parses
     * back through the 6-digit branch with alpha 255.
     */
    public final void setHex(int color) {
        // mask the alpha out.
        int test = color & 0x00FFFFFF;
        String hex = String.format("%06X", test);
        mBinding.etHashCode.setText(hex);
    }
}
