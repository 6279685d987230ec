/*
 * Holds final, typed references to the views of a layout that contains a UnifiedNativeAdView and
 * its MediaView, so callers reach each view through a field rather than an id lookup. A subclass
 * finds the views and passes them to the constructor. This class only stores them, while
 * ViewDataBinding keeps the root and the binding component.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.daltenix.lyricalstatus.utils.RoundRectCornerImageView;

public abstract class RowVideoListNativeAdBinding extends ViewDataBinding {

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final RoundRectCornerImageView adIcon;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final TextView adStore;

    @NonNull
    public final UnifiedNativeAdView adView;

    @NonNull
    public final CardView cvVideoThumb;

    @NonNull
    public final RelativeLayout llbottom;

    @NonNull
    public final LinearLayout llprice;

    @NonNull
    public final RelativeLayout profile;

    @NonNull
    public final RelativeLayout rlNoadView;

    @NonNull
    public final RelativeLayout rladView;

    @NonNull
    public final RelativeLayout rladtext;

    @NonNull
    public final RelativeLayout rlmain;

    /**
     * Parameters follow field order, not layout order, so the caller must match each view to its
     * position. Two views of the same type in swapped positions still compile but land in the
     * wrong fields.
     */
    public RowVideoListNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView adAdvertiser, TextView adBody, Button adCallToAction, TextView adHeadline,
        RoundRectCornerImageView adIcon, MediaView adMedia, TextView adPrice, RatingBar adStars,
        TextView adStore, UnifiedNativeAdView adView, CardView cvVideoThumb, RelativeLayout llbottom,
        LinearLayout llprice, RelativeLayout profile, RelativeLayout rlNoadView,
        RelativeLayout rladView, RelativeLayout rladtext, RelativeLayout rlmain) {
        // Java requires the base constructor to run first, so ViewDataBinding holds the root
        // before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.adView = adView;
        this.cvVideoThumb = cvVideoThumb;
        this.llbottom = llbottom;
        this.llprice = llprice;
        this.profile = profile;
        this.rlNoadView = rlNoadView;
        this.rladView = rladView;
        this.rladtext = rladtext;
        this.rlmain = rlmain;
    }
}
