// Stand-in for the Google Mobile Ads SDK: a rewarded ad. With no ad service it never loads and never
// rewards: loadAd ends in onRewardedAdFailedToLoad "no fill" (code 3) on the main thread, isLoaded() is
// false, and show() reports a failure to show.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.NoFill;

public class RewardedAd {
    private final String adUnitId;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(com.google.android.gms.ads.AdRequest request, final RewardedAdLoadCallback callback) {
        if (callback == null) return;
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                LoadAdError error = LoadAdError.noFill();
                callback.onRewardedAdFailedToLoad(error.getCode());
                callback.onRewardedAdFailedToLoad(error);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        if (callback == null) return;
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                callback.onRewardedAdFailedToShow(new AdError(1, "The ad is not ready.", "com.google.android.gms.ads"));
            }
        });
    }
}
