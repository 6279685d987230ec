/*
 * Gives typed access to a delete-confirmation dialog whose root is a LinearLayout. Besides yes/no
 * cards, labels, an alert, a title and a separator view, it holds a frame for ads, an ad-warning
 * row, a frame for an AdMob native ad and a NativeAdLayout from com.facebook.ads. A subclass
 * resolves all fourteen views and passes them in; the constructor stores them without binding
 * data.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLayoutDeleteBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout admobNativeContainer;

    @NonNull
    public final CardView cvNo;

    @NonNull
    public final CardView cvYes;

    @NonNull
    public final FrameLayout frameAdContainer;

    @NonNull
    public final LinearLayout layoutAdWarning;

    @NonNull
    public final LinearLayout layoutCloseDialog;

    @NonNull
    public final LinearLayout layoutDialogMain;

    @NonNull
    public final CardView layoutMain;

    /**
     * Typed as the com.facebook.ads NativeAdLayout, so the layout must declare that class at this
     * position for the subclass's cast to hold.
     */
    @NonNull
    public final com.facebook.ads.NativeAdLayout nativeAdContainer;

    /**
     * A plain View, so only generic View operations are available without a cast.
     */
    @NonNull
    public final View seprator;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYes;

    /**
     * The argument order is alphabetical by field name, not by layout position, so callers must
     * match each parameter by name. The root is layoutCloseDialog rather than a separate field.
     */
    public DialogLayoutDeleteBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, FrameLayout admobNativeContainer, CardView cvNo, CardView cvYes,
                                        FrameLayout frameAdContainer, LinearLayout layoutAdWarning, LinearLayout layoutCloseDialog,
                                        LinearLayout layoutDialogMain, CardView layoutMain,
                                        com.facebook.ads.NativeAdLayout nativeAdContainer, View seprator, TextView tvAlert, TextView tvNo,
                                        TextView tvTitle, TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admobNativeContainer = admobNativeContainer;
        this.cvNo = cvNo;
        this.cvYes = cvYes;
        this.frameAdContainer = frameAdContainer;
        this.layoutAdWarning = layoutAdWarning;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutDialogMain = layoutDialogMain;
        this.layoutMain = layoutMain;
        this.nativeAdContainer = nativeAdContainer;
        this.seprator = seprator;
        this.tvAlert = tvAlert;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }
}
