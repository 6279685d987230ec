/*
 * Holds typed references to every view of the Google native ad row. These are the headline,
 * advertiser, body, price, store, rating stars, app icon, media and call-to-action views, the
 * UnifiedNativeAdView, and two RelativeLayouts for the ad and no-ad states. The subclass looks the
 * views up, and the constructor only copies each argument into its final field in alphabetical
 * order of field name.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Quote list row holding a Google native ad, or a blank card of the same size.
 */
public abstract class RowQuoteListNativeGoogleBinding extends ViewDataBinding {

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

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

    /**
     * rlNoadView and rladView share a type and differ by one letter in their names, so take care
     * not to confuse the blank-card view with the ad view.
     */
    @NonNull
    public final RelativeLayout rlNoadView;

    @NonNull
    public final RelativeLayout rladView;

    /**
     * Five parameters are TextViews and two are RelativeLayouts. An argument passed in the wrong
     * position still compiles and quietly lands in another field.
     */
    protected RowQuoteListNativeGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView adAdvertiser, ImageView adAppIcon, TextView adBody, Button adCallToAction,
            TextView adHeadline, MediaView adMedia, TextView adPrice, RatingBar adStars, TextView adStore,
            UnifiedNativeAdView adView, CardView cvVideoThumb, RelativeLayout rlNoadView,
            RelativeLayout rladView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.adView = adView;
        this.cvVideoThumb = cvVideoThumb;
        this.rlNoadView = rlNoadView;
        this.rladView = rladView;
    }
}
