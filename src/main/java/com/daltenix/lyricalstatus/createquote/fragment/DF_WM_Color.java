/*
 * Shows a centered dialog that edits the colour and opacity of CreateQuoteActivity's tvAddWM text
 * live. A colour picker, a hue strip and an opacity bar each apply their change straight to
 * tvAddWM, persist it through AppPreferences and set the activity's isTempColor. A toggle swaps a
 * preset palette grid in and out. On dismissal, the activity's dialog flag, the static selected
 * palette position and isTempColor are reset.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_WM_Color;
import com.daltenix.lyricalstatus.createquote.model.ModelColorList;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmColorBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_WM_Color extends DialogFragment {

    public Activity mContext;
    public DialogLayoutWmColorBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    /**
     * Resets the static selectedWMColorPos to -1 and leaves isTempColor false after every
     * dismissal; colour and opacity already written to AppPreferences stay as they are.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
        CreateQuoteActivity.selectedWMColorPos = -1;

        if (((CreateQuoteActivity) mContext).isTempColor) {
            ((CreateQuoteActivity) mContext).isTempColor = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_wm_color, container, false);
        mContext = getActivity();

        mBinding.layoutCloseDialog.setOnClickListener(view -> {
            dismiss();
        });

        // Both controls are seeded from the stored preferences before any listener is attached, so
        // this initial setup does not pass through the handlers below.
        mBinding.cpvText.setColor(AppPreferences.Companion.getWMColor(mContext));
        mBinding.opacityBar.setProgress(AppPreferences.Companion.getWMOpacity(mContext));

        // Applies the picked colour, then re-applies the stored opacity as alpha 255 minus
        // opacity; for example, a stored 55 gives alpha 200.
        mBinding.cpvText.setOnColorChangedListener(color -> {
            ((CreateQuoteActivity) mContext).tvAddWM.setTextColor(color);
            ((CreateQuoteActivity) mContext).tvAddWM.onSetAlpha(255
                    - AppPreferences.Companion.getWMOpacity(mContext));
            AppPreferences.Companion.setWMColor(mContext, color);
            ((CreateQuoteActivity) mContext).isTempColor = true;
        });

        mBinding.huePicker.setOnHuePickedListener(hue -> {
            // The hue becomes a fully saturated, full-brightness colour, e.g. hue 120 gives opaque
            // green 0xFF00FF00. It is also pushed into cpvText so the picker shows the same
            // colour.
            int color = Color.HSVToColor(new float[]{hue, 1f, 1f});
            mBinding.cpvText.setColor(color);

            ((CreateQuoteActivity) mContext).tvAddWM.setTextColor(color);
            ((CreateQuoteActivity) mContext).tvAddWM.onSetAlpha(255
                    - AppPreferences.Companion.getWMOpacity(mContext));
            AppPreferences.Companion.setWMColor(mContext, color);

            ((CreateQuoteActivity) mContext).isTempColor = true;
        });

        // Opacity is inverted into alpha: 0 keeps tvAddWM fully opaque at 255, and larger values
        // make it more transparent.
        mBinding.opacityBar.setOnOpacityPickedListener(opacity -> {
            ((CreateQuoteActivity) mContext).tvAddWM.onSetAlpha(255 - opacity);
            AppPreferences.Companion.setWMOpacity(mContext, opacity);

            ((CreateQuoteActivity) mContext).isTempColor = true;
        });

        mBinding.cvChangeView.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            // Toggles between the palette and picker views; the label reads "Custom" when the
            // palette is hidden and "Preset" when it is shown.
            if (mBinding.rvColorPalates.getVisibility() == View.VISIBLE) {
                mBinding.rvColorPalates.setVisibility(View.GONE);
                mBinding.ivChangeView.setImageResource(R.drawable.color_image);
                mBinding.tvType.setText("Custom");
            } else {
                mBinding.rvColorPalates.setVisibility(View.VISIBLE);
                mBinding.ivChangeView.setImageResource(R.drawable.ic_colors);
                mBinding.tvType.setText("Preset");
            }
        });


        // Wraps each colour from quoteBackColorList in a ModelColorList for the seven-column
        // palette grid drawn by Adapter_WM_Color.
        ArrayList<ModelColorList> colorsModels = new ArrayList<>();
        for (int i = 0; i < Globals.quoteBackColorList.size(); i++) {
            colorsModels.add(new ModelColorList(Globals.quoteBackColorList.get(i)));
        }

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 7);
        mBinding.rvColorPalates.setLayoutManager(gridLayoutManager1);
        Adapter_WM_Color colorPalatesAdapter = new Adapter_WM_Color(colorsModels,
                R.layout.row_layout_color_palates, mContext);
        mBinding.rvColorPalates.setAdapter(colorPalatesAdapter);

        return mBinding.getRoot();
    }

    /**
     * Works like the save dialog's sound helper: it plays only when sound is on, uses a fresh
     * MediaPlayer per call, releases it on completion, and catches and prints any failure,
     * including a null player from MediaPlayer.create.
     */
    public final void playSound(int buttonTap) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer mp = MediaPlayer.create(mContext, buttonTap);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, buttonTap);
                    mp.start();
                } else {
                    mp.start();
                }
                mp.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
