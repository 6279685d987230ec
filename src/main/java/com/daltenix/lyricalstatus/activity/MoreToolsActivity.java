/*
 * Drives a tools screen that links to quote screens, a saved-status list and an external redirect
 * URL, and sends several of its navigations through interstitial ads. A tap stores a destination
 * key in strClickButton and calls showInterstitialAd. That method either shows a preloaded
 * interstitial and leaves navigation to its dismissal callback, or calls goNextScreen at once. A
 * 500 ms timer preloads interstitials as the ad interval nears its end, and banners load through a
 * fallback chain that records the shown kind in currentBannerType, which decides which refresh
 * timer may reload it. Status files load in onResume whenever the needed storage access exists,
 * and onActivityResult persists the folder access picked in the system tree picker.
 */
package com.daltenix.lyricalstatus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.daltenix.lyricalstatus.adapter.Adapter_WhatsAppStatus;
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.activity.CreatedQuotesActivity;
import com.daltenix.lyricalstatus.databinding.ActivityMoreToolsBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.models.ModelSD;
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle;
import com.daltenix.lyricalstatus.quotes.activity.QuotesMainActivity;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;
import com.daltenix.lyricalstatus.utils.GetWAStatuses;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Fields are public and mutable because the anonymous listeners and timer tasks below read and
 * write them across callbacks. The timer tasks run on Timer threads and push their view work back
 * through runOnUiThread.
 */
public class MoreToolsActivity extends AppCompatActivity {

