/*
 * Builds filtered GPUImage instances for quote backgrounds, gates interstitial ads from either the
 * Facebook or the Google network, and routes the user's pending action after any ad. A button
 * handler stores an action word in strClickButton and calls showInterstitialAd. That method either
 * shows a loaded ad, whose dismiss listener then calls goNextScreen, or calls goNextScreen at
 * once. requestNewInterstitialList must run first so that an ad object and its dismiss listener
 * exist. Pinch listeners resize the quote and watermark text and keep the new size in Globals or
 * AppPreferences.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.daltenix.lyricalstatus.createquote.model.Model_Font_Style;
import com.daltenix.lyricalstatus.createquote.utils.OpacityTextView;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Quote editor screen that holds the views, ad objects and pending-action state used by the ad and
 * gesture code. It also acts as a touch listener.
 */
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {


    /**
     * Font style entries for this editor session. The list is emptied when the user leaves through
     * the "back" action.
     */
    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();

    // AdMob Interstitial Ad
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Only one of this field and mInterstitialAd is filled by requestNewInterstitialList,
     * depending on AppPreferences.isAdNetworkFB. The other stays as it was, possibly null.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Set back to false whenever an interstitial is actually shown.
     */
    public boolean flagAdRequest=false;
    /**
     * Kept in step with the lifecycle by onResume and onPause, so that showInterstitialAd never
     * opens an ad while the screen is paused.
     */
    public boolean isOnPause = false;
    /**
     * Pending action that goNextScreen acts on: "resume", "back", "share" or "save", compared
     * without regard to case. An empty string, or any other word, makes goNextScreen do nothing.
     */
    public String strClickButton = "";
    /**
     * Pinch targets: tvQuote is resized by MySimpleOnScaleGestureListener and tvAddWM by
     * MyWatermarkOnScaleGestureListener.
     */
    public OpacityTextView tvQuote, tvAddWM;
    /**
     * Used as the context for ads and preferences. goNextScreen casts it to CreateQuoteActivity,
     * so it must hold this activity.
     */
    public Activity mContext;
    /**
     * Layout passed to shareQuote and saveQuote when the pending action is "share" or "save".
     */
    public RelativeLayout framePicture;

    /**
     * Returns a new GPUImage bound to mContext, configured for one named preset. The shared
     * filters are created up front, so each preset only tunes them with the get*Value helpers. A
     * name that matches no case leaves the GPUImage without any setFilter call. A null name throws
     * NullPointerException at the switch, because a String switch calls hashCode.
     */
    public final GPUImage getGPUImage(String filtername) {

        // build a GPUImage with the filter chain for the given filter name
        GPUImage gpuImage = new GPUImage(mContext);
        GPUImageFilter gpuImageFilter;

        GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
        GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
        GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
        GPUImageSepiaFilter sepiaFilter = new GPUImageSepiaFilter();
        GPUImageHueFilter hueFilter = new GPUImageHueFilter();

        // Case labels are matched exactly, including case, so "sepia" matches nothing while
        // "Sepia" does.
        switch (filtername) {

            // The base GPUImageFilter passes the image through without change.
            case "Normal":

                gpuImageFilter = new GPUImageFilter();
                gpuImage.setFilter(gpuImageFilter);
                break;

            case "Grayscale":

                GPUImageGrayscaleFilter grayscaleFilter = new GPUImageGrayscaleFilter();
                gpuImage.setFilter(grayscaleFilter);
                break;

            case "Monochrome":

                GPUImageMonochromeFilter monochromeFilter = new GPUImageMonochromeFilter();
                gpuImage.setFilter(monochromeFilter);
                break;

            case "Amaro":

                // Preset values are on a 0 to 200 scale and converted by the helpers: contrast 90
                // becomes 90*4/200 = 1.8, brightness 110 becomes 0.55, and saturation 150 becomes
                // 1.5.
                contrastFilter.setContrast(getContrastValue(90));
                brightnessFilter.setBrightness(getBrightnessValue(110));
                saturationFilter.setSaturation(getSaturationValue(150));

                gpuImage.setFilter(contrastFilter);
                gpuImage.setFilter(brightnessFilter);
                gpuImage.setFilter(saturationFilter);
                break;

            case "Earlybird":

                contrastFilter.setContrast(getContrastValue(90));
                brightnessFilter.setBrightness(getBrightnessValue(100));
                saturationFilter.setSaturation(getSaturationValue(100));
                sepiaFilter.setIntensity(getSepiaValue(20));

                gpuImage.setFilter(contrastFilter);
                gpuImage.setFilter(brightnessFilter);
                gpuImage.setFilter(saturationFilter);
                gpuImage.setFilter(sepiaFilter);
                break;

            case "Sepia":

                // Fixed presets like this one pass their strength straight to the filter
                // constructor, without the 0 to 200 helpers.
                GPUImageSepiaFilter sepiaFilter1 = new GPUImageSepiaFilter(0.6f);
                gpuImage.setFilter(sepiaFilter1);
                break;

            case "Brannan":

                contrastFilter.setContrast(getContrastValue(140));
                brightnessFilter.setBrightness(getBrightnessValue(100));
                saturationFilter.setSaturation(getSaturationValue(100));
                sepiaFilter.setIntensity(getSepiaValue(50));

                gpuImage.setFilter(contrastFilter);
                gpuImage.setFilter(brightnessFilter);
                gpuImage.setFilter(saturationFilter);
                gpuImage.setFilter(sepiaFilter);
                break;

            case "Reyes":

                contrastFilter.setContrast(getContrastValue(85));
                brightnessFilter.setBrightness(getBrightnessValue(110));
                saturationFilter.setSaturation(getSaturationValue(75));
                sepiaFilter.setIntensity(getSepiaValue(22));

                gpuImage.setFilter(contrastFilter);
                gpuImage.setFilter(brightnessFilter);
                gpuImage.setFilter(saturationFilter);
                gpuImage.setFilter(sepiaFilter);
                break;

            case "Sketch":

                GPUImageSketchFilter sketchFilter = new GPUImageSketchFilter();
                gpuImage.setFilter(sketchFilter);
                break;

            case "Sharpen":

                GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter(0.5f);
                gpuImage.setFilter(sharpenFilter);
                break;

            case "Expose":

                GPUImageExposureFilter exposureFilter = new GPUImageExposureFilter();
                gpuImage.setFilter(exposureFilter);
                break;

            case "Invert":

                GPUImageColorInvertFilter invertFilter = new GPUImageColorInvertFilter();
                gpuImage.setFilter(invertFilter);
                break;

            case "Haze":

                // The haze filter is built with two direct constructor values, 0.05 and 0.3.
                GPUImageHazeFilter hazeFilter = new GPUImageHazeFilter(0.05f, 0.3f);
                gpuImage.setFilter(hazeFilter);
                break;

            case "Blur":

                GPUImageBoxBlurFilter blurFilter = new GPUImageBoxBlurFilter();
                gpuImage.setFilter(blurFilter);
                break;

            case "Stinson":

                contrastFilter.setContrast(getContrastValue(75));
                brightnessFilter.setBrightness(getBrightnessValue(115));
                saturationFilter.setSaturation(getSaturationValue(58));

                gpuImage.setFilter(contrastFilter);
                gpuImage.setFilter(brightnessFilter);
                gpuImage.setFilter(saturationFilter);
                break;

            case "Maven":

                contrastFilter.setContrast(getContrastValue(95));
                brightnessFilter.setBrightness(getBrightnessValue(95));
                saturationFilter.setSaturation(getSaturationValue(150));
                sepiaFilter.setIntensity(getSepiaValue(25));

                gpuImage.setFilter(contrastFilter);
                gpuImage.setFilter(brightnessFilter);
                gpuImage.setFilter(saturationFilter);
                gpuImage.setFilter(sepiaFilter);
                break;

            case "Gingham":

                contrastFilter.setContrast(getContrastValue(100));
                brightnessFilter.setBrightness(getBrightnessValue(105));
                saturationFilter.setSaturation(getSaturationValue(100));
                sepiaFilter.setIntensity(getSepiaValue(1));
                // Hue is set directly in the filter's own units, without a conversion helper.
                hueFilter.setHue(350);

                gpuImage.setFilter(contrastFilter);
                gpuImage.setFilter(brightnessFilter);
                gpuImage.setFilter(saturationFilter);
                gpuImage.setFilter(sepiaFilter);
                gpuImage.setFilter(hueFilter);
                break;

            case "Aden":

                contrastFilter.setContrast(getContrastValue(90));
                brightnessFilter.setBrightness(getBrightnessValue(120));
                saturationFilter.setSaturation(getSaturationValue(85));
                hueFilter.setHue(20);

                gpuImage.setFilter(contrastFilter);
                gpuImage.setFilter(brightnessFilter);
                gpuImage.setFilter(saturationFilter);
                gpuImage.setFilter(hueFilter);
                break;

            case "Xpro2":

                contrastFilter.setContrast(getContrastValue(100));
                brightnessFilter.setBrightness(getBrightnessValue(100));
                saturationFilter.setSaturation(getSaturationValue(100));
                sepiaFilter.setIntensity(getSepiaValue(30));

                gpuImage.setFilter(contrastFilter);
                gpuImage.setFilter(brightnessFilter);
                gpuImage.setFilter(saturationFilter);
                gpuImage.setFilter(sepiaFilter);
                break;

            case "Saturation":

                GPUImageSaturationFilter saturationFilter1 = new GPUImageSaturationFilter(1.5f);
                gpuImage.setFilter(saturationFilter1);
                break;

            case "Gama":

                GPUImageGammaFilter gammaFilter = new GPUImageGammaFilter(0.5f);
                gpuImage.setFilter(gammaFilter);
                break;

            case "Emboss":

                GPUImageEmbossFilter embossFilter = new GPUImageEmbossFilter(1.0f);
                gpuImage.setFilter(embossFilter);
                break;

        }

        // Callers receive the GPUImage with the filter from the chosen case and apply it to their
        // own bitmap.
        return gpuImage;
    }

    /**
     * Maps a 0 to 200 slider value linearly onto 0 to 1.0: 200 gives 1.0, 100 gives 0.5 and 110
     * gives 0.55.
     */
    public final float getBrightnessValue(float headValue) {
        return (headValue * 1.0f / 200);
    }

    /**
     * Maps 0 to 200 onto 0 to 4.0, so 100 gives 2.0 and 140 gives 2.8.
     */
    public final float getContrastValue(float headValue) {
        return (headValue * 4.0f / 200);
    }

    /**
     * Maps 0 to 200 onto 0 to 1.0 intensity: 20 gives 0.1 and 50 gives 0.25.
     */
    public final float getSepiaValue(float headValue) {
        return (headValue * 1.0f / 200);
    }

    /**
     * Maps 0 to 200 onto 0 to 2.0, so 100 gives 1.0, 58 gives 0.58 and 150 gives 1.5.
     */
    public final float getSaturationValue(float headValue) {
        return (headValue * 2.0f / 200);
    }

    /**
     * Shows an interstitial only when three things hold: ads are enabled, enough time has passed
     * since the last one, and the screen is not paused. After a shown ad, the pending action runs
     * later from the ad's dismiss listener. In every other branch, goNextScreen runs right away,
     * so the user's action is never dropped.
     */
    public void showInterstitialAd() {

        long capture_time_for_ad = System.currentTimeMillis();
        // Milliseconds since the last ad timestamp in AppPreferences.
        long firstTimeUseApp=capture_time_for_ad-AppPreferences.Companion.getLastSavedDateForAds(mContext);

        // The threshold is the configured ad duration minus 9500 ms. With a duration of 30000 ms,
        // an ad may show once more than 20500 ms have passed.
        if (AppPreferences.Companion.isAdShow(mContext) && firstTimeUseApp > (AppPreferences.Companion.getAdDuration(CreateQuoteActivity.this) - 9500) && !isOnPause) {

            if (AppPreferences.Companion.isAdNetworkFB(mContext)) {

                // A null or not-yet-loaded ad falls through to goNextScreen instead of waiting for
                // it to load.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                    AppOpenManager.isIntersitialShowing = true;
                    interstitialAd.show();
                    // The timestamp is saved right after show, so the next call measures the gap
                    // from this ad.
                    flagAdRequest = false;

                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                } else {

                    // No loaded Facebook ad, so the action runs now.
                    goNextScreen();
                }
            } else {

                // The Google path follows the same rules: show only if the ad is created and
                // loaded, otherwise continue.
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
            // Ads are off, too recent, or the screen is paused, so the action runs immediately.
            goNextScreen();
        }
    }

    /**
     * Performs the action stored in strClickButton. It is called directly from showInterstitialAd,
     * or from the ad close callbacks once an interstitial ends.
     */
    public final void goNextScreen() {
        // "resume" only clears the pending action, so the user stays in the editor.
        if (strClickButton.equalsIgnoreCase("resume")) {
            strClickButton = "";
        }  else if (strClickButton.equalsIgnoreCase("back")) {
            // Closes the editor and then resets the shared Globals text settings to fixed starting
            // values. Without this reset, the next editor session would inherit the last colors,
            // spacing, rotation, stroke and decoration.
            finish();
            fontStyleArrayList.clear();
            Globals.tintLast = 0;
            Globals.lastRotateProgress = 24;
            Globals.lastTextColor = 0xFFFFFFFF;
            Globals.lastTextShadowColor = 0xFF000000;
            Globals.lastBackColor = 0xFF000000;
            Globals.lastProgressX = 41;
            Globals.lastProgressY = 41;
            Globals.lastProgressRadius = 0;
            Globals.letterSpacing = 0.0f;
            Globals.lineSpacing = 2;
            Globals.lastRadius = 0.0f;
            Globals.lastRotate = 0;
            Globals.lastX = 0.0f;
            Globals.lastY = 0.0f;
            Globals.isFontColor = false;
            Globals.sectionChildGravity = Gravity.CENTER;
            Globals.strokeSize = 0;
            Globals.strokeColor = Color.BLACK;
            Globals.isStrike = false;
            Globals.isUnderLine = false;
        }
        else if (strClickButton.equalsIgnoreCase("share")) {
            // The action is cleared before sharing, so a later ad dismissal cannot repeat the
            // share.
            strClickButton = "";
            ((CreateQuoteActivity) mContext).shareQuote(((CreateQuoteActivity) mContext).framePicture);
        } else if (strClickButton.equalsIgnoreCase("save")) {
            // Cleared before saving for the same reason, then the frame is handed to saveQuote.
            strClickButton = "";
            saveQuote(((CreateQuoteActivity) mContext).framePicture);
        }
    }

    /**
     * Creates a fresh interstitial for the configured network and starts loading it. Each call
     * replaces the previous ad object in the matching field. The listeners attached here are what
     * call goNextScreen after a shown ad closes, so this must run before showInterstitialAd can
     * defer the action.
     */
    public final void requestNewInterstitialList() {

        if (AppPreferences.Companion.isAdNetworkFB(mContext)) {

            // The Facebook ad unit ID comes from the string resource fb_create_quote_inter.
            interstitialAd = new InterstitialAd(mContext, getResources().getString(R.string.fb_create_quote_inter));

            // Building the load config, attaching the listener and calling loadAd are all posted
            // to the UI thread.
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
                        // Clears the flag that AppOpenManager.isIntersitialShowing shares with
                        // app-wide code, then resumes the stored action.
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }
                });

                // Now we call load
                interstitialAd.loadAd(loadAdConfig.build());
            });

        }else{

            // Google interstitial created with this activity as context. Its unit ID comes from
            // gl_create_quote_inter.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.gl_create_quote_inter));

            // The load and the listener registration run together in one runnable on the UI
            // thread.
            runOnUiThread(() -> {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Same dismissal handling as the Facebook path: clear the shared showing
                        // flag, then run the pending action.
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
     * Marks the screen as visible again, which re-allows interstitials in showInterstitialAd.
     */
    @Override
    public void onResume() {
        super.onResume();
        isOnPause = false;
    }

    /**
     * Blocks interstitials while the activity is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        isOnPause = true;
    }

    /**
     * Pinch handler that resizes the quote text and records the size in Globals.quoteTextSize. Its
     * private constructor means only code inside CreateQuoteActivity can create it.
     */
    public class MySimpleOnScaleGestureListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {

        public float factor;

        private MySimpleOnScaleGestureListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            // Each gesture starts from a neutral factor of 1.
            factor = 1;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            float scaceF;
            scaceF = tvQuote.getTextSize();
            // getScaleFactor is relative to the previous scale event, so applying it to the
            // current size compounds across the gesture.
            this.factor = detector.getScaleFactor();
            // For example, a 48 px text with a factor of 1.1 becomes 52.8 px. There is no lower or
            // upper bound on the size.
            tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, factor*scaceF);
            // The size is read back from the view, so Globals holds exactly what the view applied,
            // in pixels.
            Globals.quoteTextSize = tvQuote.getTextSize();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            // Once the pinch ends, deployChanges(true) runs a single time rather than on every
            // scale event.
            deployChanges(true);
        }
    }

    /**
     * Pinch handler for the watermark text view. It has the same compounding scale logic, but
     * saves the size to AppPreferences.
     */
    public class MyWatermarkOnScaleGestureListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {

        public float factor;

        private MyWatermarkOnScaleGestureListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            factor = 1;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            float scaceF;
            scaceF = tvAddWM.getTextSize();
            this.factor = detector.getScaleFactor();
            tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, factor*scaceF);
            // The pixel size is stored as an int, so the fraction is dropped: 52.8 px is saved as
            // 52.
            AppPreferences.Companion.setWMFontSize(mContext, (int) tvAddWM.getTextSize());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            deployChanges(true);
        }
    }

}
