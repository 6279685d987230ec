/*
 * Keeps typed references to one video template row: its root layout, card, thumbnail, badge text,
 * premium image and title. The subclass passes them all, and the constructor stores each once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * One video template card: thumbnail, Hot/New badge, premium mark and title.
 */
public abstract class RowLayoutVideoListBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvVideoThumb;

    @NonNull
    public final ImageView ivpremium;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final TextView tvNewHot;

    @NonNull
    public final TextView tvVideoName;

    @NonNull
    public final ImageView videoListThumb;

    /**
     * parentLayout is the row's root. Parameters are positional, and two ImageViews and two
     * TextViews share a type, so swapping either pair would compile but bind the wrong view.
     */
    protected RowLayoutVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvVideoThumb, ImageView ivpremium, LinearLayout parentLayout, TextView tvNewHot,
            TextView tvVideoName, ImageView videoListThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvVideoThumb = cvVideoThumb;
        this.ivpremium = ivpremium;
        this.parentLayout = parentLayout;
        this.tvNewHot = tvNewHot;
        this.tvVideoName = tvVideoName;
        this.videoListThumb = videoListThumb;
    }
}
