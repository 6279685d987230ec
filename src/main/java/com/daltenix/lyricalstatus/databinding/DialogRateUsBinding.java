package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_rate_us: rate-us dialog; nothing in the code binds its views yet, so it holds
 * just its root and a message.
 */
public abstract class DialogRateUsBinding extends ViewDataBinding {

    protected DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
