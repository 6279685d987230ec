/*
 * Plays one local video file in a controller-less ExoPlayer view and lets the user share or delete
 * it, while loading banner, interstitial and native ads from either the com.facebook.ads SDK or
 * Google Mobile Ads. The file path arrives in the "FilePath" extra and drives playback, the share
 * URI and deletion. The player is built in onCreate and released in onPause, which saves its
 * position in pause_dur. onResume rebuilds it on every resume except the first, and
 * playPausePlayer(true) seeks back to the saved position. The native ad is loaded at start and
 * shown later inside the delete dialog. The interstitial is loaded when Share is tapped and shown
 * when the chooser returns with request code 100.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.daltenix.lyricalstatus.MyApplication
import com.daltenix.lyricalstatus.databinding.ActivityPlayLocalVideoBinding
import com.daltenix.lyricalstatus.databinding.DialogLayoutDeleteBinding
import com.daltenix.lyricalstatus.globles.Globals
import com.daltenix.lyricalstatus.utils.AppPreferences

import java.io.File

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class PlayLocalVideoActivity : AppCompatActivity() {

    /**
     * Playback position in milliseconds. It is saved on pause and release, reset to 0 when
     * playback ends, and sought to by playPausePlayer(true).
     */
    private var pause_dur: Long = 0
    /**
     * Lets the first onResume after onCreate skip initializeExoPlayer, because onCreate has
     * already built and prepared the player.
     */
    private var isFirstTime = true
    /**
     * When set, it is released by releaseAdsLoader, which also clears the player view's overlay
     * frame.
     */
    private var adsLoader: AdsLoader? = null
    private lateinit var mBinding: ActivityPlayLocalVideoBinding
    private lateinit var mContext : Activity
    /**
     * Null whenever the player has been released; initializeExoPlayer builds a new one only in
     * that state.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Absolute path of the video, used for the playback URI, the share URI and deletion.
     */
    var videoPath = ""
    var dataSourceFactory: DataSource.Factory? = null
    lateinit var exoPlayerView: PlayerView
    /**
     * Set once the player first reaches STATE_READY; until then taps on viewMain are ignored.
     */
    var isPlayerReady = false

    /**
     * Google interstitial created on each Share tap and shown in onActivityResult if it has loaded
     * by then.
     */
    private var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null

    /**
     * Facebook-SDK interstitial, used in place of the Google one when requestNewInterstitial2
     * takes its first branch.
     */
    private var interstitialAd2: com.facebook.ads.InterstitialAd? = null
    private var adViewFB: com.facebook.ads.AdView? = null
    private var nativeAdFB: com.facebook.ads.NativeAd? = null

    /**
     * Inflated in showAdsSettings before the Google native ad is requested, filled by
     * initUnifiedNativeAdView and then moved into each delete dialog.
     */
    private var googleAdView: UnifiedNativeAdView? = null

    fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
            // The !! throws if the player view has no overlay frame layout.
            val viewGroup = exoPlayerView.overlayFrameLayout!!
            viewGroup.removeAllViews()
        }
    }

    /**
     * Saves the current position before releasing, so a later playPausePlayer(true) can seek back
     * to it. If the player is already null, the !! throws and the catch swallows it. So the second
     * call, from onDestroy after onPause, does nothing.
     */
    fun releasePlayer() {
        try {
            pause_dur = player!!.currentPosition
            player!!.release()
            player = null
            if (adsLoader != null) {
                releaseAdsLoader()
            }
        } catch (e: Exception) {
        }
    }

    fun buildDataSourceFactory(): DataSource.Factory {
        // Delegates to the application-wide factory; the result is stored in dataSourceFactory,
        // which buildMediaSource dereferences.
        return MyApplication.getInstanceApplication().buildDataSourceFactory(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window = window
        // The binding must exist before the block below, which sets icons through it.
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_play_local_video
        )
        // Window flags, the status bar colour and the icons are applied only on API 21 and above.
        // Below that, FLAG_KEEP_SCREEN_ON is not set either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
            mBinding.ivShare.setImageResource(R.drawable.ic_share)
            mBinding.ivDelete.setImageResource(R.drawable.ic_delete)
        }

        // mContext must be assigned before the listeners, the data source factory and the player
        // use it.
        mContext = this

        dataSourceFactory = buildDataSourceFactory()

        val simpleHandler = Handler()

        mBinding.ibBack.setOnClickListener {
            Globals.playSound(mContext,R.raw.button_tap)
            onBackPressed()
        }

        // The !! throws if the launching intent lacks "FilePath", so every caller must supply it.
        videoPath = intent.getStringExtra("FilePath")!!

        exoPlayerView = mBinding.exoPlayerVideoDetail

        mBinding.llShare.setOnClickListener {
            Globals.playSound(mContext, R.raw.water)
            // The interstitial is only requested here. It is shown in onActivityResult once the
            // chooser returns, which gives it the chooser's lifetime to load.
            requestNewInterstitial2()
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Sharing by ${mContext.resources.getString(R.string.app_name)}"
            )

            shareIntent.type = "video/*"
            val videoFile= File(videoPath)
            // getUriForFile needs the authority packageName + ".provider" to match the app's
            // declared FileProvider, and the file must lie inside that provider's configured
            // paths. Otherwise it throws.
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,FileProvider.getUriForFile(
                    mContext,
                    mContext.packageName + ".provider",
                    videoFile
                )
            )
            // Request code 100 is the value onActivityResult checks before showing the
            // interstitial.
            mContext.startActivityForResult(
                Intent.createChooser(shareIntent, mContext.resources.getString(R.string.app_name)),
                100
            )
        }

        mBinding.llDelete.setOnClickListener{
            Globals.playSound(mContext,R.raw.button_tap)
            deleteVideo()
        }

        // dataSourceFactory is already set at this point, which prepareExoPlayer's media source
        // needs.
        initializeExoPlayer()

        showAdsSettings()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Normally onPause has already released the player, so this call ends in releasePlayer's
        // swallowed exception.
        releasePlayer()

        mBinding.adView.destroy()
        if (adViewFB != null) {
            adViewFB!!.destroy()
        }

        // Only one native ad is destroyed, and the Facebook-SDK one takes precedence whenever it
        // exists.
        if (nativeAdFB != null) {
            nativeAdFB!!.destroy()
            nativeAdFB = null
        } else if (unifiedNativeAd != null) {
            unifiedNativeAd!!.destroy()
            unifiedNativeAd = null
        }
    }

    override fun onResume() {
        super.onResume()

        // After the first resume, this rebuilds the player that onPause released. The new player
        // is prepared from position 0 and set to play immediately.
        if (!isFirstTime) {
            initializeExoPlayer()
        } else {
            isFirstTime = false
        }

        mBinding.adView.resume()
        mBinding.ivPlayVideo.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()

        releasePlayer()
        mBinding.adView.pause()
    }

    /**
     * The Google interstitial is preferred if it has loaded, then the Facebook-SDK one. If neither
     * has loaded, nothing is shown for this share.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100) {
            if (mInterstitialAd2 != null && mInterstitialAd2!!.isLoaded) {
                mInterstitialAd2!!.show()
            } else if (interstitialAd2 != null && interstitialAd2!!.isAdLoaded) {
                interstitialAd2!!.show()
            }
        }
    }

    @SuppressLint("InflateParams")
    fun showAdsSettings() {

        requestNewBannerAd()

        if (AppPreferences.isAdNetworkFB(this)) {
            if (getInstalled()) {
                requestFBNativeAd()
            } else {
                googleAdView = mContext.layoutInflater
                    .inflate(R.layout.layout_native_ad_google, null) as UnifiedNativeAdView
                requestAdMobNativeAd()
            }
        } else {
            googleAdView = mContext.layoutInflater
                .inflate(R.layout.layout_native_ad_google, null) as UnifiedNativeAdView
            requestAdMobNativeAd()
        }
    }

    /**
     * The Facebook-SDK banner is added to banner_container, which becomes visible only once the ad
     * loads. The Google banner uses the binding's adView: it becomes visible on load and is hidden
     * on failure.
     */
    fun requestNewBannerAd() {
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            adViewFB = com.facebook.ads.AdView(
                mContext, resources.getString(R.string.fb_local_video_detail_banner),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50
            )
            val adContainer = findViewById<LinearLayout>(R.id.banner_container)
            adContainer.addView(adViewFB)

            val loadAdConfig = adViewFB!!.buildLoadAdConfig().withAdListener(object : AbstractAdListener() {
                override fun onAdLoaded(ad: Ad?) {
                    super.onAdLoaded(ad)
                    adContainer.visibility = View.VISIBLE
                }
            }).build()
            adViewFB!!.loadAd(loadAdConfig)
        } else {
            val adRequest = AdRequest.Builder().build()
            mBinding.adView.loadAd(adRequest)
            // The listener is attached after loadAd is called, on the same view.
            mBinding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mBinding.adView.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    mBinding.adView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each call creates a new interstitial and replaces the previous one, so tapping Share
     * repeatedly starts a fresh load each time. Errors building the Facebook-SDK ad are swallowed.
     */
    fun requestNewInterstitial2() {
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            try {
                interstitialAd2 = com.facebook.ads.InterstitialAd(
                    mContext, resources.getString(
                        R.string.fb_share_my_video_inter
                    )
                )
                interstitialAd2!!.loadAd()
            } catch (ignored: Exception) {
            }
        } else {
            mInterstitialAd2 = com.google.android.gms.ads.InterstitialAd(mContext)
            mInterstitialAd2!!.adUnitId = getString(R.string.gl_share_my_video_inter)
            mInterstitialAd2!!.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Google native ad stored by the load callback; initUnifiedNativeAdView reads it with !!, so
     * it must be set before that runs.
     */
    private var unifiedNativeAd: UnifiedNativeAd? = null

    /**
     * The listener only logs errors. Whether the ad is usable is checked later through isAdLoaded
     * in deleteVideo, so a dialog opened before loading finishes shows no Facebook-SDK ad.
     */
    fun requestFBNativeAd() {
        if (getInstalled()) {
            nativeAdFB = com.facebook.ads.NativeAd(mContext, mContext.resources.getString(R.string.fb_delete_native))
            // Set a listener to get notified when the ad was loaded.
            nativeAdFB!!.loadAd(
                nativeAdFB!!.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                    override fun onLoggingImpression(ad: Ad) {}
                    override fun onError(ad: Ad, adError: AdError) {
                        Log.e("NAtiveAd>>>", adError.getErrorMessage())
                    }

                    override fun onAdLoaded(ad: Ad) {}

                    override fun onAdClicked(ad: Ad) {}
                    override fun onMediaDownloaded(ad: Ad) {}
                }).build()
            )
        }
    }

    fun showNativeAd(nativeAd: com.facebook.ads.NativeAd, layout: DialogLayoutDeleteBinding) {
        // Unregistering first allows the same ad to be bound again to a fresh layout each time the
        // delete dialog opens.
        nativeAd.unregisterView()

        // Inflate the Ad view.
        val adView = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_native_ad, layout.nativeAdContainer, false)
        layout.nativeAdContainer.addView(adView)

        // Add the AdChoices icon
        val nativeAdLayout = adView as LinearLayout
        val nativeAdUnit = adView.findViewById<LinearLayout>(R.id.native_ad_unit)
        val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        // The AdOptionsView is placed at index 0 of a cleared container, so repeated calls do not
        // stack choice icons.
        val adOptionsView =
            com.facebook.ads.AdOptionsView(mContext, nativeAd, layout.nativeAdContainer)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon = adView.findViewById<com.facebook.ads.AdIconView>(R.id.native_ad_icon)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adView.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE, unlike GONE, keeps the button's space in the layout when the ad has no call
        // to action.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews = java.util.ArrayList<View>()
        // Only the title and the call-to-action button respond to taps; the media and icon views
        // are passed separately to registerViewForInteraction.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews)
        nativeAdUnit.visibility = View.VISIBLE
    }

    /**
     * Initializes MobileAds with the app id and then requests one native ad with unmuted video. On
     * success the ad is stored and bound to googleAdView. On failure the error code is only
     * logged, and the empty googleAdView is still placed in the delete dialog later.
     */
    fun requestAdMobNativeAd() {
        MobileAds.initialize(mContext, mContext.getString(R.string.app_id))
        val builder = AdLoader.Builder(mContext, mContext.getString(R.string.gl_delete_native))
        builder.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
            override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                this@PlayLocalVideoActivity.unifiedNativeAd  = unifiedNativeAd
                initUnifiedNativeAdView(googleAdView!!)
            }
        })
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)

        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                Log.e(
                    "onAdFailedToLoad : ",
                    errorCode.toString() + ""
                )
            }
        })

        builder.build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Maps each asset view by id, then fills every optional asset or hides its view when the asset
     * is null. The headline is set unconditionally. setNativeAd comes last, after all asset views
     * are registered on the ad view.
     */
    fun initUnifiedNativeAdView(nativeAdView: UnifiedNativeAdView) {
        nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media)
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
        nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
        nativeAdView.starRatingView = nativeAdView.findViewById(R.id.ad_stars)
        nativeAdView.storeView = nativeAdView.findViewById(R.id.ad_store)
        nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)

        val nativeAd = this.unifiedNativeAd!!

        (nativeAdView.headlineView as TextView).text = nativeAd.headline

        if (nativeAd.body == null) {
            nativeAdView.bodyView.visibility = View.GONE
        } else {
            nativeAdView.bodyView.visibility = View.VISIBLE
            (nativeAdView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            nativeAdView.callToActionView.visibility = View.GONE
        } else {
            nativeAdView.callToActionView.visibility = View.VISIBLE
            (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            nativeAdView.iconView.visibility = View.GONE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            nativeAdView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            nativeAdView.priceView.visibility = View.GONE
        } else {
            nativeAdView.priceView.visibility = View.VISIBLE
            (nativeAdView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            nativeAdView.storeView.visibility = View.GONE
        } else {
            nativeAdView.storeView.visibility = View.VISIBLE
            (nativeAdView.storeView as TextView).text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            nativeAdView.starRatingView.visibility = View.GONE
        } else {
            (nativeAdView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            nativeAdView.starRatingView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            nativeAdView.advertiserView.visibility = View.GONE
        } else {
            (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
            nativeAdView.advertiserView.visibility = View.VISIBLE
        }

        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * Returns true if either of the two hard-coded package names resolves through
     * getApplicationInfo. It tries the second name only after the first throws
     * NameNotFoundException, and any failure on the second yields false.
     */
    fun getInstalled(): Boolean {
        var isInstalled = false
        try {
            packageManager.getApplicationInfo("com.facebook.katana", 0)
            isInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
                isInstalled = true
            } catch (e1: Exception) {
                isInstalled = false
            }
        }
        return isInstalled
    }

    /**
     * A player is built only when none exists, but prepareExoPlayer runs every time, so an
     * existing player is re-prepared from position 0. The player view's controller is off, so
     * playback is toggled by tapping viewMain, and playWhenReady makes playback start as soon as
     * the player is ready.
     */
    fun initializeExoPlayer() {
        if (player == null) {
            try {
                player = SimpleExoPlayer.Builder(mContext).build()
                exoPlayerView.player = player
                exoPlayerView.setBackgroundColor(Color.BLACK)
                exoPlayerView.useController=false
                mBinding.viewMain.setOnClickListener {
                    if (isPlayerReady) {
                        if (player!!.playWhenReady) {
                            playPausePlayer(false)
                        } else {
                            playPausePlayer(true)
                        }
                    }
                }
                player!!.addListener(object : Player.EventListener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_IDLE -> {
                                exoPlayerView.setBackgroundColor(Color.BLACK)
                                mBinding.progressBarExoplayer.visibility = View.GONE
                            }
                            // The spinner shows only while buffering when paused; while playing,
                            // buffering keeps it hidden.
                            Player.STATE_BUFFERING -> if (!playWhenReady) {
                                mBinding.progressBarExoplayer.visibility = View.VISIBLE
                            } else {
                                mBinding.progressBarExoplayer.visibility = View.GONE
                            }
                            Player.STATE_READY -> {
                                mBinding.progressBarExoplayer.visibility = View.GONE
                                mBinding.ivPlayVideo.visibility = View.GONE
                                isPlayerReady = true
                                exoPlayerView.setBackgroundColor(Color.BLACK)
                            }
                            // Seeking to 0 with playWhenReady still true restarts playback, so the
                            // video loops.
                            Player.STATE_ENDED -> {
                                mBinding.progressBarExoplayer.visibility = View.GONE
                                pause_dur = 0
                                player!!.seekTo(pause_dur)
                            }
                        }
                    }
                })
                player!!.playWhenReady=true
            }catch (ignored:Exception){}
        }

        prepareExoPlayer()
    }

    /**
     * Playing seeks to pause_dur first and pausing saves the current position into it. For
     * example, a pause at 12,500 ms stores 12500, and the next play seeks there. Exceptions,
     * including those from a released (null) player, are swallowed.
     */
    fun playPausePlayer(play: Boolean) {
        try {
            if (play) {
                if (player != null) {
                    player!!.seekTo(pause_dur)
                }
                player!!.playWhenReady = true
                player!!.playbackState
                mBinding.ivPlayVideo.visibility = View.GONE
                mBinding.progressBarExoplayer.visibility = View.GONE
            } else {
                pause_dur = player!!.currentPosition
                player!!.playWhenReady = false
                player!!.playbackState
                mBinding.ivPlayVideo.visibility = View.VISIBLE
                mBinding.progressBarExoplayer.visibility = View.GONE
            }
        } catch (ignored: Exception) { }
    }

    /**
     * Builds a content URI through the same FileProvider authority used for sharing.
     * prepare(mediaSource, true, false) resets the position to the start on every prepare.
     * Failures such as a path outside the provider's paths are swallowed, leaving the player
     * unprepared.
     */
    fun prepareExoPlayer() {
        try {
            val videoURI = FileProvider.getUriForFile(
                mContext,
                mContext.packageName + ".provider",
                File(videoPath)
            )

            val mediaSource: MediaSource = buildMediaSource(videoURI)
            player!!.prepare(mediaSource, true, false)
        }catch (ignored:Exception){}
    }

    /**
     * A progressive source suits a single local file; it requires dataSourceFactory, set in
     * onCreate, to be non-null.
     */
    fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(dataSourceFactory!!)
            .createMediaSource(uri)
    }



    fun refreshGallery(activity: Activity, file: File ) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // A file: URI of the deleted path asks the media scanner to update that entry.
        intent.data = Uri.fromFile(file)
        // The media scanner only receives system-wide broadcasts
        activity.sendBroadcast(intent)
    }

    /**
     * Pauses first, which saves the position, and then shows a cancelable confirmation dialog
     * holding the already loaded native ad. Close and No resume from the saved position. Yes
     * deletes the file, rescans it, broadcasts a deletion notice and leaves the screen.
     */
    fun deleteVideo(){
        @SuppressLint("InflateParams", "UseCompatLoadingForDrawables") val binding = DataBindingUtil.inflate<DialogLayoutDeleteBinding>(
            LayoutInflater.from(mContext), R.layout.dialog_layout_delete, null, false)

        playPausePlayer(false)

        val dialog = Dialog(mContext, R.style.MyAlertDialog)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        // The dialog is shown only while the activity is not finishing, since showing it on a
        // finishing activity can fail.
        if (!isFinishing) {
            dialog.show()
        }

        // This uses getIsNativeAdNetworkFB, a separate preference from the isAdNetworkFB check
        // that chose which native ad showAdsSettings loaded.
        if (AppPreferences.getIsNativeAdNetworkFB(mContext) && getInstalled()) {
            if (nativeAdFB != null && nativeAdFB!!.isAdLoaded) {
                binding.frameAdContainer.visibility = View.VISIBLE
                binding.nativeAdContainer.visibility = View.VISIBLE
                showNativeAd(nativeAdFB!!, binding)

            }
        } else {
            if (googleAdView != null) {

                // A view can have only one parent. googleAdView stays attached to the previous
                // dialog's container, so it must be detached before it is added again.
                if (googleAdView!!.parent != null) {
                    val parent: ViewGroup = googleAdView!!.parent as ViewGroup
                    parent.removeView(googleAdView)
                }
                binding.admobNativeContainer.addView(googleAdView)
            }
        }

        // Setting a null listener still makes the layout clickable, so taps on the dialog body are
        // consumed instead of reaching layoutCloseDialog.
        binding.layoutDialogMain.setOnClickListener(null)

        binding.layoutCloseDialog.setOnClickListener {
            dialog.dismiss()
            playPausePlayer(true)
        }

        binding.cvNo.setOnClickListener {
            Globals.playSound(mContext,R.raw.button_tap)
            dialog.dismiss()
            playPausePlayer(true)
        }

        binding.cvYes.setOnClickListener {
            Globals.playSound(mContext,R.raw.button_tap)
            dialog.dismiss()

            val fdelete = File(videoPath)
            fdelete.delete()
            Toast.makeText(mContext, "Deleted successfully!", Toast.LENGTH_SHORT).show()
            refreshGallery(mContext,fdelete)
            // Components registered for this action can refresh their video lists after the
            // deletion.
            val intent = Intent("com.daltenix.lyricalstatus.activity.BR_DELETE_VIDEO")
            mContext.sendBroadcast(intent)
            onBackPressed()
        }
    }
}
