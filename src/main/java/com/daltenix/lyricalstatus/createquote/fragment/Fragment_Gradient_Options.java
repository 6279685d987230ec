/*
 * Lets the user build a two-color linear gradient for a quote background, either from a
 * three-column grid of preset gradients or from a custom picker. The color picker, the two hex
 * fields and the two sample swatches all edit either the start color or the end color, and isStart
 * chooses which end the next picker change goes to. Each picker change flows through
 * onColorChanged into setPreview, which redraws the preview and writes the colors, shape and
 * orientation into Globals and into the static customGradient. The start and end colors are
 * static, so they carry over to later instances of this fragment.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Gradient_Picker;
import com.daltenix.lyricalstatus.createquote.utils.GradientPalates;
import com.daltenix.lyricalstatus.databinding.FragmentGradientPalatesBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Fragment_Gradient_Options extends Fragment {

    public Activity context;
    public FragmentGradientPalatesBinding mBinding;
    public ArrayList<int[]> gradientList = new ArrayList<>();
    public Adapter_Gradient_Picker adapterGradientPicker;
    public static int selectedColorPosition = -1;
    /**
     * Static, so the last chosen colors outlive the fragment and seed the swatches, picker and hex
     * fields the next time onCreateView runs.
     */
    public static int startColor = Color.BLACK;
    public static int endColor = Color.parseColor("#eeeeee");
    /**
     * True while the start (left) color is being edited, false for the end (right) color; the
     * swatch clicks and typing in either hex field set it.
     */
    public boolean isStart = true;
    /**
     * Set from the spinner; setPreview reads it on every call, so a new direction takes effect on
     * the next redraw.
     */
    public GradientDrawable.Orientation gradientPosition = GradientDrawable.Orientation.LEFT_RIGHT;
    public static GradientDrawable customGradient = null;
    public static GradientDrawable selectedGradient = null;
    // Set while the picker is updated from a typed hex code, so the text is not rewritten
    public boolean fromEditText = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gradient_palates, container, false);
        context = getActivity();

        // Copies the shared preset gradients into this fragment's own list, which is handed to the
        // adapter.
        gradientList.addAll(Globals.gradientList);
        adapterGradientPicker = new Adapter_Gradient_Picker(gradientList, R.layout.row_layout_color_palates, context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mBinding.rvGradientPalates.setLayoutManager(gridLayoutManager);
        mBinding.rvGradientPalates.setAdapter(adapterGradientPicker);

        // Swatches, picker and hex fields are seeded before any listener is attached, so these
        // initial values trigger neither onColorChanged nor the text watchers, which would
        // otherwise change isStart.
        mBinding.sampleLeft.setBackgroundColor(startColor);
        mBinding.sampleRight.setBackgroundColor(endColor);

        mBinding.cpvCustomPicker.setColor(startColor);
        // The 0xFFFFFF mask drops alpha, so the field shows six digits: Color.BLACK (0xFF000000)
        // becomes "000000", and the default end color becomes "EEEEEE".
        String hexColor_Left = String.format("%06X", (0xFFFFFF & startColor));
        mBinding.etLeftHashCode.setText(hexColor_Left);
        String hexColor_right = String.format("%06X", (0xFFFFFF & endColor));
        mBinding.etRightHashCode.setText(hexColor_right);

        mBinding.cpvCustomPicker.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int newColor) {

                // Routes the new color to whichever end isStart selects, updates that end's swatch
                // and the preview, and moves the selection marker to that swatch.
                if (isStart) {
                    startColor = newColor;
                    mBinding.sampleLeft.setBackgroundColor(startColor);
                    setPreview();
                    mBinding.ivLeftSample.setVisibility(View.VISIBLE);
                    mBinding.ivRightSample.setVisibility(View.INVISIBLE);
                } else {
                    endColor = newColor;
                    mBinding.sampleRight.setBackgroundColor(endColor);
                    setPreview();
                    mBinding.ivLeftSample.setVisibility(View.INVISIBLE);
                    mBinding.ivRightSample.setVisibility(View.VISIBLE);
                }
                // A change that came from typing skips setHex, so the field being typed in is not
                // overwritten mid-edit; the flag is then cleared, so the next drag on the picker
                // writes the hex text again.
                if (!fromEditText)
                    setHex(newColor);
                fromEditText = false;
            }
        });

        // The order of these labels must match the index checks in onItemSelected: 0 is
        // left-right, 1 is right-left, 2 is top-bottom and 3 is bottom-top.
        ArrayList<String> list = new ArrayList<>();
        list.add("Left to Right");
        list.add("Right to Left");
        list.add("Top to Bottom");
        list.add("Bottom to Top");
        mBinding.spGradientPosition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mBinding.spGradientPosition.getSelectedItemPosition() == 0) {
                    gradientPosition = GradientDrawable.Orientation.LEFT_RIGHT;
                } else if (mBinding.spGradientPosition.getSelectedItemPosition() == 1) {
                    gradientPosition = GradientDrawable.Orientation.RIGHT_LEFT;
                } else if (mBinding.spGradientPosition.getSelectedItemPosition() == 2) {
                    gradientPosition = GradientDrawable.Orientation.TOP_BOTTOM;
                } else if (mBinding.spGradientPosition.getSelectedItemPosition() == 3) {
                    gradientPosition = GradientDrawable.Orientation.BOTTOM_TOP;
                }
                // Redraws the gradient with the new orientation and the same two colors.
                setPreview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.textview_gradient_position, list);
        mBinding.spGradientPosition.setAdapter(arrayAdapter);


        mBinding.etLeftHashCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing in the left field retargets the picker to the start color before
                // afterTextChanged pushes the parsed color.
                isStart = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int newColor;
                try {
                    // Non-hex input throws NumberFormatException, and the edit is then ignored, so
                    // the colors stay as they are until the text parses.
                    newColor = parseColorString(editable.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Only a color that differs from the picker's is applied. When setHex writes text
                // that matches the picker, nothing is sent back, which stops the picker and the
                // field from updating each other in a loop.
                if (newColor != mBinding.cpvCustomPicker.getColor()) {
                    fromEditText = true;
                    // fromEditText is raised first so that onColorChanged skips setHex. The true
                    // argument asks the picker to notify its listener, which stores the color and
                    // redraws the preview.
                    mBinding.cpvCustomPicker.setColor(newColor, true);
                }
            }
        });
        mBinding.etRightHashCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing here retargets the picker to the end color; the rest mirrors the left
                // field.
                isStart = false;

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int newColor;
                try {
                    newColor = parseColorString(editable.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if (newColor != mBinding.cpvCustomPicker.getColor()) {
                    fromEditText = true;
                    mBinding.cpvCustomPicker.setColor(newColor, true);
                }
            }
        });

        mBinding.sampleLeft.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                       // Selects the start color for editing and loads it
                                                       // into the picker, so further drags change the left
                                                       // end.
                                                       isStart = true;
                                                       mBinding.cpvCustomPicker.setColor(startColor);
                                                       mBinding.ivLeftSample.setVisibility(View.VISIBLE);
                                                       mBinding.ivRightSample.setVisibility(View.INVISIBLE);
                                                   }
                                               }
        );

        mBinding.sampleRight.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Selects the end color for editing and loads it
                                                        // into the picker, so further drags change the right
                                                        // end.
                                                        isStart = false;
                                                        mBinding.cpvCustomPicker.setColor(endColor);
                                                        mBinding.ivLeftSample.setVisibility(View.INVISIBLE);
                                                        mBinding.ivRightSample.setVisibility(View.VISIBLE);
                                                    }
                                                }
        );

        return mBinding.getRoot();
    }

    /**
     * Swaps the preset grid for the custom picker; hideCustomPicker does the reverse.
     */
    public void showCustomPicker() {
        mBinding.layoutPicker.setVisibility(View.VISIBLE);
        mBinding.rvGradientPalates.setVisibility(View.GONE);
    }

    public void hideCustomPicker() {
        mBinding.layoutPicker.setVisibility(View.GONE);
        mBinding.rvGradientPalates.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a linear drawable from the current start color, end color and orientation, and shows
     * it on the preview. It then publishes fresh arrays to Globals.customGradient and
     * Globals.backGradient, along with the shape and orientation, so code reading Globals gets the
     * current custom gradient.
     */
    public final void setPreview() {
        GradientPalates gradientPalates = new GradientPalates(GradientDrawable.LINEAR_GRADIENT,
                new int[]{startColor, endColor}, gradientPosition);
        mBinding.tvPreview.setBackground(gradientPalates);
        Globals.customGradient = new int[]{startColor, endColor};
        Globals.backGradient = new int[]{startColor, endColor};
        Globals.gradientShape = GradientDrawable.LINEAR_GRADIENT;
        Globals.grOrientation = gradientPosition;
        customGradient = gradientPalates;
    }

    // Parses a hex code of 0 to 8 digits (optional leading '#') into an ARGB color
    public final int parseColorString(String colorString) throws NumberFormatException {
        if (colorString.startsWith("#")) {
            colorString = colorString.substring(1);
        }

        int alpha = -1, red = -1, green = -1, blue = -1;
        // Branches on the digit count after the '#'. Up to six digits give an opaque RGB color,
        // with missing high channels set to zero; seven or eight digits put alpha first. For
        // example, "1A2B3C" gives red 26, green 43, blue 60 and alpha 255. An empty string gives
        // opaque black.
        if (colorString.length() == 0) {
            alpha = 255;
            red = green = blue = 0;
        } else if (colorString.length() <= 2) {
            alpha = 255;
            red = green = 0;
            blue = Integer.parseInt(colorString, 16);
        } else if (colorString.length() == 3) {
            alpha = 255;
            red = Integer.parseInt(colorString.substring(0, 1), 16);
            green = Integer.parseInt(colorString.substring(1, 2), 16);
            blue = Integer.parseInt(colorString.substring(2, 3), 16);
        } else if (colorString.length() == 4) {
            alpha = 255;
            red = 0;
            green = Integer.parseInt(colorString.substring(0, 2), 16);
            blue = Integer.parseInt(colorString.substring(2, 4), 16);
        } else if (colorString.length() == 5) {
            alpha = 255;
            red = Integer.parseInt(colorString.substring(0, 1), 16);
            green = Integer.parseInt(colorString.substring(1, 3), 16);
            blue = Integer.parseInt(colorString.substring(3, 5), 16);
        } else if (colorString.length() == 6) {
            alpha = 255;
            red = Integer.parseInt(colorString.substring(0, 2), 16);
            green = Integer.parseInt(colorString.substring(2, 4), 16);
            blue = Integer.parseInt(colorString.substring(4, 6), 16);
        } else if (colorString.length() == 7) {
            alpha = Integer.parseInt(colorString.substring(0, 1), 16);
            red = Integer.parseInt(colorString.substring(1, 3), 16);
            green = Integer.parseInt(colorString.substring(3, 5), 16);
            blue = Integer.parseInt(colorString.substring(5, 7), 16);
        } else if (colorString.length() == 8) {
            alpha = Integer.parseInt(colorString.substring(0, 2), 16);
            red = Integer.parseInt(colorString.substring(2, 4), 16);
            green = Integer.parseInt(colorString.substring(4, 6), 16);
            blue = Integer.parseInt(colorString.substring(6, 8), 16);
        }
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Writes the color as six uppercase hex digits, without alpha, into the field of the end being
     * edited. This setText fires that field's watcher again, and the color comparison there keeps
     * it from changing the picker a second time.
     */
    public final void setHex(int color) {
        if (isStart) {
            String hexColor = String.format("%06X", (0xFFFFFF & color));
            mBinding.etLeftHashCode.setText(hexColor);
        } else {
            String hexColor = String.format("%06X", (0xFFFFFF & color));
            mBinding.etRightHashCode.setText(hexColor);
        }
    }
}
