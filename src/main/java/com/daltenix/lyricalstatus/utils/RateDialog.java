package com.daltenix.lyricalstatus.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.daltenix.lyricalstatus.databinding.DialogRateUsBinding;
import com.daltenix.lyricalstatus.globals.Globals;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Rate-us dialog (dialog_rate_us). A tap on it opens the app's store page and closes it; back
 * closes it without rating.
 */
public class RateDialog extends Dialog {

    public RateDialog(Activity activity) {
        super(activity, R.style.MyAlertDialog);
        DialogRateUsBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_rate_us, null, false);
        setContentView(mBinding.getRoot());
        mBinding.getRoot().setOnClickListener(view -> {
            Globals.Companion.playSound(activity, R.raw.button_tap);
            dismiss();
            Globals.Companion.rateMyApp(activity);
        });
    }
}
