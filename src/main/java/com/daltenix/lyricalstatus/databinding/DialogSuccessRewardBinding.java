/*
 * Stores final references to a dialog's container, its Lottie animation view and its title text.
 * Each is assigned once in the constructor after the common arguments go to ViewDataBinding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of dialog_success_reward: shown when a rewarded ad has been watched.
 */
public abstract class DialogSuccessRewardBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutMain;

    @NonNull
    public final LottieAnimationView ltRewardEarn;

    @NonNull
    public final TextView tvtitle;

    /**
     * The concrete binding passes its root view as layoutMain, so that field is the dialog's
     * outermost view.
     */
    protected DialogSuccessRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutMain, LottieAnimationView ltRewardEarn, TextView tvtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMain = layoutMain;
        this.ltRewardEarn = ltRewardEarn;
        this.tvtitle = tvtitle;
    }
}
