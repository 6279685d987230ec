/*
 * Shows a two-tab dialog, "Shadow Size" and "Shadow Color", with pages supplied by
 * AdapterWMShadowFragment and a close button that dismisses it. It has the same shape as
 * DialogFragmentShadow, with one difference on dismiss. The activity is told no dialog is showing
 * and its isTempColor flag is cleared, but deployChanges is not called.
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
import com.daltenix.lyricalstatus.createquote.adapter.AdapterWMShadowFragment;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmShadowBinding;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DialogFragmentWMShadow extends DialogFragment {
    public DialogLayoutWmShadowBinding mBinding;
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
        // Reads the context field assigned in onCreateView. Unlike DialogFragmentShadow, it only
        // clears the flag and triggers no redeploy.
        if (((CreateQuoteActivity)context).isTempColor)
            ((CreateQuoteActivity)context).isTempColor = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // A touch outside the dialog dismisses it, which runs the onDismiss cleanup above.
        getDialog().setCanceledOnTouchOutside(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_wm_shadow, container, false);
        context = getActivity();

        mBinding.layoutCloseDialog.setOnClickListener(view -> dismiss());

        ArrayList<String> list = new ArrayList<>();
        list.add("Shadow Size");
        list.add("Shadow Color");
        // Tab titles come from this list; its order gives Shadow Size at position 0 and Shadow
        // Color at 1.
        mBinding.vpShadow.setAdapter(new AdapterWMShadowFragment(getChildFragmentManager(), list));
        mBinding.tabShadow.setupWithViewPager(mBinding.vpShadow);

        return mBinding.getRoot();
    }

}
