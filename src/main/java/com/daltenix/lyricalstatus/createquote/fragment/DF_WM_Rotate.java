/*
 * A dialog with one seek bar that rotates the host CreateQuoteActivity's watermark view. Each bar
 * position maps to a signed step: the progress minus 24. The view's rotation is
 * Globals.rotateMultiplier times that step, and both the step and the raw progress are saved to
 * AppPreferences. Dismissing the dialog clears the host's isShowingDialog flag.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmRotateBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_WM_Rotate extends DialogFragment {
    public Activity mContext;
    public DialogLayoutWmRotateBinding mBinding;
    /**
     * The raw seek bar position, saved so the bar can be restored.
     */
    public int lastRotateProgress = 0;
    /**
     * The signed step, always the progress minus 24 once the listener has run. It is loaded from
     * preferences in onCreateView.
     */
    public int lastRotate = 24;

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
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_wm_rotate, container, false);
        mContext = getActivity();
        mBinding.layoutCloseDialog.setOnClickListener(v -> {
            dismiss();
        });
        // A null click listener still makes the panel clickable, so taps on it do nothing.
        mBinding.layoutMain.setOnClickListener(null);
        // Both values come from preferences. The bar is set before its listener is attached, so
        // restoring it does not rotate the view or write to preferences.
        lastRotate = AppPreferences.Companion.getWMLastRotate(mContext);
        lastRotateProgress = AppPreferences.Companion.getWMLastRotateProgress(mContext);
        mBinding.sbFrameRotation.setProgress(AppPreferences.Companion.getWMLastRotateProgress(mContext));
        mBinding.sbFrameRotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The offset of 24 puts step 0 at progress 24: progress 30 gives 6, and progress 0
                // gives -24. The angle passed to setRotation is the step times
                // Globals.rotateMultiplier.
                lastRotate = progress - 24;
                lastRotateProgress = progress;
                ((CreateQuoteActivity) mContext).tvAddWM.setRotation(Globals.rotateMultiplier * lastRotate);
                AppPreferences.Companion.setWMLastRotateProgress(mContext, lastRotateProgress);
                AppPreferences.Companion.setWMLastRotate(mContext, lastRotate);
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
