package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_exit_iterstitial: shown while the exit interstitial ad loads.
 */
public abstract class DialogLayoutExitIterstitialBinding extends ViewDataBinding {

    protected DialogLayoutExitIterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
