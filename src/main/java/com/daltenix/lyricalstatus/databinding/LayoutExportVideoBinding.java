/*
 * Holds typed handles to the export overlay's root, its progress container, the progress bar and
 * the message text, filled once by the Impl subclass's constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the export overlay: rlExportVideo is the root, cpExportProgress shows the export
 * percentage and processmessage the current step.
 */
public abstract class LayoutExportVideoBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar cpExportProgress;

    /**
     * Container of the progress views, slot 1 in the Impl's id table.
     */
    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final TextView processmessage;

    /**
     * The layout's root, passed in from slot 0 rather than found by id.
     */
    @NonNull
    public final RelativeLayout rlExportVideo;

    /**
     * The parameter order is fixed; the Impl passes slots 2, 1, 3 and 0 in this order.
     */
    protected LayoutExportVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar cpExportProgress, LinearLayout llProgress, TextView processmessage,
            RelativeLayout rlExportVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpExportProgress = cpExportProgress;
        this.llProgress = llProgress;
        this.processmessage = processmessage;
        this.rlExportVideo = rlExportVideo;
    }
}
