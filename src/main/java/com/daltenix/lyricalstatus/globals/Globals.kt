/*
 * Companion-object helpers shared across the app. The top fields hold mutable flags, key strings
 * and storage-path constants. The rest are stateless utilities: folder builders under the external
 * root or public Downloads, a file mover, media-store lookups and scan broadcasts, sound playback,
 * permission, connectivity and install probes, and dp/pixel conversion with preview sizing. Every
 * folder builder creates its directory when absent and returns a path ending in File.separator.
 * moveAllCreatedFiles relies on that ending, because it appends each file name straight onto
 * newFolderPath. inflateAd depends on getDeviceHeight, so both need an Activity context.
 */
package com.daltenix.lyricalstatus.globals

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltenix.lyricalstatus.utils.AppPreferences

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel

import kotlin.math.roundToInt

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R as ExoR

/**
 *   Globals class contains all general methods used in application
 */


class Globals {
    companion object {
        /**
         * Process-wide mutable flags with no synchronisation; they stay true until some caller
         * resets them.
         */
        var isSplashAdShowing=false
        var iscrafting = false
        /**
         * Each of these holds a key string, not a setting. The value is not always the variable
         * name: lps_url holds "base_url_lps" and the two instagram entries use an "insta_" prefix,
         * so search the code by value.
         */
        var new_app_link_lps = "new_app_link_lps"
        var app_status_lps = "app_status_lps"
        var ad_network_lps = "ad_network_lps"
        var sdkx_lps = "sdkx_lps"
        var native_ad_network_lps = "native_ad_network_lps"
        var show_lps = "show_lps"
        var duration_lps = "duration_lps"
        var lps_url = "base_url_lps"
        var banner_ad_network_lps = "banner_ad_network_lps"
        var optional_fb_banner_lps = "optional_fb_banner_lps"
        var native_refresh_rate_lps = "native_refresh_rate_lps"
        var instagram_app_url_lps = "insta_app_url_lps"
        var instagram_visible = "insta_visible_lps"
        /**
         * Storage read and write permissions, in the shape hasPermissions takes as varargs (pass
         * with the spread operator).
         */
        val permissionList = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        /**
         * Together with ANDROID_DOCID, this authority is what isAddedPersistedUriPermissions uses
         * to rebuild the tree URI it looks for among persisted grants.
         */
        var EXTERNAL_STORAGE_PROVIDER_AUTHORITY = "com.android.externalstorage.documents"
        var WHATSAPPDOWNLOAD = ""
        var ANDROID_DOCID = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
        var scope_storage_permission = 555
        var WhatsApp = "WhatsApp"
        var Business_WhatsApp = "Business WhatsApp"
        var GB_WhatsApp = "GB WhatsApp"
        /**
         * Status folder paths relative to the external storage root; WHATSAPP_STATUSES_LOCATION2
         * is the same folder that ANDROID_DOCID names, minus its "primary:" volume prefix.
         */
        val WHATSAPP_STATUSES_LOCATION = "WhatsApp/Media/.Statuses"
        val WHATSAPP_STATUSES_LOCATION2 = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
        val BUSINESS_WHATSAPP_STATUSES_LOCATION = "WhatsApp Business/Media/.Statuses"
        val GB_WHATSAPP_STATUSES_LOCATION = "GBWhatsApp/Media/.Statuses"







        /**
         * Builds <external root>/<app_name>/Created - <app_name>/ and creates it if needed. ExoR
         * is an import alias of the same R class, so ExoR.string.app_name is just another string
         * resource. The mkdirs result is ignored, so the returned path may not exist.
         */
        fun getAppPathFileUtilsOld(context: Context): String {
            val path =
                File.separator
            val folder = File(
                Environment.getExternalStorageDirectory(),
                context.resources.getString(ExoR.string.app_name) + path + "Created - " + context.resources.getString(
                    ExoR.string.app_name
                ) + path
            )

            if (!folder.exists()) {
                folder.mkdirs()
            }

            // File.path drops a trailing separator, so one is added back for callers that append a
            // file name.
            return folder.path + path
        }


        /**
         * Same pattern under public Downloads with app_name_for_save, for example
         * Downloads/<save>/Created Quotes - <save>/.
         */
        fun getAppPathFileUtils(context: Context): String {
            val path =
                File.separator
            val folder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                context.resources.getString(R.string.app_name_for_save) + path + "Created Quotes - " + context.resources.getString(
                    R.string.app_name_for_save
                ) + path
            )

            if (!folder.exists()) {
                folder.mkdirs()
            }

            return folder.path + path
        }


