/*
 * A dialog offers three background sources for the quote: the system gallery, a premium image
 * category screen and the host's gradient picker. Each choice plays a tap, dismisses the dialog
 * and hands off to the host activity. Because the gallery chooser is started from the activity and
 * not from the fragment, the picked image comes back to the activity's onActivityResult with
 * REQUEST_SELECT_PICTURE.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.activity.PremiumCategoryActivity;
import com.daltenix.lyricalstatus.databinding.DialogLayoutImagePickBinding;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_Image_Picker extends DialogFragment {
    /**
     * The host activity's onActivityResult must test for this same code (999) to recognise the
     * gallery result.
     */
    public int REQUEST_SELECT_PICTURE = 999;
    public DialogLayoutImagePickBinding mBinding;
    public Activity mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_image_pick, container, false);
        mContext = getActivity();

        mBinding.layoutCloseDialog.setOnClickListener(view -> dismiss());

        mBinding.llFromGallery.setOnClickListener(view -> {
            playSound(R.raw.button_tap);

            // The dialog is dismissed first, and mContext is still held, so the launch below works
            // after the fragment leaves the screen.
            dismiss();

            final String[] mimeTypes = {"image/jpeg", "image/png"};

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
            AppOpenManager.isAdShow = false;
            // The chooser is launched through the activity, so only the activity, not this
            // fragment, receives the result.
            mContext.startActivityForResult(Intent.createChooser(intent, "Choose from Gallery"), REQUEST_SELECT_PICTURE);
        });

        mBinding.llPremiumImages.setOnClickListener(view -> {
            playSound(R.raw.button_tap);

            dismiss();
            Intent myIntent = new Intent(mContext, PremiumCategoryActivity.class);
            // With CLEAR_TOP, if PremiumCategoryActivity is already in the task, the activities
            // above it are finished and it comes to the front rather than a second copy opening.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(myIntent);
        });

        mBinding.llColorPicker.setOnClickListener(view -> {
            playSound(R.raw.button_tap);

            dismiss();
            ((CreateQuoteActivity) mContext).openGradientPicker();
        });

        return mBinding.getRoot();
    }


    /*play sounds*/
    public final void playSound(int resource) {
        // Same logic as the font dialog's playSound: one new player per tap, released when it
        // completes, with failures caught and printed.
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer player = MediaPlayer.create(mContext, resource);
            try {
                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                    player = MediaPlayer.create(mContext, resource);
                    player.start();
                } else {
                    player.start();
                }
                player.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
