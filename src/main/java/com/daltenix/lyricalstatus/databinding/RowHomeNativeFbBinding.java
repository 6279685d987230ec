/*
 * Holds typed references to the views of a Facebook native ad row in the home list, each assigned
 * once in the constructor and final afterwards. Unlike the template-list ad row, it has no field
 * for the root view, which its subclass keeps separately. Its icon is an AdIconView rather than a
 * MediaView.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

/**
 * Home list row holding a Facebook native ad.
 */
public abstract class RowHomeNativeFbBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adChoicesContainer;

    @NonNull
    public final CardView cvVideoThumb;

    @NonNull
    public final TextView nativeAdBody;

    @NonNull
    public final Button nativeAdCallToAction;

    @NonNull
    public final NativeAdLayout nativeAdContainer;

    /**
     * The only field typed AdIconView. If the layout's native_ad_icon view is some other type, the
     * cast in the subclass constructor fails.
     */
    @NonNull
    public final AdIconView nativeAdIcon;

    @NonNull
    public final MediaView nativeAdMedia;

    @NonNull
    public final TextView nativeAdSocialContext;

    @NonNull
    public final TextView nativeAdSponsoredLabel;

    @NonNull
    public final TextView nativeAdTitle;

    @NonNull
    public final LinearLayout nativeAdUnit;

    /**
     * Views arrive in alphabetical field order, not in slot order. Several arguments share the
     * TextView type, so only the subclass's argument order keeps each view in its own field.
     */
    protected RowHomeNativeFbBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adChoicesContainer, CardView cvVideoThumb, TextView nativeAdBody,
            Button nativeAdCallToAction, NativeAdLayout nativeAdContainer, AdIconView nativeAdIcon,
            MediaView nativeAdMedia, TextView nativeAdSocialContext, TextView nativeAdSponsoredLabel,
            TextView nativeAdTitle, LinearLayout nativeAdUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.cvVideoThumb = cvVideoThumb;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdMedia = nativeAdMedia;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdTitle = nativeAdTitle;
        this.nativeAdUnit = nativeAdUnit;
    }
}
