/*
 * Holds typed references to the views of a Facebook native ad row in the template list. Each field
 * is final and is set once by the subclass constructor. adUnit is the root view of the row. The
 * remaining fields are views inside it that were found by id.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

/**
 * Views of layout_video_list_fb_native_ad: facebook native ad row of the template list.
 */
public abstract class LayoutVideoListFbNativeAdBinding extends ViewDataBinding {

    /**
     * A plain LinearLayout, while nativeAdContainer is the Facebook NativeAdLayout type.
     */
    @NonNull
    public final LinearLayout adChoicesContainer;

    @NonNull
    public final RelativeLayout adUnit;

    @NonNull
    public final CardView cvVideoThumb;

    @NonNull
    public final TextView nativeAdBody;

    @NonNull
    public final Button nativeAdCallToAction;

    @NonNull
    public final NativeAdLayout nativeAdContainer;

    /**
     * Both the icon and the main media are Facebook MediaView here, whereas the home-list row
     * binding uses AdIconView for its icon.
     */
    @NonNull
    public final MediaView nativeAdIcon;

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
     * Parameters come in alphabetical order of field name, not in slot order. The subclass must
     * pass each view in the matching position, since swapping two of the four TextView arguments
     * would still compile and would put text in the wrong field.
     */
    protected LayoutVideoListFbNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adChoicesContainer, RelativeLayout adUnit,
            CardView cvVideoThumb, TextView nativeAdBody,
            Button nativeAdCallToAction, NativeAdLayout nativeAdContainer,
            MediaView nativeAdIcon, MediaView nativeAdMedia,
            TextView nativeAdSocialContext, TextView nativeAdSponsoredLabel,
            TextView nativeAdTitle, LinearLayout nativeAdUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.adUnit = adUnit;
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
