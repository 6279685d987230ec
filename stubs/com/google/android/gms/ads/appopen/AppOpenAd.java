// Stand-in for the Google Mobile Ads SDK: the app-open ad. With no ad service, load always ends in
// onAppOpenAdFailedToLoad "no fill" (code 3), posted to the main thread; no AppOpenAd is ever created.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.NoFill;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback callback) {
        if (callback == null) return;
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                callback.onAppOpenAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public abstract void show(Activity activity, FullScreenContentCallback callback);

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
