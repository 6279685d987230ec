/*
 * Lets the user pick the quote text's shadow color from a color picker or a hue strip, starting
 * from Globals.lastTextShadowColor. Each pick is applied at once through
 * CreateQuoteActivity.setShadowColor. When Globals.strokeSize is positive, the stroke is then set
 * again to that size divided by 10.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.colorpicker.ColorPickerView;
import com.daltenix.lyricalstatus.createquote.colorpicker.HuePicker;
import com.daltenix.lyricalstatus.databinding.FragmentShadowColorBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Fragment_Font_Shadow_Color extends Fragment {
    public Activity context;
    public FragmentShadowColorBinding mBinding;
    public boolean isTempColor = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shadow_color, container, false);
        context = getActivity();

        mBinding.cpvShadow.setColor(Globals.lastTextShadowColor);
        // The context is cast to CreateQuoteActivity in both listeners, so this fragment works
        // only when hosted by that activity.
        mBinding.cpvShadow.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                ((CreateQuoteActivity)context).setShadowColor(selectedColor);
                if(Globals.strokeSize > 0)
                    ((CreateQuoteActivity)context).tvQuote.setStrokeSize(Globals.strokeSize/10);
            }
        });

        mBinding.huePicker.setOnHuePickedListener(new HuePicker.OnHuePickedListener() {
            @Override
            public void onPicked(float hue) {
                // The hue is used with full saturation and value; for example, 120
                // gives pure green.
                float[] r = new float[3];
                r[0] = hue;
                r[1] = 1f;
                r[2] = 1f;
                int rgb = Color.HSVToColor(r);
                // The picker is moved to the hue's pure color so it shows the shade that is about
                // to be applied.
                mBinding.cpvShadow.setColor(rgb);

                ((CreateQuoteActivity) context).setShadowColor(rgb);
                if (Globals.strokeSize > 0) {
                    ((CreateQuoteActivity) context).tvQuote.setStrokeSize(Globals.strokeSize / 10);
                }
            }
        });


        return mBinding.getRoot();
    }

}
