package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_delete_screen: delete dialog; nothing in the code binds its views yet, so it
 * holds just its root and a message.
 */
public abstract class DialogDeleteScreenBinding extends ViewDataBinding {

    protected DialogDeleteScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
