package com.daltenix.lyricalstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Gallery grid cell that holds a Facebook native ad, with a loading card until the ad is in.
 */
public abstract class RowGalleryNativeFbBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvLoadingAd;

    @NonNull
    public final CardView cvVideoThumb;

    protected RowGalleryNativeFbBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvLoadingAd, CardView cvVideoThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvLoadingAd = cvLoadingAd;
        this.cvVideoThumb = cvVideoThumb;
    }
}
