/*
 * Hosts the screen that lists the user's created quotes. It adds Fragment_Created_Quotes, switches
 * that fragment's adapter between list and grid and saves the choice, and handles a confirmed
 * delete by removing the file's database row and list item. Around that it runs ads: a 500 ms
 * timer preloads an interstitial once enough time has passed since the last one, and the back
 * action goes through showInterstitialAd, which either shows that ad or calls goNextScreen
 * directly; dismissing the ad also calls goNextScreen. The banner slot tries a chain of formats,
 * each failure falling through to the next. strClickButton carries the pending action across the
 * ad, isOnPause holds back requests, refreshes and shows while paused, and onDestroy cancels every
 * timer.
 */
package com.daltenix.lyricalstatus.createquote.activity;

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
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Created_Quotes;
import com.daltenix.lyricalstatus.databinding.ActivityCreatedQuotesBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.utils.AndroidXIDelete;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class CreatedQuotesActivity extends AppCompatActivity {
    /*------------------------------------------  Ads --------------------------------------------*/
    public AdListener nativeAdListenerGoogle;
    /**
     * Latest Google native ad delivered by loadGoogleNativeAsBanner; each delivery replaces it and
     * is set into the template view.
     */
    public UnifiedNativeAd nativeAdAsBanner;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd, mInterstitialAd2;
    public com.google.android.gms.ads.AdView mAdViewGoogle;
    /**
     * Set by updateTask when it starts an interstitial request and cleared only after an
     * interstitial is shown, so the 500 ms task makes at most one request per display cycle
     * instead of one on every tick.
     */
    public boolean flagAdRequest = false;
    /**
     * timer drives updateTask, and the other two reload the native banners. The refresh timers are
     * created only when null and are set back to null when a load fails, so a later success can
     * start a fresh one. onDestroy cancels all three.
     */
    public Timer timer, timerRefressNativeAsBannerFB, timerRefressNativeAsBannerGoogle;
    /**
     * Tag of the banner format that last loaded. Each refresh task compares it against its own
     * tag, "googleNative" or "fbNative", so a refresh timer only reloads while its own format is
     * the one on screen.
     */
    public String currentBannerType;
    /**
     * Set in onPause and cleared in onResume; while true, interstitials are neither requested nor
     * shown and native banners are not refreshed.
     */
    public boolean isOnPause = false;
    public NativeAd nativeBannerAdFB;
    public AdView adViewFB;
    /**
     * Request code that onActivityResult answers by showing the interstitial preloaded by
     * requestNewInterstitial2.
     */
    public static int REQUEST_AD = 100;

    /**
     * Pending action read by goNextScreen: "back" finishes, "editquote" opens the editor for
     * filename, "resume" is just cleared, and any other value, including the empty default, does
     * nothing.
     */
    public String strClickButton = "", filename = "";
    public Activity mContext;
    /**
     * The fragment's adapterDownloadedQuotes and arrayList are reached directly by the layout
     * toggle and by the delete handling in onActivityResult.
     */
    public Fragment_Created_Quotes myf;
    /**
     * Assigned only when a Facebook banner is requested; both Facebook banner listeners change its
     * visibility.
     */
    public LinearLayout adContainer;
    public NativeAdListener nativeAdListenerFB;
    public InterstitialAd interstitialAd,interstitialAd2;
    public ActivityCreatedQuotesBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCreatedQuotesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // bindViews must run first because it assigns mContext, which every preference check in
        // showAdSettings reads.
        bindViews();
        showAdSettings();
    }

    public final void showAdSettings() {
        if (AppPreferences.Companion.isAdShow(mContext)) {
            // The first run comes 500 ms after scheduling, and the task then repeats every 500 ms
            // until onDestroy cancels it.
            timer = new Timer("MainActivity");
            timer.schedule(updateTask, 500L, 500L);
            requestSimpleBannerAd();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses never call super; the activity only closes when goNextScreen sees "back",
        // either at once or after the interstitial is dismissed.
        strClickButton = "back";
        showInterstitialAd();
    }

    public final void bindViews() {
        mContext = CreatedQuotesActivity.this;
        mBinding.ivBack.setOnClickListener(view -> {
            Globals.Companion.playSound(mContext, R.raw.button_tap);
            strClickButton = "back";
            showInterstitialAd();
        });

        myf = new Fragment_Created_Quotes();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.framelayout2, myf);
        fragmentTransaction.commit();

        // The icon shows the mode a tap would switch to, so list mode shows the grid icon.
        if (AppPreferences.Companion.isListViewMyQuotes(mContext)) {
            mBinding.ivListGrid.setImageResource(R.drawable.ic_gridview);
        } else {
            mBinding.ivListGrid.setImageResource(R.drawable.ic_listview);
        }
        mBinding.ivListGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current mode is read from the adapter flag, not the preference. Each branch
                // flips the flag, redraws, swaps the fragment's layout and saves the new mode, so
                // the icon matches the next time the screen opens.
                if (myf.adapterDownloadedQuotes.isListView) {
                    mBinding.ivListGrid.setImageResource(R.drawable.ic_listview);
                    myf.adapterDownloadedQuotes.isListView = false;
                    myf.adapterDownloadedQuotes.notifyDataSetChanged();

                    myf.setGridLayout();
                    AppPreferences.Companion.setisListViewMyQuotes(mContext, false);
                } else {
                    mBinding.ivListGrid.setImageResource(R.drawable.ic_gridview);
                    myf.adapterDownloadedQuotes.isListView = true;
                    myf.adapterDownloadedQuotes.notifyDataSetChanged();
                    AppPreferences.Companion.setisListViewMyQuotes(mContext, true);

                    myf.setListLayout();
                }
            }
        });
    }

    /**
     * Preloads a second interstitial on whichever network the preferences pick; it is shown only
     * from onActivityResult. An exception while building the Facebook ad is swallowed. Dismissing
     * this ad only clears the showing flag and starts no navigation.
     */
    public void requestNewInterstitial2() {
        if (AppPreferences.Companion.isAdShow(mContext)) {
            if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
                try {
                    interstitialAd2 = new InterstitialAd(mContext, getResources().getString(R.string.fb_share_created_quote_inter));
                    InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = interstitialAd2.buildLoadAdConfig();
                    loadAdConfig.withAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            AppOpenManager.isIntersitialShowing = false;
                        }
                    });
                    interstitialAd2.loadAd(loadAdConfig.build());
                } catch (Exception e) {
                }
            } else {
                mInterstitialAd2 = new com.google.android.gms.ads.InterstitialAd(this);
                mInterstitialAd2.setAdUnitId(getString(R.string.gl_share_created_quote_inter));

                mInterstitialAd2.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AppOpenManager.isIntersitialShowing = false;
                    }
                });

                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Google ad is checked first, so if both are loaded the Google one is shown. The
        // timestamp is saved before showing, so showInterstitialAd's cooldown also counts from
        // this display.
        if (requestCode == REQUEST_AD) {
            if (this.mInterstitialAd2 != null && this.mInterstitialAd2.isLoaded()) {
                AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                AppOpenManager.isIntersitialShowing = true;
                this.mInterstitialAd2.show();
            } else if (this.interstitialAd2 != null && this.interstitialAd2.isAdLoaded()) {
                AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                AppOpenManager.isIntersitialShowing = true;
                this.interstitialAd2.show();
            }
        } else if (requestCode == AndroidXIDelete.req_sender && resultCode == Activity.RESULT_OK) {
            try {
                if (myf != null) {
                    File file = new File(AndroidXIDelete.filePath);
                    myf.adapterDownloadedQuotes.refreshGallery(mContext, file);

                    try {
                        DbHelper helper = new DbHelper(mContext);
                        helper.deleteEditedQuote(file.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    myf.arrayList.remove(AndroidXIDelete.removedPos);
                    myf.adapterDownloadedQuotes.notifyItemRemoved(AndroidXIDelete.removedPos);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The threshold is the ad duration minus 9500 ms. For example, with a duration of 30000 the
     * threshold is 20500: 15000 ms after the last ad it navigates at once, and 25000 ms after, it
     * shows the loaded ad of the chosen network, or navigates if none is loaded. After a show,
     * navigation waits for the dismissal listener set in requestNewInterstitialList.
     */
    public void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - AppPreferences.Companion.getLastSavedDateForAds(mContext);
        if (!AppPreferences.Companion.isAdShow(mContext) || diff <= AppPreferences.Companion.getAdDuration(this) - 9500 || isOnPause) {
            goNextScreen();
        } else {
            if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    AppOpenManager.isIntersitialShowing = true;
                    interstitialAd.show();
                    // Clearing the flag lets updateTask preload the next ad. Because the timestamp
                    // is refreshed on the next line, that happens only after the threshold passes
                    // again.
                    flagAdRequest = false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                } else {
                    goNextScreen();
                }
            } else {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    AppOpenManager.isIntersitialShowing = true;
                    mInterstitialAd.show();
                    flagAdRequest = false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                } else {
                    goNextScreen();
                }
            }
        }
    }

    /**
     * Called directly from showInterstitialAd or from an interstitial's dismissal listener, so the
     * same action runs whether or not an ad was shown.
     */
    public final void goNextScreen() {
        if (strClickButton.equalsIgnoreCase("resume")) {
            strClickButton = "";
        } else if (strClickButton.equalsIgnoreCase("back")) {
            finish();
        } else if (strClickButton.equalsIgnoreCase("editquote")) {

            if (filename != null) {
                Intent intent = new Intent(mContext, CreateQuoteActivity.class);
                // With CLEAR_TOP, an existing CreateQuoteActivity in the task has the activities
                // above it closed instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isEdited", true);
                intent.putExtra("isFromHome", true);
                intent.putExtra("FileName", filename);
                intent.putExtra("From", "Created");
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Runs on the Timer's background thread. It only decides whether to request;
     * requestNewInterstitialList posts the SDK load work to the UI thread. It uses the same
     * threshold as showInterstitialAd, so an ad is preloaded by the time one may be shown.
     */
    public TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.Companion.isAdShow(CreatedQuotesActivity.this)) {
                long currentTime = System.currentTimeMillis();
                long diff = currentTime - AppPreferences.Companion.getLastSavedDateForAds(mContext);
                if (diff > AppPreferences.Companion.getAdDuration(CreatedQuotesActivity.this) - 9500 && !flagAdRequest && !isOnPause) {
                    flagAdRequest = true;
                    requestNewInterstitialList();
                }
            }
        }
    };

    /**
     * Each call replaces interstitialAd or mInterstitialAd, so showInterstitialAd always checks
     * the object from the latest request. The object is built on the calling timer thread and
     * loaded inside runOnUiThread.
     */
    public final void requestNewInterstitialList() {
        if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
            interstitialAd = new InterstitialAd(mContext, getResources().getString(R.string.fb_created_quote_inter));
            runOnUiThread(() -> {
                InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = interstitialAd.buildLoadAdConfig();
                loadAdConfig.withAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        AppOpenManager.isIntersitialShowing = false;
                        // Continues the action that triggered the ad, for example finishing after
                        // "back".
                        goNextScreen();
                    }
                });
                interstitialAd.loadAd(loadAdConfig.build());
            });
        } else {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.gl_created_quote_inter));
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
     * Height in pixels of the default display, used only to choose the native template size.
     */
    public final int getDeviceHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int height = metrics.heightPixels;
        return height;
    }

    /**
     * Banner fallback chain: a Facebook banner when the preference picks Facebook and getInstalled
     * finds the app; otherwise a Google banner, then a Google native ad, then, if the optional
     * preference allows, a Facebook native ad, and finally a Facebook banner.
     */
    public final void requestSimpleBannerAd() {
        if (AppPreferences.Companion.isBannerAdNetworkFB(mContext) && getInstalled()) {
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The container and separator become visible only once an ad has loaded.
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
            adViewFB = new AdView(this, getResources().getString(R.string.banner_create_quote_screen_fb), AdSize.BANNER_HEIGHT_50);
            adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adViewFB);
            adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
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
                    // The separator is hidden before the native fallback, which shows it again
                    // only if that ad loads.
                    mBinding.separator.setVisibility(View.GONE);
                    // try to load native as banner
                    requestGoogleNativeAsBanner();
                }
            });
        }
    }

    public final void requestGoogleNativeAsBanner() {
        // The listener is kept in a field so refresh reloads from the timer reuse it through
        // loadGoogleNativeAsBanner.
        nativeAdListenerGoogle = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.nativeTemplate.setVisibility(View.VISIBLE);
                mBinding.separator.setVisibility(View.VISIBLE);

                currentBannerType = "googleNative";
                try {
                    // The null check keeps one refresh timer even though every refresh load calls
                    // onAdLoaded again. For example, a rate of 60000 reloads every 60 s while the
                    // tag is "googleNative" and the screen is not paused.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        final long refreshTime = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerGoogle = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerGoogle.schedule(refreshNativeAsBannerGoogle(), refreshTime, refreshTime);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                mBinding.nativeTemplate.setVisibility(View.GONE);
                mBinding.separator.setVisibility(View.GONE);

                // Cancelling and clearing the timer stops refreshes after a failure and lets a
                // later success create a new timer.
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle.cancel();
                    timerRefressNativeAsBannerGoogle = null;
                }
                if (AppPreferences.Companion.isOptionalFbBanner(mContext)) {
                    requestFBNativeAsBanner();
                } else {
                    mBinding.separator.setVisibility(View.GONE);
                }
            }
        };
        // The first load passes true so the template type is chosen once; refreshes pass false and
        // keep it.
        loadGoogleNativeAsBanner(true);
    }

    public final TimerTask refreshNativeAsBannerGoogle() {
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, so the load is posted to the UI thread, where the
                // template view is updated.
                if (!isOnPause && currentBannerType.equals("googleNative")) {
                    runOnUiThread(() -> loadGoogleNativeAsBanner(false));
                }
            }
        };
    }

    public final void loadGoogleNativeAsBanner(boolean isSetTemplateStyle) {
        int deviceHeight = getDeviceHeight();

        if (isSetTemplateStyle) {
            // For example, a height of 1920 pixels gets the media template, while exactly 1280
            // gets the smaller one because the comparison is strict.
            if (deviceHeight > 1280) {
                //For bigger screens
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
            } else {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
            }
        }

        AdLoader.Builder builder = new AdLoader.Builder(mContext, mContext.getString(R.string.gl_native_banner_created_quote));
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            nativeAdAsBanner = unifiedNativeAd;
            // Every delivered ad is given default styles and replaces the template's current ad.
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            mBinding.nativeTemplate.setStyles(styles);
            mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner);
        });

        AdLoader adLoader = builder.withAdListener(nativeAdListenerGoogle).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public final void requestFBNativeAsBanner() {
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        nativeAdListenerFB = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // loadFBNativeAsBanner replaces nativeBannerAdFB on each refresh but reuses this
                // listener, so callbacks from any ad other than the current one are ignored.
                if (nativeBannerAdFB == null || nativeBannerAdFB != ad) {
                    return;
                }

                currentBannerType = "fbNative";
                mBinding.separator.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.VISIBLE);
                Globals.Companion.inflateAd(nativeBannerAdFB, nativeAdLayout, CreatedQuotesActivity.this);

                try {
                    if (timerRefressNativeAsBannerFB == null) {
                        final long refreshTime = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerFB = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerFB.schedule(refreshNativeAsBannerFB(), refreshTime, refreshTime);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                nativeAdLayout.setVisibility(View.GONE);
                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB.cancel();
                    timerRefressNativeAsBannerFB = null;
                }

                // A Facebook native failure falls through to the Facebook banner, the last link of
                // the chain.
                requestFBBanner();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };
        loadFBNativeAsBanner();
    }

    /**
     * Same pattern as the Google refresh: it checks pause state and the "fbNative" tag on the
     * timer thread, then reloads on the UI thread.
     */
    public final TimerTask refreshNativeAsBannerFB() {
        return new TimerTask() {
            @Override
            public void run() {
                if (!isOnPause && currentBannerType.equals("fbNative")) {
                    runOnUiThread(() -> loadFBNativeAsBanner());
                }
            }
        };
    }

    /**
     * Each call builds a new NativeAd and stores it before loading, which is the object the
     * listener's guard compares callbacks against.
     */
    public final void loadFBNativeAsBanner() {
        nativeBannerAdFB = new NativeAd(mContext, getResources().getString(R.string.fb_native_banner_created_quote));
        NativeAd.NativeAdLoadConfigBuilder configBuilder = nativeBannerAdFB.buildLoadAdConfig();
        configBuilder.withAdListener(nativeAdListenerFB);
        nativeBannerAdFB.loadAd(configBuilder.build());
    }

    public final void requestFBBanner() {
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the whole slot and separator are hidden, since no further fallback
                // follows.
                adContainer.setVisibility(View.GONE);
                mBinding.separator.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.setVisibility(View.VISIBLE);
                mBinding.separator.setVisibility(View.VISIBLE);
                // The tag "fbBanner1" marks this fallback banner apart from the directly requested
                // "fbBanner"; neither refresh task matches it.
                currentBannerType = "fbBanner1";
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // A new AdView is added to banner_container on each call.
        adViewFB = new AdView(this, getResources().getString(R.string.banner_create_quote_screen_fb), AdSize.BANNER_HEIGHT_50);
        adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adViewFB);
        adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Returns true if either package name resolves. A NameNotFoundException on the first check
     * leads to the second, and any exception from the second returns false.
     */
    public final boolean getInstalled() {
        try {
            PackageManager packageManager = mContext.getPackageManager();
            packageManager.getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                PackageManager packageManager = mContext.getPackageManager();
                packageManager.getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception ee) {
                return false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnPause = true;
    }

    @Override
    protected void onDestroy() {
        // The timers are cancelled first so no scheduled task posts work to a destroyed activity.
        // The native ad is destroyed, and super.onDestroy runs last.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerRefressNativeAsBannerGoogle != null) {
            timerRefressNativeAsBannerGoogle.cancel();
            timerRefressNativeAsBannerGoogle = null;
        }
        if (timerRefressNativeAsBannerFB != null) {
            timerRefressNativeAsBannerFB.cancel();
            timerRefressNativeAsBannerFB = null;
        }
        if (nativeBannerAdFB != null) {
            nativeBannerAdFB.destroy();
            nativeBannerAdFB = null;
        }
        super.onDestroy();
    }
}
