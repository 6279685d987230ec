package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_download_fb: download dialog with an ad; nothing in the code binds its
 * views yet, so it holds just its root and a message.
 */
public abstract class DialogLayoutDownloadFbBinding extends ViewDataBinding {

    protected DialogLayoutDownloadFbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
