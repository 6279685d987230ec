/*
 * Edits the watermark shadow color: the color picker starts from the saved color, and each change
 * from it or from the hue strip is handed to the activity's setWMShadowColor.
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
import com.daltenix.lyricalstatus.databinding.FragmentShadowColorBinding;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Fragment_WM_Shadow_Color extends Fragment {

    public FragmentShadowColorBinding mBinding;
    public Activity context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shadow_color, container, false);

        context = getActivity();
        mBinding.cpvShadow.setColor(AppPreferences.Companion.getWMShadowColor(context));

        mBinding.cpvShadow.setOnColorChangedListener(newColor -> ((CreateQuoteActivity) context).setWMShadowColor(newColor));

        mBinding.huePicker.setOnHuePickedListener(hue -> {

            // Saturation and value are fixed at 1, so the hue strip yields only fully saturated,
            // full-brightness colors; hue 0 gives opaque red.
            final int color = Color.HSVToColor(new float[]{hue, 1f, 1f});
            // Moving the picker keeps it in step with the hue strip, and the activity is then
            // updated directly with the same color.
            mBinding.cpvShadow.setColor(color);
            ((CreateQuoteActivity) context).setWMShadowColor(color);
        });

        return mBinding.getRoot();
    }
}