    /**
     * Backing list handed to the adapter in bindviews. The adapter keeps this same instance, so
     * status results are applied with clear and addAll followed by notifyDataSetChanged, and the
     * field is never reassigned.
     */
    public ArrayList<ModelSD> arrayList=new ArrayList<>();
    public Adapter_WhatsAppStatus adapterNewImagesVideos;
    public Activity mContext;
    public RecyclerView.LayoutManager layoutManager;
    public ActivityMoreToolsBinding mBinding;
    public String mClickButton="";
    /**
     * Set when an interstitial load starts and cleared only when an ad is actually shown in
     * showInterstitialAd. As a result, updateTask starts at most one load per shown ad, even if
     * that load fails.
     */
    public boolean flagAdRequest = false;
    public Timer timer;
    /**
     * True between onPause and onResume. The timer tasks and showInterstitialAd check it so that
     * no ad is requested, refreshed or shown while the screen is hidden.
     */
    public boolean isOnPause=false;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Destination key read by goNextScreen. Each handled navigation branch clears it before
     * navigating, so a later ad callback cannot repeat the same navigation.
     */
    public String strClickButton="";
    /**
     * Labels compared with AppPreferences.getCurrentWhatsApp in openWA to pick the package to
     * launch; any other stored value falls back to the default package.
     */
    public String WhatsApp="WhatsApp";
    public String Business_WhatsApp="Business WhatsApp";
    public String GB_WhatsApp="GB WhatsApp";
    public String currentWAType ="";
    /**
     * Runs every 500 ms on the Timer's background thread once showAdSettings schedules it. It only
     * starts an interstitial load; showing the ad waits for a user action in showInterstitialAd.
     */
    public TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            if(AppPreferences.Companion.isAdShow(mContext)){
                // Uses the same threshold as showInterstitialAd. With an ad duration of 30000 ms,
                // loading starts once more than 20500 ms have passed since the last shown ad, so
                // an ad can already be loaded when an eligible tap arrives.
                if(System.currentTimeMillis()-AppPreferences.Companion.getLastSavedDateForAds(mContext)>AppPreferences.Companion.getAdDuration(mContext)-9500){
                    // show any ad
                    if(!flagAdRequest && !isOnPause) {
                        // do request
                        flagAdRequest = true;
                        requestNewInterstitialList();
                    }

                }
            }
        }
    };
    /**
     * Refresh timers for native-as-banner ads. Each is created only while it is null, after a
     * successful load; it is cancelled and nulled when that network's native load fails, and
     * cancelled in onDestroy.
     */
    public Timer timerRefressNativeAsBannerFB,timerRefressNativeAsBannerGoogle;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindviews and the ad methods run, since they reach views
        // through mBinding.
        mBinding =  DataBindingUtil.setContentView(this,R.layout.activity_more_tools);
        mContext = this;
        // getConfigs only starts an asynchronous fetch, so the cvInstaFeature visibility set in
        // bindviews reflects the flag stored by an earlier fetch. Newly fetched values take effect
        // the next time this screen is created.
        getConfigs();
        bindviews();
        // Ads start last, after bindviews has set up the views that the banner callbacks toggle.
        showAdSettings();
    }

    /**
     * Copies two remote-config values into AppPreferences when the fetch succeeds. A failed fetch,
     * or an empty value for a checked key, leaves the stored preference unchanged; an exception
     * while reading is only printed.
     */
    public final void getConfigs() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // A cache expiration of 3600 seconds lets Remote Config reuse values fetched within the
        // last hour instead of contacting the server.
        mFirebaseRemoteConfig.fetch(3600)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        mFirebaseRemoteConfig.activate();
                        try {
                            if(!mFirebaseRemoteConfig.getString("insta_app_url_lps").isEmpty()){
                                AppPreferences.Companion.setRedirectUrl(this,
                                        mFirebaseRemoteConfig.getString(Globals.Companion.getInstagram_app_url_lps()));
                            }
                            if(!mFirebaseRemoteConfig.getString("insta_visible_lps").isEmpty()){
                                AppPreferences.Companion.setshowInstaCheck(this,
                                        mFirebaseRemoteConfig.getBoolean(Globals.Companion.getInstagram_visible())
                                );
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Does nothing when ads are disabled: no banner is requested and timer stays null, which is
     * why onDestroy checks it for null.
     */
    public final void showAdSettings() {
        if (AppPreferences.Companion.isAdShow(mContext)) {
            requestSimpleBannerAd();
            timer = new Timer("PlayVideoActivity");//create a new Timer
            // The timer reuses the single updateTask instance, so showAdSettings must run only
            // once per activity instance, because Java rejects scheduling the same TimerTask
            // twice.
            timer.schedule(updateTask, 500L, 500L);
        }
    }

    /**
     * Returns true when either of the two listed packages is installed. requestSimpleBannerAd
     * takes the FB banner path only in that case and otherwise uses the Google banner.
     */
    public final boolean getInstalled() {
        try
        {
            mContext.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            try
            {
                mContext.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            }
            catch (Exception err)
            {
                return false;
            }
        }
    }

    /**
     * Height in pixels from the default display's metrics. loadGoogleNativeAsBanner uses it to
     * choose a native template size.
     */
    public final int getDeviceHeight() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return  outMetrics.heightPixels;
    }

    /**
     * Builds a fresh interstitial object for the configured network and starts loading it,
     * replacing any earlier one in interstitialAd or mInterstitialAd; it does not show the ad.
     * Both listeners route dismissal to goNextScreen, so the destination picked before the ad
     * opened is reached once it closes.
     */
    public final void requestNewInterstitialList() {
        if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
            interstitialAd = new InterstitialAd(mContext,getResources().getString(R.string.fb_quote_main_inter));
            // This method is called from updateTask on a Timer thread, so the load itself is
            // posted to the main thread.
            runOnUiThread(() -> {
                InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = interstitialAd.buildLoadAdConfig();
                loadAdConfig.withAdListener(new AbstractAdListener() {

                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);
                    }

                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        // The showing flag is cleared for AppOpenManager before goNextScreen
                        // starts the next screen or finishes this one.
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }

                });
                interstitialAd.loadAd(loadAdConfig.build());
            });
        }
        else {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(MoreToolsActivity.this);
            mInterstitialAd.setAdUnitId(getString(R.string.gl_quote_main_inter));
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
     * Decides whether a tap passes through an ad. If ads are enabled, the interval is nearly over
     * and the screen is visible, a loaded ad is shown and navigation waits for the dismissal
     * listener. In every other case goNextScreen runs at once, so a tap never waits for an ad to
     * load.
     */
    public void showInterstitialAd(){
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - AppPreferences.Companion.getLastSavedDateForAds(mContext);
            // Example: last ad shown at t=0 with an ad duration of 30000 ms gives a threshold of
            // 20500 ms. A tap at t=15000 navigates directly; a tap at t=21000 shows the ad if one
            // is loaded.
            if (AppPreferences.Companion.isAdShow(mContext) && diff > AppPreferences.Companion.getAdDuration(MoreToolsActivity.this) - 9500
                    && !isOnPause) {
                if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        AppOpenManager.isIntersitialShowing = true;
                        interstitialAd.show();
                        // Showing an ad lets updateTask preload the next one, and the new
                        // timestamp restarts the interval.
                        flagAdRequest = false;
                        AppPreferences.Companion.setLastSavedDateForAds(mContext,
                                System.currentTimeMillis());
                    }
                    else {
                        // When no ad is loaded (the load is still running, failed or never
                        // started), navigation proceeds without an ad.
                        goNextScreen();
                    }
                }
                else {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        AppOpenManager.isIntersitialShowing = true;
                        mInterstitialAd.show();
                        flagAdRequest = false;
                        AppPreferences.Companion.setLastSavedDateForAds(mContext,
                                System.currentTimeMillis());
                    }
                    else {
                        goNextScreen();
                    }
                }
            }
            else {
                goNextScreen();
            }
    }

    /**
     * Back also goes through the ad gate; the actual finish happens in goNextScreen.
     */
    @Override
    public void onBackPressed() {
        strClickButton="back";
        showInterstitialAd();
    }

    /**
     * Dispatches on strClickButton. An empty or unknown key does nothing, which is the state each
     * handled navigation leaves behind after clearing it.
     */
    public final void goNextScreen(){
        if (strClickButton.equalsIgnoreCase("back")){
            strClickButton="";
            // When this screen is the only activity in its task, leaving would exit the app.
            // Instead, MainActivity is started and the task's activities are finished.
            if (isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
                finish();
            } else {
                finish();
            }
        }
        else if (strClickButton.equalsIgnoreCase("instapost")){
            // nothing to open for this button
        }
        else if (strClickButton.equalsIgnoreCase("whatsappstatussaver")){
            strClickButton="";
            Intent intent = new Intent(mContext, DashboardSDActivity.class);
            mContext.startActivity(intent);
        }
        else if (strClickButton.equalsIgnoreCase("quotes")) {
            strClickButton = "";
            startActivity(new Intent(mContext, QuotesMainActivity.class));
        }
        else if (strClickButton.equalsIgnoreCase("create_quote")) {
            strClickButton = "";
            startActivity(new Intent(mContext, CreateQuoteActivity.class));
        }
        else if (strClickButton.equalsIgnoreCase("created_quotes")) {
            strClickButton = "";
            startActivity(new Intent(mContext, CreatedQuotesActivity.class));
        }
    }

    /**
     * adViewFB and adContainer are shared between requestSimpleBannerAd and requestFBBanner, and
     * onDestroy destroys whichever adViewFB was created last.
     */
    public AdView adViewFB;
    public com.google.android.gms.ads.AdView mAdViewGoogle;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public LinearLayout adContainer;
    /**
     * Names the banner currently shown: "fbBanner", "googleBanner", "googleNative", "fbNative" or
     * "fbBanner1". The refresh tasks compare it so that only the native ad actually displayed gets
     * reloaded.
     */
    public String currentBannerType;
    /**
     * Entry point of the banner fallback chain. It uses the FB banner when that network is
     * configured and one of its packages is present; otherwise it loads a Google AdView. A Google
     * failure falls through to requestGoogleNativeAsBanner, then to requestFBNativeAsBanner when
     * isOptionalFbBanner is set, and from there to requestFBBanner.
     */
    public final void requestSimpleBannerAd(){
        if (AppPreferences.Companion.isBannerAdNetworkFB(mContext) && getInstalled()) {
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The views become visible only on a successful load; an error leaves them as
                    // they were.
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
            // Instantiate an AdView object.
            adViewFB = new AdView(MoreToolsActivity.this, getResources().getString(R.string.banner_more_tools_screen_fb),
                    AdSize.BANNER_HEIGHT_50);

            // Find the Ad Container
            adContainer = findViewById(R.id.banner_container);

            // Add the ad view to your activity layout
            adContainer.addView(adViewFB);

            // Request an ad
            adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(adListener).build());
        }
        else {
            // This is the AdView from the layout, the same view mBinding.adView refers to, so
            // onDestroy can destroy it through the binding.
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
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mBinding.separator.setVisibility(View.GONE);
                    // A failed Google banner does not retry; it hands over to the Google native ad
                    // shown in nativeTemplate.
                    requestGoogleNativeAsBanner();
                }
            });
        }
    }

    public AdListener nativeAdListenerGoogle;
    /**
     * Installs the listener before the first load because loadGoogleNativeAsBanner, which the
     * refresh task also calls, attaches nativeAdListenerGoogle to every load.
     */
    public final void requestGoogleNativeAsBanner() {

        nativeAdListenerGoogle = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.nativeTemplate.setVisibility(View.VISIBLE);
                mBinding.separator.setVisibility(View.VISIBLE);
                currentBannerType = "googleNative";
                try {
                    // Refresh loads fire this same listener, so the null check stops them from
                    // stacking extra timers: only a success while the timer is null schedules one.
                    if(timerRefressNativeAsBannerGoogle ==null){
                        long refreshRate = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerGoogle = new Timer(System.currentTimeMillis() + "");
                        // The refresh rate is both the initial delay and the period.
                        // Timer.schedule throws IllegalArgumentException for a negative delay or a
                        // period of zero or less; a stored rate of 0, for example, ends in the
                        // Crashlytics log and no refresh.
                        timerRefressNativeAsBannerGoogle.schedule(refreshNativeAsBannerGoogle(),refreshRate,refreshRate);
                    }
                }
                catch (Exception e){
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure, including one on a refresh, hides the template and stops refreshing.
                // It moves on to the FB native ad only when isOptionalFbBanner is set.
                mBinding.nativeTemplate.setVisibility(View.GONE);
                mBinding.separator.setVisibility(View.GONE);
                if (timerRefressNativeAsBannerGoogle!=null){
                    timerRefressNativeAsBannerGoogle.cancel();
                    timerRefressNativeAsBannerGoogle = null;
                }
                if (AppPreferences.Companion.isOptionalFbBanner(mContext)) {
                    requestFBNativeAsBanner();
                }
                else {
                    mBinding.separator.setVisibility(View.GONE);
                }
            }
        };

        loadGoogleNativeAsBanner(true);
    }

    /**
     * Each call makes a new TimerTask, because a task instance cannot be scheduled again once it
     * has been scheduled on a timer.
     */
    public final TimerTask refreshNativeAsBannerGoogle() {
        return new TimerTask() {
            @Override
            public void run() {
                if (isOnPause==false){
                    // Reloads only while the screen is visible and the Google native is the
                    // displayed banner. The load is posted to the main thread because run executes
                    // on the Timer thread.
                    if (currentBannerType.equals("googleNative")) {
                        runOnUiThread(() -> loadGoogleNativeAsBanner(false));
                    }
                }
            }
        };
    }

    public UnifiedNativeAd nativeAdAsBanner;
    /**
     * doShow is true only for the first load from requestGoogleNativeAsBanner; refreshes pass
     * false, so the template chosen then is kept. The loaded ad replaces nativeAdAsBanner and is
     * pushed into nativeTemplate, while visibility and timers are handled by
     * nativeAdListenerGoogle.
     */
    public final void loadGoogleNativeAsBanner(boolean doShow) {
        int deviceHeight = getDeviceHeight();
        if (doShow) {
            // Example: a display 1920 pixels high gets the media template, while one of 1280
            // pixels or less gets the smaller 70 template.
            if (deviceHeight > 1280) {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
            } else {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
            }
        }

        AdLoader.Builder builder = new AdLoader.Builder(mContext, mContext.getString(R.string.gl_native_banner_more_tools));
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            nativeAdAsBanner = unifiedNativeAd;
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            mBinding.nativeTemplate.setStyles(styles);
            mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner);
        });

        AdLoader adLoader = builder.withAdListener(nativeAdListenerGoogle).build();

        // Start the ad request.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public NativeAdListener nativeAdListenerFB;
    public NativeAd nativeBannerAdFB;
    /**
     * Like the Google variant, it stores nativeAdListenerFB first so that loadFBNativeAsBanner,
     * which the refresh task reuses, can attach it to each new NativeAd. The listener captures
     * nativeAdLayout, so the layout is looked up once here.
     */
    public final void requestFBNativeAsBanner() {
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        nativeAdListenerFB = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                // An error, including one on a refresh, hides the native layout and stops its
                // refresh. It then falls back to a plain FB banner, the last step of the chain.
                nativeAdLayout.setVisibility(View.GONE);
                if (timerRefressNativeAsBannerFB!=null){
                    timerRefressNativeAsBannerFB.cancel();
                    timerRefressNativeAsBannerFB = null;
                }
                requestFBBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Each refresh replaces nativeBannerAdFB, so if an older request answers after a
                // newer one has started, its success is dropped instead of being inflated over the
                // newer ad.
                if (nativeBannerAdFB == null || nativeBannerAdFB != ad) {
                    // Ignore callbacks for an ad that is no longer the current one
                    return;
                }
                currentBannerType = "fbNative";
                mBinding.separator.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.VISIBLE);

                // Inflation uses the field, which the identity check above guarantees is the ad
                // that just loaded.
                Globals.Companion.inflateAd(
                        nativeBannerAdFB,
                        nativeAdLayout,
                        MoreToolsActivity.this);
                try {
                    // Same single-timer rule as the Google native: only a success while the timer
                    // is null schedules refreshes.
                    if(timerRefressNativeAsBannerFB==null){
                        long refreshRate = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerFB = new Timer(System.currentTimeMillis() + "");
                        timerRefressNativeAsBannerFB.schedule(refreshNativeAsBannerFB(),refreshRate,refreshRate);
                    }
                }
                catch (Exception e){
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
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

    /**
     * Returns a new task on each call, for the same reason as refreshNativeAsBannerGoogle. It
     * reloads only when the FB native is the shown banner and the screen is not paused.
     */
    public final TimerTask refreshNativeAsBannerFB() {
        return new TimerTask() {
            @Override
            public void run() {
                if (isOnPause==false){
                    if (currentBannerType.equals("fbNative")) {
                        runOnUiThread(() -> loadFBNativeAsBanner());
                    }
                }
            }
        };
    }

    /**
     * Each call creates a new NativeAd and stores it in nativeBannerAdFB before loading, which
     * lets the identity check in onAdLoaded reject callbacks from earlier ads. nativeAdListenerFB
     * must already have been set by requestFBNativeAsBanner.
     */
    public final void loadFBNativeAsBanner() {
        // Create a native ad request
        nativeBannerAdFB = new NativeAd(mContext, getResources()
                .getString(R.string.fb_native_banner_more_tools));

        // Request an ad
        nativeBannerAdFB.loadAd(nativeBannerAdFB.buildLoadAdConfig().withAdListener(nativeAdListenerFB).build());
    }

    /**
     * Last fallback: a plain FB banner in banner_container, using the same ad unit as the first
     * banner attempt. On error, the container and separator are hidden and no other network is
     * tried; no refresh task reloads this banner.
     */
    public final void requestFBBanner() {
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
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
        // Instantiate an AdView object.
        adViewFB = new AdView(MoreToolsActivity.this, getResources().getString(R.string.banner_more_tools_screen_fb),
                AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adViewFB);

        // Request an ad
        adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Sets up the tool cards and decides which sections are visible. The status-saver card needs
     * one of the packages checked by getInstalledWA, the redirect card follows the stored show
     * flag, and the status list gives way to a permission prompt when storage access is missing.
     */
    public final void bindviews() {
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvStatussaver.setLayoutManager(layoutManager);
        // The adapter receives arrayList itself, so getWhatsappStatus changes what it shows by
        // mutating that list.
        adapterNewImagesVideos = new Adapter_WhatsAppStatus(arrayList, mContext);
        mBinding.rvStatussaver.setAdapter(adapterNewImagesVideos);

        mBinding.toolbarTitle.setText("More Tools");
        mBinding.ibBack.setOnClickListener(v -> {
            Globals.Companion.playSound(mContext,R.raw.button_tap);
            onBackPressed();
        });

        // Each handler that sets strClickButton calls showInterstitialAd right after, because
        // goNextScreen reads the key either immediately or from an ad's dismissal callback.
        mBinding.tvseell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.Companion.playSound(mContext,R.raw.button_tap);
                strClickButton="whatsappstatussaver";
                showInterstitialAd();
            }
        });

        mBinding.llinstapost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.Companion.playSound(mContext,R.raw.button_tap);
                // Opens the redirect URL stored by getConfigs without going through the ad gate.
                // The reel and story cards reuse this handler through performClick after logging
                // their own events.
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(AppPreferences.Companion.getRedirectUrl(mContext)));
                startActivity(intent);
            }
        });

        mBinding.llinstareel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.Companion.setFirebaseEvent(mContext,"lps_clicked_reels");
                mBinding.llinstapost.performClick();
            }
        });

        mBinding.llinstastory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.Companion.setFirebaseEvent(mContext,"lps_clicked_story");
                mBinding.llinstapost.performClick();
            }
        });

        mBinding.llQuotes.setOnClickListener(v -> {
            Globals.Companion.playSound(mContext,R.raw.button_tap);
            Globals.Companion.setFirebaseEvent(mContext,"lps_clicked_quotes");
            strClickButton="quotes";
            showInterstitialAd();
        });

        mBinding.llCreatequotes.setOnClickListener(v -> {
            Globals.Companion.playSound(mContext,R.raw.button_tap);
            Globals.Companion.setFirebaseEvent(mContext,"lps_clicked_create_quote");
            strClickButton="create_quote";
            showInterstitialAd();
        });

        mBinding.llCreatedquotes.setOnClickListener(v -> {
            Globals.Companion.playSound(mContext,R.raw.button_tap);
            Globals.Companion.setFirebaseEvent(mContext,"lps_clicked_saved_quotes");
            strClickButton="created_quotes";
            showInterstitialAd();
        });

        mBinding.cvGoWa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.Companion.playSound(mContext,R.raw.button_tap);
                openWA();
            }
        });

        if (getInstalledWA() == false) {
            mBinding.cvstatusdownloader.setVisibility(View.GONE);
        }
        else {
            mBinding.cvstatusdownloader.setVisibility(View.VISIBLE);
        }

        if(AppPreferences.Companion.isshowInstaCheck(mContext)){
            mBinding.cvInstaFeature.setVisibility(View.VISIBLE);
        }
        else {
            mBinding.cvInstaFeature.setVisibility(View.GONE);
        }

        // Below API 30 the status list needs the runtime permissions from getPermissionList; from
        // API 30 it needs a persisted tree-URI grant, obtained through scopeStorageAccess. These
        // checks only hide the list here; getStatusFiles repeats them in onResume before loading.
        if (Build.VERSION.SDK_INT < 30) {
            if (!Globals.Companion.hasPermissions(this, Globals.Companion.getPermissionList())) {
                mBinding.llStoragePermission.setVisibility(View.VISIBLE);
                mBinding.rvStatussaver.setVisibility(View.GONE);
                mBinding.tvseell.setVisibility(View.GONE);
            }
        }
        else {
            if (!Globals.Companion.isAddedPersistedUriPermissions(mContext)) {
                mBinding.llScopeStoragePermission.setVisibility(View.VISIBLE);
                mBinding.rvStatussaver.setVisibility(View.GONE);
                mBinding.tvseell.setVisibility(View.GONE);
            }
        }

        mBinding.cvGrantScopeStoragePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grantScopeStoragePermission();
            }
        });

        mBinding.cvGrantStoragePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grantStoragePermission();
            }
        });
    }

    public void grantScopeStoragePermission() {
        scopeStorageAccess();
    }

    public void grantStoragePermission() {
        // Returning from the permission dialog resumes this activity, and onResume calls
        // getStatusFiles, which loads the statuses once the permissions are held.
        ActivityCompat.requestPermissions(mContext, Globals.Companion.getPermissionList(), 12345);
    }

    /**
     * Opens the system folder picker aimed at the status folder so the user can grant tree access.
     * AppOpenManager.isAdShow is cleared first, as openWA also does before leaving for another
     * app. The result arrives in onActivityResult under Globals' scope-storage request code.
     */
    public final void scopeStorageAccess() {
        AppOpenManager.isAdShow = false;
        String path = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        StorageManager sm = (StorageManager) getApplication().getSystemService(STORAGE_SERVICE);
        Intent intent;
        if (Build.VERSION.SDK_INT >= 29) {
            intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            // From API 29 the picker intent comes from the primary volume. Its suggested initial
            // URI is rewritten from a root form to a document form, and the encoded folder path is
            // appended after "%3A", the percent-encoded colon.
            String initialPath = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString();
            String changedPath = initialPath.replace("/root/", "/document/");
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("$replace%3A$B2"));
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(changedPath + "%3A" + path));
        } else {
            intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("content://com.android.externalstorage.documents/document/primary%3A$B2"));
        }
        intent.addFlags(2);
        intent.addFlags(1);
        intent.addFlags(128);
        intent.addFlags(64);

        startActivityForResult(intent, Globals.Companion.getScope_storage_permission());
    }

    /**
     * Launches the app package that matches the stored getCurrentWhatsApp label. If that package
     * has no launch intent, the thrown NameNotFoundException is caught and the tap does nothing.
     */
    public final void openWA() {
        String packageToOpen;
        if (AppPreferences.Companion.getCurrentWhatsApp(mContext).equals(Business_WhatsApp)) {
            packageToOpen = "com.whatsapp.w4b";
        } else if (AppPreferences.Companion.getCurrentWhatsApp(mContext).equals(GB_WhatsApp)) {
            packageToOpen = "com.gbwhatsapp";
        } else {
            packageToOpen = "com.whatsapp";
        }
        PackageManager manager = mContext.getPackageManager();
        Intent i;
        try {
            i = manager.getLaunchIntentForPackage(packageToOpen);
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher entry; throwing here routes both cases into the empty catch below.
            if (i == null) {
                throw new PackageManager.NameNotFoundException();
            }
            else {
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                AppOpenManager.isAdShow = false;
                mClickButton="whatsapp";
                startActivity(i);
            }
        } catch (PackageManager.NameNotFoundException e) {}
    }

    /**
     * Loads statuses only when one of the checked packages is installed and the storage access for
     * this API level is held. Otherwise the list and permission prompts stay as bindviews left
     * them.
     */
    public final void getStatusFiles() {
        if (Build.VERSION.SDK_INT < 30) {
            if (getInstalledWA()) {
                if (Globals.Companion.hasPermissions( this, Globals.Companion.getPermissionList())) {
                    getWhatsappStatus();
                }
            }
        }
        else {
            if (getInstalledWA()) {
                if (Globals.Companion.isAddedPersistedUriPermissions(this)) {
                    getWhatsappStatus();
                }
            }
        }
    }

    /**
     * GetWAStatuses reports through two callbacks, and both post their view changes with
     * runOnUiThread so they may be called from any thread. startLoading empties the list and shows
     * the progress view; endLoading either fills the list or shows the empty-state view.
     */
    public final void getWhatsappStatus() {
        new GetWAStatuses(mContext, new GetWAStatuses.RefreshListner() {
            @Override
            public void startLoading() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the shared list and notifying at once keeps the adapter from
                        // holding rows for items that are gone while the scan runs.
                        arrayList.clear();
                        if (adapterNewImagesVideos != null) {
                            adapterNewImagesVideos.notifyDataSetChanged();
                        }
                        mBinding.progressNewStory.setVisibility(View.VISIBLE);
                        mBinding.llNoStatus.setVisibility(View.GONE);
                        mBinding.rvStatussaver.setVisibility(View.GONE);
                        mBinding.tvseell.setVisibility(View.GONE);
                        mBinding.llStoragePermission.setVisibility(View.GONE);
                        mBinding.llScopeStoragePermission.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void endLoading(final ArrayList<ModelSD> modelSDArrayList) {
                if (mContext !=null) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.progressNewStory.setVisibility(View.GONE);
                            mBinding.llStoragePermission.setVisibility(View.GONE);
                            mBinding.llScopeStoragePermission.setVisibility(View.GONE);
                            // Example: a scan returning 3 items replaces the list contents with
                            // those 3 and shows the list. An empty result shows llNoStatus; the
                            // list is already empty because startLoading cleared it.
                            if (modelSDArrayList.size() > 0) {
                                mBinding.llNoStatus.setVisibility(View.GONE);
                                mBinding.tvseell.setVisibility(View.VISIBLE);
                                mBinding.rvStatussaver.setVisibility(View.VISIBLE);
                                arrayList.clear();
                                arrayList.addAll(modelSDArrayList);
                                adapterNewImagesVideos.notifyDataSetChanged();
                            }
                            else {
                                adapterNewImagesVideos.notifyDataSetChanged();
                                mBinding.llNoStatus.setVisibility(View.VISIBLE);
                                mBinding.tvseell.setVisibility(View.GONE);
                                mBinding.rvStatussaver.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks the three package names in order and stops at the first one found, so at most one
     * flag becomes true. The result is true if any of them is installed.
     */
    public final boolean getInstalledWA() {
        boolean flagwhatsapp = false, flagWhatsAppBusiness = false, flagGbWhatsApp = false;
        try {
            mContext.getPackageManager().getApplicationInfo("com.whatsapp", 0);
            flagwhatsapp = true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                mContext.getPackageManager().getApplicationInfo("com.whatsapp.w4b", 0);
                flagWhatsAppBusiness = true;

            } catch (PackageManager.NameNotFoundException e2) {
                try {
                    mContext.getPackageManager().getApplicationInfo("com.gbwhatsapp", 0);
                    flagGbWhatsApp = true;

                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        return flagwhatsapp || flagWhatsAppBusiness || flagGbWhatsApp;
    }

    /**
     * Runs on first start and on every return, including after the permission dialog or the folder
     * picker, so the status list reflects newly granted access. isOnPause is cleared so the timer
     * tasks may act again.
     */
    @Override
    public void onResume() {
        super.onResume();
        isOnPause=false;
        mClickButton="";
        getStatusFiles();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer tasks keep running on their own threads while paused; this flag is what stops
        // them from loading or refreshing ads.
        isOnPause=true;
    }

    /**
     * Cancels every Timer, because a Timer thread keeps running its tasks, which call into this
     * activity, until it is cancelled. The ad views are destroyed here as well.
     */
    @Override
    public void onDestroy() {
        if (adViewFB != null) {
            adViewFB.destroy();
        }
        if (mBinding.adView !=null){
            mBinding.adView.destroy();
        }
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == Globals.Companion.getScope_storage_permission() && resultCode == Activity.RESULT_OK) {
            Uri treeUri = resultData.getData();
            // A persistable grant keeps access to the chosen tree across app restarts instead of
            // only for the current session.
            getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            AppPreferences.Companion.setWAUri(this, treeUri.toString());
        }
    }
}
