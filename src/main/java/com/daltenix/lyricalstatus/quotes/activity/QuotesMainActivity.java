/*
 * Runs the quotes home screen: a pager with one tab, a navigation drawer, header buttons for going
 * back and creating a quote, and the ad flow around them. When ads are enabled, showAdsSettings
 * starts a 500 ms timer that preloads a navigation interstitial as the interval since the last ad
 * nears its end, and it requests a banner that can fall back from a Google banner to a Google
 * native ad, then a Facebook native ad, then a Facebook banner. User actions set strClickButton
 * and call showInterstitialAd, which either shows a loaded interstitial and lets its dismiss
 * callback call goNextScreen, or calls goNextScreen at once. The share methods preload a second
 * interstitial and start the chooser with request code 100, so onActivityResult can show that ad
 * on return. The timer tasks read isOnPause and currentBannerType, which the lifecycle callbacks
 * and ad listeners write.
 */
package com.daltenix.lyricalstatus.quotes.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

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
import com.google.gson.Gson;
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.databinding.ActivityQuotesMainBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle;
import com.daltenix.lyricalstatus.quotes.adapter.AdapterHomeFragment;
import com.daltenix.lyricalstatus.quotes.fragment.Fragment_Quotes;
import com.daltenix.lyricalstatus.quotes.model.Quotes;
import com.daltenix.lyricalstatus.quotes.utils.FileUtils;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class QuotesMainActivity extends AppCompatActivity
{

    /**
     * Holds this activity, set in onCreate. The listeners, ad loaders and intents use it as their
     * context.
     */
    public Activity mContext;
    /**
     * Pending navigation target that goNextScreen consumes after an interstitial is shown or
     * skipped. It acts on "back", "seeall", "quote" and "quotecategory", compared ignoring case,
     * and does nothing for any other value, including "".
     */
    public String strClickButton = "";
    public AdapterHomeFragment adapterHomeFragment;
    public SharedPreferences preferences;

    /**
     * The first of each pair is the navigation interstitial, loaded by requestNewInterstitialList
     * and shown by showInterstitialAd. The second is loaded by requestNewInterstitial2 and shown
     * in onActivityResult after a share.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd, mInterstitialAd2;
    public InterstitialAd interstitialAd, interstitialAd2;
    public Timer timer;
    public AdView adViewFB;
    public LinearLayout adContainer;

    public BroadcastReceiver brRemoveAds;
    /**
     * Set to true only when the remove-ads broadcast arrives. onDestroy checks it before
     * unregistering the receiver.
     */
    public boolean flagBrRemoveAds = false;
    public String BR_REMOVE_ADS = "com.fairquotes.fairquotesstatus.BR_REMOVE_ADS";

    public String DEVICE_ID = "";

    public int PERMISSION_ALL = 700;
    public String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Read by goNextScreen. A null quote, CatID or CatName makes the matching branch do nothing.
     */
    public Quotes seelctedquote;
    public String CatID, CatName;

    public ActionBarDrawerToggle mDrawerToggle;

    public ActivityQuotesMainBinding mBinding;

    @Override
    @SuppressLint("HardwareIds")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_quotes_main);
        mContext = QuotesMainActivity.this;
        // This preferences file is opened here, but none of the code below reads it. The ad
        // settings come from AppPreferences instead.
        preferences = getSharedPreferences("MP", MODE_PRIVATE);

        DEVICE_ID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);


        if (Build.VERSION.SDK_INT == 19)
        {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(mContext));
        }


        // The adapter gets a one-element title list, so the pager has a single tab. The remove-ads
        // receiver relies on that tab being fragment 0.
        ArrayList<String> catList = new ArrayList<>();
        catList.add("Quotes");

        adapterHomeFragment = new AdapterHomeFragment(getSupportFragmentManager(), catList);
        mBinding.appBarLayout.vpHome.setAdapter(adapterHomeFragment);
        mBinding.appBarLayout.tabMain.setupWithViewPager(mBinding.appBarLayout.vpHome);

        // Registering the toggle as a drawer listener and then calling syncState keeps the toggle
        // in step with whether the drawer is open or closed.
        mDrawerToggle = new ActionBarDrawerToggle(mContext, mBinding.drawerLayout, R.string.drawer_open, R.string.drawer_close);
        mBinding.drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        mBinding.appBarLayout.ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                playSound(R.raw.button_tap);
                // Marking the target as "back" before showInterstitialAd means the activity
                // finishes either right away or when the shown ad is dismissed.
                strClickButton = "back";
                showInterstitialAd();
            }
        });

        brRemoveAds = new BroadcastReceiver()
        {
            // On the remove-ads broadcast, this records that a broadcast arrived and asks the
            // first tab's fragment to rebuild its list. requireNonNull throws a
            // NullPointerException if the adapter has no fragment at index 0 yet.
            @Override
            public void onReceive(Context context, Intent intent)
            {
                flagBrRemoveAds = true;
                Fragment_Quotes fragment = (Fragment_Quotes) adapterHomeFragment.getFragment(0);
                Objects.requireNonNull(fragment).resetList();
            }
        };
        registerReceiver(brRemoveAds, new IntentFilter(BR_REMOVE_ADS));

        TimeZone timeZone = TimeZone.getDefault();
        Log.i("FCMIDTimezone>>>", timeZone.getID());


        // Opening the quote editor from the header skips the interstitial check and goes straight
        // to CreateQuoteActivity.
        mBinding.appBarLayout.ivCreateQuote.setOnClickListener((v) -> {
            Globals.Companion.playSound(mContext, R.raw.button_tap);
            Intent intent = new Intent(mContext, CreateQuoteActivity.class);
            startActivity(intent);

        });

        // Ads start last, after the views they populate have been bound.
        showAdsSettings();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancelling every timer here stops the scheduled tasks from posting ad loads to the UI
        // thread after the activity is destroyed.
        if (timer != null)
            timer.cancel();
        if (timerRefressNativeAsBannerGoogle != null)
            timerRefressNativeAsBannerGoogle.cancel();
        if (timerRefressNativeAsBannerFB != null)
            timerRefressNativeAsBannerFB.cancel();

        try
        {
            if (flagBrRemoveAds)
                unregisterReceiver(brRemoveAds);
        }
        catch(Exception e)
        {

        }
    }

    @Override
    public void onBackPressed()
    {
        // The system back key follows the same path as the header back icon, so leaving the screen
        // can show an interstitial first.
        Globals.Companion.playSound(mContext, R.raw.button_tap);
        strClickButton = "back";
        showInterstitialAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 comes from shareQuote and shareImageFromView. On return, the Google
        // second interstitial is tried before the Facebook one, and at most one of them is shown.
        // Saving the time restarts the interval that updateTask and showInterstitialAd measure.
        if (AppPreferences.Companion.isAdShow(mContext))
        {
            if (requestCode == 100)
            {
                if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded())
                {
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                    AppOpenManager.isIntersitialShowing = true;
                    mInterstitialAd2.show();
                }
                else if (interstitialAd2 != null && interstitialAd2.isAdLoaded())
                {
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                    AppOpenManager.isIntersitialShowing = true;
                    interstitialAd2.show();
                }
            }
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns its size in pixels.
     * It returns 0 when the identifier is not found.
     */
    public final int getStatusBarHeight(Activity activity)
    {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Returns the default display's height in pixels. loadGoogleNativeAsBanner compares it with
     * 1280 to choose a template.
     */
    public final int getDeviceHeight()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        return  outMetrics.heightPixels;
    }

    /**
     * Picks the first banner source. The Facebook banner is used only when the preference selects
     * Facebook and getInstalled finds that package, and that path has no fallback on error.
     * Otherwise a Google banner is loaded, and its failure starts the native-ad fallback chain.
     * Whichever ad loads writes currentBannerType, which the refresh tasks check.
     */
    public final void requestSimpleBannerAd()
    {
        if (AppPreferences.Companion.isBannerAdNetworkFB(mContext) && getInstalled("com.facebook.katana"))
        {
            com.facebook.ads.AdListener adListenerFB = new com.facebook.ads.AdListener()
            {
                @Override
                public void onError(Ad ad, AdError compError)
                {

                }

                @Override
                public void onAdLoaded(Ad ad)
                {

                    adContainer.setVisibility(View.VISIBLE);
                    mBinding.appBarLayout.separator.setVisibility(View.VISIBLE);
                    currentBannerType = "fbBanner";
                }

                @Override
                public void onAdClicked(Ad ad)
                {

                }

                @Override
                public void onLoggingImpression(Ad ad)
                {

                }
            };

            // The AdView is created with the Facebook banner unit and a 50-high size, added to
            // banner_container, and then loaded with the listener above.
            adViewFB = new AdView(this, getResources().getString(R.string.banner_quote_main_screen_fb), AdSize.BANNER_HEIGHT_50);
            adContainer = (LinearLayout) findViewById(R.id.banner_container);
            adContainer.addView(adViewFB);
            adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(adListenerFB).build());


        }
        else
        {
            mAdViewGoogle = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdViewGoogle.loadAd(adRequest);
            // The listener is attached after loadAd is called. Load results are delivered later
            // through the listener, so they still reach it.
            mAdViewGoogle.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    mBinding.appBarLayout.separator.setVisibility(View.VISIBLE);
                    mBinding.appBarLayout.adView.setVisibility(View.VISIBLE);
                    currentBannerType = "googleBanner";
                }

                @Override
                public void onAdFailedToLoad(LoadAdError i)
                {
                    super.onAdFailedToLoad(i);

                    mBinding.appBarLayout.separator.setVisibility(View.GONE);
                    requestGoogleNativeAsBanner();
                }
            });
        }
    }

    public final void requestGoogleNativeAsBanner() {
        // The listener is kept in a field so that refresh loads, which call
        // loadGoogleNativeAsBanner(false), report through this same listener.
        nativeAdListenerGoogle = new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                mBinding.appBarLayout.nativeTemplate.setVisibility(View.VISIBLE);
                mBinding.appBarLayout.separator.setVisibility(View.VISIBLE);
                currentBannerType = "googleNative";
                try
                {
                    // The refresh timer is created only on the first successful load, because
                    // later refreshes also land here. The stored rate is both the first delay and
                    // the period; for example, 30000 gives a reload after 30 s and then every 30
                    // s.
                    if (timerRefressNativeAsBannerGoogle == null)
                    {
                        long nativeBannerRefreshRate = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerGoogle = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerGoogle.schedule(refreshNativeAsBannerGoogle(), nativeBannerRefreshRate, nativeBannerRefreshRate);
                    }
                }
                catch (Exception ex)
                {
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i)
            {
                // A failure, including a failed refresh, hides the native view, stops and clears
                // the refresh timer, and then tries the Facebook native ad only if the optional
                // preference is on.
                mBinding.appBarLayout.nativeTemplate.setVisibility(View.GONE);
                mBinding.appBarLayout.separator.setVisibility(View.GONE);
                if (timerRefressNativeAsBannerGoogle != null)
                {
                    timerRefressNativeAsBannerGoogle.cancel();
                    timerRefressNativeAsBannerGoogle = null;
                }
                if (AppPreferences.Companion.isOptionalFbBanner(mContext))
                {
                    requestFBNativeAsBanner();
                }
                else
                {
                    mBinding.appBarLayout.separator.setVisibility(View.GONE);
                }
            }
        };
        loadGoogleNativeAsBanner(true);
    }

    /**
     * The task runs on the Timer's background thread. It posts the reload to the UI thread and
     * skips it while the activity is paused or once another banner type has taken the slot.
     */
    public final TimerTask refreshNativeAsBannerGoogle() {
        return new TimerTask()
        {
            @Override
            public void run()
            {
                if (!isOnPause && currentBannerType.equals("googleNative"))
                    runOnUiThread(() -> loadGoogleNativeAsBanner(false));
            }
        };
    }

    /**
     * The template is chosen only on the first load so that refreshes keep the same layout. For
     * example, a 1920 px tall display gets the media template, while one exactly 1280 px tall gets
     * the 70 template.
     */
    public final void loadGoogleNativeAsBanner(boolean isInit) {
        int deviceHeight = getDeviceHeight();
        if (isInit) {
            if (deviceHeight > 1280) {
                mBinding.appBarLayout.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
            } else {
                mBinding.appBarLayout.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
            }
        }

        AdLoader.Builder builder = new AdLoader.Builder(mContext, mContext.getString(R.string.gl_native_banner_quote_main));
        // Each loaded ad replaces nativeAdAsBanner and is bound to the template with default
        // styles, so a refresh swaps the content in place.
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            nativeAdAsBanner = unifiedNativeAd;
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            mBinding.appBarLayout.nativeTemplate.setStyles(styles);
            mBinding.appBarLayout.nativeTemplate.setNativeAd(nativeAdAsBanner);
        });

        AdLoader adLoader = builder.withAdListener(nativeAdListenerGoogle).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public final void requestFBNativeAsBanner() {
        // The container is captured once as a final local, so every callback from this listener,
        // including ones triggered by refresh loads, updates the same layout.
        final NativeAdLayout nativeLayout = (NativeAdLayout)findViewById(R.id.native_banner_ad_container);
        nativeAdListenerFB = new NativeAdListener()
        {
            @Override
            public void onMediaDownloaded(Ad ad)
            {

            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                // On error, the native slot is hidden, its refresh timer is stopped and cleared,
                // and the Facebook banner is requested as the last fallback.
                nativeLayout.setVisibility(View.GONE);
                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB.cancel();
                    timerRefressNativeAsBannerFB = null;
                }

                requestFBBanner();
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                // Ignore callbacks from an ad that is no longer the current one
                if (nativeBannerAdFB == null || nativeBannerAdFB != ad)
                    return;

                // Recording "fbNative" lets refreshNativeAsBannerFB keep reloading while this ad
                // owns the slot.
                currentBannerType = "fbNative";

                mBinding.appBarLayout.separator.setVisibility(View.VISIBLE);

                nativeLayout.setVisibility(View.VISIBLE);

                Globals.Companion.inflateAd(nativeBannerAdFB, nativeLayout, QuotesMainActivity.this);

                try {
                    // As on the Google side, the timer is created once, with the stored rate as
                    // both delay and period, so repeated loads do not start more timers.
                    if (timerRefressNativeAsBannerFB == null) {
                        long nativeBannerRefreshRate = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerFB = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerFB.schedule(refreshNativeAsBannerFB(), nativeBannerRefreshRate, nativeBannerRefreshRate);
                    }
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onAdClicked(Ad ad)
            {
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
            }
        };
        loadFBNativeAsBanner();
    }

    /**
     * Reloads happen off the UI thread's timer only while the activity is not paused and the
     * Facebook native ad is still the current banner.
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
     * Each call builds a new NativeAd and overwrites nativeBannerAdFB. onAdLoaded compares the ad
     * it receives with this field, so a callback from an older ad is ignored.
     */
    public final void loadFBNativeAsBanner() {
        nativeBannerAdFB = new NativeAd(mContext, getResources().getString(R.string.fb_native_banner_quote_main));
        nativeBannerAdFB.loadAd(nativeBannerAdFB.buildLoadAdConfig().withAdListener(nativeAdListenerFB).build());
    }

    /**
     * This is the end of the fallback chain. It uses the tag "fbBanner1", which neither refresh
     * task checks, so this banner is never reloaded by a timer.
     */
    public final void requestFBBanner() {
        com.facebook.ads.AdListener adListenerFB = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError compError) {
                adContainer.setVisibility(View.GONE);
                mBinding.appBarLayout.separator.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                adContainer.setVisibility(View.VISIBLE);
                mBinding.appBarLayout.separator.setVisibility(View.VISIBLE);
                currentBannerType = "fbBanner1";
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The container is looked up again and a new AdView is added to it each time this method
        // runs.
        adViewFB = new AdView(this, getResources().getString(R.string.banner_quote_main_screen_fb), AdSize.BANNER_HEIGHT_50);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adViewFB);
        adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(adListenerFB).build());

    }

    /**
     * Loads the interstitial for the return from sharing. No listener is attached, so dismissing
     * it does not call goNextScreen. Any exception while building the Facebook ad is printed, and
     * that ad stays unloaded.
     */
    public void requestNewInterstitial2()
    {
        if (AppPreferences.Companion.isAdNetworkFB(mContext) && getInstalled("com.facebook.katana"))
        {
            try
            {
                interstitialAd2 = new InterstitialAd(mContext, getResources().getString(R.string.fb_quote_main_inter));
                interstitialAd2.loadAd();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            mInterstitialAd2 = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd2.setAdUnitId(getString(R.string.gl_quote_main_inter));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd2.loadAd(adRequest);
        }
    }

    /**
     * Returns true when PackageManager finds application info for the given package name, and
     * false when it throws NameNotFoundException.
     */
    public final boolean getInstalled(String uri)
    {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try
        {
            pm.getApplicationInfo(uri, 0);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Does nothing when sound is off. Otherwise it creates a new MediaPlayer for each call and
     * releases it on completion. An exception, such as one caused by create returning null, is
     * printed and no sound plays.
     */
    public final void playSound(int id)
    {
        if (AppPreferences.Companion.isSoundOn(mContext))
        {
            MediaPlayer mp = MediaPlayer.create(mContext, id);

            try
            {
                if (mp.isPlaying())
                {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, id);
                    mp.start();
                }
                else
                {
                    mp.start();
                }

                mp.setOnCompletionListener(MediaPlayer::release);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public void shareQuote(String text1)
    {
        // The interstitial is requested before the chooser opens so it has time to load while the
        // user is in the share target. onActivityResult then shows it for request code 100.
        if (AppPreferences.Companion.isAdShow(QuotesMainActivity.this))
        {
            requestNewInterstitial2();
        }
        AppOpenManager.isAdShow = true;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, text1);
        // The chooser is started for a result with code 100, which makes onActivityResult run when
        // the user comes back.
        startActivityForResult(Intent.createChooser(intent, getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 100);
    }

    /**
     * Renders the view to a PNG named after the current millisecond in the app's file folder, then
     * shares it through the FileProvider whose authority is the package name plus ".provider". Any
     * failure, such as a write error or a view with zero size, is printed, and no chooser opens.
     */
    public void shareImageFromView(View view)
    {
        try
        {
            if (AppPreferences.Companion.isAdShow(QuotesMainActivity.this))
            {
                requestNewInterstitial2();
            }
            Bitmap bitmap = screenShot(view);

            File file = new File(Globals.Companion.getAppPathFileUtils(mContext), System.currentTimeMillis() + ".png");
            FileOutputStream output = new FileOutputStream(file);
            // Quality 100 is ignored for PNG because that format is lossless. The stream is
            // flushed and closed before the file is handed to the share intent.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
            file.setReadable(true, false);

            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file));
            intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.share_text_quote));
            intent.setType("image/*");
            AppOpenManager.isAdShow = true;
            startActivityForResult(Intent.createChooser(intent, getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 100);
            // The gallery refresh runs after the chooser is started. It covers the saved file
            // whether or not the user completes the share.
            FileUtils.refreshGallery(mContext, file);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view onto a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, because a width or height of 0 makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap screenShot(View view)
    {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public final void showAdsSettings()
    {
        // When ads are off, no interstitial timer runs and no banner is requested, so
        // showInterstitialAd always falls through to goNextScreen.
        if (AppPreferences.Companion.isAdShow(mContext))
        {

            timer = new Timer("MainActivity");
            // The preload check first runs 500 ms after this call and then every 500 ms until
            // onDestroy cancels the timer.
            timer.schedule(updateTask, 500, 500);

            requestSimpleBannerAd();
        }
    }

    // Preloads an interstitial shortly before the ad interval has elapsed
    public TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.Companion.isAdShow(QuotesMainActivity.this)) {
                // This runs on the Timer thread. It measures the milliseconds since the last
                // interstitial was shown or saved.
                long currentDiff = System.currentTimeMillis() - AppPreferences.Companion.getLastSavedDateForAds(mContext);
                // The request window opens 9500 ms before the configured duration is reached. For
                // example, with a duration of 60000 and the last ad at time T, requests can start
                // from T + 50501. flagAdRequest limits this to one request until
                // showInterstitialAd shows an ad and clears the flag.
                if (currentDiff > AppPreferences.Companion.getAdDuration(QuotesMainActivity.this) - 9500) {
                    if (!flagAdRequest) {
                        if (!isOnPause) {
                            flagAdRequest = true;
                            requestNewInterstitialList();
                        }
                    }
                }
            }
        }
    };

    public Timer timerRefressNativeAsBannerFB;
    public NativeAd nativeBannerAdFB;
    public NativeAdListener nativeAdListenerFB;

    public UnifiedNativeAd nativeAdAsBanner;
    public Timer timerRefressNativeAsBannerGoogle;
    public AdListener nativeAdListenerGoogle;

    public com.google.android.gms.ads.AdView mAdViewGoogle;

    /**
     * Set by the banner listeners to "fbBanner", "googleBanner", "googleNative", "fbNative" or
     * "fbBanner1". The refresh tasks compare it against their own type.
     */
    public String currentBannerType;
    public boolean flagAdRequest = false;
    /**
     * Written by onResume and onPause and read from the timer threads, which stop ad requests and
     * refreshes while the screen is not visible.
     */
    public boolean isOnPause = false;


    /**
     * Called from updateTask's background thread. The ad object is built there, but loading and
     * attaching the listener are posted to the UI thread. The listener's dismiss or close callback
     * clears the showing flag and calls goNextScreen, so navigation resumes after the ad.
     */
    public final void requestNewInterstitialList()
    {
        if (AppPreferences.Companion.isAdNetworkFB(mContext))
        {
            interstitialAd = new InterstitialAd(mContext, getResources().getString(R.string.fb_quote_main_inter));
            runOnUiThread(() -> {
                InterstitialAd.InterstitialAdLoadConfigBuilder builder = interstitialAd.buildLoadAdConfig();
                builder.withAdListener(new AbstractAdListener()
                {
                    @Override
                    public void onInterstitialDisplayed(Ad ad)
                    {
                        super.onInterstitialDisplayed(ad);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad)
                    {
                        super.onInterstitialDismissed(ad);
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }
                });
                interstitialAd.loadAd(builder.build());
            });
        }
        else
        {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.gl_quote_main_inter));
            runOnUiThread(() -> {
                // Inside the posted runnable, loadAd runs before setAdListener. Both run in the
                // same UI-thread task, so the listener is in place before load callbacks are
                // delivered.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdOpened()
                    {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClosed()
                    {
                        super.onAdClosed();
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }
                });
            });
        }
    }

    /**
     * Uses the same window as updateTask: ads must be on, the interval minus 9500 ms must have
     * passed, and the activity must not be paused. If a preloaded ad is ready, it is shown and
     * navigation waits for its dismiss callback. In every other case, goNextScreen runs
     * immediately.
     */
    public void showInterstitialAd()
    {
        long currentDiff = System.currentTimeMillis() - AppPreferences.Companion.getLastSavedDateForAds(mContext);
        if (AppPreferences.Companion.isAdShow(mContext) && currentDiff > AppPreferences.Companion.getAdDuration(QuotesMainActivity.this) - 9500 && !isOnPause)
        {
            if (AppPreferences.Companion.isAdNetworkFB(mContext))
            {
                if (interstitialAd != null && interstitialAd.isAdLoaded())
                {
                    AppOpenManager.isIntersitialShowing = true;
                    interstitialAd.show();
                    // Clearing flagAdRequest and saving the time lets updateTask preload the next
                    // ad once the new interval nears its end.
                    flagAdRequest = false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                }
                else
                {
                    goNextScreen();
                }
            }
            else
            {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded())
                {
                    AppOpenManager.isIntersitialShowing = true;
                    mInterstitialAd.show();
                    flagAdRequest = false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                }
                else
                {
                    goNextScreen();
                }
            }
        }
        else
        {
            goNextScreen();
        }
    }

    /**
     * Resets strClickButton to "" before acting on it, so a later callback, such as a second ad
     * dismissal, does not repeat the navigation.
     */
    public final void goNextScreen()
    {
        if (strClickButton.equalsIgnoreCase("back"))
        {
            strClickButton = "";
            finish();
        }
        else if (strClickButton.equalsIgnoreCase("seeall"))
        {
            strClickButton = "";
            Intent intent = new Intent(mContext, QuotesCategoriesActivity.class);
            mContext.startActivity(intent);
        }
        else if (strClickButton.equalsIgnoreCase("quote"))
        {
            strClickButton = "";
            if (seelctedquote != null)
            {
                Intent intent = new Intent(mContext, CreateQuoteActivity.class);
                // The selected quote is serialized to JSON with Gson and passed as the "quote"
                // extra to the editor.
                intent.putExtra("quote", new Gson().toJson(seelctedquote));
                mContext.startActivity(intent);
            }
        }
        else if (strClickButton.equalsIgnoreCase("quotecategory"))
        {
            strClickButton = "";
            if (CatID != null && CatName != null)
            {
                Intent intent = new Intent(mContext, QuotesListActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP means that if a QuotesListActivity is already in the
                // task, the activities above it are closed instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CatID", CatID);
                intent.putExtra("CatName", CatName);
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Clearing the flag lets the timer tasks resume preloading interstitials and refreshing
        // native banners.
        isOnPause = false;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // While this is true, showInterstitialAd skips ads and navigates directly, and the timer
        // tasks make no requests.
        isOnPause = true;
    }

}
