/*
 * Hosts the quotes category fragment and runs this screen's advertising: a banner slot filled
 * through a chain of fallbacks, and a full-screen interstitial tied to leaving the screen.
 * onCreate binds views and adds the fragment, then, if ads are enabled, starts the banner chain
 * and a 500 ms polling timer that preloads an interstitial once the shared ad cooldown is nearly
 * over. Both back paths go through showInterstitialAd, which either shows a loaded ad and leaves
 * navigation to its dismissal callback, or calls goNextScreen at once. Timer threads and ad
 * callbacks share the flag fields, and isOnPause suppresses loading and showing while the screen
 * is hidden.
 */
package com.daltenix.lyricalstatus.quotes.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.daltenix.lyricalstatus.databinding.ActivityQuotesCategoriesBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle;
import com.daltenix.lyricalstatus.quotes.fragment.Fragment_Category;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.Timer;
import java.util.TimerTask;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class QuotesCategoriesActivity extends AppCompatActivity {
    /**
     * Set to this in bindViewas; every ad and preference call reads it, so bindViewas must run
     * before showAdsSettings.
     */
    public Activity mContext;
    public ActivityQuotesCategoriesBinding mBinding;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Becomes true once updateTask starts an interstitial load and stays true until
     * showInterstitialAd actually shows an ad, so the poller starts at most one load per cooldown
     * cycle.
     */
    public boolean flagAdRequest = false;
    /**
     * Mirrors the resume/pause state; the poller and both refresh tasks skip loading while it is
     * true, and showInterstitialAd will not show an ad then.
     */
    public boolean isOnPause=false;
    /**
     * Records why navigation was requested so goNextScreen knows what to do once any interstitial
     * closes: "back" finishes, "quotecategory" opens the quote list, anything else does nothing.
     * It is cleared before acting.
     */
    public String strClickButton="";
    public Timer timer;

    //Banner
    public com.google.android.gms.ads.AdView mAdViewGoogle;
    public LinearLayout adContainer;
    public AdView adViewFB;

    //NativeBanner
    public AdListener nativeAdListenerGoogle;
    public UnifiedNativeAd nativeAdAsBanner;
    public Timer timerRefressNativeAsBannerGoogle;
    public NativeAd nativeBannerAdFB;
    public NativeAdListener nativeAdListenerFB;
    public Timer timerRefressNativeAsBannerFB;

    //flag to decide which banner to show
    public String currentBannerType;

    /**
     * Category handed to QuotesListActivity; goNextScreen launches it only when both are non-null.
     */
    public String CatName,CatID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityQuotesCategoriesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Must come before showAdsSettings because it assigns mContext, which the ad code reads.
        bindViewas();


        showAdsSettings();
    }

    public final void showAdsSettings(){
        if(AppPreferences.Companion.isAdShow(mContext)){
            requestSimpleBannerAd();
            timer = new Timer("MainActivity");
            // First run after 500 ms, then every 500 ms on the timer's own thread until onDestroy
            // cancels it.
            timer.schedule(updateTask, 500L, 500L);
        }
    }

    @Override
    public void onBackPressed() {
        strClickButton = "back";
        // super.onBackPressed is not called; the screen closes through goNextScreen's finish(),
        // either now or after the interstitial is dismissed.
        showInterstitialAd();
    }

    public final void bindViewas() {
        mContext = this;
        mBinding.ivBack.setOnClickListener((View v) -> {
            Globals.Companion.playSound(mContext,R.raw.button_tap);
            strClickButton = "back";
            showInterstitialAd();
        });

        //fragment

        Fragment_Category frag= new Fragment_Category();
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        ft.add(R.id.framelayout2,frag);
        ft.commit();

    }

    public TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            if(AppPreferences.Companion.isAdShow(QuotesCategoriesActivity.this)){
                // Preloads 9500 ms before the cooldown ends. With an ad duration of 30000 ms and
                // the last ad shown 21000 ms ago, 21000 > 20500, so a load starts;
                // showInterstitialAd applies the same threshold.
                if(System.currentTimeMillis()-AppPreferences.Companion.getLastSavedDateForAds(mContext)> AppPreferences.Companion.getAdDuration(QuotesCategoriesActivity.this)-9500){

                    if(flagAdRequest==false && !isOnPause){
                        flagAdRequest =true;
                        // Runs on the timer thread; the ad object is built there, but loading is
                        // posted to the UI thread inside requestNewInterstitialList.
                        requestNewInterstitialList();
                    }
                }
            }
        }
    };

    public final void requestNewInterstitialList(){
        // The network is chosen by preference, and showInterstitialAd checks the same preference
        // so it reads the object filled here.
        if (AppPreferences.Companion.isAdNetworkFB(mContext)){

            interstitialAd = new InterstitialAd(mContext, getResources().getString(R.string.fb_quote_category_inter));
            runOnUiThread(() -> {
                InterstitialAd.InterstitialAdLoadConfigBuilder adLoadConfigBuilder = interstitialAd.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        // Dismissal clears the shared showing flag and then carries out the
                        // navigation that was held back while the ad was on screen.
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }
                });
                interstitialAd.loadAd(adLoadConfigBuilder.build());
            });
        }else{
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

            mInterstitialAd.setAdUnitId(getString(R.string.gl_quote_category_inter));
            runOnUiThread(() -> {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });
            });

        }
    }

    /**
     * Returns the default display's height in physical pixels; used only to pick the native
     * template size.
     */
    public final int getDeviceHeight(){
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        return outMetrics.heightPixels;
    }

    public final void requestSimpleBannerAd() {
        // The Facebook banner is used only when its network is preferred and getInstalled finds
        // one of the two packages; otherwise the Google banner from the layout is loaded.
        if (AppPreferences.Companion.isBannerAdNetworkFB(mContext) && getInstalled()){
            com.facebook.ads.AdListener fbListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
                    mBinding.separator.setVisibility(View.VISIBLE);
                    currentBannerType = "fbBanner";
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            adViewFB = new AdView(this, getResources().getString(R.string.banner_quotes_cate_screen_fb), AdSize.BANNER_HEIGHT_50);
            adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adViewFB);
            adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(fbListener).build());
        }else {
            mAdViewGoogle = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdViewGoogle.loadAd(adRequest);
            mAdViewGoogle.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mBinding.separator.setVisibility(View.VISIBLE);
                    mBinding.adView.setVisibility(View.VISIBLE);
                    currentBannerType = "googleBanner";
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    mBinding.separator.setVisibility(View.GONE);

                    // A Google banner failure moves down the chain to a Google native ad drawn in
                    // the banner slot.
                    requestGoogleNativeAsBanner();
                }
            });
        }
    }

    public final void requestGoogleNativeAsBanner(){
        // Kept in a field so that every later refresh load in loadGoogleNativeAsBanner reuses the
        // same listener.
        nativeAdListenerGoogle = new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                mBinding.nativeTemplate.setVisibility(View.VISIBLE);
                mBinding.separator.setVisibility(View.VISIBLE);
                currentBannerType = "googleNative";
                try{
                    // The refresh timer is created only on the first successful load; each refresh
                    // also lands in onAdLoaded and must not stack extra timers.
                    if (timerRefressNativeAsBannerGoogle == null){
                        long refreshRate = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerGoogle = new Timer(""+System.currentTimeMillis());
                        // Delay and period both equal the stored refresh rate in ms, so a rate of
                        // 60000 would reload once a minute.
                        timerRefressNativeAsBannerGoogle.schedule(refreshNativeAsBannerGoogle(), refreshRate, refreshRate);
                    }
                }catch (Exception e){
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                mBinding.nativeTemplate.setVisibility(View.GONE);
                mBinding.separator.setVisibility(View.GONE);
                // Cancelling and nulling the timer lets a later success start a fresh one.
                if (timerRefressNativeAsBannerGoogle != null){
                    timerRefressNativeAsBannerGoogle.cancel();
                    timerRefressNativeAsBannerGoogle = null;
                }
                // Falls back to a Facebook native ad only when that preference is on; otherwise
                // the slot stays hidden.
                if (AppPreferences.Companion.isOptionalFbBanner(mContext)){
                    requestFBNativeAsBanner();
                }else{
                    mBinding.separator.setVisibility(View.GONE);

                }
            }
        };

        loadGoogleNativeAsBanner(true);
    }

    public final TimerTask refreshNativeAsBannerGoogle(){
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and skips while paused or once another ad type holds
                // the slot; the load is posted to the UI thread because it touches views.
                if(!isOnPause && currentBannerType.equals("googleNative")){
                    runOnUiThread(() -> loadGoogleNativeAsBanner(false));
                }
            }
        };
    }

    /**
     * isSetLayout is true only for the first request, and refreshes pass false to keep the chosen
     * template. A 1920 px tall display picks the media template, while 1280 px picks the 70
     * template because the test is strictly greater.
     */
    public final void loadGoogleNativeAsBanner(boolean isSetLayout){
        int deviceHeight = getDeviceHeight();

                    if (isSetLayout){
                        if (deviceHeight>1280){
                            mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
                        }else{
                            mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
                        }
                    }


        AdLoader.Builder builder = new AdLoader.Builder(mContext, mContext.getString(R.string.gl_native_banner_quote_category));
        // Each loaded ad replaces nativeAdAsBanner and is bound to the template view with default
        // styles.
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            nativeAdAsBanner = unifiedNativeAd;
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

            mBinding.nativeTemplate.setStyles(styles);
            mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner);
        });
        AdLoader adLoader = builder.withAdListener(nativeAdListenerGoogle).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    public final void requestFBNativeAsBanner(){

        NativeAdLayout adContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        nativeAdListenerFB = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Race condition, load() called again before last ad was displayed
                if (nativeBannerAdFB == null || nativeBannerAdFB != ad) {
                    return;
                }
                currentBannerType = "fbNative";
                mBinding.separator.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
                // Draws the ad into the native container only after the identity check above
                // confirms it is the newest request.
                Globals.Companion.inflateAd(nativeBannerAdFB, adContainer,QuotesCategoriesActivity.this);
                try{
                    if (timerRefressNativeAsBannerFB == null){
                        long refreshRate = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerFB = new Timer(""+System.currentTimeMillis());
                        timerRefressNativeAsBannerFB.schedule(refreshNativeAsBannerFB(), refreshRate, refreshRate);
                    }
                }catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adContainer.setVisibility(View.GONE);
                if (timerRefressNativeAsBannerFB != null){
                    timerRefressNativeAsBannerFB.cancel();
                    timerRefressNativeAsBannerFB = null;
                }
                // Last step of the chain: a plain Facebook banner in banner_container.
                requestFBBanner();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

                    loadFBNativeAsBanner();


    }

    public final TimerTask refreshNativeAsBannerFB(){
        return new TimerTask() {
            @Override
            public void run() {
                // Same gating as the Google refresh task, keyed on "fbNative".
                if (!isOnPause && currentBannerType.equals("fbNative")){
                    runOnUiThread(() -> loadFBNativeAsBanner());
                }
            }
        };
    }

    public final void loadFBNativeAsBanner() {
        // A new NativeAd is created on each load, so the listener's identity check ignores
        // callbacks from the ad it replaced.
        nativeBannerAdFB = new NativeAd(mContext, getResources().getString(R.string.fb_native_banner_quote_category));
        nativeBannerAdFB.loadAd(nativeBannerAdFB.buildLoadAdConfig().withAdListener(nativeAdListenerFB).build());
    }

    /**
     * Uses the same placement id and container as the first Facebook banner, but here an error
     * hides the container and separator, and success records "fbBanner1".
     */
    public final void requestFBBanner(){
        com.facebook.ads.AdListener fbListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                adContainer.setVisibility(View.GONE);
                mBinding.separator.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.setVisibility(View.VISIBLE);
                mBinding.separator.setVisibility(View.VISIBLE);
                currentBannerType = "fbBanner1";
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        adViewFB = new AdView(this, getResources().getString(R.string.banner_quotes_cate_screen_fb), AdSize.BANNER_HEIGHT_50);
        adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adViewFB);
        adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(fbListener).build());
    }


    public void showInterstitialAd() {
        // Holds the milliseconds elapsed since the last interstitial was shown.
        long currentTimeMillis = System.currentTimeMillis()-AppPreferences.Companion.getLastSavedDateForAds(mContext);

        // All three conditions must hold to try an ad; otherwise navigation happens immediately,
        // so an ad that has not loaded never blocks leaving the screen.
        if(AppPreferences.Companion.isAdShow(mContext) && currentTimeMillis>AppPreferences.Companion.getAdDuration(QuotesCategoriesActivity.this)-9500 && isOnPause==false){
            if (AppPreferences.Companion.isAdNetworkFB(mContext)){
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // The showing flag is raised before show(), flagAdRequest is reset so the
                    // poller can preload the next ad, and the saved timestamp restarts the
                    // cooldown; navigation then waits for the dismissal callback.
                    AppOpenManager.isIntersitialShowing = true;
                    interstitialAd.show();
                    flagAdRequest =false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext,System.currentTimeMillis());
                } else {
                    goNextScreen();
                }
            }else{

                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    AppOpenManager.isIntersitialShowing = true;
                    mInterstitialAd.show();
                    flagAdRequest =false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext,System.currentTimeMillis());
                } else {
                    goNextScreen();
                }
            }
        }else{
            goNextScreen();
        }
    }

    /**
     * Returns true if either of two app packages is installed; any exception on the second lookup
     * counts as not installed.
     */
    public final boolean getInstalled() {
        try {
            mContext.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                mContext.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception e1) {
                return false;
            }
        }
    }



    public final void goNextScreen(){
        // Compared case-insensitively, and the field is cleared first so a repeated callback does
        // nothing.
        if(strClickButton.equalsIgnoreCase("back")){
            strClickButton="";
            finish();
        } else if(strClickButton.equalsIgnoreCase("quotecategory")) {
            strClickButton="";
            strClickButton = "";

            if(CatID!=null && CatName!=null) {
                Intent intent = new Intent(mContext, QuotesListActivity.class);
                // If a QuotesListActivity is already in the task, the activities above it are
                // cleared instead of another one being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CatID", CatID);
                intent.putExtra("CatName", CatName);
                mContext.startActivity(intent);
            }
        }
    }






    @Override
    public void onResume() {
        super.onResume();
        isOnPause=false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnPause=true;

    }

    @Override
    public void onDestroy() {
        // Cancels all three timers so background tasks stop touching this activity after
        // destruction; the null checks cover timers never created when ads are off or a native
        // type never loaded.
        if (timer != null) {
            timer.cancel();
        }
        if (timerRefressNativeAsBannerGoogle != null) {
            timerRefressNativeAsBannerGoogle.cancel();
        }
        if (timerRefressNativeAsBannerFB != null) {
            timerRefressNativeAsBannerFB.cancel();
        }
        super.onDestroy();
    }


}
