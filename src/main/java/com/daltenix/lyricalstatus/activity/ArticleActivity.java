/*
 * Displays a news item passed as JSON in the launching intent and runs this screen's ads. The
 * intent data fills the title, an image sized to its width:height ratio, the topic and the
 * description, plus an optional read-more button and image sharing. A 500 ms timer starts loading
 * an interstitial shortly before the stored ad interval ends. A native ad is shown as a banner
 * from one of two networks and reloads on its own timer. A back press goes through
 * showInterstitialAd, which either shows a loaded interstitial and leaves on dismissal, or calls
 * goNextScreen directly. onDestroy cancels all three timers.
 */
package com.daltenix.lyricalstatus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.daltenix.lyricalstatus.databinding.ActivityArticleBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.models.NewsFCMData;
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle;
import com.daltenix.lyricalstatus.quotes.utils.FileUtils;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class ArticleActivity extends AppCompatActivity {
    /**
     * Set when an interstitial load is started and reset only after one is shown, so updateTask
     * does not start a new load every 500 ms while one is pending.
     */
    public boolean flagAdRequest = false;
    public Timer timer;
    /**
     * Written by onPause and onResume; read from the timer threads so that no interstitial or
     * banner loads while the screen is paused.
     */
    public boolean isOnPause = false;
    public boolean isNotification = true;
    /**
     * Holds "back" only between a back press and goNextScreen. Sharing clears it, so an
     * interstitial dismissed later does not finish the screen.
     */
    public String strClickButton = "";

    public NewsFCMData newsfcmdata;
    public Activity mContext;

    public boolean isShare = false;
    // Requests a new interstitial once the ad interval has almost elapsed
    public TimerTask updateTask = new TimerTask() {
        @SuppressLint("HandlerLeak")
        @Override
        public void run() {
            // Runs on the timer thread. Example: with an ad duration of 60000 ms, a load starts
            // once more than 50500 ms have passed since the last shown interstitial, which leaves
            // 9.5 s for it to load before it may be shown.
            if (AppPreferences.Companion.isAdShow(ArticleActivity.this)) {
                if ((System.currentTimeMillis() - AppPreferences.Companion.getLastSavedDateForAds(mContext)) > AppPreferences.Companion.getAdDuration(ArticleActivity.this) - 9500
                        && !flagAdRequest && !isOnPause) {
                    flagAdRequest = true;
                    requestNewInterstitialList();
                }
            }
        }
    };

    /**
     * Facebook interstitial; the Google one is below. isAdNetworkFB chooses which one is requested
     * and shown.
     */
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public Timer timerRefressNativeAsBannerFB;
    public Timer timerRefressNativeAsBannerGoogle;

    /**
     * Either "googleNative" or "fbNative", set only by a successful banner load. Each refresh task
     * reloads only while its own network is the one showing, so a network that has been replaced
     * stops refreshing.
     */
    public String currentBannerType;
    public UnifiedNativeAd nativeAdAsBanner;
    public NativeAd nativeBannerAdFB;

    public NativeAdListener nativeAdListenerFB;
    public AdListener nativeAdListenerGoogle;

    public ActivityArticleBinding mBinding;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the setup calls below, since all of them use it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_article);
        mContext = this;
        bindViews();

        getintentData();
        showAdsSettings();
    }

    /**
     * Shows the try-again layout when offline. Its button hides the layout and reruns the three
     * setup steps from onCreate, which replaces the earlier click listeners.
     */
    public final void bindViews() {
        Globals.Companion.setFirebaseEvent(mContext, "lps_news_notification_clicked");
        if (Globals.Companion.checkConnection((Activity) mContext)) {
            mBinding.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);
        } else {
            mBinding.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
        }

        mBinding.layoutNoInternet.cvTryAgain.setOnClickListener(view -> {
            Globals.Companion.playSound(mContext, R.raw.button_tap);
            mBinding.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);
            bindViews();
            getintentData();
            showAdsSettings();

        });
        mBinding.toolbarParentLayout.ivBack.setOnClickListener(view -> onBackPressed());
    }

    public final void getintentData() {
        // Nothing is filled in when the extra is missing, fails to parse to an object, or has no
        // header_title.
        if (getIntent() != null && getIntent().hasExtra("newsfcmdata")) {
            newsfcmdata = new Gson().fromJson(getIntent().getStringExtra("newsfcmdata"), NewsFCMData.class);
            if (newsfcmdata != null && newsfcmdata.header_title != null) {
                mBinding.toolbarParentLayout.toolbarTitle.setText(newsfcmdata.header_title);

                ConstraintSet set = new ConstraintSet();
                set.clone(mBinding.climgnews);
                // The image keeps the sender's proportions. For example, img_width 1080 and
                // img_height 720 give "1080:720", so ivNews is two thirds as tall as it is wide.
                set.setDimensionRatio(mBinding.ivNews.getId(), newsfcmdata.img_width + ":" + newsfcmdata.img_height);
                set.applyTo(mBinding.climgnews);

                try {
                    // Errors while loading the image are ignored and the text still shows.
                    // Skipping the memory cache means the image is decoded again from the disk
                    // cache.
                    Glide.with(mContext).load(newsfcmdata.img_url).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(mBinding.ivNews);
                } catch (Exception e) {
                }
                mBinding.tvNewsText.setText(newsfcmdata.news_topic);
                mBinding.tvNewsDescription.setText(newsfcmdata.news_description);

                // The read-more button is shown only when the link is non-empty. Its click
                // forwards the whole item, serialized to JSON again, under the same extra key.
                if (newsfcmdata.view_more_link != null && !newsfcmdata.view_more_link.isEmpty()) {
                    mBinding.llReadmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Globals.Companion.playSound(mContext, R.raw.button_tap);
                            Globals.Companion.setFirebaseEvent(mContext, "lps_news_clicked_read_more");
                            Intent intent = new Intent(getApplicationContext(), ArticleDetailActivity.class);
                            intent.putExtra("newsfcmdata", new Gson().toJson(newsfcmdata));
                            startActivity(intent);
                        }
                    });
                    mBinding.llReadmore.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llReadmore.setVisibility(View.GONE);
                }

                mBinding.llShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Globals.Companion.playSound(mContext, R.raw.button_tap);
                        Globals.Companion.setFirebaseEvent(mContext, "lps_news_clicked_share");
                        shareImageFromView(mBinding.ivNews);
                    }
                });
            }
        }
    }

    /**
     * Renders the view to a bitmap and writes it as a PNG into the cache directory, named by the
     * current time in milliseconds. It shares the file through the FileProvider authority package
     * name + ".provider" in a chooser with request code 100, with the news topic and store path as
     * text. Any failure is caught and only printed, and then nothing is shared.
     */
    public void shareImageFromView(View view) {

        try {
            Bitmap bitmap = screenShot(view);
            // Clears a pending back navigation so that leaving for the chooser cannot trigger a
            // finish.
            strClickButton = "";
            File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");

            try (FileOutputStream fOut = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            }
            file.setReadable(true, false);

            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri resourceUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, resourceUri);

            // Sets the shared AppOpenManager flag before control passes to the chooser.
            AppOpenManager.isAdShow = true;
            String share_text = newsfcmdata.news_topic + "\n\n\n" + "*Install App:*" + "\n" + getString(R.string.app_playstore_path);
            intent.putExtra(Intent.EXTRA_TEXT, share_text);
            intent.setType("image/*");
            isShare = true;
            startActivityForResult(Intent.createChooser(intent, getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 100);

            FileUtils.refreshGallery(mContext, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view at its current pixel size, so the view must already be laid out. A width or
     * height of 0 makes Bitmap.createBitmap throw, and shareImageFromView catches that.
     */
    public static Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * super is not called, so the screen closes only through goNextScreen, either right away or
     * after an interstitial is dismissed.
     */
    @Override
    public void onBackPressed() {
        Globals.Companion.playSound(mContext, R.raw.button_tap);
        strClickButton = "back";
        showInterstitialAd();
    }

    /**
     * The chooser result from request 100 is not used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Returns true when the package manager knows the package. Used to pick the Facebook banner
     * only when the Facebook app is present.
     */
    public final boolean getInstalled(String packageName) {
        try {
            getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void showAdsSettings() {
        if (AppPreferences.Companion.isAdShow(mContext)) {
            // The null check keeps updateTask from being scheduled twice when try-again reruns
            // this method; a TimerTask can be scheduled only once.
            if (timer == null) {
                timer = new Timer("MainActivity");
                // First check after 500 ms, then every 500 ms.
                timer.schedule(updateTask, 500, 500);
            }
            if (AppPreferences.Companion.isBannerAdNetworkFB(mContext) && getInstalled("com.facebook.katana")) {
                requestFBNativeAsBanner();
            } else {
                requestGoogleNativeAsBanner();
            }
        }
    }

    /**
     * Creates the Google listener first and then starts the first load, which also picks the
     * template. A successful load shows the banner and starts the refresh timer once. A failed
     * load hides the banner, stops refreshing, and falls back to Facebook when the
     * optional-Facebook preference is set.
     */
    public final void requestGoogleNativeAsBanner() {
        nativeAdListenerGoogle = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.nativeTemplate.setVisibility(View.VISIBLE);
                mBinding.separator.setVisibility(View.VISIBLE);
                currentBannerType = "googleNative";
                mBinding.loadingad.setVisibility(View.GONE);
                try {
                    if (timerRefressNativeAsBannerGoogle == null) {
                        long nativeAsBannerRefreshRate = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerGoogle = new Timer(System.currentTimeMillis() + "");
                        // The refresh rate from preferences is both the first delay and the
                        // period.
                        timerRefressNativeAsBannerGoogle.schedule(refreshNativeAsBannerGoogle(), nativeAsBannerRefreshRate, nativeAsBannerRefreshRate);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mBinding.nativeTemplate.setVisibility(View.GONE);
                mBinding.separator.setVisibility(View.GONE);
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
        loadGoogleNativeAsBanner(true);
    }

    /**
     * Returns a new task on each call, because a TimerTask instance cannot be scheduled again
     * after use.
     */
    public final TimerTask refreshNativeAsBannerGoogle() {
        return new TimerTask() {
            @SuppressLint("HandlerLeak")
            @Override
            public void run() {
                if (!isOnPause) {
                    if (currentBannerType.equals("googleNative")) {
                        // Posts the reload to the UI thread, where the load and its listener
                        // update views, instead of running it on the timer thread.
                        runOnUiThread(() -> loadGoogleNativeAsBanner(false));
                    }
                }
            }
        };
    }

    /**
     * The template is chosen only on the first load (true); refreshes keep it. Example: a display
     * 1920 px high gets the 100_media layout, and one 1280 px high gets the 70 layout, since the
     * test is strictly greater than 1280.
     */
    public final void loadGoogleNativeAsBanner(boolean setTemplate) {
        int deviceHeight = getDeviceHeight();
        if (setTemplate) {
            if (deviceHeight > 1280) {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
            } else {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
            }
        }

        AdLoader.Builder builder = new AdLoader.Builder(mContext, mContext.getString(R.string.gl_native_banner_news));
        // Each loaded ad replaces the stored one and is bound to the template with default styles.
        builder.forUnifiedNativeAd(nativeAdAsBanner -> {
            this.nativeAdAsBanner = nativeAdAsBanner;
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            mBinding.nativeTemplate.setStyles(styles);
            mBinding.nativeTemplate.setNativeAd(this.nativeAdAsBanner);
        });
        AdLoader adLoader = builder.withAdListener(nativeAdListenerGoogle).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * The layout is found once, and both callbacks below capture it. Unlike the Google path, an
     * error only hides the banner and stops its refresh, with no fallback to the other network.
     */
    public final void requestFBNativeAsBanner() {
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        nativeAdListenerFB = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Each load replaces nativeBannerAdFB, so only the callback for the most recent
                // request gets past these checks.
                if (nativeBannerAdFB == null) {
                    return;
                }
                if (nativeBannerAdFB != ad) {
                    // Result of an earlier load; a newer ad has been requested since
                    return;
                }
                currentBannerType = "fbNative";
                mBinding.separator.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.VISIBLE);
                mBinding.loadingad.setVisibility(View.GONE);
                // Fills the container from the loaded ad, then starts the refresh timer if it is
                // not already running.
                Globals.Companion.inflateAd(nativeBannerAdFB, nativeAdLayout, ArticleActivity.this);
                try {
                    if (timerRefressNativeAsBannerFB == null) {
                        long nativeAsBannerRefreshRate = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);

                        timerRefressNativeAsBannerFB = new Timer(System.currentTimeMillis() + "");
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

            @Override
            public void onError(Ad ad, AdError adError) {
                // Hides the banner and cancels the refresh timer, so the next successful request
                // starts a new one.
                nativeAdLayout.setVisibility(View.GONE);
                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB.cancel();
                    timerRefressNativeAsBannerFB = null;
                }
            }
        };
        loadFBNativeAsBanner();
    }

    public final TimerTask refreshNativeAsBannerFB() {
        return new TimerTask() {
            @SuppressLint("HandlerLeak")
            @Override
            public void run() {
                if (!isOnPause) {
                    if (currentBannerType.equals("fbNative")) {
                        // Posted to the UI thread for the same reason as the Google refresh.
                        runOnUiThread(() -> loadFBNativeAsBanner());
                    }
                }
            }
        };
    }

    public final void loadFBNativeAsBanner() {
        // A new NativeAd on each call becomes the only ad that onAdLoaded will accept.
        nativeBannerAdFB = new NativeAd(mContext, getResources().getString(R.string.fb_native_banner_news));
        nativeBannerAdFB.loadAd(nativeBannerAdFB.buildLoadAdConfig().withAdListener(nativeAdListenerFB).build());
    }

    /**
     * Pixel height of the default display, used only to pick the banner template.
     */
    public final int getDeviceHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Called from the timer thread. The ad object is created here, but the load and listener setup
     * are posted to the UI thread. In both networks, closing the ad clears the showing flag and
     * calls goNextScreen, which finishes the screen if back was pressed.
     */
    public final void requestNewInterstitialList() {
        if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
            interstitialAd = new InterstitialAd(mContext, getResources().getString(R.string.fb_news_inter));
            runOnUiThread(() -> {
                InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = interstitialAd.buildLoadAdConfig();
                interstitialAdLoadConfigBuilder.withAdListener(new AbstractAdListener() {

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
                });
                InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAdLoadConfigBuilder.build();
                interstitialAd.loadAd(interstitialLoadAdConfig);
            });
        } else {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.gl_news_inter));
            runOnUiThread(() -> {
                AdRequest adRequest = new AdRequest.Builder().build();
                // The Google listener is attached after loadAd in the same UI-thread runnable, so
                // only the close callback acts on it.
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

    /**
     * Uses the same window as updateTask. Example: with a duration of 60000 ms and the last ad
     * shown 55000 ms ago, 55000 > 50500, so a loaded interstitial is shown. If none has loaded
     * yet, navigation goes ahead at once.
     */
    public void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        long mLastClickTime = currentTime - AppPreferences.Companion.getLastSavedDateForAds(mContext);
        long seconds = AppPreferences.Companion.getAdDuration(this);
        if (AppPreferences.Companion.isAdShow(mContext) && mLastClickTime > seconds - 9500 && !isOnPause) {
            if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    goNextScreen();
                } else {
                    AppOpenManager.isIntersitialShowing = true;
                    interstitialAd.show();
                    // Clearing the flag and storing the show time restarts the interval, so
                    // updateTask requests nothing until 50.5 s later with the example duration.
                    flagAdRequest = false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                }
            } else {
                if (mInterstitialAd == null || !mInterstitialAd.isLoaded()) {
                    goNextScreen();
                } else {
                    AppOpenManager.isIntersitialShowing = true;
                    mInterstitialAd.show();
                    flagAdRequest = false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                }
            }
        } else {
            goNextScreen();
        }
    }

    /**
     * Acts only after a back press. When this screen is the task root, it opens MainActivity and
     * clears the rest of the task; otherwise it just finishes.
     */
    public final void goNextScreen() {
        if (strClickButton.equalsIgnoreCase("back")) {
            strClickButton = "";
            if (isTaskRoot()) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finishAffinity();
                finish();
            } else {
                finish();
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
    public void onDestroy() {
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
        super.onDestroy();
    }
}
