/*
 * Displays the quotes of one category, read from DbHelper by the CatID intent extra, in a
 * RecyclerView, and wraps browsing and sharing with ads from two networks chosen through
 * AppPreferences. Back presses and the toolbar back button set strClickButton and go through
 * showInterstitialAd. Its ad-dismiss callbacks or its fallbacks end in goNextScreen, which acts on
 * that string. A Timer polls every 500 ms and preloads the list interstitial once the ad interval
 * has passed, and flagAdRequest prevents repeat requests. The bottom banner falls back from one ad
 * format to the next on failure. Share actions open a chooser with request code 100, and its
 * return may show a second interstitial.
 */
package com.daltenix.lyricalstatus.quotes.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.databinding.ActivityQuotesListBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle;
import com.daltenix.lyricalstatus.quotes.adapter.Adapter_Quotes_List;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.model.Quotes;
import com.daltenix.lyricalstatus.quotes.utils.FileUtils;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * isOnPause, kept by onResume and onPause, stops timer-driven ad work while the screen is hidden.
 */
public class QuotesListActivity extends AppCompatActivity {
    /**
     * Native ad currently bound to nativeTemplate as a banner; each refresh replaces it and
     * onDestroy destroys it.
     */
    public UnifiedNativeAd nativeAdAsBanner;
    public LinearLayout adContainer;
    public com.google.android.gms.ads.AdView mAdViewGoogle;
    public AdView adViewFB;

    /**
     * mInterstitialAd and interstitialAd are the list interstitials shown on back; the pair ending
     * in 2 are loaded by shareQuote and shown in onActivityResult.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd, mInterstitialAd2;
    public InterstitialAd interstitialAd, interstitialAd2;
    /**
     * Quote that goNextScreen opens when strClickButton is "quote"; a null value skips the launch.
     */
    public Quotes seelctedquote;

    /**
     * True from the moment the timer requests a list interstitial until one is shown, so
     * updateTask does not request again every 500 ms while one is pending.
     */
    public boolean flagAdRequest = false;
    /**
     * Read from timer threads as well as the UI thread; while true, no interstitial is requested
     * or shown and banner refreshes are skipped.
     */
    public boolean isOnPause = false;
    /**
     * Pending action for goNextScreen, either "back" or "quote"; it is reset to empty once acted
     * on.
     */
    public String strClickButton = "";

    public Activity mContext;
    public ActivityQuotesListBinding mBinding;
    /**
     * Holds the quotes shown by the adapter; it is filled once in onCreate after the adapter is
     * attached.
     */
    public ArrayList<Object> arrayList = new ArrayList<>();
    public Adapter_Quotes_List adapterQuotesList;

