package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_download_std_post: download dialog for a post; nothing in the code binds its
 * views yet, so it holds just its root and a message.
 */
public abstract class DialogDownloadStdPostBinding extends ViewDataBinding {

    protected DialogDownloadStdPostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
