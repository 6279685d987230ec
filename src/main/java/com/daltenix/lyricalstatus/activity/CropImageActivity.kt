/*
 * Lets the user either crop an image, whose file path and size arrive in the launching intent, or
 * use the whole image laid over a blurred copy of itself, then writes the result as a JPEG into
 * the cache directory and returns its path as the activity result. onCreate sizes the no-crop
 * container once layout is measured, wires the two tabs to setCurrentCrop, and wires Done to one
 * of the saveAndUseImage overloads. Both overloads hand a bitmap to SaveImage, which swaps the
 * Done button for a spinner while writing and calls setResults on success. Alongside this, a
 * banner chain runs: a Facebook or Google banner, then a Google native ad shown as a banner with
 * timed refresh, then optionally a Facebook banner. The fields isOnPause and currentBannerType are
 * shared between the lifecycle callbacks, the ad listeners and the refresh timer task.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jackandphantom.blurimage.BlurImage
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import com.daltenix.lyricalstatus.databinding.ActivityCropImageBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.stickerView.DrawableSticker
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences

import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class CropImageActivity : AppCompatActivity() {
    /**
     * Filled from the required "ImagePath" extra and used both by the crop view and by the Glide
     * load of the full image.
     */
    var path = ""
    /**
     * Action of the broadcast registered in onCreate; on receipt it shows Done again and hides the
     * loading spinner unless the activity is finishing.
     */
    val strBRImageCrop = "com.daltenix.lyricalstatus.strBRImageCrop"
    var width = 0
    var height = 0
    /**
     * Measured size of llMainLayout, captured once in the first global layout pass.
     */
    var avialWidth = 0
    var avialHeight = 0
    /**
     * Size given to llContainerLayout in onGlobalLayout and reused by setFullImage as the Glide
     * decode size and the sticker size, so both stay zero until that layout pass has run.
     */
    var targetHeight = 0
    var targetWidth = 0
    /**
     * 1 means the crop tab and 2 the no-crop tab; the Done handler picks the source of the saved
     * image from it.
     */
    var tabPos = 0
    /**
     * Keeps setFullImage to the first time the no-crop tab is opened, so switching tabs again does
     * not add a second sticker.
     */
    var flagStickerAdded = false
    var brImageCrop: BroadcastReceiver? = null

    //Native As Banner
    var isOnPause = false
    /**
     * Created on the first successful Google native load, and cancelled and cleared on a native
     * failure and in onDestroy.
     */
    var timerRefressNativeAsBannerGoogle: Timer? = null
    /**
     * Assigned only when some ad loads, with one of "fbBanner", "googleBanner", "googleNative" or
     * "fbBanner1"; the Google refresh task reloads only while it equals "googleNative".
     */
    lateinit var currentBannerType: String
    lateinit var nativeAdAsBanner: UnifiedNativeAd
    lateinit var nativeAdListenerGoogle: AdListener
    var nativeBannerAdFB: NativeAd? = null
    lateinit var nativeAdListenerFB: NativeAdListener
    var adViewFB: AdView? = null
    lateinit var mContext: Activity
    lateinit var mBinding: ActivityCropImageBinding

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@CropImageActivity
        mBinding = DataBindingUtil.setContentView(
            this@CropImageActivity,
            R.layout.activity_crop_image
        )
        mBinding.ibBack.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            onBackPressed()
        }
        AppOpenManager.isAdShow = true
        // The !! throws if the caller did not pass "ImagePath", so that extra is a precondition of
        // launching this screen.
        path = intent.getStringExtra("ImagePath")!!
        // Missing size extras fall back to 512, which also feeds the aspect ratio given to the
        // crop view.
        width = intent.getIntExtra("ImageWidth", 512)
        height = intent.getIntExtra("ImageHeight", 512)
        // Fit the container to the image's aspect ratio inside the available area
        mBinding.llMainLayout.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the sizing runs once; setting new layout params below
                    // triggers another layout pass that would otherwise rerun it.
                    mBinding.llMainLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                    avialWidth = mBinding.llMainLayout.measuredWidth
                    avialHeight = mBinding.llMainLayout.measuredHeight
                    // A portrait image fills the available height and is clamped to the width.
                    // Example: a 1000x2000 image in a 1080x1600 area gives ratio 0.5 and an
                    // 800x1600 container; in a 700x1600 area the width 800 exceeds 700, so the
                    // container becomes 700 wide and 700*2 = 1400 tall.
                    if (height > width) {
                        var ratio = width / height.toDouble()
                        targetHeight = avialHeight
                        targetWidth = (targetHeight * ratio).toInt()
                        if (targetWidth > avialWidth) {
                            targetWidth = avialWidth
                            ratio = height / width.toDouble()
                            targetHeight = (targetWidth * ratio).toInt()
                        }
                        val params = FrameLayout.LayoutParams(targetWidth, targetHeight)
                        params.gravity = Gravity.CENTER
                        mBinding.llContainerLayout.layoutParams = params
                    } else {
                        // A landscape or square image fills the available width. Example: a
                        // 2000x1000 image in a 1080-wide area gives ratio 0.5 and a 1080x540
                        // container.
                        val ratio = height / width.toDouble()
                        targetHeight = (avialWidth * ratio).toInt()
                        targetWidth = avialWidth
                        val params = FrameLayout.LayoutParams(avialWidth, targetHeight)
                        params.gravity = Gravity.CENTER
                        mBinding.llContainerLayout.layoutParams = params
                    }
                }
            })
        // If the crop view rejects the file, the error goes to Crashlytics, a toast is shown and
        // the screen is closed through onBackPressed.
        try {
            mBinding.cropView.setImageFilePath(path)
            mBinding.cropView.setAspectRatio(width, height)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("setImageFilePathInCrop error")
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(mContext, "File not valid!", Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
        // The screen opens on the crop tab.
        setCurrentCrop(1)
        mBinding.tvCrop.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            setCurrentCrop(1)
        }
        mBinding.tvNoCrop.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            setCurrentCrop(2)
        }
        mBinding.ivDone.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            // The no-crop tab saves a snapshot of the container view as drawn, while the crop tab
            // saves the crop view's cropped bitmap; if that is null, tapping Done does nothing.
            if (tabPos == 2) saveAndUseImage(mBinding.llContainerLayout) else if (mBinding.cropView.croppedImage != null) saveAndUseImage(
                mBinding.cropView.croppedImage
            )
        }
        //Add Receiver
        brImageCrop = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!isFinishing) {
                    mBinding.ivDone.visibility = View.VISIBLE
                    mBinding.pbLoading.visibility = View.GONE
                }
            }
        }
        // Paired with the unregisterReceiver call in onDestroy, whose try block swallows any
        // failure.
        registerReceiver(brImageCrop!!, IntentFilter(strBRImageCrop))
        showAdsSettings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both banner views and stops the native refresh timer so its task no longer
        // posts to this activity.
        mBinding.adView.destroy()
        if (adViewFB != null) adViewFB!!.destroy()
        timerRefressNativeAsBannerGoogle?.cancel()
        timerRefressNativeAsBannerGoogle = null
        try {
            unregisterReceiver(brImageCrop!!)
        } catch (ignored: Exception) {
        }
        freeMemory()
    }

    /**
     * Asks the runtime to run finalizers and collect garbage; these calls are only requests to the
     * VM.
     */
    fun freeMemory() {
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
    }

    fun showAdsSettings() {
        requestNewBannerAd()
    }

    fun requestNewBannerAd() {
        // The Facebook banner is used only when the preference selects Facebook and getInstalled
        // finds a Facebook app; this branch sets no error handler, so a failure there starts no
        // fallback.
        if (AppPreferences.isBannerAdNetworkFB(mContext) && getInstalled()) {
            val fbBanner = resources.getString(R.string.fb_image_crop_banner)
            adViewFB = AdView(mContext, fbBanner, AdSize.BANNER_HEIGHT_50)
            val layout = findViewById<LinearLayout>(R.id.banner_container)
            layout.addView(adViewFB)
            val adConfig = adViewFB!!.buildLoadAdConfig()
            adConfig.withAdListener(object : AbstractAdListener() {
                override fun onAdLoaded(ad: Ad?) {
                    super.onAdLoaded(ad)
                    layout.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE
                    currentBannerType = "fbBanner"
                }
            })
            adViewFB!!.loadAd(adConfig.build())
        } else {
            val adRequest = AdRequest.Builder().build()
            mBinding.adView.loadAd(adRequest)
            // A failed Google banner hides its view and falls through to the Google native ad
            // shown as a banner.
            mBinding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mBinding.adView.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE
                    currentBannerType = "googleBanner"
                }

                override fun onAdFailedToLoad(i: Int) {
                    super.onAdFailedToLoad(i)
                    mBinding.adView.visibility = View.GONE
                    requestGoogleNativeAsBanner()
                }
            }
        }
    }

    //Native As Banner
    fun requestGoogleNativeAsBanner() {
        // The listener must be assigned before loadGoogleNativeAsBanner runs, because that method
        // passes this lateinit field to the AdLoader.
        nativeAdListenerGoogle = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                mBinding.nativeTemplate.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE
                currentBannerType = "googleNative"
                try {
                    // Only the first successful load creates the timer; refresh loads report to
                    // this same listener, find the timer already set and leave it alone. The
                    // refresh rate from preferences is used as both the first delay and the
                    // period, in milliseconds.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        val refreshRateGoogle =
                            AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerGoogle =
                            Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerGoogle!!.schedule(
                            refreshNativeAsBannerGoogle,
                            refreshRateGoogle,
                            refreshRateGoogle
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }

            // A failure stops the refresh timer, then either tries a Facebook banner when the
            // preference allows it, or hides the separator line.
            override fun onAdFailedToLoad(i: Int) {
                Log.e("NativeBanner>>>", "" + i)
                mBinding.nativeTemplate.visibility = View.GONE
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle!!.cancel()
                    timerRefressNativeAsBannerGoogle = null
                }
                if (AppPreferences.isOptionalFbBanner(mContext)) requestFBBanner() else mBinding.separator.visibility =
                    View.GONE
            }
        }
        loadGoogleNativeAsBanner(true)
    }

    /**
     * Runs on the Timer's own thread, so it moves to the UI thread before touching views, and
     * reloads only while resumed and while the Google native ad is the banner on show.
     */
    val refreshNativeAsBannerGoogle: TimerTask = object : TimerTask() {
        override fun run() {
            runOnUiThread {
                if (!isOnPause) {
                    if (currentBannerType == "googleNative") {
                        loadGoogleNativeAsBanner(false)
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new AdLoader; every delivered ad replaces nativeAdAsBanner and is bound
     * to the template with the default style, and load results go to the shared
     * nativeAdListenerGoogle.
     */
    fun loadGoogleNativeAsBanner(isAdLoadingAtStart: Boolean) {
        getDeviceHeight()
        mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_50)
        val adLoader = AdLoader.Builder(
            mContext,
            mContext.getString(R.string.native_banner_crop_image)
        )
            .forUnifiedNativeAd { unifiedNativeAd: UnifiedNativeAd ->
                nativeAdAsBanner = unifiedNativeAd
                val styleAsBanner = NativeTemplateStyle.Builder().build()
                mBinding.nativeTemplate.setStyles(styleAsBanner)
                mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner)
            }.withAdListener(nativeAdListenerGoogle).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun loadFBNativeAsBanner() {
        val fbNativeBanner = resources.getString(R.string.fb_native_banner_crop_image)
        nativeBannerAdFB = NativeAd(mContext, fbNativeBanner)
        val nativeBannerLoadConfig = nativeBannerAdFB!!.buildLoadAdConfig()
        nativeBannerAdFB!!.loadAd(nativeBannerLoadConfig.withAdListener(nativeAdListenerFB).build())
    }

    val refreshNativeAsBannerFB: TimerTask = object : TimerTask() {
        override fun run() {
            if (!isOnPause) {
                if (currentBannerType == "fbNative") {
                    runOnUiThread { loadFBNativeAsBanner() }
                }
            }
        }
    }

    /**
     * Does the same as the Facebook branch of requestNewBannerAd but tags the type "fbBanner1" and
     * hides the container and separator on error. Each call adds a new AdView to banner_container.
     */
    fun requestFBBanner() {
        val fbBanner = resources.getString(R.string.fb_image_crop_banner)
        adViewFB = AdView(mContext, fbBanner, AdSize.BANNER_HEIGHT_50)
        val layout = findViewById<LinearLayout>(R.id.banner_container)
        layout.addView(adViewFB)
        val adConfig = adViewFB!!.buildLoadAdConfig()
        adConfig.withAdListener(object : AbstractAdListener() {
            override fun onAdLoaded(ad: Ad?) {
                super.onAdLoaded(ad)
                layout.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE
                currentBannerType = "fbBanner1"
            }

            override fun onError(ad: Ad, adError: AdError) {
                super.onError(ad, adError)
                layout.visibility = View.GONE
                mBinding.separator.visibility = View.GONE
            }
        })
        adViewFB!!.loadAd(adConfig.build())
    }

    /**
     * Returns the display height in pixels, read from the default display's metrics.
     */
    fun getDeviceHeight(): Int {
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    // True when the Facebook app or Facebook Lite is installed
    fun getInstalled(): Boolean {
        // Starts true and turns false only when the Facebook Lite lookup throws, so the result is
        // true when either package is found.
        var bFBLite = true
        var bFBLite1: Boolean
        try {
            // getApplicationInfo throws NameNotFoundException for a missing package, and only that
            // exception leads to the Facebook Lite check.
            mContext.packageManager.getApplicationInfo("com.facebook.katana", 0)
            bFBLite1 = true
        } catch (e1: PackageManager.NameNotFoundException) {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
            } catch (e2: Exception) {
                bFBLite = false
            }
            bFBLite1 = bFBLite
        }
        return bFBLite1
    }

    /**
     * Shows either the crop view or the no-crop container and swaps the active and inactive tab
     * styles; a value other than 1 or 2 only updates tabPos.
     */
    fun setCurrentCrop(_type: Int) {
        tabPos = _type
        when (tabPos) {
            1 -> {
                mBinding.cropView.visibility = View.VISIBLE
                mBinding.llContainerLayout.visibility = View.GONE
                mBinding.tvCrop.setTextColor(Color.WHITE)
                mBinding.tvCrop.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.border_active_tab
                )
                mBinding.tvNoCrop.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.grey
                    )
                )
                mBinding.tvNoCrop.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.border_inactive_tab
                )
            }
            2 -> {
                mBinding.cropView.visibility = View.GONE
                mBinding.llContainerLayout.visibility = View.VISIBLE
                mBinding.tvCrop.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.grey
                    )
                )
                mBinding.tvCrop.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.border_inactive_tab
                )
                mBinding.tvNoCrop.setTextColor(Color.WHITE)
                mBinding.tvNoCrop.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.border_active_tab
                )
                // The spinner shows until setFullImage's Glide listener receives the image and
                // hides it.
                if (!flagStickerAdded) {
                    flagStickerAdded = true
                    mBinding.pbSticker.visibility = View.VISIBLE
                    setFullImage()
                }
            }
        }
    }

    /**
     * Loads the image at the container size with both memory and disk caching turned off, so each
     * call decodes the file again. ivFake only acts as the Glide target, and the listener builds
     * the sticker and the blurred background.
     */
    fun setFullImage() {
        try {
            val rb = Glide.with(mContext)
                .load(path)
                .override(targetWidth, targetHeight)
                .addListener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.e("ImageCrop>>>", Log.getStackTraceString(e))
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target; the spinner stays visible in this case.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        try {
                            runOnUiThread {
                                if (!isFinishing) {
                                    findViewById<ProgressBar>(R.id.pbSticker).visibility =
                                        View.GONE
                                    // The full image becomes a sticker sized to the container, so
                                    // the user can move it over the background.
                                    val drawableSticker = DrawableSticker(resource)
                                    mBinding.stickerView.addSticker(
                                        drawableSticker,
                                        targetWidth,
                                        targetHeight
                                    )
                                    // The cast expects Glide to have delivered a BitmapDrawable;
                                    // any exception here is swallowed by the surrounding try.
                                    val bd = resource as BitmapDrawable
                                    // The blurred copy, at intensity 10, fills ivBlurImage behind
                                    // the sticker, so the no-crop snapshot shows the image over
                                    // its own blur.
                                    val blurImage =
                                        BlurImage.with(mContext).load(bd.bitmap)
                                            .intensity(10f).Async(true)
                                            .imageBlur
                                    mBinding.ivBlurImage.setImageBitmap(blurImage)
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                        // Returning false also lets Glide place the drawable in ivFake.
                        return false
                    }
                })
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
            rb.into(mBinding.ivFake)
        } catch (ignored: Exception) {
        }
    }

    fun saveAndUseImage(viewToScreenshot: View) {
        // Posting defers the capture until after pending layout and drawing, and a view that still
        // has zero width or height is skipped without saving.
        viewToScreenshot.post {
            if (viewToScreenshot.width > 0 && viewToScreenshot.height > 0) {
                val bitmapFlip = Bitmap.createBitmap(
                    viewToScreenshot.width,
                    viewToScreenshot.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmapFlip)
                // Drawing the view tree onto a canvas captures the container as shown, meaning the
                // blurred background plus the sticker at its current position.
                viewToScreenshot.draw(canvas)
                SaveImage(this@CropImageActivity, bitmapFlip).execute()
            }
        }
    }

    fun saveAndUseImage(bitmap: Bitmap) {
        SaveImage(this@CropImageActivity, bitmap).execute()
    }

    /**
     * Holds the activity only weakly, so a pending save does not keep a destroyed activity alive;
     * if the activity is gone, each step does nothing.
     */
    class SaveImage(context: CropImageActivity, bitmap: Bitmap) :
        AsyncTask<Void?, Void?, File>() {
        val weakReference: WeakReference<CropImageActivity> = WeakReference(context)
        val bitmap: Bitmap = bitmap

        override fun onPreExecute() {
            super.onPreExecute()
            val context = weakReference.get()
            if (context != null) {
                context.mBinding.ivDone.visibility = View.GONE
                context.mBinding.pbLoading.visibility = View.VISIBLE
            }
        }

        /**
         * Writes the bitmap as a JPEG at quality 100 into the app cache directory, and the use
         * block closes the stream even if compress throws; on any failure the result is null.
         */
        override fun doInBackground(vararg params: Void?): File? {
            val context = weakReference.get()
            var file: File? = null
            if (context != null) {
                try {
                    val cacheDir = context.cacheDir
                    // Seconds are used, so 1700000000123 ms gives PictureCrop1700000000.jpg, and
                    // two saves in the same second write to the same file.
                    val timeStamp = System.currentTimeMillis() / 1000
                    val fileName = "PictureCrop$timeStamp.jpg"
                    file = File(cacheDir, fileName)
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.flush()
                    }
                } catch (e: Exception) {
                    Log.e("ImageCrop>>>", Log.getStackTraceString(e))
                    file = null
                }
            }
            return file
        }

        override fun onPostExecute(file: File?) {
            super.onPostExecute(file)
            val context = weakReference.get()
            if (context != null) {
                // Done is shown again before the outcome is checked, so a failed save leaves the
                // user able to try again.
                context.mBinding.ivDone.visibility = View.VISIBLE
                context.mBinding.pbLoading.visibility = View.GONE
                if (file != null) {
                    context.setResults(file)
                } else {
                    Log.e("ImageCrop>>>", "File is nu!!")
                }
            }
        }
    }

    /**
     * Returns the saved file's absolute path under "FilePath" with RESULT_OK and closes the
     * screen.
     */
    fun setResults(file: File) {
        val i = Intent()
        i.putExtra("FilePath", file.absolutePath)
        setResult(RESULT_OK, i)
        finish()
    }

    override fun onResume() {
        super.onResume()
        mBinding.adView.resume()
        // Clearing the flag lets the next timer tick reload the native banner.
        isOnPause = false
    }

    override fun onPause() {
        super.onPause()
        // The timer keeps running while paused, but its task skips reloads while this flag is set.
        isOnPause = true
        try {
            mBinding.adView.pause()
        } catch (ignored: Exception) {
        }
    }
}
