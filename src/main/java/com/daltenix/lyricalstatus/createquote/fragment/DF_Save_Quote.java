/*
 * Shows a centered, cancelable dialog over CreateQuoteActivity for choosing an output size and
 * then sharing or saving the quote. The three size options are labelled from the activity's
 * framePicture layout size at 1x, 1.5x and 2x. Tapping one plays a tap sound, calls
 * deployChanges(true) on the activity, stores the option's view id through AppPreferences, and
 * highlights it while greying the other two. The share and save buttons dismiss the dialog first.
 * They then either request the listed permissions from the activity or hand off to the activity's
 * shareQuote or interstitial-ad path. The host must be a CreateQuoteActivity, since the callbacks
 * cast to it.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.databinding.DialogSaveQuoteBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_Save_Quote extends DialogFragment {

    public Activity mContext;
    public DialogSaveQuoteBinding mBinding;
    /**
     * Request code passed along with the permission request; the host activity gets it back in its
     * permission-result callback.
     */
    public int PERMISSION_ALL = 1;
    /**
     * hasPermissions passes only if every entry is granted, and a single missing entry causes the
     * whole array to be requested again.
     */
    public String[] PERMISSIONS = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    /**
     * Clears the host activity's isShowingDialog flag on every dismissal, whether it comes from
     * the close button, a back press or the share and save handlers.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getDialog() is non-null here because DialogFragment builds its dialog before
        // onCreateView runs; making it cancelable lets a back press close it.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_save_quote, container, false);
        mContext = getActivity();

        mBinding.layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The stored save type is a view id, and only the option whose id matches is darkened; if
        // it matches none of the three ids, all options keep their layout colours. The
        // non-matching options are not greyed here, unlike in the click handlers below.
        if (AppPreferences.Companion.getSaveType(mContext) == R.id.btn_save_default) {
            mBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default);
            mBinding.tvSaveDefault.setTextColor(Color.BLACK);
            mBinding.tvSaveNormal.setTextColor(Color.BLACK);
        } else if (AppPreferences.Companion.getSaveType(mContext) == R.id.btn_save_1o5_x) {
            mBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x);
            mBinding.tvSave1o5X.setTextColor(Color.BLACK);
            mBinding.tvSaveLarge.setTextColor(Color.BLACK);
        } else if (AppPreferences.Companion.getSaveType(mContext) == R.id.btn_save_2_x) {
            mBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x);
            mBinding.tvSave2X.setTextColor(Color.BLACK);
            mBinding.tvSaveExtraLarge.setTextColor(Color.BLACK);
        }

        // Each size button follows the same pattern: a tap sound, deployChanges(true) on the
        // activity, black icon and text for itself, its id stored, and #CCCCCC grey for the other
        // two. After any click, exactly one option looks selected.
        mBinding.btnSaveDefault.setOnClickListener(view -> {
            playSound(R.raw.button_tap);

            ((CreateQuoteActivity) mContext).deployChanges(true);

            mBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default);
            mBinding.tvSaveDefault.setTextColor(Color.BLACK);
            mBinding.tvSaveNormal.setTextColor(Color.BLACK);
            AppPreferences.Companion.setSaveType(mContext, R.id.btn_save_default);

            mBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x_gray);
            mBinding.tvSave1o5X.setTextColor(Color.parseColor("#CCCCCC"));
            mBinding.tvSaveLarge.setTextColor(Color.parseColor("#CCCCCC"));

            mBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x_gray);
            mBinding.tvSave2X.setTextColor(Color.parseColor("#CCCCCC"));
            mBinding.tvSaveExtraLarge.setTextColor(Color.parseColor("#CCCCCC"));
        });

        // Labels show pixel sizes derived from framePicture's layout params; this one is the
        // unscaled width x height, e.g. 720x1280.
        mBinding.tvSaveDefault.setText(((CreateQuoteActivity) mContext).framePicture.getLayoutParams().width + "x"
                + ((CreateQuoteActivity) mContext).framePicture.getLayoutParams().height);

        mBinding.btnSave1o5X.setOnClickListener(view -> {
            playSound(R.raw.button_tap);

            ((CreateQuoteActivity) mContext).deployChanges(true);

            mBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x);
            mBinding.tvSave1o5X.setTextColor(Color.BLACK);
            mBinding.tvSaveLarge.setTextColor(Color.BLACK);
            AppPreferences.Companion.setSaveType(mContext, R.id.btn_save_1o5_x);

            mBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x_gray);
            mBinding.tvSave2X.setTextColor(Color.parseColor("#CCCCCC"));
            mBinding.tvSaveExtraLarge.setTextColor(Color.parseColor("#CCCCCC"));

            mBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default_gray);
            mBinding.tvSaveDefault.setTextColor(Color.parseColor("#CCCCCC"));
            mBinding.tvSaveNormal.setTextColor(Color.parseColor("#CCCCCC"));
        });

        // The size is scaled by 1.5 and truncated by the int cast: a 720x1280 frame gives
        // 1080x1920, and an odd width of 721 gives 1081.
        mBinding.tvSave1o5X.setText((int) (1.5 * ((CreateQuoteActivity) mContext).framePicture.getLayoutParams().width)
                + "x" + (int) (1.5 * ((CreateQuoteActivity) mContext).framePicture.getLayoutParams().height));

        mBinding.btnSave2X.setOnClickListener(view -> {
            playSound(R.raw.button_tap);

            ((CreateQuoteActivity) mContext).deployChanges(true);

            mBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x);
            mBinding.tvSave2X.setTextColor(Color.BLACK);
            mBinding.tvSaveExtraLarge.setTextColor(Color.BLACK);
            AppPreferences.Companion.setSaveType(mContext, R.id.btn_save_2_x);

            mBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default_gray);
            mBinding.tvSaveDefault.setTextColor(Color.parseColor("#CCCCCC"));
            mBinding.tvSaveNormal.setTextColor(Color.parseColor("#CCCCCC"));

            mBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x_gray);
            mBinding.tvSave1o5X.setTextColor(Color.parseColor("#CCCCCC"));
            mBinding.tvSaveLarge.setTextColor(Color.parseColor("#CCCCCC"));
        });

        // Plain integer doubling, so a 720x1280 frame shows 1440x2560.
        mBinding.tvSave2X.setText(2 * ((CreateQuoteActivity) mContext).framePicture.getLayoutParams().width + "x"
                + 2 * ((CreateQuoteActivity) mContext).framePicture.getLayoutParams().height);


        // The dialog is dismissed before the permission check, so it is gone whether the
        // permission request or the share flow follows. isAdShow is set just before shareQuote is
        // called.
        mBinding.btnShareImage.setOnClickListener(view -> {
            playSound(R.raw.water);
            dismiss();

            Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quote_maker_share");

            if (!hasPermissions(mContext, PERMISSIONS)) {
                ActivityCompat.requestPermissions(mContext, PERMISSIONS, PERMISSION_ALL);
            } else {
                AppOpenManager.isAdShow = true;
                ((CreateQuoteActivity) mContext).shareQuote(((CreateQuoteActivity) mContext).framePicture);
            }
        });

        // The save path does not write anything itself: it records "save" in strClickButton and
        // asks the activity to show an interstitial ad, leaving the rest to the activity.
        mBinding.btnSaveImage.setOnClickListener(view -> {
            playSound(R.raw.water);
            dismiss();

            Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quote_maker_save");

            if (!hasPermissions(mContext, PERMISSIONS)) {
                ActivityCompat.requestPermissions(mContext, PERMISSIONS, PERMISSION_ALL);
            } else {
                ((CreateQuoteActivity) mContext).strClickButton = "save";
                ((CreateQuoteActivity) mContext).showInterstitialAd();
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Returns true below API 23, where runtime grants don't apply, and also when context or
     * permissions is null or the array is empty. Otherwise it stops at the first permission that
     * is not granted and returns false.
     */
    public final boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Plays a raw resource only when sound is enabled in AppPreferences. Each call builds a fresh
     * MediaPlayer, starts it and releases it from its completion listener. MediaPlayer.create
     * returns null on failure, and the resulting exception is caught and printed rather than
     * thrown.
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
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
