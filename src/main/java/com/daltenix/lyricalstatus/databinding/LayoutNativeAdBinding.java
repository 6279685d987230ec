/*
 * Exposes typed handles to every view of a native ad layout. These are the title, body,
 * social-context and sponsored texts, the icon and media views from com.facebook.ads, the
 * call-to-action button, the ad-choices container and the root nativeAdUnit. The Impl subclass
 * fills all nine through the constructor, and the fields are final.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;

/**
 * Views of layout_native_ad: facebook native ad view, inflated into a NativeAdLayout and filled by
 * id.
 */
public abstract class LayoutNativeAdBinding extends ViewDataBinding {

    /**
     * Holder for the ad-choices view, slot 4 in the Impl's table.
     */
    @NonNull
    public final LinearLayout adChoicesContainer;

    @NonNull
    public final TextView nativeAdBody;

    @NonNull
    public final Button nativeAdCallToAction;

    /**
     * Icon and media are both MediaView; only their field names and slots (1 and 5) set them
     * apart.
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

    /**
     * The layout root, taken from slot 0.
     */
    @NonNull
    public final LinearLayout nativeAdUnit;

    protected LayoutNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adChoicesContainer, TextView nativeAdBody,
            Button nativeAdCallToAction, MediaView nativeAdIcon, MediaView nativeAdMedia,
            TextView nativeAdSocialContext, TextView nativeAdSponsoredLabel,
            TextView nativeAdTitle, LinearLayout nativeAdUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdMedia = nativeAdMedia;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdTitle = nativeAdTitle;
        this.nativeAdUnit = nativeAdUnit;
    }
}
