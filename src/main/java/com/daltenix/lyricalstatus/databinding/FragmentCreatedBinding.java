/*
 * Keeps final references to a list, its loading spinner, an empty-state container, a card and a
 * floating button for one fragment. All are set once in the constructor after the common binding
 * arguments pass to ViewDataBinding. Showing or hiding these views is left to code that uses the
 * fields.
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
 * Videos made with the app, or a message with a way back home when there are none.
 */
public abstract class FragmentCreatedBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvBackToHome;

    @NonNull
    public final FloatingActionButton fabCreated;

    @NonNull
    public final LinearLayout llNoCreated;

    @NonNull
    public final ProgressBar pbLoadingCreated;

    @NonNull
    public final RecyclerView rvCreatedVideos;

    /**
     * The order must match the subclass's casts, which read cvBackToHome from slot 4 and
     * rvCreatedVideos from slot 1.
     */
    protected FragmentCreatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvBackToHome, FloatingActionButton fabCreated, LinearLayout llNoCreated,
            ProgressBar pbLoadingCreated, RecyclerView rvCreatedVideos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvBackToHome = cvBackToHome;
        this.fabCreated = fabCreated;
        this.llNoCreated = llNoCreated;
        this.pbLoadingCreated = pbLoadingCreated;
        this.rvCreatedVideos = rvCreatedVideos;
    }
}
