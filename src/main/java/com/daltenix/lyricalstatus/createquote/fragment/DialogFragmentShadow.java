/*
 * Shows a two-tab dialog, "Shadow Size" and "Shadow Color", for the text shadow settings in
 * CreateQuoteActivity. AdapterShadowFragment supplies the pages, and the close button dismisses
 * the dialog. On dismiss, it tells the activity that no dialog is showing. If the activity's
 * isTempColor flag is set, it clears the flag and calls deployChanges(true).
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.adapter.AdapterShadowFragment;
import com.daltenix.lyricalstatus.databinding.DialogLayoutFontShadowBinding;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DialogFragmentShadow extends DialogFragment {
    public DialogLayoutFontShadowBinding mBinding;
    public Activity context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies to the dialog that is created afterwards.
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;

        // Uses the context field assigned in onCreateView, so it relies on the view having been
        // created. The flag is cleared before deployChanges(true) runs.
        if (((CreateQuoteActivity)context).isTempColor) {
            ((CreateQuoteActivity) context).isTempColor = false;
            ((CreateQuoteActivity) context).deployChanges(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_font_shadow, container, false);
        context = getActivity();

        // Closing through this button goes through dismiss, so onDismiss's activity updates run.
        mBinding.layoutCloseDialog.setOnClickListener(view -> dismiss());

        ArrayList<String> list = new ArrayList<>();
        list.add("Shadow Size");
        list.add("Shadow Color");
        // Tab titles come from this list; its order gives Shadow Size at position 0 and Shadow
        // Color at 1.
        mBinding.vpShadow.setAdapter(new AdapterShadowFragment(getChildFragmentManager(), list));
        mBinding.tabShadow.setupWithViewPager(mBinding.vpShadow);

        return mBinding.getRoot();
    }
}
