// Stand-in for Facebook Audience Network: a banner view. There is no ad service, so it stays empty and
// each loadAd ends in onError(AdError.NO_FILL), posted to the main thread.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The adSize argument is ignored and nothing is ever requested, whereas Audience Network's AdView
 * fetches a banner of that size from its service and shows it.
 */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder() {
            private AdListener listener;

            @Override
            public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
                listener = adListener;
                return this;
            }

            @Override
            public AdViewLoadConfig build() {
                final AdListener built = listener;
                return new AdViewLoadConfig() {
                    @Override
                    public AdListener getAdListener() {
                        return built;
                    }
                };
            }
        };
    }

    public void loadAd(AdViewLoadConfig config) {
        NoFill.report(this, config == null ? null : config.getAdListener());
    }

    @Override
    public void destroy() {
    }

    public interface AdViewLoadConfig {
        AdListener getAdListener();
    }

    public interface AdViewLoadConfigBuilder {
        AdViewLoadConfigBuilder withAdListener(AdListener adListener);

        AdViewLoadConfig build();
    }
}