        /**
         * Builds <external root>/<app_name>/Status Downloader - <app_name>/ from one concatenated
         * string instead of the parent-plus-child File constructor.
         */
        fun getStatusDownloaderPathOld(mContext: Context): String {
            val path =
                File.separator
            val folder = File(
                Environment.getExternalStorageDirectory().toString() + path + mContext.resources.getString(
                    ExoR.string.app_name
                ) + path + "Status Downloader - " + mContext.resources.getString(ExoR.string.app_name) + path
            )

            if (!folder.exists()) {
                folder.mkdirs()
            }

            return folder.path + path
        }

        /**
         * Resolves to Downloads/<save>/<save> Created/, which is the Downloads counterpart of
         * getPublicsavedVidepDownloads_AppDirPathOld.
         */
        fun getPublicDownloads_AppDirPath(context: Context): String {
            val path = File.separator
            val folder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                context.resources.getString(R.string.app_name_for_save) + path +context.resources.getString(R.string.app_name_for_save) + " Created"
            )


            if (!folder.exists()) {
                folder.mkdirs()
            }

            return folder.path + path
        }


        /**
         * The literal "/" at the end is removed by File normalisation; the separator is added back
         * on return. Result: <external root>/<app_name>/<save> Downloaded/.
         */
        fun getPublicDownloads_AppDirPathOld(context: Context): String {
            val path = File.separator
            val folder = File(
                Environment.getExternalStorageDirectory().toString() + path
                        + context.resources.getString(ExoR.string.app_name) + path +
                        context.resources.getString(R.string.app_name_for_save) + " Downloaded" + "/"
            )


            if (!folder.exists()) {
                folder.mkdirs()
            }

            return folder.path + path
        }

        /**
         * Resolves to <external root>/<app_name>/<save> Created/.
         */
        fun getPublicsavedVidepDownloads_AppDirPathOld(context: Context): String {
            val path = File.separator
            val folder = File(
                Environment.getExternalStorageDirectory().toString() + path
                        + context.resources.getString(ExoR.string.app_name) + path +
                        context.resources.getString(R.string.app_name_for_save) + " Created"
            )


            if (!folder.exists()) {
                folder.mkdirs()
            }

            return folder.path + path
        }

        /**
         * Resolves to Downloads/<save>/<save> Downloaded/, the Downloads counterpart of
         * getPublicDownloads_AppDirPathOld.
         */
        fun getPublicDownloadsVideo_AppDirPath(context: Context): String {
            val path = File.separator
            val folder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                 context.resources.getString(R.string.app_name_for_save) + path +
                        context.resources.getString(R.string.app_name_for_save) + " Downloaded"
            )


            if (!folder.exists()) {
                folder.mkdirs()
            }

            return folder.path + path
        }

        /**
         * Moves only the regular files directly inside fileOrDirectory; subfolders are neither
         * copied nor entered. newFolderPath must already exist and end with a separator, since the
         * target is newFolderPath+name. An existing target with the same name is overwritten.
         * context must be a non-null Activity, because of the cast at the refreshGallery call.
         */
        fun moveAllCreatedFiles(context: Context?, fileOrDirectory:  File,newFolderPath: String) {
            if (fileOrDirectory.exists() && fileOrDirectory.isDirectory) {
                val files = fileOrDirectory.listFiles()
                if (files != null) {
                    for (child in files) {
                        if (child.isFile){
                            var src: FileChannel? = null
                            var dst: FileChannel? = null
                            try {
                                src = FileInputStream(child).channel
                                dst = FileOutputStream(File(newFolderPath+child.name)).channel
                                // Copies the whole file in one channel transfer starting at offset
                                // 0.
                                src.transferTo(0, src.size(), dst)
                            } catch (e: Exception) {
                                // Any failure, such as a missing target folder, skips this file
                                // and leaves the source in place. The finally block still closes
                                // both channels first.
                                continue
                            } finally {
                                try {
                                    src?.close()
                                } catch (e: Exception) {
                                }
                                try {
                                    dst?.close()
                                } catch (e: Exception) {
                                }
                            }

                            // The source is deleted and a scan is broadcast only after a copy
                            // step that did not throw.
                            child.absoluteFile.delete()
                            // The scan broadcast carries the source path, which has just been
                            // deleted, not the copy in newFolderPath.
                            refreshGallery((context as Activity?)!!,child)
                        }
                    }
                }
                try {
                    // File.delete returns false rather than throwing when the folder still holds
                    // files or subfolders, so after any skipped file the source folder stays.
                    fileOrDirectory.delete()
                }catch (e: Exception){
                    e.printStackTrace()
                }

            }
        }

        /**
         * Returns a MediaStore content URI for the file, found by matching the DATA column against
         * its absolute path, or null. The extension test is case-sensitive: "a.JPG" or "a.webp"
         * takes the video branch and is queried and inserted as video.
         */
        fun getFileContentUri(context: Context, imageFile: File): Uri? {
            val filePath = imageFile.absolutePath
            val path = imageFile.path
            var contentUri: Uri? = null
            if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".gif")) {
                val cursor = context.contentResolver
                    .query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Images.Media._ID),
                        MediaStore.Images.Media.DATA + "=? ",
                        arrayOf(filePath),
                        null
                    )

                // On a match, the URI is the collection URI with the row id appended, for example
                // .../images/media/42.
                if (cursor != null && cursor.moveToFirst()) {
                    val id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                    cursor.close()
                    return Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id
                    )
                } else {
                    cursor?.close()
                    try {
                        // With no matching row, a new row holding only the path is inserted for an
                        // existing file; a missing file gives null.
                        contentUri = if (imageFile.exists()) {
                            val values = ContentValues()
                            values.put(MediaStore.Images.Media.DATA, filePath)
                            context.contentResolver
                                .insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                                )
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        // Insert failures in the image branch give null; the video branch below
                        // has no such catch, so its insert errors reach the caller.
                        contentUri = null
                    }

                    return contentUri
                }
            } else { // Video

                val cursor = context.contentResolver
                    .query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Video.Media._ID),
                        MediaStore.Video.Media.DATA + "=? ",
                        arrayOf(filePath),
                        null
                    )
                if (cursor != null && cursor.moveToFirst()) {
                    val id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                    cursor.close()
                    return Uri.withAppendedPath(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id
                    )
                } else {
                    cursor?.close()
                    if (imageFile.exists()) {
                        val values = ContentValues()
                        values.put(MediaStore.Video.Media.DATA, filePath)
                        return context.contentResolver
                            .insert(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                values
                            )
                    } else {
                        return null
                    }
                }
            }
        }

        /**
         * Plays a raw resource only when the sound preference is on. Errors inside the inner
         * block, including OutOfMemoryError, are recorded with a custom key. A null context makes
         * the !! throw, which the outer catch swallows silently.
         */
        fun playSound(context: Context?, resId: Int) {
            try{
                if (AppPreferences.isSoundOn(context!!)) {
                    try {
                        val mp = MediaPlayer.create(context, resId)
                        if (mp == null || !mp.isPlaying) {
                            mp!!.setOnPreparedListener { mediaPlayer -> mediaPlayer.start() }
                        }

                        // The player releases itself when playback ends; no reference to it
                        // outlives this call.
                        mp.setOnCompletionListener { mediaPlayer -> mediaPlayer.release() }
                    } catch (e: OutOfMemoryError) {
                        val crashlytics = FirebaseCrashlytics.getInstance()
                        crashlytics.setCustomKey("playSound error", "" + e)
                        crashlytics.recordException(e)
                    } catch (e: Exception) {
                        val crashlytics = FirebaseCrashlytics.getInstance()
                        crashlytics.setCustomKey("playSound error", "" + e)
                        crashlytics.recordException(e)
                    }

                }
            }catch (e: Exception){

            }

        }




        /**
         * True only when a persisted grant exists for exactly the tree built from
         * EXTERNAL_STORAGE_PROVIDER_AUTHORITY and ANDROID_DOCID. A grant on a parent tree does not
         * match, because URIs are compared for equality.
         */
        fun isAddedPersistedUriPermissions(context: Context): Boolean {
            val uri = DocumentsContract.buildTreeDocumentUri(
                Globals.EXTERNAL_STORAGE_PROVIDER_AUTHORITY,
                Globals.ANDROID_DOCID
            )
            for (uriPermission in context.getContentResolver().getPersistedUriPermissions()) {
                if (uriPermission.uri == uri) {
                    return true
                }
            }
            return false
        }

         /**
          * Logs an event whose bundle has one entry, keyed and valued by the event name itself.
          * Both arguments must be non-null, or the !! operators throw.
          */
         fun setFirebaseEvent(context: Context?, eventName: String?){
            val bundle = Bundle()
            bundle.putString(eventName, eventName)
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
            mFirebaseAnalytics.logEvent(eventName!!, bundle)
        }



        /****
         * check permissions based on API
         */
        fun hasPermissions(mContext: Activity, vararg permissions: String): Boolean {
            // Below API 23 permissions are granted at install time, so there is nothing to check
            // at runtime.
            if (Build.VERSION.SDK_INT < 23) {
                return true
            }
            // Stops at the first permission not granted; an empty vararg list yields true.
            for (permission in permissions) {
                val res = ContextCompat.checkSelfPermission(mContext, permission)
                if (res != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }


        fun refreshGallery(mContext: Activity, file: File) {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            mContext.sendBroadcast(intent)
        }

        /**
         * Opens the store app's listing for this package. When no app handles the market scheme,
         * it falls back to the web page. The fallback is not caught, so it throws if nothing can
         * open https either.
         */
        fun rateMyApp(mContext: Activity) {
            try {
                mContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical"
                        )
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                mContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical"
                        )
                    )
                )
            }
        }

        /**
         * True whenever the platform reports an active network; this does not prove the internet
         * is reachable.
         */
        fun checkConnection(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            return activeNetwork != null
        }


        /**
         *
         * @param message
         * // to show message
         */
        fun showMessage(
            mContext: Activity,
            message: String
        ) {
            // Short-duration toast; call on the main thread.
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
        }

        /*return pixel*/
        fun dpToPx(dp: Float): Int {
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            return (dp.toFloat() * displayMetrics.density).toInt()
        }

        /**
         * Rounds instead of truncating, so the same 0.3dp at density 2.75 gives 1 here.
         */
        fun dpToPx(dp: Double): Int {
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            return (dp * displayMetrics.density).roundToInt()
        }

        /*return dp*/
        fun pixelToDip(px: Int): Int {
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            return (px / displayMetrics.density).roundToInt()
        }

        /**
         * Sizes a preview box for content of width x height pixels inside the screen minus wr and
         * hr dp margins. The content's aspect ratio applies only to the area inside a 16dp padding
         * (pw) that is added on top. Returns [width, height] in pixels as Doubles.
         */
        fun getLayoutParams(
            width: Int, height: Int, wr: Double, hr: Double
        ): ArrayList<Double> {
            val dimensions = ArrayList<Double>()

            val swidth = Resources.getSystem().displayMetrics.widthPixels
            val sheight = Resources.getSystem().displayMetrics.heightPixels
            val swidthr = swidth - dpToPx(wr)
            val sheightr = sheight - dpToPx(hr)
            var cwidth: Double
            var cheight: Double
            val pw = dpToPx(16.0)
            if (height > width) {
                cheight = sheightr.toDouble()
                // Integer division happens before conversion. For a 720x1280 portrait image with
                // sheightr 2065: 2065*720/1280 becomes 1161, so rw = 1161/2065 ≈ 0.5622.
                val rw: Double = (sheightr * width / height).toDouble() / cheight
                cwidth = rw * (cheight - (pw.toDouble())) + pw
                // Continuing that example with swidthr 1080 and pw 44: cwidth ≈
                // 0.5622*(2065-44)+44 ≈ 1180.3, which is too wide. So the width clamps to 1080 and
                // cheight ≈ (1080-44)/0.5622+44 ≈ 1886.7.
                if (swidthr < cwidth) {
                    cwidth = swidthr.toDouble()
                    cheight = (cwidth - (pw.toDouble())) / rw + pw
                }
            } else if (height < width) {
                cwidth = swidthr.toDouble()
                // Landscape always takes the full available width. For 1280x720 with swidthr 1080:
                // 1080*720/1280 becomes 607, rh ≈ 1.779, and cheight ≈ (1080-44)/1.779+44 ≈ 626.3.
                val rh: Double = cwidth / (swidthr * height / width).toDouble()
                cheight = (cwidth - (pw.toDouble())) / rh + pw

            } else {
                // Square content, and also equal zero dimensions, give a square of the full
                // available width with no height check.
                cwidth = swidthr.toDouble()
                cheight = cwidth
            }
            dimensions.add(cwidth)
            dimensions.add(cheight)
            return dimensions
        }

        /**
         * Binds a loaded native ad to a freshly inflated layout inside nativeAdLayout. The taller
         * layout, with body text, is used only when the device height exceeds 1280 pixels.
         */
        fun inflateAd(nativeAd: NativeAd, nativeAdLayout: NativeAdLayout, context: Context) {

            // Unregister last ad
            nativeAd.unregisterView()


            // Add the Ad view into the ad container.

            val inflater = LayoutInflater.from(context)
            var adView: LinearLayout? = null
            // Inflate the Ad view, a smaller layout on short screens.
            if (getDeviceHeight(context) > 1280) {
                adView =
                    inflater.inflate(
                        R.layout.native_banner_ad_layout,
                        nativeAdLayout,
                        false
                    ) as LinearLayout
            } else {
                adView =
                    inflater.inflate(
                        R.layout.native_banner_ad_layout_small,
                        nativeAdLayout,
                        false
                    ) as LinearLayout
            }
            // The new view is appended, and the existing AdOptionsView children are cleared before
            // the new one goes in at index 0.
            nativeAdLayout.addView(adView)

            // Add the AdOptionsView
            val adChoicesContainer = adView.findViewById(R.id.ad_choices_container) as LinearLayout
            val adOptionsView = AdOptionsView(context, nativeAd, nativeAdLayout)
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(adOptionsView, 0)


            // Create native UI using the ad metadata.

            val nativeAdTitle = adView.findViewById(R.id.native_ad_title) as TextView
            val nativeAdMedia = adView.findViewById(R.id.native_ad_media) as MediaView
            val nativeAdBody = adView.findViewById(R.id.native_ad_body) as TextView
            val sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label) as TextView
            val nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action) as Button


            // Set the Text.
            nativeAdTitle.text = nativeAd.advertiserName
            if (getDeviceHeight(context) > 1280) {
                nativeAdBody.text = nativeAd.adBodyText
            } else {
                nativeAdBody.setVisibility(View.GONE)
            }

            // INVISIBLE keeps the button's space in the layout, whereas GONE, as used for the
            // body, would collapse it.
            if (nativeAd.hasCallToAction()) nativeAdCallToAction.setVisibility(View.VISIBLE) else nativeAdCallToAction.setVisibility(
                View.INVISIBLE
            )
            nativeAdCallToAction.text = nativeAd.adCallToAction
            sponsoredLabel.text = nativeAd.sponsoredTranslation

            // Register the Title and CTA button to listen for clicks.

            val clickableViews = ArrayList<View>()
            clickableViews.add(nativeAdTitle)
            clickableViews.add(nativeAdCallToAction)
            // Only the title and the call-to-action take clicks; the media view is passed as the
            // ad's media target.
            nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                clickableViews
            )

        }

        /**
         * The context must be an Activity, or the cast throws, including for null. Returns the
         * default display's height in pixels from DisplayMetrics.
         */
        fun getDeviceHeight(context: Context?): Int {

            val display = (context as Activity).windowManager
                .defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)

            return metrics.heightPixels
        }


        /**
         * Linear scan of the stored used-image list for pos. The !! throws if the preference
         * returns null.
         */
        fun checkQuoteUsedImage(context: Context?, pos: Int): Boolean {

            val usedlist: ArrayList<Int> = AppPreferences.getUsedIamges(context)!!
            for (used in usedlist) {
                if (used == pos) {
                    return true
                }
            }
            return false
        }

        /**
         * Same scan over the starred-image list, with the same !! precondition.
         */
        fun checkQuoteStarredImage(context: Context?, pos: Int): Boolean {

            val usedlist: ArrayList<Int> = AppPreferences.getStarredIamges(context)!!
            for (used in usedlist) {
                if (used == pos) {
                    return true
                }
            }
            return false
        }

        /**
         * A package counts as installed when the package manager can resolve its application info.
         * On API 30 and later, this also depends on the package visibility the app declares.
         */
        fun getInstalled(mContext: Context, value: String): Boolean {
            var pm = mContext.getPackageManager()
            try {
                pm.getApplicationInfo(value, 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
        }

        /**
         * Counts, from 0 to 3, how many of the three fixed package names resolve.
         */
        fun howManyWAInstalled(mContext: Context): Int {
            var no: Int = 0
            if (Globals.getInstalled(mContext, "com.whatsapp")) {
                ++no
            }

            if (Globals.getInstalled(mContext, "com.whatsapp.w4b")) {
                ++no
            }
            if (Globals.getInstalled(mContext, "com.gbwhatsapp")) {
                ++no
            }
            return no
        }

        /**
         * Returns the first installed package in a fixed order. When none is found it still
         * returns "com.whatsapp", so the result alone does not prove an install; use getInstalled
         * or howManyWAInstalled for that.
         */
        fun getInstalledWAPackage(mContext: Context): String {
            var pm = mContext.getPackageManager()
            try {
                pm.getApplicationInfo("com.whatsapp", 0)
                return "com.whatsapp"
            } catch (e: PackageManager.NameNotFoundException) {
                try {
                    pm.getApplicationInfo("com.whatsapp.w4b", 0)
                    return "com.whatsapp.w4b"
                } catch (e: PackageManager.NameNotFoundException) {
                    try {
                        pm.getApplicationInfo("com.gbwhatsapp", 0)
                        return "com.gbwhatsapp"
                    } catch (e: PackageManager.NameNotFoundException) {
                        return "com.whatsapp"
                    }
                }
            }
        }

        /**
         * Resolves to Downloads/<save>/Status Downloader - <save>/ and creates it when absent,
         * mirroring getStatusDownloaderPathOld.
         */
        fun getStatusDownloaderPath(mContext: Context): String {
            val path =
                File.separator
            val folder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString()
                        + path + mContext.resources.getString(R.string.app_name_for_save) + path
                        + "Status Downloader - " + mContext.resources.getString(R.string.app_name_for_save) + path
            )

            if (!folder.exists()) {
                folder.mkdirs()
            }

            return folder.path + path
        }


    }
}
