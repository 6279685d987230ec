// Stand-in for Facebook Audience Network: an interstitial ad. There is no ad service, so it never loads:
// isAdLoaded() is false, show() returns false, and each loadAd ends in onError(AdError.NO_FILL) on the main thread.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder() {
            private InterstitialAdListener listener;

            @Override
            public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
                listener = adListener;
                return this;
            }

            @Override
            public InterstitialLoadAdConfig build() {
                final InterstitialAdListener built = listener;
                return new InterstitialLoadAdConfig() {
                    @Override
                    public InterstitialAdListener getAdListener() {
                        return built;
                    }
                };
            }
        };
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        NoFill.report(this, config == null ? null : config.getAdListener());
    }

    /** Loads with no listener: the no-fill answer reaches nobody. */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
    }

    public interface InterstitialLoadAdConfig {
        InterstitialAdListener getAdListener();
    }

    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener);

        InterstitialLoadAdConfig build();
    }
}