    /**
     * Set by loadNativeAd when the list native ad loads; they stay null on failure.
     */
    public NativeAd nativeAdFB1;
    public UnifiedNativeAd unifiedNativeAd1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_quotes_list);
        mContext = this;
        // The list native ad is requested before the adapter exists; its callbacks check
        // adapterQuotesList for null, so an early load just skips the refresh.
        loadNativeAd(QuotesListActivity.this, 0);
        // The statusBar placeholder is sized to the system status bar height and shown only on API
        // 19.
        if (Build.VERSION.SDK_INT == 19) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(mContext));
            mBinding.statusBar.setLayoutParams(layoutParams);
            mBinding.statusBar.setVisibility(View.VISIBLE);
        }
        String catID = getIntent().getStringExtra("CatID");
        String catName = getIntent().getStringExtra("CatName");
        mBinding.toolbarLayout.toolbarTitle.setText(catName);
        // The tap sound plays first; finishing happens later in goNextScreen, possibly after an
        // interstitial is dismissed.
        mBinding.toolbarLayout.ivBack.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            strClickButton = "back";
            showInterstitialAd();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(QuotesListActivity.this);
        mBinding.rvQuotes.setLayoutManager(layoutManager);
        DbHelper dbHelper = new DbHelper(mContext);
        adapterQuotesList = new Adapter_Quotes_List(arrayList, QuotesListActivity.this, null);
        mBinding.rvQuotes.setAdapter(adapterQuotesList);
        // Shows the scroll-to-top button once the first visible row is past index 5, e.g. at
        // position 6, and hides it at positions 0 to 5.
        mBinding.rvQuotes.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                if (firstVisiblePos > 5) {
                    mBinding.fab.show();
                } else {
                    mBinding.fab.hide();
                }
            }
        });
        // Because the rows are added after setAdapter, the notifyDataSetChanged below is needed
        // for them to appear.
        arrayList.addAll(dbHelper.getEnglishQuotesByCategory(catID));
        adapterQuotesList.notifyDataSetChanged();
        mBinding.fab.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            mBinding.rvQuotes.smoothScrollToPosition(0);
        });
        // The banner and the interstitial timer start last, after the list is in place, and only
        // when isAdShow is true.
        showAdsSettings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AppPreferences.Companion.isAdShow(mContext) && (requestCode == 100)) {
            if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
                AppOpenManager.isIntersitialShowing = true;
                mInterstitialAd2.show();
                AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
            } else if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {
                AppOpenManager.isIntersitialShowing = true;
                interstitialAd2.show();
                AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
            }
        }

    }

    @Override
    public void onBackPressed() {
        strClickButton = "back";
        showInterstitialAd();
    }

    /**
     * Looks up the platform dimen by name and returns 0 when the identifier is not found
     * (resourceId 0).
     */
    public int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * timer drives updateTask; each of the other two refreshes a native banner and is created
     * once, on the first successful load.
     */
    public Timer timer, timerRefressNativeAsBannerFB, timerRefressNativeAsBannerGoogle;

    /**
     * The timer's first run comes 500 ms after this call and then every 500 ms, on the timer
     * thread rather than the UI thread.
     */
    public void showAdsSettings() {
        if (AppPreferences.Companion.isAdShow(mContext)) {
            requestSimpleBannerAd();
            timer = new Timer("MainActivity");
            timer.schedule(updateTask, 500, 500L);
        }
    }

    /**
     * Called from updateTask on the timer thread, so the ad object is built there while the load
     * and its listener are posted to the UI thread. On dismiss or close the listener clears
     * AppOpenManager.isIntersitialShowing and runs goNextScreen, completing the deferred back
     * action.
     */
    public void requestNewInterstitialList() {
        if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
            String strPlacementId = getResources().getString(R.string.fb_quote_list_inter);
            interstitialAd = new InterstitialAd(mContext, strPlacementId);
            runOnUiThread(() -> {
                InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfigBuilder = interstitialAd.buildLoadAdConfig();
                InterstitialAdListener interstitialAdListener = new AbstractAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }
                };
                loadAdConfigBuilder.withAdListener(interstitialAdListener);
                interstitialAd.loadAd(loadAdConfigBuilder.build());
            });
        } else {
            // Unlike the Facebook branch, the Google listener is set after loadAd, inside the same
            // posted block.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.gl_quote_list_inter));
            runOnUiThread(() -> {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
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

    /*Current Device Hight*/
    public int getDeviceHeight() {
        // Raw pixel height of the default display, used only to pick the native template size.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        return outMetrics.heightPixels;
    }

    public NativeAdListener nativeAdListenerFB;
    public AdListener nativeAdListenerGoogle;
    public NativeAd nativeBannerAdFB;


    /**
     * Starts the banner fallback chain. A Facebook banner is used only when the banner network
     * preference says so and getInstalled finds the checked package; its onError is empty, so that
     * path has no fallback. Otherwise a Google banner loads, and on failure the chain moves to
     * requestGoogleNativeAsBanner.
     */
    public void requestSimpleBannerAd() {
        if (AppPreferences.Companion.isBannerAdNetworkFB(mContext) && getInstalled("com.facebook.katana")) {
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
                    mBinding.separator.setVisibility(View.VISIBLE);
                    // currentBannerType records which format is on screen; the refresh timers read
                    // it to decide whether to reload.
                    currentBannerType = "fbBanner";
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            adViewFB = new AdView(this, getResources().getString(R.string.banner_quotelist_screen_fb), AdSize.BANNER_HEIGHT_50);
            adContainer = (LinearLayout) findViewById(R.id.banner_container);
            // The AdView is added to banner_container before loading, so onAdLoaded only has to
            // make the container visible.
            adContainer.addView(adViewFB);
            AdView.AdViewLoadConfig loadAdConfig = adViewFB.buildLoadAdConfig().withAdListener(adListener).build();
            adViewFB.loadAd(loadAdConfig);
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
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mBinding.separator.setVisibility(View.GONE);
                    // On failure the separator is hidden and the next format, a Google native ad
                    // in the template view, is tried.
                    requestGoogleNativeAsBanner();
                }
            });

        }

    }

    /**
     * The listener is kept in a field because loadGoogleNativeAsBanner, also called by the refresh
     * timer, reuses it for every reload. The first success starts a repeating refresh timer at
     * getNativeAsBannerRefreshRate. Any failure cancels that timer and, if isOptionalFbBanner,
     * moves on to the Facebook native banner.
     */
    public void requestGoogleNativeAsBanner() {
        nativeAdListenerGoogle = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.nativeTemplate.setVisibility(View.VISIBLE);
                mBinding.separator.setVisibility(View.VISIBLE);
                currentBannerType = "googleNative";
                try {
                    // The null check keeps the repeated onAdLoaded calls from refreshes from
                    // stacking extra timers.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        long nativeAsBannerRefreshRate = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerGoogle = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerGoogle.schedule(refreshNativeAsBannerGoogle(), nativeAsBannerRefreshRate, nativeAsBannerRefreshRate);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mBinding.nativeTemplate.setVisibility(View.GONE);
                mBinding.separator.setVisibility(View.GONE);
                // this line is must to stop infinite native ad refreshing
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle.cancel();
                    // Clearing the field lets a later successful load start a fresh timer.
                    timerRefressNativeAsBannerGoogle = null;
                }
                if (AppPreferences.Companion.isOptionalFbBanner(mContext)) {
                    requestFBNativeAsBanner();
                } else {
                    mBinding.separator.setVisibility(View.GONE);
                }
            }
        };
        loadGoogleNativeAsBanner(true);
    }

    /**
     * Runs on the timer thread and posts the load to the UI thread. It reloads only while the
     * screen is visible and the Google native banner is still the format shown. It passes false so
     * the template is not reset.
     */
    public TimerTask refreshNativeAsBannerGoogle() {
        return new TimerTask() {
            public void run() {
                if (!isOnPause) {
                    if (currentBannerType.equals("googleNative"))
                        runOnUiThread(() -> loadGoogleNativeAsBanner(false));
                }
            }
        };
    }

    /**
     * setTemplate is true only for the first load. For example, a display 1920 px high gets
     * gnt_template_view_100_media, and one exactly 1280 px high gets gnt_template_view_70.
     */
    public void loadGoogleNativeAsBanner(boolean setTemplate) {
        int deviceHeight = getDeviceHeight();
        if (setTemplate) {
            if (deviceHeight > 1280) {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
            } else {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
            }
        }
        AdLoader.Builder builder = new AdLoader.Builder(mContext, mContext.getString(R.string.gl_native_banner_quote_list));

        // The new ad is bound before the previous one is destroyed, and only a different object is
        // destroyed, so the ad on screen is never destroyed.
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            UnifiedNativeAd oldNativeAd = nativeAdAsBanner;
            nativeAdAsBanner = unifiedNativeAd;
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            mBinding.nativeTemplate.setStyles(styles);
            mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner);
            if (oldNativeAd != null && oldNativeAd != unifiedNativeAd) {
                oldNativeAd.destroy();
            }
        });

        AdLoader adLoader = builder.withAdListener(nativeAdListenerGoogle).build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * nativeAdLayout is captured once here. Each reload through loadFBNativeAsBanner creates a new
     * NativeAd but shares nativeAdListenerFB. On error the refresh timer stops and the chain ends
     * with requestFBBanner.
     */
    public void requestFBNativeAsBanner() {
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        nativeAdListenerFB = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                nativeAdLayout.setVisibility(View.GONE);
                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB.cancel();
                    timerRefressNativeAsBannerFB = null;
                }
                requestFBBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Each refresh replaces nativeBannerAdFB, so a callback from an older ad no longer
                // matches and is ignored.
                if (nativeBannerAdFB == null || nativeBannerAdFB != ad) {
                    return;
                }
                currentBannerType = "fbNative";
                mBinding.separator.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.VISIBLE);
                Globals.Companion.inflateAd(nativeBannerAdFB, nativeAdLayout, QuotesListActivity.this);
                try {
                    if (timerRefressNativeAsBannerFB == null) {
                        long nativeAsBannerRefreshRate = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerFB = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerFB.schedule(refreshNativeAsBannerFB(), nativeAsBannerRefreshRate, nativeAsBannerRefreshRate);
                    }
                } catch (Exception e) {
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
     * Same gate as the Google refresh task, keyed to "fbNative", and the load is likewise posted
     * to the UI thread.
     */
    public TimerTask refreshNativeAsBannerFB() {
        return new TimerTask() {
            public void run() {
                if (!isOnPause) {
                    if (currentBannerType.equals("fbNative"))
                        runOnUiThread(() -> loadFBNativeAsBanner());
                }
            }
        };
    }

    /**
     * Assigning nativeBannerAdFB before loading is what lets onAdLoaded match the callback to this
     * request.
     */
    public void loadFBNativeAsBanner() {
        String interstitialBtnID = getResources().getString(R.string.fb_native_banner_quote_list);
        nativeBannerAdFB = new NativeAd(mContext, interstitialBtnID);
        NativeAd finalNativeBannerAd = nativeBannerAdFB;
        NativeAdBase.NativeAdLoadConfigBuilder loadAdConfigBuilder = finalNativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListenerFB);
        finalNativeBannerAd.loadAd(loadAdConfigBuilder.build());
    }

    public String currentBannerType;

    /**
     * Last step of the chain: it adds a new AdView to banner_container, hides the container and
     * separator on error, and marks the type "fbBanner1" on success.
     */
    public void requestFBBanner() {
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
        adViewFB = new AdView(this, getResources().getString(R.string.banner_quotelist_screen_fb), AdSize.BANNER_HEIGHT_50);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adViewFB);
        AdView.AdViewLoadConfig loadAdConfig = adViewFB.buildLoadAdConfig().withAdListener(adListener).build();
        adViewFB.loadAd(loadAdConfig);

    }

    /**
     * Preloads the share interstitial before the chooser opens, so it may be ready when
     * onActivityResult runs. Facebook is used only when the network preference says so and the
     * package check passes; exceptions in that branch are only printed.
     */
    public void requestNewInterstitial2() {
        if (AppPreferences.Companion.isAdNetworkFB(mContext) && getInstalled("com.facebook.katana")) {
            try {
                String strPlacementId2 = getResources().getString(R.string.fb_share_quote_list_inter);
                interstitialAd2 = new InterstitialAd(mContext, strPlacementId2);
                interstitialAd2.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mInterstitialAd2 = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd2.setAdUnitId(getString(R.string.gl_share_quote_list_inter));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd2.loadAd(adRequest);
        }
    }

    /**
     * Returns true only when the PackageManager knows the package name; a NameNotFoundException
     * gives false.
     */
    public boolean getInstalled(String uri) {
        PackageManager packageManager = getPackageManager();
        boolean installed = false;
        try {
            packageManager.getApplicationInfo(uri, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /*Sound*/
    public void playSound(int sound) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer mp = MediaPlayer.create(mContext, sound);

            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, sound);
                    mp.start();
                } else {
                    mp.start();
                }
                mp.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders the view to a PNG named by the current time in the app folder and makes it
     * world-readable. It then shares the file through the FileProvider authority packageName +
     * ".provider" with request code 100. Any failure along the way is only printed, and nothing is
     * shared.
     */
    public void shareImageFromView(View view) {
        try {
            Bitmap bitmap = screenShot(view);
            File file = new File(Globals.Companion.getAppPathFileUtils(mContext), System.currentTimeMillis() + ".png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            file.setReadable(true, false);

            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file));
            String shareBody = getString(R.string.share_text_quote);
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            intent.setType("image/*");
            AppOpenManager.isAdShow = true;
            startActivityForResult(Intent.createChooser(intent, getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 100);
            // The gallery refresh runs right after the chooser is started, not after the share
            // completes.
            FileUtils.refreshGallery(mContext, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts loading the second interstitial first, then opens a plain-text chooser whose result
     * arrives in onActivityResult with code 100.
     */
    public void shareQuote(String str) {
        requestNewInterstitial2();

        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, str);
        AppOpenManager.isAdShow = true;
        startActivityForResult(Intent.createChooser(intent, getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 100);
    }

    /**
     * Draws the view at its current laid-out size; a view with width or height 0 makes
     * createBitmap throw, which shareImageFromView catches.
     */
    public static Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Shows the list interstitial only when ads are on, the screen is not paused, and the time
     * since the last ad exceeds getAdDuration minus 9500 ms. For example, with a duration of 30000
     * the gate opens 20500 ms after the last ad. When an ad is shown, navigation waits for its
     * dismiss callback; otherwise goNextScreen runs at once. Showing also clears flagAdRequest so
     * the timer may preload the next one.
     */
    public void showInterstitialAd() {
        if (AppPreferences.Companion.isAdShow(mContext) && (System.currentTimeMillis() - AppPreferences.Companion.getLastSavedDateForAds(mContext)) > AppPreferences.Companion.getAdDuration(QuotesListActivity.this) - 9500 && !isOnPause) {
            if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    AppOpenManager.isIntersitialShowing = true;
                    interstitialAd.show();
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
        } else {
            goNextScreen();
        }
    }

    /**
     * Consumes strClickButton: "back" finishes the activity, and "quote" opens CreateQuoteActivity
     * with the quote as Gson JSON under the "quote" extra; other values do nothing. The string is
     * cleared before acting, so a later call does nothing.
     */
    public void goNextScreen() {
        if (strClickButton.equalsIgnoreCase("back")) {
            strClickButton = "";
            finish();
        } else if (strClickButton.equalsIgnoreCase("quote")) {
            strClickButton = "";
            if (seelctedquote != null) {
                Intent intent = new Intent(mContext, CreateQuoteActivity.class);
                intent.putExtra("quote", new Gson().toJson(seelctedquote));
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Uses the same time gate as showInterstitialAd, so the list interstitial is requested within
     * about 500 ms of becoming eligible; flagAdRequest then stays true until one is shown.
     */
    public TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.Companion.isAdShow(QuotesListActivity.this) && (System.currentTimeMillis() - AppPreferences.Companion.getLastSavedDateForAds(mContext)) > AppPreferences.Companion.getAdDuration(QuotesListActivity.this) - 9500 && !flagAdRequest && !isOnPause) {
                flagAdRequest = true;
                requestNewInterstitialList();
            }
        }
    };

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

    /**
     * Stops all three timers and destroys the banner-related ad objects held here before the
     * superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        if (timerRefressNativeAsBannerFB != null) timerRefressNativeAsBannerFB.cancel();
        if (timerRefressNativeAsBannerGoogle != null) timerRefressNativeAsBannerGoogle.cancel();
        if (nativeAdAsBanner != null) nativeAdAsBanner.destroy();
        if (nativeBannerAdFB != null) nativeBannerAdFB.destroy();
        if (mAdViewGoogle != null) mAdViewGoogle.destroy();
        if (adViewFB != null) adViewFB.destroy();
        super.onDestroy();
    }

    /**
     * Loads one native ad for the list from the network chosen by getIsNativeAdNetworkFB and
     * stores it in nativeAdFB1 or unifiedNativeAd1. It then notifies the adapter so the rows
     * rebind. Failures are only logged for Facebook or ignored for Google, leaving the field
     * unchanged.
     */
    public void loadNativeAd(Context context, Integer position) {
        if (AppPreferences.Companion.getIsNativeAdNetworkFB(mContext)) {
            NativeAd nativeAdFB = new NativeAd(mContext, mContext.getResources().getString(R.string.native_quote_list_fb));
            final NativeAdBase.NativeAdLoadConfigBuilder builder = nativeAdFB.buildLoadAdConfig();
            builder.withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("NAtiveAd>>>", adError.getErrorMessage());
                    Log.e("FbonError", "remove");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("onAdLoaded", "fb");
                    nativeAdFB1 = nativeAdFB;
                    if (adapterQuotesList != null)
                        adapterQuotesList.notifyDataSetChanged();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeAdFB.loadAd(builder.build());
        } else {
            // Video in the Google native ad starts muted, and custom mute-this-ad is requested.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setRequestCustomMuteThisAd(true)
                    .build();
            AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.native_quote_list_gl))
                    .withNativeAdOptions(adOptions)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            try {
                                unifiedNativeAd1 = unifiedNativeAd;
                                if (adapterQuotesList != null)
                                    adapterQuotesList.notifyDataSetChanged();
                            } catch (Exception ignored) {
                            }
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
}
