/*
 * Shows a centered dialog with a seek bar that rotates the host activity's frameQuote. The bar
 * starts at Globals.lastRotateProgress. Each change stores both the raw progress and the offset
 * value in Globals and rotates the frame live, while deployChanges(true) runs only when the user
 * releases the thumb. Dismissal just clears the activity's isShowingDialog flag.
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
import com.daltenix.lyricalstatus.databinding.DialogLayoutFontRotationBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_Font_Rotation extends DialogFragment {

    public DialogLayoutFontRotationBinding mBinding;
    public Activity mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity)getActivity()).isShowingDialog=false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_font_rotation, container, false);
        mContext = getActivity();

        // Restored before the listener is attached, so this call neither writes back to Globals
        // nor rotates the frame.
        mBinding.sbFrameRotation.setProgress(Globals.lastRotateProgress);
        mBinding.sbFrameRotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 24 is the zero point: progress 30 gives 6 and progress 20 gives -4. The
                // frame's angle is that value times Globals.rotateMultiplier.
                int rotationValue = progress - 24;
                Globals.lastRotate = rotationValue;
                ((CreateQuoteActivity)mContext).frameQuote.setRotation(rotationValue * Globals.rotateMultiplier);
                Globals.lastRotateProgress = progress;
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            // Committing once at the end of a drag avoids a deployChanges call for every
            // intermediate step of the bar.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((CreateQuoteActivity) mContext).deployChanges(true);
            }
        });

        mBinding.layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return mBinding.getRoot();
    }

}
