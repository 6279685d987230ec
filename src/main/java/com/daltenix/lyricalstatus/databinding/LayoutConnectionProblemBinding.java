package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the connection-problem layout included in the list screens. layoutTryAgain is the root,
 * which the screens show or hide; cvTryAgain retries.
 */
public abstract class LayoutConnectionProblemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvTryAgain;

    @NonNull
    public final LinearLayout layoutTryAgain;

    protected LayoutConnectionProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvTryAgain, LinearLayout layoutTryAgain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvTryAgain = cvTryAgain;
        this.layoutTryAgain = layoutTryAgain;
    }
}
