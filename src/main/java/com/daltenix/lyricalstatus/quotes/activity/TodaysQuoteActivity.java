/*
 * Shows one daily quote loaded from a local database, lets the user restyle its background by
 * tapping, and offers save, share, copy, like and edit actions, all wrapped in interstitial and
 * banner advertising. On creation the quote is chosen from the database, optionally overridden by
 * a JSON quote passed in the launching intent, and then bound to the views. Navigation away (back
 * or edit) always passes through showInterstitialAd, which either shows a preloaded interstitial
 * and continues in its dismiss callback or calls goNextScreen at once; strClickButton carries the
 * pending destination between the two. A half-second timer preloads the interstitial shortly
 * before it is due. A separate chain of fallbacks fills the banner slot, moving between Google and
 * Facebook banner and native formats as each one fails.
 */
package com.daltenix.lyricalstatus.quotes.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.daltenix.lyricalstatus.activity.MainActivity;
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.databinding.ActivityTodaysQuoteBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.database.MyColor;
import com.daltenix.lyricalstatus.quotes.model.Quotes;
import com.daltenix.lyricalstatus.quotes.utils.FileUtils;
import com.daltenix.lyricalstatus.quotes.utils.GradientPalates;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class TodaysQuoteActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The activity itself, kept so that listeners and inner classes can use it as a Context or
     * Activity without qualifying this.
     */
    public Activity mContext;
    public ActivityTodaysQuoteBinding mBinding;
    /**
     * Decides which non-image background the next tap uses: false picks a solid color, true picks
     * a gradient, and each use flips it.
     */
    public boolean isColor = false;
    public DbHelper dbHelper;
    public Quotes quote;
    public boolean isNotification = false;

    public ArrayList<Integer> colors = new ArrayList<>();
    /**
     * Tap-cycle phase: 0 means the next tap shows an image background, and 1 means it shows a
     * color or gradient.
     */
    public int status = 0;
    /**
     * Index counters for the image, color and gradient lists. Each starts at 1, so index 0 of each
     * list is only reached after the counter wraps through its modulo.
     */
    public int value = 1;
    public int colorValue = 1;
    public int gradientValue = 1;

    /**
     * Request code passed to requestPermissions when storage permission is missing for saving or
     * sharing.
     */
    public int PERMISSION_ALL = 700;

    public String PERMISSIONS[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };
    /**
     * Pending navigation target for goNextScreen: "back" or "quote" trigger navigation, and any
     * other value leaves goNextScreen with nothing to do.
     */
    public String strClickButton = "";
    public com.google.android.gms.ads.AdView mAdViewGoogle;
    /**
     * Set when an interstitial request starts and cleared only when an ad is shown, so the timer
     * issues at most one request per shown ad.
     */
    public boolean flagAdRequest = false;
    public Timer timer;
    /**
     * True between onPause and onResume. It gates the timer tasks and showInterstitialAd so ads
     * are neither requested nor shown while the screen is not in front.
     */
    public boolean isOnPause = false;

    /**
     * Runs every 500 ms on the Timer thread. Once the time since the last shown ad exceeds the
     * configured ad duration minus 9500 ms, it starts one interstitial request. For example, with
     * a 60000 ms duration the request starts after 50500 ms have passed.
     */
    public TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.Companion.isAdShow(TodaysQuoteActivity.this)) {
                long diffInSavedDate;
                diffInSavedDate = System.currentTimeMillis() - AppPreferences.Companion.getLastSavedDateForAds(mContext);

                if (diffInSavedDate > AppPreferences.Companion.getAdDuration(TodaysQuoteActivity.this) - 9500L) {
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
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        // Data binding inflates the layout and exposes views as typed fields, so mBinding must be
        // set before any view access below.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_todays_quote);
        mContext = this;
        Globals.Companion.setFirebaseEvent(this, "lyricalstatus_quote_notification_clicked");
        // Only on API 19 is the status-bar spacer view sized to the system status bar height and
        // shown.
        if (Build.VERSION.SDK_INT == 19) {
            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(mContext)
            );
            mBinding.statusBar.setLayoutParams(par);
            mBinding.statusBar.setVisibility(View.VISIBLE);
        }
        // The "data" extra is read only to be logged.
        Bundle extras = getIntent().getExtras();
        String strData = null;

        if (extras != null) {
            strData = extras.getString("data");
        }
        Log.i("NotificationData:", "" + strData);
        if (strData != null) {
            isNotification = true;
        }
        isNotification = true;
        dbHelper = new DbHelper(mContext);
        colors.addAll(MyColor.COLORS);

        mBinding.toolbarParentLayout.ivBack.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            strClickButton = "back";
            showInterstitialAd();
        });

        // On a new day a random quote is taken and its id and day of month are stored. Later
        // launches on the same day reload that stored id, so the quote stays fixed for the day.
        if (AppPreferences.Companion.isNewDayForApp(mContext)) {
            quote = dbHelper.getAQuote();
            AppPreferences.Companion.setDayQuoteID(mContext, quote.getId());
            AppPreferences.Companion.setTodayDate(mContext, Calendar.getInstance().get(Calendar.DATE));
        } else {
            quote = dbHelper.getTodayQuote(AppPreferences.Companion.getDayQuoteID(mContext));
        }

        // Resets the quote's display style to a black color background with white text. This is
        // the default, which the intent's "quote" extra and later taps can replace.
        quote.setBackground(mContext.getResources().getColor(R.color.black));
        quote.setBackgroundType("color");
        quote.setBackgroundcolorfilter(0);
        quote.setTextcolor(Color.WHITE);
        if (getIntent().hasExtra("header_title")) {
            mBinding.toolbarParentLayout.toolbarTitle.setText(getIntent().getStringExtra("header_title"));
        }
        // Applies the style of a quote passed as JSON. Gson returns null for an empty string,
        // which skips the whole block. A "color" type sets the background color directly. Any
        // other type loads the background image from its URL in the background and stores a dim
        // multiply filter on the quote.
        if (getIntent().hasExtra("quote")) {
            String filterQuote = getIntent().getStringExtra("quote");
            Quotes filterQuotes = null;
            Gson gson = new Gson();
            filterQuotes = gson.fromJson(filterQuote, Quotes.class);
            if (filterQuotes != null) {
                quote.setBackgroundType(filterQuotes.getBackgroundType());
                if (filterQuotes.getBackgroundType().equalsIgnoreCase("color")) {
                    quote.setBackgroundcolorfilter(0);
                    quote.setBackground(filterQuotes.getBackground());
                    mBinding.layoutQuotesParentView.setBackgroundColor(filterQuotes.getBackground());
                } else {
                    new LoadBackground(filterQuotes.getBackground_img(), "backimg").execute();
                    quote.setBackground_img(filterQuotes.getBackground_img());
                    quote.setBackgroundcolorfilter(0xff555555);
                }
                // -1 is the int form of opaque white (0xFFFFFFFF), matching the white default
                // above.
                quote.setTextcolor(-1);
                // The incoming text replaces the database text only when it is non-empty, so a
                // style-only JSON keeps today's quote.
                if (filterQuotes.getQuote() != null && !filterQuotes.getQuote().isEmpty()) {
                    quote.setQuote(filterQuotes.getQuote());
                }
            }
        }


        if (quote.getIsLiked() != 1) {
            mBinding.tvLikeQuoteText.setText("Like");
        } else {
            mBinding.tvLikeQuoteText.setText("Liked");
        }

        // Looks up a drawable named "category" plus the category id, for example category5, at run
        // time. getIdentifier returns 0 when no such drawable exists.
        @SuppressLint("DiscouragedApi") int imageResId = mContext.getResources().getIdentifier(mContext.getPackageName() + ":drawable/category" + quote.getCategoryId(), null, null);

        Glide.with(mContext).load(imageResId).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(mBinding.ivCategory);

        mBinding.tvQuotesText.setText(quote.getQuote());

        mBinding.tvCategory.setText(quote.getCategoryName());
        mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.white_quote, null));

        // Opens the quote list for this quote's category. CLEAR_TOP reuses an existing list
        // activity already on the stack rather than stacking another one.
        mBinding.ivCategory.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            Intent intent = new Intent(mContext, QuotesListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("CatID", quote.getCategoryId());
            intent.putExtra("CatName", quote.getCategoryName());
            mContext.startActivity(intent);
        });
        mBinding.tvCategory.setOnClickListener(v -> mBinding.ivCategory.performClick());
        mBinding.layoutQuotesParentView.setHasTransientState(true);
        // Each tap advances the background cycle. Image taps alternate with the other kinds, which
        // themselves alternate between color and gradient. Starting from status 0 and isColor
        // false, taps give image, color, image, gradient, image, color, and so on.
        mBinding.layoutQuotesParentView.setOnClickListener(v -> {
            playSound(R.raw.all);
            if (status == 0) {
                int imglist[] = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6,
                        R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.img10, R.drawable.img11, R.drawable.img12,
                        R.drawable.img13, R.drawable.img14, R.drawable.img15, R.drawable.img16, R.drawable.img17, R.drawable.img18,
                        R.drawable.img19, R.drawable.img20, R.drawable.img21, R.drawable.img22, R.drawable.img23, R.drawable.img24, R.drawable.img25, R.drawable.img26, R.drawable.img27, R.drawable.img28,
                        R.drawable.img29, R.drawable.img30, R.drawable.img31};

                // Wraps the image index into the 31 entries. For example, value 31 becomes 0 and
                // shows img1. The first tap uses value 1, so it shows img2.
                value = value % 31;


                mBinding.layoutQuotesParentView.setBackgroundResource(imglist[value]);
                mBinding.layoutQuotesParentView.getBackground().setColorFilter(0xff413f3f, PorterDuff.Mode.MULTIPLY);
                // For image backgrounds the quote stores the drawable resource id as its
                // background, together with a multiply filter so the white text stays readable on
                // the image.
                quote.setBackground(imglist[value]);
                quote.setBackgroundType("image");
                quote.setBackgroundcolorfilter(0xff555555);
                quote.setTextcolor(-1);
                mBinding.tvQuotesText.setTextColor(Color.WHITE);
                mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.white_quote, null));
                mBinding.tvQuotesWatermark.setTextColor(-1);

                value++;
                status = 1;
            } else {

                if (!isColor) {
                    // Wraps the color index. For example, with 100 colors, colorValue 100 becomes
                    // 0. The colors list must not be empty, or the modulo throws
                    // ArithmeticException.
                    colorValue = colorValue % colors.size();
                    mBinding.layoutQuotesParentView.setBackgroundColor(colors.get(colorValue));
                    quote.setBackground(colors.get(colorValue));
                    quote.setBackgroundType("color");
                    quote.setBackgroundcolorfilter(0x0000000);
                    /*colors which are white and not able to read the text*/

                    if (colorValue == 16 || colorValue == 33 || colorValue == 50 || colorValue == 67 || colorValue == 84 || colorValue == 101
                            || colorValue == 118
                            || colorValue == 135 || colorValue == 152 || colorValue == 169 || colorValue == 186 || colorValue == 203 ||
                            colorValue == 220 ||
                            colorValue == 237 || colorValue == 254 || colorValue == 271 || colorValue == 288 || colorValue == 305 ||
                            colorValue == 322 ||
                            colorValue == 339 || colorValue == 356 || colorValue == 373 || colorValue == 390 || colorValue == 407 ||
                            colorValue == 424
                            || colorValue == 441 || colorValue == 458 || colorValue == 475 || colorValue == 492 || colorValue == 509 ||
                            colorValue == 526
                            || colorValue == 543 || colorValue == 560 || colorValue == 577 || colorValue == 594 || colorValue == 611 ||
                            colorValue == 628 ||
                            colorValue == 645 || colorValue == 662 || colorValue == 679 || colorValue == 696 || colorValue == 713 ||
                            colorValue == 730 ||
                            colorValue == 747 || colorValue == 764 || colorValue == 781 || colorValue == 798 || colorValue == 815 ||
                            colorValue == 832 ||
                            colorValue == 849 || colorValue == 866 || colorValue == 883 || colorValue == 900 || colorValue == 917 ||
                            colorValue == 934 ||
                            colorValue == 951 || colorValue == 968 || colorValue == 985 || colorValue == 1002) {

                        // The indices listed run from 16 to 1002 in steps of 17. For those, the
                        // text, quote mark and watermark switch to dark, and the quote records the
                        // dark text color so later renderings match.
                        mBinding.tvQuotesText.setTextColor(Color.parseColor("#333333"));
                        mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_quote_dark, null));
                        quote.setTextcolor(Color.parseColor("#333333"));
                        mBinding.tvQuotesWatermark.setTextColor(Color.BLACK);

                    } else {
                        mBinding.tvQuotesText.setTextColor(-1);
                        mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.white_quote, null));
                        mBinding.tvQuotesWatermark.setTextColor(-1);
                        quote.setTextcolor(-1);
                    }
                    colorValue++;
                    isColor = true;
                } else {
                    // Same wrap-around rule as for colors: gradientList must be non-empty. The
                    // index is also kept on the quote so the gradient can be rebuilt from it.
                    gradientValue = gradientValue % com.daltenix.lyricalstatus.quotes.database.Globals.gradientList.size();
                    GradientPalates gpbutton = new GradientPalates(com.daltenix.lyricalstatus.quotes.database.Globals.gradientList.get(gradientValue));
                    mBinding.layoutQuotesParentView.setBackground(gpbutton);
                    mBinding.tvQuotesText.setTextColor(-1);
                    mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.white_quote, null));
                    mBinding.tvQuotesWatermark.setTextColor(-1);
                    quote.gradientPalatesIndex = gradientValue;
                    quote.setBackgroundType("gradient");
                    quote.setTextcolor(-1);
                    quote.setBackgroundcolorfilter(0x0000000);
                    gradientValue++;
                    isColor = false;
                }
                status = 0;
            }
            // Any background change makes an earlier save stale, so the save button returns to its
            // unsaved state.
            mBinding.ivSaveQuote.setImageResource(R.drawable.ic_file_download);
            mBinding.tvSaveQuote.setText("Save");
        });

        mBinding.llQuoteSave.setOnClickListener(this);
        mBinding.llCopyQuote.setOnClickListener(this);
        mBinding.llQuoteLike.setOnClickListener(this);
        mBinding.llQuoteShare.setOnClickListener(this);
        quote.getId();


        // Editing goes through the interstitial first. goNextScreen then opens the editor with the
        // styled quote as JSON.
        mBinding.llQuoteCreate.setOnClickListener(v -> {
            playSound(R.raw.water);
            Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_edit");
            strClickButton = "quote";
            showInterstitialAd();
        });
        showAdsSettings();
    }

    @Override
    public void onBackPressed() {
        // The hardware back button takes the same route as the toolbar back icon, so an
        // interstitial may appear before leaving.
        Globals.Companion.playSound(mContext, R.raw.button_tap);
        strClickButton = "back";
        showInterstitialAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the platform's status_bar_height dimension by name. If the resource is not found, the
     * result is 0 and the spacer gets no height.
     */
    public final int getStatusBarHeight(Activity activity) {
        @SuppressLint("InternalInsetResource")
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * Reports true below API 23, where install-time grants apply, and also when the context or
     * permission array is null. Otherwise it returns false at the first permission that is not
     * granted.
     */
    public final boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * When ads are enabled, it starts the interstitial preload timer after a 500 ms delay,
     * repeating every 500 ms, and starts the banner fallback chain.
     */
    public final void showAdsSettings() {
        if (AppPreferences.Companion.isAdShow(mContext)) {
            if (AppPreferences.Companion.isAdShow(mContext)) {
                timer = new Timer("MainActivity");
                timer.schedule(updateTask, 500L, 500L);
                requestSimpleBannerAd();
            }
        }
    }


    public AdView adViewFB;

    public LinearLayout adContainer;

    /**
     * Names which ad format currently fills the banner slot. The refresh tasks only reload a
     * native ad while this still names their own format.
     */
    public String currentBannerType;

    public UnifiedNativeAd nativeAdAsBanner;
    public Timer timerRefressNativeAsBannerGoogle;
    public AdListener nativeAdListenerGoogle;

    /**
     * The Facebook banner is tried first only when the preference selects it and the package
     * com.facebook.katana is installed. Otherwise the Google banner is loaded, and if it fails the
     * chain moves to a Google native ad shown as a banner.
     */
    public final void requestSimpleBannerAd() {
        if (AppPreferences.Companion.isBannerAdNetworkFB(mContext) && getInstalled("com.facebook.katana")) {
            com.facebook.ads.AdListener fbAdListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The container and separator stay hidden until an ad actually loads, so a
                    // failed request leaves no empty slot.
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
            adViewFB = new AdView(this, getResources().getString(R.string.banner_today_quote_screen_fb), AdSize.BANNER_HEIGHT_50);
            // Find the Ad Container
            adContainer = (LinearLayout) findViewById(R.id.banner_container);
            // Add the ad view to your activity layout
            adContainer.addView(adViewFB);
            AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder = adViewFB.buildLoadAdConfig();
            adViewLoadConfigBuilder.withAdListener(fbAdListener);
            // Initiate a request to load an ad.
            adViewFB.loadAd(adViewLoadConfigBuilder.build());
        } else {
            //load google ad.
            mAdViewGoogle = findViewById(R.id.adView);
            // The listener is attached right after loadAd is called. Its failure callback hands
            // off to the next step in the fallback chain.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdViewGoogle.loadAd(adRequest);

            mAdViewGoogle.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mBinding.separator.setVisibility(View.GONE);
                    requestGoogleNativeAsBanner();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mBinding.separator.setVisibility(View.VISIBLE);
                    mBinding.adView.setVisibility(View.VISIBLE);
                    currentBannerType = "googleBanner";
                }
            });
        }
    }

    public NativeAd nativeBannerAdFB;
    public NativeAdListener nativeAdListenerFB;

    /**
     * Builds the listener shared by every Google native load, including timer refreshes, and then
     * performs the first load with template selection.
     */
    public final void requestGoogleNativeAsBanner() {
        nativeAdListenerGoogle = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On failure the slot is hidden and any refresh timer is stopped. A Facebook
                // native ad is tried only if the optional-Facebook preference allows it.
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

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.nativeTemplate.setVisibility(View.VISIBLE);
                mBinding.separator.setVisibility(View.VISIBLE);
                currentBannerType = "googleNative";
                try {
                    // The refresh timer is created only on the first successful load. Later loads
                    // triggered by the timer reuse it rather than stacking more timers.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        long refreshPeriod = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerGoogle = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerGoogle.schedule(refreshNativeAsBannerGoogle(), refreshPeriod, refreshPeriod);
                    }
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }
        };
        loadGoogleNativeAsBanner(true);
    }

    /**
     * Builds the periodic task for the Google native refresh. The task runs on the Timer thread
     * and posts the reload to the UI thread, where ad loading and view updates happen.
     */
    public final TimerTask refreshNativeAsBannerGoogle() {
        return new TimerTask() {
            @Override
            public void run() {
                if (!isOnPause) {
                    if (currentBannerType.equals("googleNative")) {
                        runOnUiThread(() -> loadGoogleNativeAsBanner(false));
                    }
                }
            }
        };
    }

    /**
     * Loads one Google native ad into the template view. The layout is chosen only when
     * setTemplate is true, so refreshes keep the current template.
     */
    public final void loadGoogleNativeAsBanner(boolean setTemplate) {
        int screenHeight = getDeviceHeight();
        if (setTemplate) {
            // Screens taller than 1280 pixels get the template with media. Others get the shorter
            // one.
            if (screenHeight > 1280) {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
            } else {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
            }
        }
        // Instantiate an AdLoader.Builder object.
        AdLoader.Builder builderGoogleNativeAsBanner = new AdLoader.Builder(mContext, mContext.getString(R.string.gl_native_banner_todayquote));


        //Handler to get ad.
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdLoadedListener = unifiedNativeAd -> {
            // The newest ad is kept in a field and bound to the template with default styles,
            // replacing the ad shown before.
            nativeAdAsBanner = unifiedNativeAd;
            NativeTemplateStyle styles = new
                    NativeTemplateStyle.Builder()
                    .build();
            mBinding.nativeTemplate.setStyles(styles);
            mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner);
        };


        //SetAdsListener for banner
        builderGoogleNativeAsBanner.forUnifiedNativeAd(unifiedNativeAdLoadedListener).withAdListener(nativeAdListenerGoogle)
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Native Facebook fallback. It shows the ad in the native banner container, refreshes on a
     * timer, and on error falls back to a plain Facebook banner.
     */
    public final void requestFBNativeAsBanner() {
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        nativeAdListenerFB = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError error) {
                // Hides this container and stops its refresh before switching to the plain banner,
                // so no further native reloads run.
                nativeAdLayout.setVisibility(View.GONE);
                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB.cancel();
                    timerRefressNativeAsBannerFB = null;
                }
                requestFBBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Each refresh replaces nativeBannerAdFB, so a load callback from an older request
                // no longer matches the field and is dropped.
                if (nativeBannerAdFB == null || nativeBannerAdFB != ad) {
                    // Only the most recently requested ad is shown
                    return;
                }
                currentBannerType = "fbNative";
                mBinding.separator.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.VISIBLE);
                Globals.Companion.inflateAd(nativeBannerAdFB, nativeAdLayout, TodaysQuoteActivity.this);
                try {
                    // As with the Google native ad, the refresh timer is created once on the first
                    // successful load and reused afterwards.
                    if (timerRefressNativeAsBannerFB == null) {
                        long refreshPeriod = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerFB = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerFB.schedule(refreshNativeAsBannerFB(), refreshPeriod, refreshPeriod);
                    }
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };
        loadFBNativeAsBanner();
    }

    public Timer timerRefressNativeAsBannerFB;

    /**
     * Periodic task for the Facebook native refresh. It reloads only while not paused and while
     * the slot still holds a Facebook native ad, posting the load to the UI thread.
     */
    public final TimerTask refreshNativeAsBannerFB() {
        return new TimerTask() {
            @Override
            public void run() {
                if (!isOnPause) {
                    if (currentBannerType.equals("fbNative")) {
                        runOnUiThread(() -> loadFBNativeAsBanner());
                    }
                }
            }
        };
    }

    /**
     * Creates a new native ad object for every load. This makes the previous one stale for the
     * check in onAdLoaded.
     */
    public final void loadFBNativeAsBanner() {
        nativeBannerAdFB = new NativeAd(mContext, getResources().getString(R.string.fb_native_banner_todayquote));

        // Load a new ad from Facebook
        nativeBannerAdFB.loadAd(nativeBannerAdFB.buildLoadAdConfig().withAdListener(nativeAdListenerFB).build());
    }

    /**
     * Last step of the fallback chain. It adds a Facebook banner to the banner container and hides
     * the slot and separator if this request fails too.
     */
    public final void requestFBBanner() {
        com.facebook.ads.AdListener fbAdListener = new com.facebook.ads.AdListener() {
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
        adViewFB = new AdView(this, getResources().getString(R.string.banner_today_quote_screen_fb), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adViewFB);
        AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder = adViewFB.buildLoadAdConfig();
        adViewLoadConfigBuilder.withAdListener(fbAdListener);
        // Initiate a request to load an ad.
        adViewFB.loadAd(adViewLoadConfigBuilder.build());
    }

    /**
     * Checks whether a package is installed by asking for its application info. A
     * NameNotFoundException means it is absent.
     */
    public final boolean getInstalled(String packageName) {
        try {
            getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Downloads a background image from a URL off the main thread and applies it to the quote view
     * with a dim multiply filter.
     */
    public class LoadBackground extends AsyncTask<String, Void, Drawable> {

        public String imageUrl;
        public String imageName;

        public LoadBackground(String imageurl, String imagename) {
            this.imageUrl = imageurl;
            this.imageName = imagename;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns null if the URL is malformed or the download fails. The error is only printed.
         */
        @Override
        public Drawable doInBackground(String... strings) {
            String url = this.imageUrl;
            // URL.getContent returns an InputStream for image content here. The cast assumes that,
            // and try-with-resources closes the stream.
            try (InputStream stream = (InputStream) this.fetch(url)) {
                return Drawable.createFromStream(stream,
                        imageName);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        public final Object fetch(String address) throws MalformedURLException, IOException {
            URL url = new URL(address);
            Object content = url.getContent();
            return content;
        }

        /**
         * The view is updated through post, so the change runs in the view's own message queue. A
         * null result keeps the existing background, but the filter is still applied to it.
         */
        @Override
        public void onPostExecute(Drawable result) {
            super.onPostExecute(result);
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.layoutQuotesParentView.post(new Runnable() {@Override
                        public void run() {
                            if (result != null) {
                                mBinding.layoutQuotesParentView.setBackgroundDrawable(result);
                            }
                            if (mBinding.layoutQuotesParentView.getBackground() != null) {
                                mBinding.layoutQuotesParentView.getBackground().setColorFilter(0xff555555, PorterDuff.Mode.MULTIPLY);
                            }
                        }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders the view to a bitmap, writes it as a PNG named with the current time into the app
     * cache, and offers it to share targets through a FileProvider URI with an attached share
     * text. Any failure is only printed.
     */
    public void shareImageFromView(View view) {
        try {
            Bitmap imgBit = screenShot(view);
            File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            imgBit.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            AppOpenManager.isAdShow = true;

            // Makes the cached file readable by everyone, in addition to the content URI handed to
            // the receiving app.
            file.setReadable(true, false);

            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the application package name plus ".provider". This must match the
            // provider declared for the app, or getUriForFile throws.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file));
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_quote));
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 100);

            // The saved file is also passed to the gallery refresh so it can show up in media
            // listings.
            FileUtils.refreshGallery(mContext, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the quote as plain text, with the app name as subject and chooser title, using the
     * same request code 100 as image sharing.
     */
    public void shareQuote(String quoteString) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        AppOpenManager.isAdShow = true;
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, quoteString);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 100);
    }

    //screenshot method that takes View or Layout to convert it into bitmap
    public static Bitmap screenShot(View view) {
        // The view must already be laid out. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Plays a raw sound resource only when sounds are enabled. MediaPlayer.create returns null on
     * failure, and the resulting NullPointerException is caught by the catch below.
     */
    public final void playSound(int music) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            int sound_desired = music;
            // A player returned by create is already prepared and not yet playing, so playback
            // starts in the else branch.
            MediaPlayer music_mp = MediaPlayer.create(mContext, sound_desired);
            try {
                if (music_mp.isPlaying()) {
                    music_mp.stop();
                    music_mp.release();
                    music_mp = MediaPlayer.create(mContext, sound_desired);
                } else {
                    music_mp.start(); // no need to call prepare(); create() does that for you
                }
                // Releasing on completion frees each short-lived player, since no reference to it
                // is kept after this method.
                music_mp.setOnCompletionListener(MediaPlayer::release);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        // Starts at 0 so that a tap on like turns a liked quote back to unliked. Only an unliked
        // quote (0) moves to 1.
        int likeValue = 0;
        switch (v.getId()) {
            case R.id.ll_quote_save:
                strClickButton = "ll_quote_save";
                Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_save");
                playSound(R.raw.water);
                boolean isPermission = hasPermissions(mContext, PERMISSIONS);
                if (isPermission) {
                    // The watermark is shown just before the view is captured so it appears in the
                    // saved image. It is hidden again only when saving succeeds.
                    mBinding.tvQuotesWatermark.setVisibility(View.VISIBLE);
                    boolean isSaved = FileUtils.saveImageFromView(mContext, mBinding.layoutQuotesParentView, quote.getId() + ".jpg");
                    if (isSaved) {
                        mBinding.ivSaveQuote.setImageResource(R.drawable.ic_check_true);
                        mBinding.tvSaveQuote.setText("Saved");
                        mBinding.tvQuotesWatermark.setVisibility(View.INVISIBLE);
                    }
                    strClickButton = "";
                } else {
                    // Without storage permission, permissions are requested and nothing is saved.
                    // The user has to tap save again once permission is granted.
                    ActivityCompat.requestPermissions(mContext, PERMISSIONS, PERMISSION_ALL);
                }
                break;
            case R.id.ll_quote_share:
                strClickButton = "ll_quote_share";
                Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_share");
                // Menu item id 1 shares the text and id 2 shares an image of the styled quote
                // view.
                PopupMenu popup = new PopupMenu(mContext, mBinding.llQuoteShare);
                popup.getMenu().add(1, 1, 1, "As Text");
                popup.getMenu().add(1, 2, 2, "As Image");
                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case 1:
                            shareQuote(quote.getQuote());
                            break;
                        case 2:
                            // The watermark is made visible before the image is captured and
                            // hidden again after either outcome.
                            mBinding.tvQuotesWatermark.setVisibility(View.VISIBLE);
                            boolean isPermission1 = hasPermissions(mContext, PERMISSIONS);
                            if (isPermission1) {
                                shareImageFromView(mBinding.layoutQuotesParentView);
                                strClickButton = "";
                                mBinding.ivSaveQuote.setImageResource(R.drawable.ic_check_true);
                                mBinding.tvSaveQuote.setText("Saved");

                            } else {
                                ActivityCompat.requestPermissions(mContext, PERMISSIONS, PERMISSION_ALL);
                            }
                            mBinding.tvQuotesWatermark.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                    // Returning false reports the menu click as not consumed.
                    return false;
                });
                popup.show();
                break;
            case R.id.ll_quote_like:
                // Writes the new like state to the database first, then mirrors it on the
                // in-memory quote and on the icon and label.
                dbHelper = new DbHelper(mContext);
                int id = quote.getId();
                if (quote.getIsLiked() == 0) {
                    likeValue = 1;
                }
                dbHelper.likeEnglishQuote(id, likeValue);
                quote.setIsLiked(likeValue);

                mBinding.ivLikeQuote.setImageResource(likeValue == 0 ? R.drawable.ic_favorite_border : R.drawable.ic_favorite_red);
                mBinding.tvLikeQuoteText.setText(likeValue == 0 ? "Like" : "Liked");
                if (likeValue == 1) {
                    playSound(R.raw.water);
                }
                break;

            case R.id.ll_copy_quote:
                // The toast appears even if the clipboard service was unavailable and nothing was
                // copied.
                Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_copy");
                playSound(R.raw.water);
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("quote", quote.getQuote());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(mContext, "Copy to clip board", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Preloads one interstitial from the configured network. It is called from the timer thread,
     * so the load itself is posted to the UI thread. Closing the ad resumes the pending navigation
     * through goNextScreen.
     */
    public final void requestNewInterstitialList() {

        // The Facebook interstitial's dismiss callback clears the showing flag and continues to
        // the pending screen.
        if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
            interstitialAd = new InterstitialAd(mContext, getResources().getString(R.string.fb_today_quote_inter));
            runOnUiThread(() -> {
                InterstitialAd.InterstitialAdLoadConfigBuilder builder = interstitialAd.buildLoadAdConfig();
                builder.withAdListener(new AbstractAdListener() {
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
                interstitialAd.loadAd(builder.build());
            });
        } else {
            // The Google interstitial follows the same rule: its close callback clears the showing
            // flag and calls goNextScreen.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.gl_today_quote_inter));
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
     * Shows a preloaded interstitial when ads are enabled, the same timing window as the preload
     * timer has passed and the screen is in front. In every other case, including an ad not yet
     * loaded, it goes straight to goNextScreen.
     */
    public void showInterstitialAd() {
        long diffInSavedDate = 0;
        diffInSavedDate = System.currentTimeMillis() - AppPreferences.Companion.getLastSavedDateForAds(mContext);
        if (AppPreferences.Companion.isAdShow(mContext) && diffInSavedDate > AppPreferences.Companion.getAdDuration(this) - 9500L && !isOnPause) {

            if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    AppOpenManager.isIntersitialShowing = true;
                    interstitialAd.show();
                    // After showing an ad, the request flag is cleared and the time is saved. This
                    // restarts the ad interval and lets the timer preload the next ad when due.
                    flagAdRequest = false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                    // Navigation is left to the ad's dismiss or close callback, so the method
                    // returns here.
                    return;
                } else {
                    goNextScreen();
                }
            } else {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    AppOpenManager.isIntersitialShowing = true;
                    mInterstitialAd.show();
                    flagAdRequest = false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                    return;
                } else {
                    goNextScreen();
                }

            }
        } else {
            goNextScreen();
        }
    }

    /*go on to the screen for the clicked button, after the interstitial ad or when none is shown*/
    public final void goNextScreen() {
        // Each target clears strClickButton before acting, so a later ad callback cannot repeat
        // the navigation.
        if (strClickButton.equalsIgnoreCase("back")) {
            strClickButton = "";
            // When this activity is the task root, for example when opened from a notification,
            // back starts the main screen and finishes this task's activities rather than leaving
            // the app.
            if (isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
                finish();
            } else {
                finish();
            }
        } else if (strClickButton.equalsIgnoreCase("quote")) {
            strClickButton = "";
            Intent intent = new Intent(mContext, CreateQuoteActivity.class);
            intent.putExtra("quote", new Gson().toJson(quote));
            mContext.startActivity(intent);
        }
    }

    /**
     * Returns the display height in pixels from the default display's metrics. It is used to
     * choose the native ad template.
     */
    public final int getDeviceHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag re-enables ad preloads, native refreshes and interstitial display.
        isOnPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnPause = true;
    }

    @Override
    public void onDestroy() {
        // The timers run on their own threads, so they are cancelled here to stop preload and
        // refresh tasks from running after the activity is destroyed.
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
