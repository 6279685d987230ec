/*
 * Stores final, non-null references to a fragment's floating button, empty-state container,
 * loading spinner and list. Each is set once in the constructor after the common arguments go to
 * ViewDataBinding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Statuses saved by the status saver.
 */
public abstract class FragmentDownloadedBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayout llNoStatus;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvDownloadedImagesVideos;

    /**
     * The subclass reads these from slots 4, 3, 2 and 1 in this order, so the parameter order and
     * those casts must change together.
     */
    protected FragmentDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fab, LinearLayout llNoStatus, ProgressBar pbLoading,
            RecyclerView rvDownloadedImagesVideos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.llNoStatus = llNoStatus;
        this.pbLoading = pbLoading;
        this.rvDownloadedImagesVideos = rvDownloadedImagesVideos;
    }
}
