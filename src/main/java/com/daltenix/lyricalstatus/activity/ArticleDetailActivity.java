/*
 * Shows a news article page, taken from a notification payload passed in the launch intent, inside
 * a WebView, and surrounds it with banner and interstitial ads. onCreate builds the UI through
 * initUI, then showAdsSettings starts a 500 ms polling timer that preloads an interstitial near
 * the end of the ad interval, and requests a banner. Banner requests fall through a chain of
 * formats in their failure callbacks: Google banner, Google native shown as a banner, optionally
 * FB native, then FB banner. A back press first walks WebView history, then tries the interstitial
 * and finishes after it is dismissed, or at once when none is shown. The fields isOnPause,
 * flagAdRequest, currentBannerType and strClickButton are shared between timer threads, ad
 * callbacks and UI handlers.
 */
package com.daltenix.lyricalstatus.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.daltenix.lyricalstatus.databinding.ActivityArticleDetailBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.models.MyBridge;
import com.daltenix.lyricalstatus.models.NewsFCMData;
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class ArticleDetailActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every view lookup and update in this class goes through
     * it, so it must be set before initUI or any ad request runs.
     */
    public ActivityArticleDetailBinding mBinding;
    public Context mContext;
    /**
     * Set when the polling task starts an interstitial load so only one load is requested per
     * interval; it is cleared only after an interstitial is actually shown.
     */
    public boolean flagAdRequest = false;
    /**
     * Toggled by onPause and onResume; timer tasks read it on their own threads to skip loads
     * while the screen is not in front, and showInterstitialAd skips showing while it is true.
     */
    public boolean isOnPause = false;
    /**
     * Records what triggered the interstitial; goNextScreen finishes only when it equals "back"
     * and then clears it.
     */
    public String strClickButton = "";
    /**
     * One of these two interstitials is used per request, chosen by isAdNetworkFB at load time.
     */
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Drives updateTask every 500 ms; created once and cancelled in onDestroy.
     */
    public Timer timer;


    public LinearLayout adContainer;
    public com.facebook.ads.AdView adViewFB;
    public AdView adView;
    /**
     * Set by load callbacks to "fbBanner", "googleBanner", "googleNative", "fbNative" or
     * "fbBanner1"; each native refresh task reloads only while this still names its own format.
     */
    public String currentBannerType;

    /**
     * Built once in requestGoogleNativeAsBanner and reused by every refresh load, so reloads
     * report to the same success and failure callbacks.
     */
    public AdListener nativeAdListenerGoogle;


    /**
     * Replaced on every FB native load; onAdLoaded compares the callback's ad against it to drop
     * results from older instances.
     */
    public NativeAd nativeBannerAdFB;
    public NativeAdListener nativeAdListenerFB;

    public UnifiedNativeAd nativeAdAsBanner;
    /**
     * Each refresh timer is created at most once while null, and is cancelled and cleared on a
     * load failure or in onDestroy.
     */
    public Timer timerRefressNativeAsBannerFB;
    public Timer timerRefressNativeAsBannerGoogle;


    public WebView mWebView;
    /**
     * Parsed from the "newsfcmdata" intent extra; supplies the page title and the URL loaded into
     * the WebView.
     */
    public NewsFCMData newsfcmdata;

    // Preloads an interstitial shortly before the ad interval has elapsed.
    public TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer thread. Example: with an ad duration of 30000 ms the threshold is
            // 20500 ms, so 25000 ms after the last shown ad the check passes and a load starts.
            // While paused nothing is set, so the load is retried on a later tick after resume.
            if (com.daltenix.lyricalstatus.utils.AppPreferences.Companion.isAdShow(ArticleDetailActivity.this)) {
                if (System.currentTimeMillis() - com.daltenix.lyricalstatus.utils.AppPreferences.Companion.getLastSavedDateForAds(mContext) > (com.daltenix.lyricalstatus.utils.AppPreferences.Companion.getAdDuration(ArticleDetailActivity.this) - 9500)) {
                    if (!flagAdRequest) {
                        if (isOnPause) {
                        } else {
                            flagAdRequest = true;
                            requestNewInterstitialList();
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ArticleDetailActivity.this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // mContext is assigned first because initUI and showAdsSettings both read it, and the
        // binding must be inflated before either touches views.
        mBinding = ActivityArticleDetailBinding.inflate(LayoutInflater.from(this));
        View view = mBinding.getRoot();
        setContentView(view);
        initUI();

        showAdsSettings();

    }


    @Override
    public void onBackPressed() {
        Globals.Companion.playSound(mContext, R.raw.button_tap);
        // Back navigation inside the page takes priority; the screen is left only when the WebView
        // has no earlier page.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            // Marking the action before showInterstitialAd lets goNextScreen finish the activity,
            // either at once or from the interstitial's dismiss callback.
            strClickButton = "back";
            showInterstitialAd();
        }
    }

    public final void showAdsSettings() {
        if (com.daltenix.lyricalstatus.utils.AppPreferences.Companion.isAdShow(mContext)) {
            // The try-again handler calls this method again; the null check keeps updateTask from
            // being scheduled twice, which Timer rejects with an IllegalStateException.
            if (timer == null) {
                timer = new Timer("MainActivity");
                timer.schedule(updateTask, 500, 500);
            }
            requestSimpleBannerAd();
        }
    }


    public final void requestSimpleBannerAd() {
        // The FB banner path needs both the preference and getInstalled; its onError is empty, so
        // a failure there starts no other request.
        if (com.daltenix.lyricalstatus.utils.AppPreferences.Companion.isBannerAdNetworkFB(mContext) && getInstalled()) {
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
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


            // This FB banner view is built eagerly and added to banner_container before loading;
            // the container is shown only from onAdLoaded.
            adViewFB = new com.facebook.ads.AdView(this, getResources().getString(R.string.banner_news_details_screen_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            adContainer = (LinearLayout) findViewById(R.id.banner_container);
            // Add the ad view to your activity layout
            adContainer.addView(adViewFB);

            // Request an ad
            adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            // The Google banner is added to adZone only after it loads, so a failed banner never
            // occupies the layout.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView = new AdView(mContext);
            adView.setAdUnitId(getString(R.string.gl_news_detail_banner));
            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            adView.loadAd(adRequest);
            adView.setBackgroundColor(Color.parseColor("#CCCCCC"));
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Clearing adZone before adding keeps a single banner view even if onAdLoaded
                    // fires again.
                    mBinding.adZone.removeAllViews();
                    mBinding.adZone.addView(adView);
                    mBinding.separator.setVisibility(View.VISIBLE);
                    currentBannerType = "googleBanner";
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A failed Google banner logs an analytics event and hands over to the
                    // native-as-banner request.
                    Globals.Companion.setFirebaseEvent(mContext, "backed_banner_requested");
                    mBinding.separator.setVisibility(View.GONE);
                    mBinding.adZone.removeAllViews();
                    requestGoogleNativeAsBanner();
                }
            });
        }
    }


    public final void requestGoogleNativeAsBanner() {
        // The listener is assigned before loadGoogleNativeAsBanner, because the loader attaches
        // this field when it is built.
        nativeAdListenerGoogle = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.nativeTemplate.setVisibility(View.VISIBLE);
                mBinding.separator.setVisibility(View.VISIBLE);
                currentBannerType = "googleNative";
                Globals.Companion.setFirebaseEvent(mContext, "backed_banner_displayed");
                try {
                    // Refresh loads also reach onAdLoaded, so the null check keeps only the first
                    // success creating a timer; the preference interval is used as both first
                    // delay and period.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        long intervalInMills = com.daltenix.lyricalstatus.utils.AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerGoogle = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerGoogle.schedule(refreshNativeAsBannerGoogle(), intervalInMills, intervalInMills);
                    }
                } catch (Exception e) {
                    // Timer.schedule throws for a negative delay or a non-positive period; the
                    // error is only logged and the loaded ad stays visible without refresh.
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                mBinding.nativeTemplate.setVisibility(View.GONE);
                mBinding.separator.setVisibility(View.GONE);

                // Cancelling on failure, including a refresh failure, lets the next successful
                // load start a fresh timer.
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle.cancel();
                    timerRefressNativeAsBannerGoogle = null;
                }

                // The FB native fallback runs only when the optional-FB preference is on;
                // otherwise the banner area stays hidden.
                if (AppPreferences.Companion.isOptionalFbBanner(mContext)) {
                    requestFBNativeAsBanner();
                } else {
                    mBinding.separator.setVisibility(View.GONE);
                }
            }
        };

        loadGoogleNativeAsBanner(true);
    }


    public final TimerTask refreshNativeAsBannerGoogle() {
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and posts the reload to the UI thread; it skips while
                // paused or after another format has become current.
                if (!isOnPause) {
                    if (currentBannerType.equals("googleNative")) {
                        runOnUiThread(() -> loadGoogleNativeAsBanner(false));
                    }
                }
            }
        };
    }


    public final void loadGoogleNativeAsBanner(final boolean isInitialize) {
        int height = getDeviceHeight();

        // The template is picked only on the first load so refreshes keep the same layout.
        // Example: a 1920 px tall display is above 1280 and gets the media template; exactly 1280
        // gets the 70 template.
        if (isInitialize) {
            if (height > 1280) {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
            } else {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
            }

        }

        AdLoader adLoader = new AdLoader.Builder(mContext, mContext.getString(R.string.gl_native_banner_news_detatil))
                .forUnifiedNativeAd(unifiedNativeAd -> {
                    // The newest ad is kept in nativeAdAsBanner and pushed into the template with
                    // default styles, replacing what was shown.
                    nativeAdAsBanner = unifiedNativeAd;
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    mBinding.nativeTemplate.setStyles(styles);
                    mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner);
                })
                .withAdListener(nativeAdListenerGoogle)
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    public final void requestFBNativeAsBanner() {
        final NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        nativeAdListenerFB = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On error the native container is hidden and its refresh timer stopped before the
                // chain moves on to a plain FB banner.
                nativeAdLayout.setVisibility(View.GONE);

                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB.cancel();
                    timerRefressNativeAsBannerFB = null;
                }
                requestFBBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeBannerAdFB == null || nativeBannerAdFB != ad) {
                    // Ignore callbacks for an ad that is no longer the current one
                    return;
                }
                currentBannerType = "fbNative";
                mBinding.separator.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.VISIBLE);
                // Rendering is delegated to Globals.inflateAd, which fills nativeAdLayout from the
                // loaded ad.
                Globals.Companion.inflateAd(nativeBannerAdFB, nativeAdLayout, ArticleDetailActivity.this);

                try {
                    // As with the Google native, only the first successful load starts the refresh
                    // timer; later reloads reuse it.
                    if (timerRefressNativeAsBannerFB == null) {
                        long intervalInMills = com.daltenix.lyricalstatus.utils.AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerFB = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerFB.schedule(refreshNativeAsBannerFB(), intervalInMills, intervalInMills);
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


    public final TimerTask refreshNativeAsBannerFB() {
        return new TimerTask() {
            @Override
            public void run() {
                // Same guard as the Google refresh: no reload while paused or once another banner
                // type is current.
                if (!isOnPause) {
                    if (currentBannerType.equals("fbNative")) {
                        runOnUiThread(() -> loadFBNativeAsBanner());
                    }
                }
            }
        };
    }


    public final void loadFBNativeAsBanner() {
        // Each call creates a new NativeAd and overwrites the field, so callbacks from a previous
        // instance fail the identity check in onAdLoaded.
        nativeBannerAdFB = new NativeAd(mContext, getResources().getString(R.string.fb_native_banner_news_detatil));
        nativeBannerAdFB.loadAd(
                nativeBannerAdFB.buildLoadAdConfig().withAdListener(nativeAdListenerFB).build());
    }


    public final void requestFBBanner() {
        // Last step of the fallback chain; on error it hides the container and separator and
        // requests nothing further.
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
                // Uses its own type string, so it is told apart from the first FB banner path;
                // neither refresh task matches it.
                currentBannerType = "fbBanner1";
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };


        adViewFB = new com.facebook.ads.AdView(this, getResources().getString(R.string.banner_news_details_screen_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adViewFB);

        // Request an ad
        adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(adListener).build());
    }


    @SuppressWarnings("deprecation")
    public final int getDeviceHeight() {
        // Reads the default display's heightPixels through the deprecated getMetrics call; only
        // loadGoogleNativeAsBanner uses the value.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    /**
     * Also rerun by the try-again button, which re-registers the listeners and reloads the page
     * from scratch.
     */
    public void initUI() {
        setSupportActionBar(mBinding.toolbarDashboardSd);

        mBinding.ibBackButton.setOnClickListener(v -> {
            Globals.Companion.playSound(mContext, R.raw.button_tap);
            finish();
        });


        // The custom progress drawable is applied only on API levels above Lollipop; older levels
        // keep the default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mBinding.loadingView.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.line_progressbar, null));
        }

        // Only toggles the retry layout; the page load further down still proceeds without a
        // connection.
        if (!Globals.Companion.checkConnection(mContext)) {
            mBinding.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);
        }

        mBinding.layoutNoInternet.cvTryAgain.setOnClickListener(view -> {
            Globals.Companion.playSound(mContext, R.raw.button_tap);
            mBinding.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);

            // Retry hides the layout, then rebuilds the UI and re-requests ads, which also adds
            // another banner view.
            initUI();
            showAdsSettings();
        });


        // The extra is a JSON string parsed with Gson; a missing extra or a null parse result
        // leaves the WebView unloaded and the title unset.
        if (getIntent() != null && getIntent().hasExtra("newsfcmdata")) {
            newsfcmdata = new Gson().fromJson(getIntent().getStringExtra("newsfcmdata"), NewsFCMData.class);
            if (newsfcmdata != null) {
                // The topic is only a first title; getHostName replaces it with the page host once
                // progress is reported.
                mBinding.tvAppTitle.setText(newsfcmdata.news_topic);

                mWebView = (WebView) findViewById(R.id.webview);
                // Clearing history, form data and cache on each call means a retry starts clean
                // and back presses cannot reach pages from an earlier load.
                mWebView.clearHistory();
                mWebView.clearFormData();
                mWebView.clearCache(true);
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                MyBridge bridge = new MyBridge(this);
                // JavaScript is enabled so the page can call MyBridge under the name "bridge".
                mWebView.addJavascriptInterface(bridge, "bridge");
                mWebView.setWebChromeClient(new webchromeClient());
                mWebView.setWebViewClient(new MyWebViewClient());
                mWebView.loadUrl(newsfcmdata.view_more_link);
            }
        }

    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keep every link inside this WebView
            view.loadUrl(url);
            // Returning true tells the WebView the URL was handled here, so no outside app is
            // launched for it.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures show the retry layout; failed images or scripts inside the
            // page are ignored.
            if (request.isForMainFrame()) {
                mBinding.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (request.isForMainFrame()) {
                mBinding.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling in super cancels the load, and the retry layout is shown for an
            // SSL error from any frame.
            super.onReceivedSslError(view, handler, error);
            mBinding.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
        }

    }


    public final void requestNewInterstitialList() {
        // Called from the Timer thread; the ad object is created here, but loading and listener
        // setup are posted to the UI thread.
        if (com.daltenix.lyricalstatus.utils.AppPreferences.Companion.isAdNetworkFB(mContext)) {
            interstitialAd = new InterstitialAd(mContext, getResources().getString(R.string.fb_news__detail_inter));

            runOnUiThread(() -> {
                InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = interstitialAd.buildLoadAdConfig();

                AbstractAdListener listener = new AbstractAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        // Dismissal clears the shared showing flag and then runs goNextScreen, so
                        // a pending back press finishes only after the ad closes.
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }
                };

                interstitialAd.loadAd(
                        interstitialAdLoadConfigBuilder
                                .withAdListener(listener)
                                .build());

            });
        } else {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(ArticleDetailActivity.this);
            mInterstitialAd.setAdUnitId(getString(R.string.gl_news__detail_inter));

            runOnUiThread(() -> {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                mInterstitialAd.setAdListener(new AdListener() {
                    /**
                     * Called when an ad is closed.
                     */
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Same as the FB dismissal: clear the flag, then finish if the
                        // interstitial was triggered by back.
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }

                    /**
                     * Called when an ad is opened.
                     */
                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();

                    }
                });
            });
        }
    }


    /**
     * Uses the same threshold as the polling task. Example: duration 60000 ms gives 50500 ms, so
     * 40000 ms after the last ad it falls straight to goNextScreen; at 52000 ms it shows a loaded
     * ad.
     */
    public void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - com.daltenix.lyricalstatus.utils.AppPreferences.Companion.getLastSavedDateForAds(mContext);
        if (com.daltenix.lyricalstatus.utils.AppPreferences.Companion.isAdShow(mContext)) {
            if (interval > (com.daltenix.lyricalstatus.utils.AppPreferences.Companion.getAdDuration(ArticleDetailActivity.this) - 9500)) {
                // While paused nothing is shown and the screen moves on directly.
                if (isOnPause) {
                    goNextScreen();
                } else {
                    if (com.daltenix.lyricalstatus.utils.AppPreferences.Companion.isAdNetworkFB(mContext)) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            // The shared flag is set before show; the listener clears it on
                            // dismissal.
                            AppOpenManager.isIntersitialShowing = true;
                            interstitialAd.show();
                            // Resetting the request flag and saving the show time restarts the
                            // interval, so the poller loads the next ad once the threshold is
                            // passed again.
                            flagAdRequest = false;
                            com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                        } else {
                            goNextScreen();
                        }
                    } else {
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            AppOpenManager.isIntersitialShowing = true;
                            mInterstitialAd.show();
                            flagAdRequest = false;
                            com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                        } else {
                            goNextScreen();
                        }
                    }
                }
            } else {
                goNextScreen();
            }
        } else {
            goNextScreen();
        }
    }

    public final void goNextScreen() {
        // Only a pending back press finishes; any other value, including the empty default, leaves
        // the activity open.
        if (strClickButton.equalsIgnoreCase("back")) {
            strClickButton = "";
            finish();
        }
    }


    public final boolean getInstalled() {
        // Returns true when either named package is installed on the device and false when neither
        // is found.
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

    public class webchromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // The toolbar title is refreshed from the current URL's host on every progress tick.
            getHostName();
            mBinding.loadingView.setProgress(view.getProgress());

            // While loading, the bar is shown and the page kept scrolled to the top; the check
            // below then hides it only at exactly 100.
            if (mBinding.loadingView.getProgress() < 100 && view.getUrl() != null) {
                mBinding.loadingView.setVisibility(View.VISIBLE);
                mBinding.webview.scrollTo(0, 0);
            }
            if (view.getProgress() == 100) {
                mBinding.loadingView.setVisibility(View.GONE);
            } else {
                mBinding.loadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void getHostName() {
        try {
            // A URL that cannot be parsed leaves the title as it was and only prints the stack
            // trace.
            URL aURL = new URL(mBinding.webview.getUrl());
            String domainName = aURL.getHost();
            mBinding.tvAppTitle.setText(domainName);
        } catch (MalformedURLException e) {
            e.printStackTrace();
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
        // Cancelling all three timers keeps their tasks from touching this activity after it is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerRefressNativeAsBannerFB != null) {
            timerRefressNativeAsBannerFB.cancel();
            timerRefressNativeAsBannerFB = null;
        }
        if (timerRefressNativeAsBannerGoogle != null) {
            timerRefressNativeAsBannerGoogle.cancel();
            timerRefressNativeAsBannerGoogle = null;
        }
        super.onDestroy();
    }

}
