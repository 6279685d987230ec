// Stand-in for Facebook Audience Network: base of the native ad formats. There is no ad service, so it
// never loads: each loadAd ends in onError(AdError.NO_FILL) on the main thread and the texts stay null.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * registerViewForInteraction and unregisterView do nothing, so taps on the registered views open
 * nothing and no impression is logged, whereas Audience Network ties those views to the ad's
 * clicks and impressions; hasCallToAction always answers false.
 */
public abstract class NativeAdBase implements Ad {
    private final String placementId;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder() {
            private NativeAdListener listener;

            @Override
            public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
                listener = adListener;
                return this;
            }

            @Override
            public NativeLoadAdConfig build() {
                final NativeAdListener built = listener;
                return new NativeLoadAdConfig() {
                    @Override
                    public NativeAdListener getAdListener() {
                        return built;
                    }
                };
            }
        };
    }

    public void loadAd(NativeLoadAdConfig config) {
        NoFill.report(this, config == null ? null : config.getAdListener());
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                           List<View> clickableViews) {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    @Override
    public void destroy() {
    }

    public interface NativeLoadAdConfig {
        NativeAdListener getAdListener();
    }

    public interface NativeAdLoadConfigBuilder {
        NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener);

        NativeLoadAdConfig build();
    }
}
