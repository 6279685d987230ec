/*
 * Provides the status list, a loading bar, an empty-state panel with a card, and a floating button
 * as non-null final fields for the new-statuses screen. The protected constructor stores each one
 * once from views a subclass has found. Because the fields are final, a binding is never
 * re-pointed at another view tree.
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
 * WhatsApp statuses found on the device, or a message with a way to open WhatsApp.
 */
public abstract class FragmentNewBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvGoWa;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayout llNoStatus;

    @NonNull
    public final ProgressBar progressNewStory;

    @NonNull
    public final RecyclerView rvNewImagesVideos;

    /**
     * Every view parameter has its own type, so a mismatched order fails to build.
     */
    protected FragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvGoWa, FloatingActionButton fab, LinearLayout llNoStatus,
            ProgressBar progressNewStory, RecyclerView rvNewImagesVideos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvGoWa = cvGoWa;
        this.fab = fab;
        this.llNoStatus = llNoStatus;
        this.progressNewStory = progressNewStory;
        this.rvNewImagesVideos = rvNewImagesVideos;
    }
}
