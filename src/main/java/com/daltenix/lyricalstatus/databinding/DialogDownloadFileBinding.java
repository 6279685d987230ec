/*
 * Stores the download dialog's title, progress bar, cancel row and ad containers as final public
 * fields, so callers reach each view without looking it up by id. The subclass passes every view
 * already cast. The base class receives the root and local field count before the fields are set.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

/**
 * Views of dialog_download_file: download progress dialog with a native ad under it.
 */
public abstract class DialogDownloadFileBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout admobNativeContainer;

    @NonNull
    public final FrameLayout frameAdContainer;

    @NonNull
    public final LinearLayout llCancelDownload;

    @NonNull
    public final NativeAdLayout nativeAdContainer;

    @NonNull
    public final ProgressBar progressDownloadVideo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are in alphabetical field order, and the subclass must pass views in exactly this
     * order. The two FrameLayouts, admobNativeContainer and frameAdContainer, share a type, so
     * swapping them would compile and put each ad in the other container.
     */
    protected DialogDownloadFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout admobNativeContainer, FrameLayout frameAdContainer,
            LinearLayout llCancelDownload, NativeAdLayout nativeAdContainer,
            ProgressBar progressDownloadVideo, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admobNativeContainer = admobNativeContainer;
        this.frameAdContainer = frameAdContainer;
        this.llCancelDownload = llCancelDownload;
        this.nativeAdContainer = nativeAdContainer;
        this.progressDownloadVideo = progressDownloadVideo;
        this.tvTitle = tvTitle;
    }
}
