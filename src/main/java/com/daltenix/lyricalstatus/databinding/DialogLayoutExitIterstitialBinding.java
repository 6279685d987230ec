/*
 * Holds the views shown during the exit step as final public fields, set once by the subclass
 * constructor: a progress bar, two text labels and an inner layout.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_exit_iterstitial: shown while the exit interstitial ad loads.
 */
public abstract class DialogLayoutExitIterstitialBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar avOader;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final TextView tvExitText;

    @NonNull
    public final TextView tvLoading;

    /**
     * tvExitText and tvLoading are both TextViews, so a subclass that passes them in swapped order
     * still compiles.
     */
    protected DialogLayoutExitIterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ContentLoadingProgressBar avOader, LinearLayout layoutMain, TextView tvExitText,
            TextView tvLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avOader = avOader;
        this.layoutMain = layoutMain;
        this.tvExitText = tvExitText;
        this.tvLoading = tvLoading;
    }
}
