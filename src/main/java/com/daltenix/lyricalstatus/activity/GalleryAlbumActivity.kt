/*
 * Lets the user pick gallery pictures for a list of image slots received as JSON, sends each
 * picked file through CropImageActivity, and returns the edited list by broadcast. MediaReadTask
 * scans the device media and calls onScanCallback, which fills the album list and opens the first
 * album. addDataWithNativeAd then copies that album's pictures into the grid one page at a time,
 * leaving a null slot after each page that a native ad view later fills. A result with request
 * code 999 carries a picture URI that opens the crop screen with request 101, and the 101 result
 * stores the path in the selected slot and moves the selection on. The banner area tries several
 * ad sources in turn, a timer refreshes the native banner while the screen is not paused, and
 * flagChange decides whether leaving broadcasts or asks to save.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltenix.lyricalstatus.adapter.Adapter_Gallery_Albums
import com.daltenix.lyricalstatus.adapter.Adapter_Gallery_Images
import com.daltenix.lyricalstatus.adapter.Adapter_Selected_Gallery_Images
import com.daltenix.lyricalstatus.databinding.ActivityGalleryAlbumsBinding
import com.daltenix.lyricalstatus.databinding.DialogExitScreenBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.AlbumFile
import com.daltenix.lyricalstatus.models.AlbumFolder
import com.daltenix.lyricalstatus.models.GalleryPicture
import com.daltenix.lyricalstatus.models.ModelCommandImages
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.FilePathFromUri
import com.daltenix.lyricalstatus.utils.GalleryViewModel
import com.daltenix.lyricalstatus.utils.gallery.Filter
import com.daltenix.lyricalstatus.utils.gallery.MediaReadTask
import com.daltenix.lyricalstatus.utils.gallery.MediaReader

import java.util.Timer
import java.util.TimerTask
import java.util.Vector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * Implements MediaReadTask.Callback so that scan results come back into onScanCallback. All list,
 * selection and ad state below lives on this activity instance.
 */
class GalleryAlbumActivity : AppCompatActivity(), MediaReadTask.Callback {
    private lateinit var mContext: Activity
    /**
     * Holds the task while a scan runs and is set back to null in onScanCallback.
     */
    private var mMediaReadTask: MediaReadTask? = null
    private var adViewFB: AdView? = null
    /**
     * Coroutine scope on the IO dispatcher, used for the crop hand-off in onActivityResult.
     * onDestroy cancels it so that no pending launch outlives the screen.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Index in originalPhotos of the next picture that addDataWithNativeAd will copy into photos.
     * It goes back to 0 whenever another album is shown.
     */
    private var lastLoadIndex:Int = 0
    private lateinit var adapterGalleryImages: Adapter_Gallery_Images
    private lateinit var adapterGalleryAlbums: Adapter_Gallery_Albums
    private lateinit var adapterSelectedGalleryImages: Adapter_Selected_Gallery_Images
    private val albums: ArrayList<AlbumFolder> = ArrayList()
    /**
     * Backing list of the picture grid. It holds AlbumFile entries, null for an ad slot still
     * waiting for its ad, and the inflated ad views that replace those nulls.
     */
    private val photos = Vector<Any?>()
    /**
     * All pictures of the current album. photos receives them one page at a time.
     */
    private val originalPhotos = Vector<Any?>()
    /**
     * Every loaded native ad shown in the grid, kept so that destroyNativeAdObjects can release
     * them when the album changes or the screen closes.
     */
    private val nativeAdObjects = Vector<Any>()
    private val allphotos = Vector<GalleryPicture>()
    /**
     * Set to true once any slot's image is replaced. Done and back use it to decide whether the
     * edited list must be broadcast.
     */
    var flagChange = false
    private var sSizeFilter: Filter<Long>? = null
    private var sMimeFilter: Filter<String>? = null
    private var sDurationFilter: Filter<Long>? = null
    private val mFilterVisibility = true
    /**
     * The latest native ad bound to the banner template. Each timer refresh replaces it.
     */
    private lateinit var nativeAdAsBanner: UnifiedNativeAd
    /**
     * True between onPause and onResume. The refresh task skips its reload while it is set.
     */
    var isOnPause = false
        private set
    /**
     * Created at most once, on the first successful native banner load. It is cancelled when a
     * native load fails or the screen is destroyed.
     */
    private var timerRefressNativeAsBannerGoogle: Timer? = null

