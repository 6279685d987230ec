/*
 * Shows a centered dialog with a seek bar that tints the quote preview. Each step paints the
 * host's quoteTintView black, using the step as alpha, and saves it in Globals.tintLast. Releasing
 * the slider calls the host's deployChanges(true), and dismissing clears the host's
 * isShowingDialog flag, so the host must be a CreateQuoteActivity.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.databinding.DialogLayoutQuoteTintBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_Background_Tint extends DialogFragment {
    public DialogLayoutQuoteTintBinding mBinding;
    public Activity mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is built, for the QuoteDialog style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears the host's flag once the base dismiss handling has finished.
        super.onDismiss(dialog);
        ((CreateQuoteActivity)getActivity()).isShowingDialog= false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_quote_tint, container, false);
        mContext = getActivity();

        // Restores the last tint before the listener is attached, so this call does not repaint or
        // re-save anything.
        mBinding.sbQuoteTint.setProgress(Globals.tintLast);

        mBinding.layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.sbQuoteTint.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 128 gives Color.argb(128,0,0,0), black at about half opacity,
                // while 0 leaves the preview untinted.
                Log.e("progress ",""+progress);
                ((CreateQuoteActivity)mContext).quoteTintView.setBackgroundColor(Color.argb(progress,0,0,0));
                // Saving every step means the slider reopens where it was left.
                Globals.tintLast=progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Changes are deployed once per drag, when the finger lifts, not on every step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((CreateQuoteActivity)mContext).deployChanges(true);

            }
        });




        return mBinding.getRoot();
    }
}
