/*
 * A dialog with one seek bar that sets the opacity of the host CreateQuoteActivity's watermark
 * view. The bar starts at the saved progress. Each change passes an inverted alpha to tvAddWM and
 * saves the raw progress to AppPreferences, so the next opening starts where this one ended.
 * Dismissing the dialog clears the host's isShowingDialog flag.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmOpacityBinding;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_WM_Opacity extends DialogFragment {
    public Activity mContext;
    public DialogLayoutWmOpacityBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Centres the dialog window and allows the dialog to be cancelled.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_wm_opacity, container, false);
        mContext = getActivity();
        mBinding.layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The saved value is restored before the listener is attached, so restoring it does not
        // write the same value back or touch the view.
        mBinding.sbWmOpacity.setProgress(AppPreferences.Companion.getWMOpacity(mContext));
        mBinding.sbWmOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The view receives 255 minus the progress: progress 0 passes 255, and 55 passes 200.
            // The preference keeps the raw progress. Changes that do not come from the user are
            // handled the same way.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((CreateQuoteActivity) mContext).tvAddWM.onSetAlpha((255 - progress));
                AppPreferences.Companion.setWMOpacity(mContext, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        return mBinding.getRoot();
    }

}
