/*
 * Holds direct, non-null references to the five views of the downloaded-videos screen, so callers
 * reach them without looking them up. A subclass resolves the views and hands them to the
 * protected constructor. The constructor stores each one into a final field, so the fields are set
 * once and never point at another view afterwards.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Template videos downloaded by the app, or a message with a way back home when there are none.
 */
public abstract class FragmentDownloadedVideosBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvBackToHome;

    @NonNull
    public final FloatingActionButton fabDownloaded;

    @NonNull
    public final LinearLayout llNoCreated;

    @NonNull
    public final ProgressBar pbLoadingDownloaded;

    @NonNull
    public final RecyclerView rvDownloadedVideos;

    /**
     * Parameters arrive in alphabetical order of field name, not layout order, so a subclass must
     * pass each view in the matching position.
     */
    protected FragmentDownloadedVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvBackToHome, FloatingActionButton fabDownloaded, LinearLayout llNoCreated,
            ProgressBar pbLoadingDownloaded, RecyclerView rvDownloadedVideos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvBackToHome = cvBackToHome;
        this.fabDownloaded = fabDownloaded;
        this.llNoCreated = llNoCreated;
        this.pbLoadingDownloaded = pbLoadingDownloaded;
        this.rvDownloadedVideos = rvDownloadedVideos;
    }
}
