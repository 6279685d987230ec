package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_remove_water_mark_ask: asks about removing the watermark; the code shows
 * dialog_reward for this, so it holds just its root and a message.
 */
public abstract class DialogLayoutRemoveWaterMarkAskBinding extends ViewDataBinding {

    protected DialogLayoutRemoveWaterMarkAskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
