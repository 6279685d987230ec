/*
 * Builds and maintains the main screen's mixed feed, where content items, native ads, a status
 * card and a daily quote share one list, and provides share, privacy-policy and file-copy helpers.
 * addDataWithNativeAd merges each batch into arrayList in two passes: it first reserves null slots
 * every ninth position and starts an ad request for each, then places the status card and quote at
 * fixed counter values while the list is short. loadNativeAd later fills a reserved slot by index
 * and asks the adapter to redraw it. getWhatsappStatus refills whatsappstatuslist, which the
 * status card row at index 11 reads from. mContext must be assigned before any of these methods
 * run.
 */
package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.models.WhatsAppStatus
import com.daltenix.lyricalstatus.quotes.database.DbHelper
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.GetWAStatuses
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class MainActivity : AppCompatActivity(), Adapter_Video_List.ClickListner {

    /**
     * Assigned outside the code shown here. It is used for ad loading, the database, preferences
     * and starting activities, so it must be set before those calls.
     */
    lateinit var mContext: Activity

    lateinit var adapterVideoList: Adapter_Video_List
    /**
     * Holds every feed row: content objects, null ad placeholders, loaded ad objects, the
     * WhatsAppStatus card and the quote. Index positions are what ad callbacks use to find their
     * slot.
     */
    val arrayList = ArrayList<Any?>()
    /**
     * The same list instance is handed to the WhatsAppStatus card and refilled in place by
     * getWhatsappStatus.
     */
    val whatsappstatuslist = ArrayList<ModelSD>()

    /**
     * Copies through file channels, and use closes both channels even when the transfer throws.
     * Any failure is only logged, so the caller gets no signal that the copy did not happen.
     */
    fun copyFileToStorage(videoFile: File,videoFileScoped : File){
        try {

            FileInputStream(videoFile).channel.use { input ->

                FileOutputStream(videoFileScoped).channel.use { output ->

                    input.transferTo(0, input.size(), output)
                }
            }

        } catch (e:Exception) {
            Log.e("CopyFailed>>>", Log.getStackTraceString(e))
        }
    }

    fun refreshGallery(context: Activity, file: File) {
        val intentImage = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intentImage.data = Uri.fromFile(file)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentImage)
    }

    fun goPrivacyPolicy() {
        // Clears AppOpenManager.isAdShow before leaving for the browser. If no app can handle the
        // URL, a toast is shown instead of a crash.
        try {
            AppOpenManager.isAdShow = false
            val viewIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.privacy_policy_url))
            )
            startActivity(viewIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "There are no browser installed to open link.", Toast.LENGTH_SHORT).show()
        }
    }

    fun shareMyApp() {
        requestNewInterstitial2()
        val linkName = getString(R.string.share_text) + "\n\n" + resources.getString(R.string.app_playstore_path)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(tv.danmaku.ijk.media.exo.R.string.app_name))
        sendIntent.putExtra(Intent.EXTRA_TEXT, linkName)
        // Sets AppOpenManager.isAdShow just before opening the chooser. The chooser is started
        // from mContext with request code 0.
        AppOpenManager.isAdShow = true
        mContext.startActivityForResult(Intent.createChooser(sendIntent, mContext.resources.getString(tv.danmaku.ijk.media.exo.R.string.app_name)), 0)
    }

    ///functions insert native ad//////////////////////////
    fun addDataWithNativeAd(list: List<Any>?) {
        val listNative = ArrayList<Any?>()
        if (list != null) {
            // Counting starts from the current list size, so ad slots stay every ninth index
            // across batches. Example: with 7 rows already present and 5 new items, the items take
            // indexes 7 and 8, a null goes at 9, and the rest follow at 10 to 12.
            var position = this@MainActivity.arrayList.size
            for (any in list) {
                // every ninth slot is reserved for a native ad
                if (position != 0 && position % 9 == 0) {
                    listNative.add(null)
                    loadNativeAd(mContext, position)
                    position++
                }
                listNative.add(any)
                position++
            }
        }
        // The second pass runs only when the list held fewer than 33 rows before this batch. The
        // counter restarts at the list size, so inserts at 11 and 22 happen only when the batch
        // spans those values.
        var position = this@MainActivity.arrayList.size
        if(position < 33){
            if(installedWA){
                val lisTo = ArrayList<Any?>()
                for (any in listNative) {
                    // When the counter hits 11 or 22, an extra row goes in ahead of the current
                    // item. Placeholders later in the batch then sit one index later than the
                    // index their ad request was given.
                    if (position == 11) {
                        lisTo.add(WhatsAppStatus(whatsappstatuslist))
                        position++
                    }else if (position == 22) {
                        val db = DbHelper(mContext)
                        lisTo.add(db.getTodayQuote(AppPreferences.getDayQuoteID(mContext)))
                        position++
                    }
                    lisTo.add(any)
                    position++
                }
                arrayList.addAll(lisTo)
            }else{
                val lisTo = ArrayList<Any?>()
                for (any in listNative) {
                    if(AppPreferences.isInstaSaver(mContext)){
                        // On Lollipop and later, this only advances the counter and adds nothing.
                        // Later counter values then run one ahead of the list index, so the quote
                        // check at 22 fires one row earlier.
                        if (position == 11 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            position++
                        } else if (position == 22) {
                            val db = DbHelper(mContext)
                            lisTo.add(db.getTodayQuote(AppPreferences.getDayQuoteID(mContext)))
                            position++
                        }
                    }else{
                        // Without isInstaSaver, the quote takes the 11th slot, because no status
                        // card is shown in this branch.
                        if (position == 11) {
                            val db = DbHelper(mContext)
                            lisTo.add(db.getTodayQuote(AppPreferences.getDayQuoteID(mContext)))
                            position++
                        }
                    }
                    lisTo.add(any)
                    position++
                }
                arrayList.addAll(lisTo)
            }
        }else{
            arrayList.addAll(listNative)
        }
        adapterVideoList.notifyItemRangeInserted(adapterVideoList.itemCount, arrayList.size)
    }

    fun loadNativeAd(context: Context, position: Int) {
        // The com.facebook.ads network is used only when the preference selects it and `installed`
        // is true. Otherwise the Google AdLoader path runs.
        if (AppPreferences.getIsNativeAdNetworkFB(this) && installed) {
            val adUnitId = mContext.resources.getString(R.string.fb_video_list_native)
            val nativeAd = NativeAd(mContext, adUnitId)
            val nativeAdListener =
                    object : NativeAdListener {
                        override fun onError(ad: Ad, adError: AdError) {
                            Log.e("NAtiveAd>>>", (adError.errorMessage))
                            Log.e("FbonError", "remove")
                            removeItem(position)
                        }
                        override fun onLoggingImpression(ad: Ad) {

                        }
                        override fun onAdClicked(ad: Ad) {

                        }
                        override fun onAdLoaded(ad: Ad) {

                            Log.e("onAdLoaded", "fb")
                            // A slot is filled only if the index is still in range and still holds
                            // the null placeholder. A late or repeated callback therefore never
                            // overwrites a content row or an ad already placed there.
                            if (arrayList.size > position) {
                                if (arrayList[position] == null) {
                                    arrayList[position] = nativeAd
                                    adapterVideoList.notifyItemChanged(position)
                                }
                            }
                        }
                        override fun onMediaDownloaded(ad: Ad) {

                        }
                    }
            // Configure the loadAd and request an ad
            nativeAd
                    .loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build())

        } else {

            // Video ads start muted, and the custom mute-this-ad option is requested on the native
            // ad.
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions =
                    NativeAdOptions.Builder().setVideoOptions(videoOptions).setRequestCustomMuteThisAd(
                            true).build()
            val adUnitId = context.resources.getString(R.string.gl_video_list_native)
            val adLoader =
                    AdLoader.Builder(context, adUnitId).withNativeAdOptions(adOptions)
                            .forUnifiedNativeAd { unifiedNativeAd ->
                                if (arrayList.size > position) {
                                    if (arrayList[position] == null) {
                                        arrayList[position] = unifiedNativeAd
                                        adapterVideoList.notifyItemChanged(position)
                                    }
                                }
                            }
                            .withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(errorCode: Int) {
                                    Log.e("onAdFailedToLoad", "remove $errorCode")
                                    removeItem(position)
                                }
                            }).build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Below Android 11, the runtime permissions in Globals.permissionList are required. From
     * Android 11 on, a persisted URI permission is required instead. If the check fails, nothing
     * is loaded and no prompt is shown here.
     */
    fun getWhatsAppStatusFiles() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (installedWA) {
                if (Globals.hasPermissions(this, *Globals.permissionList)) {
                    getWhatsappStatus()
                }
            }
        } else {
            if (installedWA && Globals.isAddedPersistedUriPermissions(this)) {
                getWhatsappStatus()
            }
        }
    }

    fun getWhatsappStatus() {
        GetWAStatuses(mContext, object : GetWAStatuses.RefreshListner {///init statuslist
            override fun startLoading() {
                whatsappstatuslist.clear()
                setWhatsAppstutusLoading(true)
                // Index 11 is where addDataWithNativeAd places the card when the feed was built
                // from empty. The type check keeps the refresh off any other row.
                if(arrayList.size >= 12 && arrayList[11] is WhatsAppStatus){
                    adapterVideoList.notifyItemChanged(11)
                }
            }

            override fun endLoading(statusList: ArrayList<ModelSD>) {
                // runOnUiThread makes the list update and the adapter notification run on the main
                // thread, whichever thread calls endLoading.
                mContext.runOnUiThread(object : Runnable {
                    override fun run() {
                        whatsappstatuslist.addAll(statusList)
                        setWhatsAppstutusLoading(false)
                        if(arrayList.size >= 12 && arrayList[11] is WhatsAppStatus){
                            adapterVideoList.notifyItemChanged(11)
                        }
                    }
                })
            }

        })
    }

    /**
     * Callback from the adapter's ClickListner, passed straight to scopeStorageAccess.
     */
    override fun grantScopeStoragePermission() {
        scopeStorageAccess()
    }

    override fun grantStoragePermission() {
        // The answer arrives in onRequestPermissionsResult with request code 12345.
        ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
    }

    fun removeItem(i: Int) {
    }

}
