/*
 * Loads an app-open ad and shows it whenever the whole process comes back to the foreground. The
 * constructor registers this object for per-activity callbacks, which track the activity in front,
 * and for process lifecycle events, whose ON_START calls showAdIfAvailable. A loaded ad is kept
 * with its load time and counts as usable for four hours. Each blocked show attempt starts a
 * fetch, and dismissal clears the ad and fetches again. Static flags are shared across the app:
 * isIntersitialShowing blocks this ad while another full-screen ad is up, and setting isAdShow to
 * false skips exactly one show before it resets to true.
 */
package com.daltenix.lyricalstatus.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.daltenix.lyricalstatus.MyApplication;

import java.util.Date;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class AppOpenManager  implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public final MyApplication myApplication;
    public Activity currentActivity;
    /**
     * Set just before show() and cleared on dismissal or show failure, so overlapping ON_START
     * events cannot show two ads.
     */
    public static boolean isShowingAd = false;
    public static boolean isAdShow = true;
    public static boolean isIntersitialShowing = false;
    public Context mContext;

    /**
     * Constructor
     */
    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START when the app as a whole returns to the foreground,
        // not on each switch between its own activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.mContext=myApplication;
    }

    /**
     * Request an ad
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // Each fetch replaces the stored callback; the failure branch does nothing, so appOpenAd
        // stays null and the next foreground start tries again.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Epoch milliseconds, compared against the current time by
                        // wasLoadTimeLessThanNHoursAgo.
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = getAdRequest();
        // The ad unit id comes from a string resource, and the ad is requested in portrait
        // orientation only.
        AppOpenAd.load(
                myApplication, mContext.getString(R.string.app_open_ad_id), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;


    public final AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }


    public long loadTime = 0;

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    public final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: with numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms, so an ad loaded
        // 3h59m ago passes and one loaded exactly 4h ago does not.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Four hours is the freshness window; an older ad is treated as missing, and fetchAd
        // replaces it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.e("AppOpenManager", "onStart");
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}



    @Override
    public void onActivityStarted(Activity activity) {
        // Updated on both start and resume so that show() has the activity currently in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Log.d("AppOpenManager","Resumed");
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("AppOpenManager","Paused");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, whichever activity that is.
        currentActivity = null;
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {

        // A false isAdShow suppresses only this one attempt, because the else branch turns it back
        // on.
        if (isAdShow) {
            // A fetch runs even when the block is caused by an ad already showing; fetchAd then
            // returns early because isAdAvailable is still true.
            if (isIntersitialShowing || isShowingAd || !isAdAvailable()) {
                Log.e("AppOpenManager", "Can not show ad.");
                fetchAd();
                return;
            }
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            Log.d("AppOpenManager", "null ");
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // On a failed show the ad reference is kept, so the same ad can be
                            // tried at the next foreground start if still under four hours old.
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;

                            // Records when an app-open ad was last displayed, in milliseconds, in
                            // the private "MP_Lyrical_Status" preferences.
                            SharedPreferences.Editor editor = mContext.getSharedPreferences("MP_Lyrical_Status", Context.MODE_PRIVATE).edit();
                            editor.putLong("last_date_for_ads",System.currentTimeMillis());
                            editor.apply();
                        }
                    };
            // Set before show() rather than waiting for onAdShowedFullScreenContent, so a second
            // ON_START in between is rejected.
            isShowingAd = true;
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        }
        else {
            isAdShow=true;
        }
    }
}
