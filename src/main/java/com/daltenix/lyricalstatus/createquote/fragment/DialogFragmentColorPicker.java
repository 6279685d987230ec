/*
 * Shows a two-tab dialog, Colors and Gradients, for choosing the quote background in
 * CreateQuoteActivity. The view pager's child pages hold the choices. This dialog reads them back
 * through the adapter's getFragment and through static fields on Fragment_Color_Options and
 * Fragment_Gradient_Options. Static flags isSelected and isSelectedGradient tell whether a choice
 * exists. A Custom/Preset toggle switches the current tab between its preset list and its custom
 * picker, tracked per tab by isCustomColor and isCustomGradient. Select pushes the result into
 * Globals and the activity, and dismiss or cancel resets the shared static selection so the next
 * dialog starts empty.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.adapter.AdapterColorPicker;
import com.daltenix.lyricalstatus.databinding.CustomTabTextviewBinding;
import com.daltenix.lyricalstatus.databinding.DialogLayoutColorPickerBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DialogFragmentColorPicker extends DialogFragment {
    public DialogLayoutColorPickerBinding mBinding;
    public Activity context;
    /**
     * True while the Colors tab shows its custom picker. It decides both the tvCustom label and
     * whether Select reads the custom color or the preset color. It is per instance, so every new
     * dialog starts in preset mode.
     */
    public boolean isCustomColor = false;
    public boolean isCustomGradient = false;
    public AdapterColorPicker adapterColorPicker;

    /**
     * These are static so that child pages can set them without a reference to the dialog;
     * Fragment_Color_Options sets isSelected. Because they outlive this instance, onDismiss and
     * onCancel reset them.
     */
    public static boolean isSelectedGradient, isSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog created after it, so it is called here in onCreate, which
        // runs before the dialog and its view are built.
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // After the base dismissal, tells the activity that no dialog is showing.
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;

        // Clearing the flags and both pages' selectedColorPosition matters because they are
        // static. If isSelected stayed true, Select in the next dialog would apply the old
        // Fragment_Color_Options.selectedColor without any new pick.
        isSelected = false;
        isSelectedGradient = false;
        Fragment_Color_Options.selectedColorPosition = -1;
        Fragment_Gradient_Options.selectedColorPosition = -1;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Same reset as onDismiss. It only assigns constants, so running both is harmless.
        isSelected = false;
        isSelectedGradient = false;
        Fragment_Color_Options.selectedColorPosition = -1;
        Fragment_Gradient_Options.selectedColorPosition = -1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A touch outside the dialog cancels it, which goes through onCancel's reset.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_color_picker, container, false);
        context = getActivity();

        // The list order fixes the tab positions: index 0 is Colors and 1 is Gradients. The
        // listeners below compare getSelectedTabPosition and call getFragment(0) or getFragment(1)
        // on that basis.
        ArrayList<String> list = new ArrayList<>();
        list.add("Colors");
        list.add("Gradients");

        adapterColorPicker = new AdapterColorPicker(getChildFragmentManager(), list);
        mBinding.vpColorPicker.setAdapter(adapterColorPicker);
        mBinding.tabColorPicker.setupWithViewPager(mBinding.vpColorPicker);

        // Runs after setupWithViewPager because it walks the tabs that call creates. It must also
        // run before the listener is added below, since onTabSelected looks for the custom view it
        // installs.
        applyFontTabForQuotes(context, mBinding.tabColorPicker);

        mBinding.tabColorPicker.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restores the toggle label from the newly shown tab's own flag. The label names
                // the mode the button would switch to. For example, with Colors in custom mode and
                // Gradients in preset mode, moving to Gradients shows "Custom".
                if (tab.getPosition() == 0) {
                    if (isCustomColor) {
                        mBinding.tvCustom.setText("Preset");
                    } else {
                        mBinding.tvCustom.setText("Custom");
                    }
                } else {
                    if (isCustomGradient) {
                        mBinding.tvCustom.setText("Preset");
                    } else {
                        mBinding.tvCustom.setText("Custom");
                    }
                }

                ((TextView) tab.getCustomView().findViewById(R.id.tv_custom_tab)).setTextColor(Color.parseColor("#000000"));
            }

            // Greys the tab being left, while onTabSelected turns the new tab black, so only the
            // current tab reads as active.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_custom_tab)).setTextColor(Color.parseColor("#AAAAAA"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                playSound(R.raw.button_tap);

                // On Colors, custom mode reads the page instance's selectedCustomColor, and preset
                // mode reads the static selectedColor only when isSelected is set. Gradients work
                // the same way with the static fields on Fragment_Gradient_Options. Without a
                // choice, a toast is shown and the dialog stays open, since nothing here dismisses
                // it.
                if (mBinding.tabColorPicker.getSelectedTabPosition() == 0) {
                    if (isCustomColor) {
                        // Custom mode does not check isSelected, so if the picker was never
                        // touched, the default black is applied.
                        int color = ((Fragment_Color_Options) adapterColorPicker.getFragment(0)).selectedCustomColor;
                        Globals.lastBackColor = color;
                        ((CreateQuoteActivity) context).setCustomColorBackground(color);
                    } else {
                        if (isSelected) {
                            int color = Fragment_Color_Options.selectedColor;
                            Globals.lastBackColor = color;
                            ((CreateQuoteActivity) context).setCustomColorBackground(color);
                        } else {
                            Toast.makeText(context, "Please choose one color!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (isCustomGradient) {
                        GradientDrawable gradientDrawable = Fragment_Gradient_Options.customGradient;
                        Globals.selectedGradient = gradientDrawable;
                        ((CreateQuoteActivity) context).setGradientBackground(gradientDrawable);

                        // As in the preset branch, the applied gradient is paired with copying
                        // Globals.backGradient into selectedBackGradient.
                        Globals.selectedBackGradient = Globals.backGradient;
                    } else {
                        if (isSelectedGradient) {
                            GradientDrawable gradientDrawable = Fragment_Gradient_Options.selectedGradient;
                            Globals.selectedGradient = gradientDrawable;
                            ((CreateQuoteActivity) context).setGradientBackground(gradientDrawable);

                            Globals.selectedBackGradient = Globals.backGradient;
                        } else {
                            Toast.makeText(context, "Please choose a gradient!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        mBinding.tvCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);

                // Flips only the current tab. It swaps that page between its preset list and its
                // custom picker, toggles the matching flag and relabels the button with the
                // opposite mode.
                if (mBinding.tabColorPicker.getSelectedTabPosition() == 0) {
                    if (isCustomColor) {
                        mBinding.tvCustom.setText("Custom");
                        ((Fragment_Color_Options) adapterColorPicker.getFragment(0)).hideCustomColorPicker();
                        isCustomColor = false;
                    } else {
                        mBinding.tvCustom.setText("Preset");
                        ((Fragment_Color_Options) adapterColorPicker.getFragment(0)).showCustomColorPicker();
                        isCustomColor = true;
                    }
                } else {
                    if (isCustomGradient) {
                        mBinding.tvCustom.setText("Custom");
                        ((Fragment_Gradient_Options) adapterColorPicker.getFragment(1)).hideCustomPicker();
                        isCustomGradient = false;
                    } else {
                        mBinding.tvCustom.setText("Preset");
                        ((Fragment_Gradient_Options) adapterColorPicker.getFragment(1)).showCustomPicker();
                        isCustomGradient = true;
                    }
                }
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Plays a raw resource only when AppPreferences reports sound on. Each call creates a new
     * MediaPlayer, and the completion listener releases it after playback. Exceptions inside the
     * try are printed and not rethrown, so a playback failure does not stop the click handler from
     * continuing.
     */
    public final void playSound(int rawId) {
        if (AppPreferences.Companion.isSoundOn(context)) {

            MediaPlayer mediaPlayer = MediaPlayer.create(context, rawId);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(context, rawId);
                    mediaPlayer.start(); // no need to call prepare(); create() does that for you
                } else {
                    mediaPlayer.start();
                }

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Gives each tab an inflated custom_tab_textview holding the tab's text; later code finds it
     * by R.id.tv_custom_tab. Tab 0 is colored black here because it is already selected before the
     * listener is registered, so onTabSelected does not run for it.
     */
    public final void applyFontTabForQuotes(Activity mActionBarActivity, TabLayout tabLayout) {
        mActionBarActivity.getApplicationContext().getAssets();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            CustomTabTextviewBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActionBarActivity), R.layout.custom_tab_textview, null, false);

            if (i == 0)
                mBinding.tvCustomTab.setTextColor(Color.parseColor("#000000"));

            mBinding.tvCustomTab.setText(tabLayout.getTabAt(i).getText());
            tabLayout.getTabAt(i).setCustomView(mBinding.getRoot());
        }
    }

}