    /**
     * Runs on the timer's own thread, so the reload is posted to the UI thread with runOnUiThread.
     */
    private val refreshNativeAsBannerGoogle: TimerTask = object : TimerTask() {
        override fun run() {
            if (!isOnPause) {
                // Reloads only while the native banner is the one showing. currentBannerType is
                // assigned before the timer is scheduled, so this read never meets an unset
                // lateinit.
                if (currentBannerType == "googleNative") {
                    runOnUiThread { loadGoogleNativeAsBanner(false) }
                }

            }
        }
    }

    private lateinit var mBinding: ActivityGalleryAlbumsBinding
    /**
     * Image slots being edited. They are decoded from the ImageList extra and sent back whole as
     * JSON when changes are saved.
     */
    private var arrayList = ArrayList<ModelCommandImages>()
    private lateinit var galleryViewModel: GalleryViewModel
    /**
     * Height and width of the selected slot, passed to the crop screen so that the crop matches
     * that slot.
     */
    var selectedHeight = 0
        private set
    var selectedWidth = 0
        private set

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_gallery_albums)
        mContext = this
        galleryViewModel = ViewModelProviders.of(this).get(
            GalleryViewModel::class.java
        )
        // The TypeToken keeps the generic element type, so Gson builds ModelCommandImages objects
        // instead of untyped maps.
        val mType = object : TypeToken<ArrayList<ModelCommandImages>>() {}.type
        val strImages = intent.getStringExtra("ImageList")
        val startPosition = intent.getIntExtra("ImagePos",0)
        arrayList = Gson().fromJson(strImages, mType)

        // A trailing entry whose imgName is "text" is dropped, so only image slots reach the
        // selection strip. For example, 4 decoded entries ending in "text" leave 3 slots.
        if(arrayList.size>0) {
           if(arrayList[arrayList.size-1].imgName == "text")
           {
               arrayList.removeAt(arrayList.size-1)
           }
        }

        // The prompt wording depends on the slot count: 2 or more slots ask for images, and 1 or 0
        // ask for an image.
        if (arrayList.size > 1) {
            mBinding.tvSelection.text = "Please select images"
        } else {
            mBinding.tvSelection.text = "Please select an image"
        }

        mBinding.ivBack.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            onBackPressed()
        }

        // The first crop size comes from the slot at ImagePos, which is 0 when the extra is
        // missing. That index must be valid whenever the list is not empty.
        if(arrayList.size>0){
            selectedHeight = arrayList[startPosition].imgHeight
            selectedWidth = arrayList[startPosition].imgWidth
        }
        val linearLayoutManager1 = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val linearLayoutManager2 = GridLayoutManager(mContext,3)
        val linearLayoutManager3 = LinearLayoutManager(mContext)

        // The lookup is called only during layout, after adapterGalleryImages is assigned below,
        // so the lateinit adapter is already set when it runs.
        linearLayoutManager2.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapterGalleryImages.getItemViewType(position) == 5) {
                    // View type 5 takes a single column.
                    1
                } else {
                    // Everything else spans the full row.
                    3
                }
            }
        }

        adapterGalleryImages = Adapter_Gallery_Images(photos, mContext)
        adapterSelectedGalleryImages = Adapter_Selected_Gallery_Images(arrayList, mContext,startPosition)
        adapterGalleryAlbums = Adapter_Gallery_Albums(albums, mContext)

        mBinding.rvPhotos.setLayoutManager(linearLayoutManager2)
        mBinding.rvPhotos.setAdapter(adapterGalleryImages)
        adapterGalleryImages.notifyDataSetChanged()


        // Two triggers load the next page: the scroll coming to rest, and a downward scroll that
        // reaches the last row. Both wait until the scan has filled originalPhotos.
        mBinding.rvPhotos.addOnScrollListener( object :RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Calls made after the album is used up return early inside addDataWithNativeAd,
                // because lastLoadIndex has passed the last picture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(originalPhotos.size>0) {
                        addDataWithNativeAd()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(dy>0) {
                    if (originalPhotos.size > 0) {
                        // Load the next page once the last item becomes visible.
                        if (linearLayoutManager2.findLastVisibleItemPosition() >= photos.size - 1) {
                            addDataWithNativeAd()
                        }
                    }
                }
            }
        } )

        mBinding.rvSelectedPhotos.setLayoutManager(linearLayoutManager1)
        mBinding.rvSelectedPhotos.setAdapter(adapterSelectedGalleryImages)
        mBinding.rvAlbums.setLayoutManager(linearLayoutManager3)
        mBinding.rvAlbums.setAdapter(adapterGalleryAlbums)
        (mBinding.rvSelectedPhotos.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false);

        // A null listener still marks the view clickable. Taps on the album overlay are therefore
        // consumed and do not reach the grid beneath it.
        mBinding.layoutAlbums.setOnClickListener(null)
        // The toggle does nothing until the scan has produced albums. Opening the overlay scrolls
        // the list to the top, swaps the overlay for the grid and flips the arrow, and a second
        // tap goes through hideAlbums.
        mBinding.btnAlbum.setOnClickListener {
            if (albums.size > 0) {
                Globals.playSound(mContext, R.raw.button_tap)
                if (mBinding.layoutAlbums.visibility == View.GONE) {
                    mBinding.rvAlbums.scrollToPosition(0)
                    mBinding.layoutAlbums.visibility = View.VISIBLE
                    mBinding.layoutImages.visibility = View.GONE
                    mBinding.ivArrow.setImageResource(R.drawable.ic_up_arrow)
                } else {
                    hideAlbums()
                }
            }
        }

        // Done skips the save prompt. It broadcasts the list only if something changed, then calls
        // the superclass back handler directly, which bypasses the dialog in this class's
        // onBackPressed.
        mBinding.cvDone.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            if (flagChange) {
                val intent = Intent("com.daltenix.lyricalstatus.BR_REFRESH_IMAGE_LIST")
                intent.putExtra("ImageList", Gson().toJson(arrayList))
                sendBroadcast(intent)
            }
            super@GalleryAlbumActivity.onBackPressed()
        }

        fetchGalleryImages()
        showAdsSettings()
    }

    @SuppressLint("SetTextI18n")
    override fun onBackPressed() {
        // Back is resolved in order. An open album overlay is closed first, unsaved changes raise
        // a save dialog next, and otherwise the screen closes normally.
        if (mBinding.layoutAlbums.visibility == View.VISIBLE) {
            hideAlbums()
        } else if (flagChange) {
            val dialogBinding = DataBindingUtil.inflate<DialogExitScreenBinding>(
                LayoutInflater.from(mContext),
                R.layout.dialog_exit_screen,
                null,
                false
            )
            // The dialog is cancelable, so dismissing it leaves the screen open with the changes
            // kept.
            val dialog = Dialog(mContext, R.style.MyAlertDialog)
            dialog.setCancelable(true)
            dialog.setContentView(dialogBinding.root)
            dialog.show()

            dialogBinding.tvAlert.text = "Save changes?"
            dialogBinding.tvTitle.text = "Click YES to save your changes."

            // Taps on the outer layout close the dialog, while the inner layout's null listener
            // keeps taps on the content from reaching it.
            dialogBinding.layoutCloseDialog.setOnClickListener { dialog.dismiss() }
            dialogBinding.layoutMain.setOnClickListener(null)

            dialogBinding.ivClose.setOnClickListener {
                Globals.playSound(mContext, R.raw.button_tap)
                dialog.dismiss()
            }
            dialogBinding.tvNo.setOnClickListener {
                Globals.playSound(mContext, R.raw.button_tap)
                dialog.dismiss()
                // No closes without broadcasting, so the caller keeps its earlier list.
                super@GalleryAlbumActivity.onBackPressed()
            }
            dialogBinding.tvYes.setOnClickListener {
                Globals.playSound(mContext, R.raw.button_tap)
                dialog.dismiss()
                // Yes sends the same broadcast as Done, carrying the whole edited list as JSON
                // under ImageList.
                val intent = Intent("com.daltenix.lyricalstatus.BR_REFRESH_IMAGE_LIST")
                intent.putExtra("ImageList", Gson().toJson(arrayList))
                sendBroadcast(intent)
                super@GalleryAlbumActivity.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Teardown order: the ad views and the refresh timer stop first, and the coroutine scope is
     * cancelled. Ad objects are released after that, and a collection is requested last.
     */
    override fun onDestroy() {
        super.onDestroy()

        mBinding.adView.destroy()
        adViewFB?.destroy()
        timerRefressNativeAsBannerGoogle?.cancel()
        timerRefressNativeAsBannerGoogle = null
        scope.cancel()
        // The loop visits every index from 0 to last inclusive, and any exception is ignored. The
        // list holds only the ads' views; destroyNativeAdObjects releases the ad objects.
        try {
            val last = photos.size - 1
            if (last >= 0) {
                var i = 0
                while (true) {
                    if (photos[i] is UnifiedNativeAd) {
                        (photos[i] as UnifiedNativeAd).destroy()
                    } else if (photos[i] is NativeAd) {
                        (photos[i] as NativeAd).destroy()
                    }

                    if (i++ == last) {
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }
        destroyNativeAdObjects()

        freeMemory()
    }

    /**
     * Each element is destroyed through its own SDK type. The list is cleared afterwards, so a
     * later call does not destroy the same ad twice.
     */
    private fun destroyNativeAdObjects() {
        for (ad in nativeAdObjects) {
            if (ad is UnifiedNativeAd) {
                ad.destroy()
            } else if (ad is NativeAd) {
                ad.destroy()
            }
        }
        nativeAdObjects.clear()
    }

    /**
     * Asks the runtime for garbage collection and finalization, and ignores any exception.
     */
    fun freeMemory() {
        try {
            Runtime.getRuntime().gc()
            System.gc()
            System.runFinalization()
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
    }

    /**
     * Two request codes are handled. Code 101 is the crop result started below, and it writes the
     * returned FilePath into the selected slot and advances the selection. Code 999 with RESULT_OK
     * carries a picture URI that is handed to CropImageActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // Both the old slot and, after the move, the new slot are notified. The strip then
                // redraws the filled image and the new highlight.
                arrayList[adapterSelectedGalleryImages.selectedItem].imgPathExtra =
                    data!!.getStringExtra("FilePath")
                arrayList[adapterSelectedGalleryImages.selectedItem].changesOccurs = true
                adapterSelectedGalleryImages.notifyItemChanged(adapterSelectedGalleryImages.selectedItem)

                // The selection advances only while a later slot exists. With 3 slots, a result
                // for slot 0 moves to slot 1 and takes slot 1's height and width for the next
                // crop. A result for slot 2 stays on slot 2.
                if (adapterSelectedGalleryImages.selectedItem < arrayList.size - 1) {
                    adapterSelectedGalleryImages.selectedItem += 1
                    setSelectedImageSize(arrayList[adapterSelectedGalleryImages.selectedItem].imgHeight,
                        arrayList[adapterSelectedGalleryImages.selectedItem].imgWidth
                    )
                }

                adapterSelectedGalleryImages.notifyItemChanged(adapterSelectedGalleryImages.selectedItem)
                flagChange = true
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            val intent = Intent(mContext, CropImageActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val data = data
            // The URI is resolved to a file path on the IO dispatcher. The crop screen receives
            // that path together with the current selectedHeight and selectedWidth.
            scope.launch{
                if (data != null) {
                    FirebaseCrashlytics.getInstance().log("setImageFilePathInCrop : open from GalleryAlbumActivity")
                    intent.putExtra("ImagePath", FilePathFromUri.getPath(mContext, data.data))
                    intent.putExtra("ImageHeight", selectedHeight)
                    intent.putExtra("ImageWidth", selectedWidth)
                    mContext.startActivityForResult(intent, 101)
                    flagChange = true
                }
            }
        }
    }


    /**
     * Entry point for the ad area, called once at the end of onCreate.
     */
    fun showAdsSettings() {
        requestNewBannerAd()
    }

    /**
     * Records which source filled the banner area. The refresh task reads it to decide whether to
     * reload the native banner.
     */
    private lateinit var currentBannerType: String
    private lateinit var nativeAdListenerGoogle: AdListener
    /**
     * Any exception thrown while starting the banner request is caught and ignored.
     */
    fun requestNewBannerAd() {
        try {
            requestSimpleBanner()
        }catch (e: Exception){

        }
    }

    fun requestSimpleBanner(){

        // The FB banner is the first choice only when a stored preference selects it and
        // getInstalled returns true. Otherwise the Google banner is used.
        if (AppPreferences.isBannerAdNetworkFB(mContext) && getInstalled()) {

            adViewFB = AdView(mContext, resources.getString(R.string.fb_image_list_banner), AdSize.BANNER_HEIGHT_50)
            val adContainer: LinearLayout = findViewById(R.id.banner_container)
            adContainer.addView(adViewFB)

            val loadAdConfig: AdView.AdViewLoadConfig = adViewFB!!.buildLoadAdConfig()
                    .withAdListener(object : AbstractAdListener() {
                        override fun onAdLoaded(ad: Ad) {
                            super.onAdLoaded(ad)
                            adContainer.visibility = View.VISIBLE
                            mBinding.separator.visibility = View.VISIBLE
                            // The value is set only on success. It differs from "googleNative", so
                            // the refresh task does not reload anything while this banner shows.
                            currentBannerType = "fbBanner"
                        }
                    })
                    .build()
            adViewFB!!.loadAd(loadAdConfig)
        } else {
            // The fallback chain starts here. A failed Google banner hides its view and moves on
            // to a native ad shown as a banner.
            val adRequest = AdRequest.Builder().build()
            mBinding.adView.loadAd(adRequest)
            mBinding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mBinding.adView.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE
                    currentBannerType = "googleBanner"
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    mBinding.adView.visibility = View.GONE
                    requestGoogleNativeAsBanner()
                }
            }
        }



    }

    /**
     * The listener is built first because loadGoogleNativeAsBanner reads nativeAdListenerGoogle, a
     * lateinit. Every later reload from the timer reuses this same listener.
     */
    fun requestGoogleNativeAsBanner(){
        nativeAdListenerGoogle = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                mBinding.nativeTemplate.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE
                currentBannerType = "googleNative"
                try {
                    // The null check keeps a single timer, even though each successful refresh
                    // reaches onAdLoaded again. Both the first delay and the period come from the
                    // stored refresh rate, in milliseconds.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        val adsRefreshRate = AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerGoogle = Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerGoogle!!.schedule(
                            refreshNativeAsBannerGoogle,
                            adsRefreshRate,
                            adsRefreshRate
                        )
                    }
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }

            // On failure the refresh timer is stopped. An FB banner is the last option if the
            // preference allows it; otherwise the separator is hidden.
            override fun onAdFailedToLoad(errorCode: Int) {
                mBinding.nativeTemplate.visibility = View.GONE
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle!!.cancel()
                    timerRefressNativeAsBannerGoogle = null
                }
                if (AppPreferences.isOptionalFbBanner(mContext)) {
                    requestFBBanner()
                } else {
                    mBinding.separator.visibility = View.GONE
                }
            }
        }

        loadGoogleNativeAsBanner(true)
    }
    /**
     * Requests one native ad for the template view. The template layout is set only on the first
     * load, so timer refreshes keep the existing template.
     */
    fun loadGoogleNativeAsBanner(isFirstLoad:Boolean){
        Log.i("AdSize>>>",""+getDeviceHeight())
        if(isFirstLoad) {
            mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_50);
        }

        val adLoader =
            AdLoader.Builder(mContext, mContext.getString(R.string.native_banner_gallery_album))
                .forUnifiedNativeAd { unifiedNativeAd ->
                    nativeAdAsBanner = unifiedNativeAd

                    val styles =
                        NativeTemplateStyle.Builder().build()

                    mBinding.nativeTemplate.setStyles(styles)
                    mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner)
                }
                .withAdListener(nativeAdListenerGoogle)
                .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }
    /**
     * Last fallback in the chain. On error both the container and the separator are hidden, so no
     * empty ad area remains.
     */
    fun requestFBBanner(){

        adViewFB = AdView(mContext, resources.getString(R.string.fb_image_list_banner), AdSize.BANNER_HEIGHT_50)
        val adContainer: LinearLayout = findViewById(R.id.banner_container)
        adContainer.addView(adViewFB)

        val loadAdConfig: AdView.AdViewLoadConfig = adViewFB!!.buildLoadAdConfig()
                .withAdListener(object : AbstractAdListener() {
                    override fun onAdLoaded(ad: Ad) {
                        super.onAdLoaded(ad)
                        adContainer.visibility = View.VISIBLE
                        mBinding.separator.visibility = View.VISIBLE
                        currentBannerType = "fbBanner1"
                    }

                    override fun onError(ad: Ad, adError: AdError) {
                        super.onError(ad, adError)
                        adContainer.visibility = View.GONE
                        mBinding.separator.visibility = View.GONE
                    }
                })
                .build()
        adViewFB!!.loadAd(loadAdConfig)
    }

    /**
     * Returns the pixel height of the default display. Its only use here is a log line.
     */
    fun getDeviceHeight(): Int {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        return outMetrics.heightPixels

    }
    /**
     * Returns true when either of two named packages is installed. A missing first package falls
     * through to the second check, and any failure there counts as not installed.
     */
    fun getInstalled():Boolean{
        return try {
            packageManager.getApplicationInfo("com.facebook.katana", 0);
            true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0);
                true
            } catch (e1: Exception) {
                false
            }

        }

    }

    /**
     * Reverses the album toggle: the grid becomes visible, the overlay goes away and the arrow
     * points down.
     */
    fun hideAlbums() {
        mBinding.layoutAlbums.visibility = View.GONE
        mBinding.layoutImages.visibility = View.VISIBLE
        mBinding.ivArrow.setImageResource(R.drawable.ic_down_arrow)
    }

    /**
     * Switches the grid to another album. Pending and shown ads are released, both lists are
     * reset, and the first page is loaded.
     */
    fun setAlbumImages(galleryPictures: ArrayList<AlbumFile>, name: String) {
        mBinding.tvTitle.text = name
        try {
            val last = photos.size - 1
            if (last >= 0) {
                var i = 0
                while (true) {
                    if (photos[i] is UnifiedNativeAd) {
                        (photos[i] as UnifiedNativeAd).destroy()
                    } else if (photos[i] is NativeAd) {
                        (photos[i] as NativeAd).destroy()
                    }

                    if (i++ == last) {
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }
        destroyNativeAdObjects()
        // photos is cleared and notified before new items go in, so the adapter never binds the
        // previous album's rows against the new list.
        photos.clear()
        adapterGalleryImages.notifyDataSetChanged()
        originalPhotos.clear()
        lastLoadIndex = 0
        originalPhotos.addAll(galleryPictures)
        // Two empty AlbumFile entries head the grid. addDataWithNativeAd checks photos.size == 2
        // to recognise the first page.
        photos.add(AlbumFile())
        photos.add(AlbumFile())
        adapterGalleryImages.notifyDataSetChanged()
        mBinding.rvPhotos.scrollToPosition(0)

        addDataWithNativeAd()
    }

    // Appends the next page of pictures followed by an empty slot for a native ad.
    fun addDataWithNativeAd() {
        // Worked example for an album of 60 pictures. The first call copies 25 because photos.size
        // is 2, appends a null slot and leaves lastLoadIndex at 25. The second call copies 27 and
        // stops at 52, and the third copies the last 8 and reaches 60. A fourth call returns at
        // once because 60 > 59. An empty album returns on the first call, since 0 > -1.
        try {
            if (lastLoadIndex > originalPhotos.size - 1) {
                return
            }
            var j = 0
            val endSize = if (photos.size == 2) {
                25
            } else {
                27
            }
            var i = lastLoadIndex
            while (j < endSize && i < originalPhotos.size) {
                    photos.add(originalPhotos[i])
                    j += 1
                    i += 1
                    adapterGalleryImages.notifyItemInserted(photos.size - 1)
            }
            lastLoadIndex = i

            // The null appended after each page is the ad slot. Its index is handed to
            // loadNativeAd so that the ad view can be written back into exactly that position.
            photos.add(null)
            adapterGalleryImages.notifyItemInserted(photos.size - 1)
            val lastNullAdAddedIndex = photos.size - 1
            loadNativeAd(mContext, lastNullAdAddedIndex, mBinding)
        }catch (e: Exception){

        }

    }

    /**
     * Picks the ad network the same way as the banner does, by preference plus getInstalled. On
     * success the matching method fills the slot at position, and on failure the index is passed
     * to removeItem.
     */
    fun loadNativeAd(context: Context, position: Int, binding: ActivityGalleryAlbumsBinding) {
        try {
            if (AppPreferences.getIsNativeAdNetworkFB(mContext) && getInstalled()) {
                val nativeAdFB = NativeAd(mContext, mContext.resources.getString(R.string.native_gallery_image_list_fb))
                val nativeAdListener: NativeAdListener = object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad) {
                        // Native ad finished downloading all assets
                    }

                    override fun onError(ad: Ad, adError: AdError) {
                        // Native ad failed to load
                        Log.e("NAtiveAd>>>", adError.errorMessage)
                        Log.e("FbonError", "remove")
                        // A failed FB load passes the slot's index to removeItem.
                        removeItem(position)
                    }

                    override fun onAdLoaded(ad: Ad) {
                        // Native ad is loaded and ready to be displayed
                        Log.e("onAdLoaded", "fb")
                        // The list may have been cleared for another album before the ad arrived,
                        // so the index is checked against the current size and must still
                        // hold an empty slot.
                        if (photos.size > position && photos[position] == null) {
                            showFbNativeAd(nativeAdFB, position)
                        }
                    }

                    override fun onAdClicked(ad: Ad) {
                        // Native ad clicked
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        // Native ad impression
                    }
                }
                val loadAdConfig =
                    nativeAdFB.buildLoadAdConfig().withAdListener(nativeAdListener).build()
                nativeAdFB.loadAd(loadAdConfig)
            } else {
                // Google path: video starts muted and custom mute-this-ad is requested. The load
                // callback checks the current list before populateGoogleNativeAdView runs.
                val videoOptions = VideoOptions.Builder()
                        .setStartMuted(true)
                        .build()
                val adOptions = NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setRequestCustomMuteThisAd(true)
                        .build()
                val builder =
                        AdLoader.Builder(context, context.resources.getString(R.string.native_gallery_image_list_gl))
                builder.withNativeAdOptions(adOptions)
                builder.forUnifiedNativeAd { unifiedNativeAd ->
                    Log.e("onAdLoaded", "google")
                    if (photos.size > position && photos[position] == null) {
                        populateGoogleNativeAdView(unifiedNativeAd, position)
                    }
                }
                builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(err: Int) {
                        Log.e("onAdFailedToLoad", "remove $err")
                        removeItem(position)
                    }
                })
                val adLoader = builder.build()

                adLoader.loadAd(AdRequest.Builder().build())
            }
        }catch (e: Exception){

        }
    }

    fun removeItem(position: Int) {
        try {
            mBinding.rvPhotos.post {
                if (position != -1) {
                    if (position != 1 && position != 2) {
                        if (position < photos.size) {
                            if (photos[position] == null) {
                                mContext.runOnUiThread { Log.e("removeItem", "remove") }
                            }
                        }
                    }
                }
            }
        }catch (ex: Exception){

        }
    }
    /**
     * Inflates the Google ad layout and wires each asset view into the UnifiedNativeAdView. It
     * then fills the views from the ad and puts the finished view into photos at the given index,
     * in place of its null.
     */
    fun  populateGoogleNativeAdView(
            nativeAd: UnifiedNativeAd?,
             removingPosition: Int
    ) {
        val adView = mContext.layoutInflater.inflate(R.layout.gallery_native_google, null) as UnifiedNativeAdView
        val ad_headlinehidden = adView.findViewById<TextView>(R.id.ad_headlinehidden)
        adView.mediaView = adView.findViewById(R.id.ad_media)
        val lladview = adView.findViewById<LinearLayout>(R.id.lladview)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        // With a null ad the content block is made invisible, but the view still replaces the
        // slot.
        if (nativeAd == null) {
            lladview.visibility = View.INVISIBLE
        } else {
            (adView.headlineView as TextView).text = nativeAd.headline
            // Limit the headline to the width of the hidden headline once it is laid out.
            ad_headlinehidden.post(Runnable {
                if (ad_headlinehidden.width > 0) {
                    (adView.headlineView as TextView).maxWidth = ad_headlinehidden.width
                } else {
                    // If the hidden headline has no width yet, one more post retries after the
                    // next layout pass. If the width is still zero, 100 dp is used as the limit.
                    ad_headlinehidden.post(Runnable {
                        if (ad_headlinehidden.width > 0) {
                            (adView.headlineView as TextView).maxWidth = ad_headlinehidden.width
                        } else {
                            if (ad_headlinehidden.width > 0) {
                                (adView.headlineView as TextView).maxWidth = ad_headlinehidden.width
                            } else {
                                (adView.headlineView as TextView).maxWidth = Globals.dpToPx(100.0)
                            }
                        }
                    })
                }
            })
            if (nativeAd.body == null) {
                adView.bodyView.visibility = View.GONE
            } else {
                adView.bodyView.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                adView.callToActionView.visibility = View.GONE
            } else {
                adView.callToActionView.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }
            // Icon, price, store, star rating and advertiser are filled when present but kept GONE
            // either way. Only the headline, body and call to action appear.
            if (nativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
                adView.iconView.visibility = View.GONE
            }
            if (nativeAd.price == null) {
                adView.priceView.visibility = View.GONE
            } else {
                adView.priceView.visibility = View.GONE
                (adView.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) {
                adView.storeView.visibility = View.GONE
            } else {
                adView.storeView.visibility = View.GONE
                (adView.storeView as TextView).text = nativeAd.store
            }
            if (nativeAd.starRating == null) {
                adView.starRatingView.visibility = View.GONE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating.toFloat()
                adView.starRatingView.visibility = View.GONE
            }
            if (nativeAd.advertiser == null) {
                adView.advertiserView.visibility = View.GONE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView.visibility = View.GONE
            }
            lladview.visibility = View.VISIBLE
            adView.setNativeAd(nativeAd)
        }
        // The ad is recorded so that destroyNativeAdObjects releases it later, while the view goes
        // into photos.
        if (nativeAd != null) {
            nativeAdObjects.add(nativeAd)
        }
        photos[removingPosition] = adView
        adapterGalleryImages.notifyItemChanged(removingPosition)
    }


    /**
     * FB counterpart of populateGoogleNativeAdView. It builds the ad view, registers it for
     * interaction and stores it in photos at the given index.
     */
    fun showFbNativeAd(nativeAd: NativeAd, removingPosition: Int) {
        val adView = mContext.layoutInflater.inflate(
            R.layout.gallery_native_fb,
            null
        ) as NativeAdLayout

        // Any earlier view registration of this ad is cleared before the new layout is registered.
        nativeAd.unregisterView()
        val nativeAdUnit = adView.findViewById<LinearLayout>(R.id.native_ad_unit)
        val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        // The ad choices view is placed first in its emptied container.
        val adOptionsView = AdOptionsView(mContext, nativeAd, adView.findViewById<NativeAdLayout>(R.id.native_ad_container))
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.setText(nativeAd.advertiserName)
        nativeAdBody.setText(nativeAd.adBodyText)
        nativeAdSocialContext.setText(nativeAd.adSocialContext)
        nativeAdCallToAction.visibility =
                if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.setText(nativeAd.adCallToAction)
        sponsoredLabel.setText(nativeAd.sponsoredTranslation)
        // Create a list of clickable views
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )
        // Only the title and the call-to-action button are registered as clickable. The media and
        // icon views are passed to the ad as its media views.
        nativeAdUnit.visibility = View.VISIBLE
        nativeAdObjects.add(nativeAd)

        photos[removingPosition] = adView
        adapterGalleryImages.notifyItemChanged(removingPosition)
    }

    /**
     * Clears one slot's picture and makes that slot the selected one. The old selection is redrawn
     * before selectedItem changes so that its highlight goes away, and the cleared slot is marked
     * changed.
     */
    fun removeSelectedImage(position: Int) {
        adapterSelectedGalleryImages.notifyItemChanged(adapterSelectedGalleryImages.selectedItem)

        arrayList[position].imgPathExtra = null
        arrayList[position].changesOccurs = true
        adapterSelectedGalleryImages.selectedItem = position
        adapterSelectedGalleryImages.notifyItemChanged(position)
    }

    /**
     * Updates the size handed to the next crop. onActivityResult also calls it when the selection
     * advances.
     */
    fun setSelectedImageSize(height: Int, width: Int) {
        selectedHeight = height
        selectedWidth = width
    }

    /**
     * Starts the media scan with the filter fields and the visibility flag. The task calls back
     * into onScanCallback on this activity.
     */
    fun fetchGalleryImages() {
        val mediaList = ArrayList<AlbumFile>()
        val mediaReader = MediaReader(
            this,
            sSizeFilter,
            sMimeFilter,
            sDurationFilter,
            mFilterVisibility
        )

        mMediaReadTask = MediaReadTask(this, 0, mediaList, mediaReader, this)
        mMediaReadTask!!.execute()
    }

    /**
     * Hides the loading bar, stores the albums and opens the first one. The albums argument must
     * be non-null and hold at least one album, because both the !! and the read at index 0 throw
     * otherwise.
     */
    override fun onScanCallback(albums: ArrayList<AlbumFolder>?, images: ArrayList<AlbumFile>?) {
        mBinding.pbLoading.visibility = View.GONE
        mMediaReadTask = null
        this.albums.addAll(albums!!)
        adapterGalleryAlbums.notifyDataSetChanged()

        val galleryPictures = this.albums[0].albumFiles
        val albumName = this.albums[0].name
        this.setAlbumImages(galleryPictures, albumName)
    }

    override fun onScanCallbackWhatsApp(files: ArrayList<AlbumFile>?) {

    }

    companion object

}
