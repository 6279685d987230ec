/*
 * Edits a video template by putting the user's photos into its slots, renders it with
 * mobile-ffmpeg and hands the result to the preview screen, with interstitial ads used to remove
 * the watermark. onCreate finds the template folder, reads its JSON on an IO coroutine into
 * arrayListImages (every ffmpeg input) and arrayListSlots (the pickable ones), and loops the
 * template's output.mp4 in an ExoPlayer. Chosen photos arrive by broadcast; exportVideo builds the
 * command with buildCommand, renders asynchronously, then swaps the player to the new file and,
 * for an export, goes through showInterstitialAd to goNextScreen. The flags flagChanges,
 * videocrated, watchads and renderWaterMark are shared by doExport, exportVideo and
 * showsucessreward to choose between rendering again, copying the last render or reusing a saved
 * file. An action blocked by a permission request or by the paused state is kept in mClickButton
 * and run again from onRequestPermissionsResult or onResume.
 */
package com.daltenix.lyricalstatus.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import com.bumptech.glide.Glide
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.daltenix.lyricalstatus.adapter.Adapter_Image_List
import com.daltenix.lyricalstatus.databinding.ActivityVideoMakingBinding
import com.daltenix.lyricalstatus.databinding.DialogExitScreenBinding
import com.daltenix.lyricalstatus.databinding.DialogRewardBinding
import com.daltenix.lyricalstatus.databinding.DialogSuccessRewardBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelCommandImages
import com.daltenix.lyricalstatus.models.ModelStaticInputs
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.retrofit.RetrofitClient
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.RecyclerItemClickListener
import java.io.File
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * Template editor and exporter. The unzipped template folder (<zip dir>/<zip name>/) holds
 * output.mp4 (the template preview), the slot pictures and one .json file:
 * {"name": .., "images": [{"name", "path", "width", "height"} ..], "prefix": [..], "postfix": [..]}.
 * The ffmpeg command is prefix + "-i" per slot (the chosen photo, else the template picture) +
 * "-i" watermark + postfix + output; a file name in prefix/postfix is taken from the folder. The
 * watermark is overlaid on the stream that postfix maps from its -filter_complex graph.
 */
class VideoMakingActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityVideoMakingBinding
    /**
     * Set to this activity as the first step of onCreate, so every later use has it.
     */
    lateinit var mContext: Activity
    lateinit var adapterImageList: Adapter_Image_List
    /**
     * Empty until a banner loads, then "googleBanner" or "googleNative"; the refresh timer reloads
     * the native ad only while it is "googleNative".
     */
    var currentBannerType: String = ""
    /**
     * Kept as a field so playPausePlayer can refuse to play while it shows and showsucessreward
     * can dismiss it.
     */
    var dialogRemoveWaterMark: Dialog? = null
    /**
     * Binding of the latest watermark dialog; each call to showRemoveWaterMarkDialog replaces it.
     */
    var dialogLayoutRemoveWaterMarkAskBinding: DialogRewardBinding? = null
    /**
     * Also checked by playPausePlayer, so the video stays paused while the success animation
     * plays.
     */
    var dialogRewardSuccess: Dialog? = null

    // iswaterads: the interstitial on screen was shown for the watermark; watchads: watermark removed
    var iswaterads = false
    var watchads = false
    // videocrated: a video was rendered; flagChanges: photos changed since; strExportVideo: "export"
    // renders into the created folder and opens the preview screen, "preview" re-renders here
    var videocrated = false
    var flagChanges = false
    /**
     * True from the start of exportVideo until its callback or killExportProgress; while set, taps
     * on the video, the slots or export only shake the progress view.
     */
    var flagExporting = false
    var strExportVideo = "preview"

    /**
     * Parsed from the "video_object" extra; if the extra is missing this is null, the title is
     * empty and the folder name falls back to "".
     */
    var mVideoData: ModelVideoList? = null
    /**
     * Set on the UI thread only when readJsonData succeeds; exportVideo checks it for null,
     * buildCommand relies on it being set.
     */
    var modelStaticInputs: ModelStaticInputs? = null
    /**
     * Every "images" entry of the template JSON, "text" included; its order is the order of the -i
     * inputs in the ffmpeg command.
     */
    val arrayListImages = ArrayList<ModelCommandImages>()
    /**
     * The entries the user can replace (all but "text"); this list is what the adapter shows, so
     * adapter positions index into it.
     */
    private val arrayListSlots = ArrayList<ModelCommandImages>()
    var templateDirectory: File? = null
    var player: SimpleExoPlayer? = null
    /**
     * Set in onPause and cleared in onResume; while true the player is held paused and
     * goNextScreen is deferred.
     */
    var isOnPause = false
    /**
     * Pending action: "export" or "gallery" while a permission request is open, "goNextScreen"
     * while paused, otherwise "".
     */
    var mClickButton = ""
    /**
     * Whether the last watermark dialog was opened from export; showsucessreward uses it to choose
     * between an export and a preview render.
     */
    var isExportWaterMark = false
    /**
     * Id of the running ffmpeg execution, 0 when none; the completion callback ignores any run
     * whose id no longer matches.
     */
    var executionId: Long = 0
    /**
     * Template preview length in ms; 0 when it could not be read, in which case the player or the
     * last encoded time fills it in later.
     */
    var duration = 0
    /**
     * Path of the last successful render, preview or export.
     */
    var strVideoPath = ""
    /**
     * Path of the file saved for the current photos; "" means nothing is saved, which blocks
     * goNextScreen and makes back ask before leaving.
     */
    var strExportedPath = ""
    /**
     * Whether the last successful render carried the watermark overlay.
     */
    var renderWaterMark = false
    /**
     * Slot to open again after the storage permission is granted.
     */
    private var selectedPosition = 0
    /**
     * Background scope for parsing, copying and the view count; cancelled in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    var brRefreshImageList: BroadcastReceiver? = null
    var brRemoveWaterMark: BroadcastReceiver? = null

    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    var adViewFB: AdView? = null
    /**
     * Created on the first native-as-banner load and cancelled and cleared when such a load fails
     * or the activity is destroyed.
     */
    var timerRefressNativeAsBannerGoogle: Timer? = null
    lateinit var nativeAdAsBanner: UnifiedNativeAd
    lateinit var nativeAdListenerGoogle: AdListener

    /**
     * A TimerTask runs on the timer's own thread, so the ad reload is posted to the UI thread.
     */
    private val refreshNativeAsBannerGoogle = object : TimerTask() {
        override fun run() {
            // Skipped while the screen is paused or once another banner type took over.
            if (!isOnPause && currentBannerType == "googleNative") {
                runOnUiThread { loadGoogleNativeAsBanner(false) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Keeps the screen awake, since a render can take a while and runs only while the activity
        // lives.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_making)

        // Gson returns null here when the extra is absent, which later code treats through safe
        // calls.
        mVideoData = Gson().fromJson(intent.getStringExtra("video_object"), ModelVideoList::class.java)
        // Opened from a notification, the folder name comes from zipFileName_v2 instead of
        // zipFileName.
        templateDirectory = getTemplateDirectory(intent.getBooleanExtra("isNotification", false))
        val videoPath = File(templateDirectory, "output.mp4").absolutePath
        // Read before the player starts so export progress can be measured against it; it stays 0
        // if the file cannot be read.
        duration = getDuration(videoPath)

        mBinding.toolbarTitle.text = mVideoData?.title
        mBinding.ibBack.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            onBackPressed()
        }
        // The adapter is handed arrayListSlots, so readJsonData must refill that same list object
        // rather than replace it.
        adapterImageList = Adapter_Image_List(mContext, arrayListSlots)
        mBinding.rvImageList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvImageList.adapter = adapterImageList
        mBinding.rvImageList.addOnItemTouchListener(RecyclerItemClickListener(mContext,
            object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Negative positions, reported for touches outside an item, are ignored.
                    if (position >= 0) {
                        Globals.playSound(mContext, R.raw.button_tap)
                        openGallery(position)
                    }
                }
            }))

        mBinding.cvExportVideo.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            onExportClick()
        }
        // One listener serves both the remove button and the watermark image.
        val removeClick = View.OnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            showRemoveWaterMarkDialog(false, "Watch video to remove watermark")
        }
        mBinding.remove.setOnClickListener(removeClick)
        mBinding.ivWatermark.setOnClickListener(removeClick)
        // Tapping the video toggles play and pause, except during a render, when the progress view
        // shakes instead.
        mBinding.viewMain.setOnClickListener {
            if (flagExporting) {
                shakeProgress()
            } else {
                playPausePlayer(player?.playWhenReady != true)
            }
        }
        mBinding.layoutExportVideo.rlExportVideo.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            shakeProgress()
        }

        // Photos chosen in GalleryAlbumActivity come back by broadcast, without the "text" slot
        brRefreshImageList = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing or unparsable extra gives null and the broadcast is dropped.
                val list: ArrayList<ModelCommandImages> =
                    Gson().fromJson(intent.getStringExtra("ImageList"), ImageListTypeToken().type) ?: return
                // Entries are matched by index and only the chosen path and the change flag are
                // copied; entries past the end of arrayListImages are ignored and a change flag is
                // never cleared here.
                for (i in list.indices) {
                    if (i < arrayListImages.size) {
                        arrayListImages[i].imgPathExtra = list[i].imgPathExtra
                        if (list[i].changesOccurs) {
                            arrayListImages[i].changesOccurs = true
                            flagChanges = true
                        }
                    }
                }
                adapterImageList.notifyDataSetChanged()
                // A change invalidates any saved file, so back asks before leaving and
                // goNextScreen has nothing to open until a new export.
                if (flagChanges) strExportedPath = ""
            }
        }
        registerReceiver(brRefreshImageList, IntentFilter("com.daltenix.lyricalstatus.BR_REFRESH_IMAGE_LIST"))
        // VideoPreviewActivity re-renders the export without watermark and deletes the old file
        brRemoveWaterMark = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getBooleanExtra("isRemoveWatermark", false)) {
                    // Without a file path the broadcast changes nothing.
                    strExportedPath = intent.getStringExtra("filepath") ?: return
                    // The render without watermark becomes both the saved file and the last
                    // render, so doExport reuses it instead of rendering again.
                    strVideoPath = strExportedPath
                    renderWaterMark = false
                    watchads = true
                    mBinding.ivWatermark.visibility = View.GONE
                    mBinding.remove.visibility = View.GONE
                }
            }
        }
        registerReceiver(brRemoveWaterMark, IntentFilter("com.daltenix.lyricalstatus.BR_REMOVE_WATERMARK"))

        // Runs once, after the first layout, when the height of the bottom area is known.
        mBinding.llAvialHeight.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so later layout passes do not resize the video again.
                mBinding.llAvialHeight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The screen height minus the measured bottom area, in dip, is passed as the space
                // left; a missing template size falls back to 10 by 10, a square.
                val list = Globals.getLayoutParams(
                    mVideoData?.width ?: 10, mVideoData?.height ?: 10, 32.0, Globals.pixelToDip(
                        Resources.getSystem().displayMetrics.heightPixels - mBinding.llAvialHeight.measuredHeight).toDouble()
                )
                // Items 0 and 1 of the returned list are used as the video box's width and height
                // in pixels.
                mBinding.llVideoParent.layoutParams.width = list[0].toInt()
                mBinding.llVideoParent.layoutParams.height = list[1].toInt()
                mBinding.llVideoParent.requestLayout()
            }
        })
        if (mVideoData != null) {
            // The aspect view follows the template's own width and height, when the template is
            // known.
            mBinding.layoutAspectView.setAspectRatio(mVideoData!!.width.toFloat() / mVideoData!!.height)
        }
        // The first frame shows as a thumbnail until playPausePlayer starts playback and hides it.
        Glide.with(mContext).load(videoPath).into(mBinding.exoThumb)
        initializeExoPlayer(videoPath)

        // Parsing runs off the main thread; readJsonData itself posts the list updates to the UI
        // thread.
        scope.launch {
            readJsonData()
            notifyImageAdapter()
        }
        showAdsSettings()
    }

    /**
     * PlayVideoActivity unzips into filesDir, PlayOnlineVideoActivity and VideoNotificationActivity
     * into the external files dir; the folder is named like the zip without its extension.
     */
    fun getTemplateDirectory(isNotification: Boolean): File {
        // A missing name becomes "", which resolves to the zip directory itself.
        var zipName = (if (isNotification) mVideoData?.zipFileName_v2 else mVideoData?.zipFileName) ?: ""
        // Strips the last extension: "song.zip" gives "song" and "a.b.zip" gives "a.b"; a name
        // starting with "." such as ".zip" stays whole.
        if (zipName.indexOf(".") > 0) zipName = zipName.substring(0, zipName.lastIndexOf("."))
        val zipDirectory = getString(R.string.zip_directory)
        val internal = File(filesDir.absolutePath + File.separator + zipDirectory, zipName)
        val external = File(getExternalFilesDir("")?.absolutePath + File.separator + zipDirectory, zipName)
        // The internal folder wins; the external one is used only when the internal one is not a
        // directory and the external one is, so with neither present the internal path is
        // returned.
        return if (!internal.isDirectory && external.isDirectory) external else internal
    }

    // MainActivity.generateWatermark copies the watermark asset here
    fun getWaterMarkPath(): String {
        return getExternalFilesDir("")?.absolutePath + File.separator + getString(R.string.zip_directory) +
                File.separator + getString(R.string.watermark)
    }

    /**
     * Any failure (no folder, no .json file, a missing "images", "prefix" or "postfix" key) is
     * logged and leaves the lists empty and modelStaticInputs null, which exportVideo then reports
     * to the user.
     */
    fun readJsonData() {
        try {
            val directory = templateDirectory!!
            // first throws when no .json file exists; the catch below handles it.
            val jsonFile = directory.listFiles()!!.first { it.name.endsWith(".json") }
            val json = JSONObject(jsonFile.readText())
            val images = json.getJSONArray("images")
            val list = ArrayList<ModelCommandImages>()
            for (i in 0 until images.length()) {
                val image = images.getJSONObject(i)
                val name = image.getString("name")
                // "path" defaults to the name and the size to 512 by 512; the path is resolved
                // inside the template folder.
                list.add(ModelCommandImages(name, File(directory, image.optString("path", name)).absolutePath,
                    image.optInt("width", 512), image.optInt("height", 512)))
            }
            // The display name falls back to the folder's name; "prefix" and "postfix" are
            // required and throw when absent.
            val staticInputs = ModelStaticInputs(json.optString("name", directory.name),
                File(directory, "output.mp4").absolutePath, json.getJSONArray("prefix"), json.getJSONArray("postfix"))
            // The lists are read by the adapter and click handlers on the UI thread, so they are
            // changed only there.
            runOnUiThread {
                modelStaticInputs = staticInputs
                arrayListImages.clear()
                arrayListImages.addAll(list)
                arrayListSlots.clear()
                // "text" inputs stay in the ffmpeg command but cannot be picked.
                arrayListSlots.addAll(list.filter { it.imgName != "text" })
            }
        } catch (e: Exception) {
            Log.e("ReadJsonData>>>", Log.getStackTraceString(e))
        }
    }

    /**
     * Turns each argument naming an existing file in the template folder into its absolute path;
     * options and values stay. For example "bg.png" present in the folder becomes its full path,
     * while "-r" and "25" are kept as they are.
     */
    private fun resolveArguments(array: JSONArray): ArrayList<String> {
        val list = ArrayList<String>()
        for (i in 0 until array.length()) {
            val argument = array.getString(i)
            val file = File(templateDirectory, argument)
            list.add(if (!argument.startsWith("-") && file.isFile) file.absolutePath else argument)
        }
        return list
    }

    /**
     * Builds the full argument list: resolved prefix, one -i per image in arrayListImages order,
     * the optional watermark input, resolved postfix, then the output path.
     */
    fun buildCommand(withWaterMark: Boolean, output: String): ArrayList<String> {
        val cmd = resolveArguments(modelStaticInputs!!.prefix)
        for (image in arrayListImages) {
            cmd.add("-i")
            // A chosen photo replaces the template's own picture for that input.
            cmd.add(image.imgPathExtra ?: image.imgPath)
        }
        val postfix = resolveArguments(modelStaticInputs!!.postfix)
        // Index of the filter graph option; its value is the next argument.
        val graph = postfix.indexOf("-filter_complex")
        // First "-map" whose value is a filter label such as "[out]"; the watermark is drawn on
        // that stream.
        val map = (0 until postfix.size - 1).firstOrNull { postfix[it] == "-map" && postfix[it + 1].startsWith("[") }
        // Without a graph and a labeled map in postfix, the command is built without the watermark
        // input at all.
        if (withWaterMark && graph >= 0 && graph < postfix.size - 1 && map != null) {
            // Inputs are numbered from 0 in the order of the -i options, so the count so far is
            // the watermark's index: 3 images with no -i in prefix give 3.
            val input = cmd.count { it == "-i" }
            cmd.add("-i")
            cmd.add(getWaterMarkPath())
            // A null position compares as not equal, so the watermark goes at the bottom unless it
            // is "top".
            val y = if (mVideoData?.watermark_position.equals("top", true)) "10" else "main_h-overlay_h-10"
            // The overlay sits 10 px from the right edge and 10 px from the top or bottom: a graph
            // "G" mapped as "[out]" with input 3 becomes
            // "G;[out][3:v]overlay=main_w-overlay_w-10:main_h-overlay_h-10[wm]".
            postfix[graph + 1] = postfix[graph + 1] + ";" + postfix[map + 1] + "[" + input + ":v]overlay=main_w-overlay_w-10:" + y + "[wm]"
            // The output now maps the watermarked stream instead of the original label.
            postfix[map + 1] = "[wm]"
        }
        cmd.addAll(postfix)
        cmd.add(output)
        return cmd
    }

    /**
     * Checks in order: a render in progress, at least one chosen photo, storage permission, the
     * watermark offer, and only then the export.
     */
    fun onExportClick() {
        if (flagExporting) {
            shakeProgress()
        } else if (arrayListImages.none { it.imgPathExtra != null }) {
            // The message is singular when the template has just one slot.
            Globals.showMessage(mContext, if (arrayListSlots.size > 1) "Please select images" else "Please select an image")
        } else if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
            mClickButton = "export"
            // The export is repeated from onRequestPermissionsResult once every permission is
            // granted.
            ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
        } else if (!watchads && File(getWaterMarkPath()).exists()) {
            showRemoveWaterMarkDialog(true, "Watch video to export without watermark")
        } else {
            doExport()
        }
    }

    /**
     * Renders again when the photos changed or the watermark must go; otherwise the last render
     * is saved (copied to the created folder) or reused.
     */
    fun doExport() {
        // A new render is needed when photos changed, nothing was rendered yet, the last render
        // has a watermark that was since removed, or the last file is gone.
        if (flagChanges || !videocrated || (renderWaterMark && watchads) || !File(strVideoPath).exists()) {
            strExportVideo = "export"
            exportVideo()
        } else if (strExportedPath.isNotEmpty() && File(strExportedPath).exists()) {
            showInterstitialAd()
        } else {
            // A preview render without changes is copied to the created folder under a new
            // time-stamped name instead of being rendered again.
            val dst = File(Globals.getPublicDownloads_AppDirPath(mContext) + newVideoName())
            scope.launch {
                try {
                    // Overwrites a file of the same name; on failure the user is told and nothing
                    // else changes.
                    File(strVideoPath).copyTo(dst, true)
                } catch (e: Exception) {
                    Log.e("CopyFailed>>>", Log.getStackTraceString(e))
                    runOnUiThread { Globals.showMessage(mContext, "Something went wrong!") }
                    return@launch
                }
                runOnUiThread(CopyFileToStorageRunnable(this@VideoMakingActivity, dst))
                // Posted after the copy so the path is set on the UI thread before
                // showInterstitialAd may lead to goNextScreen.
                runOnUiThread {
                    strExportedPath = dst.absolutePath
                    showInterstitialAd()
                }
            }
        }
    }

    private fun newVideoName(): String {
        // The current time in ms keeps each saved name new.
        return getString(R.string.app_name_for_save_19) + "_" + System.currentTimeMillis() + ".mp4"
    }

    fun exportVideo() {
        // Both are missing when readJsonData failed.
        if (modelStaticInputs == null || arrayListImages.isEmpty()) {
            Globals.showMessage(mContext, "Something went wrong!")
            return
        }
        // An export writes a new file to the created folder; a preview always reuses
        // lps_preview.mp4 in the template folder.
        val isExport = strExportVideo == "export"
        val output = if (isExport) Globals.getPublicDownloads_AppDirPath(mContext) + newVideoName()
            else File(templateDirectory, "lps_preview.mp4").absolutePath
        // Removes a stale file left at the output path before rendering.
        File(output).delete()
        // The watermark is requested only while not removed and present on disk.
        val cmd = buildCommand(!watchads && File(getWaterMarkPath()).exists(), output)
        // Read back from the command, since buildCommand leaves the watermark out when postfix has
        // no graph or labeled map.
        val isWaterMarkApplied = cmd.contains(getWaterMarkPath())
        Log.e("JsonParser : command", cmd.toString())

        // From here until the callback or killExportProgress, playback, slot taps and export are
        // blocked.
        flagExporting = true
        Globals.iscrafting = true
        playPausePlayer(false)
        mBinding.previewControls.rlPreviewControl.visibility = View.GONE
        mBinding.layoutExportVideo.rlExportVideo.visibility = View.VISIBLE
        mBinding.layoutExportVideo.cpExportProgress.progress = 0
        mBinding.layoutExportVideo.processmessage.text =
            resources.getString(if (watchads) R.string.video_export_text_water else R.string.video_export_text)
        // Last encoded time in ms, used as the duration when the template's could not be read.
        var lastTime = 0
        Config.enableLogCallback { message -> Log.e("mobile-ffmpeg", message.text) }
        // Percent done is the encoded time over the template video's duration, both in ms
        Config.enableStatisticsCallback { newStatistics ->
            val time = newStatistics.time
            if (time > 0) {
                lastTime = time
                // Without a known duration no percentage is shown, which also avoids dividing by
                // zero.
                if (duration > 0) {
                    runOnUiThread {
                        // Rounded half up, so 4500 ms encoded of a 15000 ms template gives 30; min
                        // keeps an overshoot at 100.
                        val progress = BigDecimal(time).multiply(BigDecimal(100))
                            .divide(BigDecimal(duration), 0, BigDecimal.ROUND_HALF_UP).toInt()
                        mBinding.layoutExportVideo.cpExportProgress.progress = Math.min(progress, 100)
                    }
                }
            }
        }
        // The callback comes on a worker thread, so its work is posted to the UI thread.
        executionId = FFmpeg.executeAsync(cmd.toTypedArray()) { id, returnCode ->
            runOnUiThread {
                // A run stopped by killExportProgress is no longer the current one
                if (id != executionId) return@runOnUiThread
                // The run is over, so the screen leaves the export state whatever the result.
                executionId = 0
                flagExporting = false
                Globals.iscrafting = false
                mBinding.layoutExportVideo.rlExportVideo.visibility = View.GONE
                mBinding.layoutExportVideo.cpExportProgress.progress = 0
                mBinding.previewControls.rlPreviewControl.visibility = View.VISIBLE
                if (returnCode == RETURN_CODE_SUCCESS) {
                    Log.i("mobile-ffmpeg", "Command execution completed successfully.")
                    // The encoded length of a finished run stands in for an unknown template
                    // duration.
                    if (duration <= 0) duration = lastTime
                    videocrated = true
                    // The new render matches the current photos.
                    flagChanges = false
                    strVideoPath = output
                    renderWaterMark = isWaterMarkApplied
                    // The remove button shows only when this render carries the watermark.
                    mBinding.remove.visibility = if (isWaterMarkApplied) View.VISIBLE else View.GONE
                    // The old player is dropped and a new one is built to play the new output.
                    releasePlayer()
                    initializeExoPlayer(output)
                    if (isExport) {
                        // Only an export counts as saved; a preview render clears the saved path
                        // below.
                        strExportedPath = output
                        refreshGallery(mContext, File(output))
                        val videoId = mVideoData?.id ?: 0
                        val service = RetrofitClient.getRetrofitService(mContext)
                        // The view count is sent off the main thread with the template id, 0 when
                        // unknown.
                        scope.launch { videoCountIncrement(service, videoId) }
                        showInterstitialAd()
                    } else {
                        strExportedPath = ""
                    }
                } else if (returnCode != RETURN_CODE_CANCEL) {
                    Log.e("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode))
                    Globals.showMessage(mContext, "Something went wrong!")
                    playPausePlayer(true)
                }
            }
        }
    }

    /**
     * Stops the running render. With isCancel false the overlay stays, for a restart right after.
     */
    fun killExportProgress(isCancel: Boolean) {
        // Cancels the running ffmpeg execution; its callback then returns early because the id no
        // longer matches.
        if (executionId != 0L) {
            FFmpeg.cancel(executionId)
        }
        executionId = 0
        flagExporting = false
        Globals.iscrafting = false
        // With isCancel true the overlay is hidden and playback resumes; otherwise a new
        // exportVideo is expected to show it again.
        if (isCancel) {
            mBinding.layoutExportVideo.rlExportVideo.visibility = View.GONE
            mBinding.layoutExportVideo.cpExportProgress.progress = 0
            mBinding.previewControls.rlPreviewControl.visibility = View.VISIBLE
            playPausePlayer(true)
        }
    }

    /**
     * Opens the preview screen for the saved file; while paused it is only recorded and onResume
     * runs it.
     */
    fun goNextScreen() {
        if (isOnPause) {
            mClickButton = "goNextScreen"
            return
        }
        mClickButton = ""
        // Nothing saved means nothing to open.
        if (strExportedPath.isEmpty()) return
        val intent = Intent(mContext, VideoPreviewActivity::class.java)
        intent.putExtra("filePath", strExportedPath)
        intent.putExtra("FileName", "Insta_" + File(strExportedPath).name)
        intent.putExtra("video_object", Gson().toJson(mVideoData))
        // With a watermark, the preview screen can render the same video without it
        if (renderWaterMark) {
            // Same path with "_nowm" before the extension: "/dir/clip.mp4" gives
            // "/dir/clip_nowm.mp4".
            val pathWithoutWaterMark = strExportedPath.substring(0, strExportedPath.lastIndexOf(".")) + "_nowm.mp4"
            intent.putExtra("FileNameWaterMark", pathWithoutWaterMark)
            intent.putExtra("duration", duration)
            // The full command without the watermark, so the preview screen can render it with the
            // duration for its progress.
            intent.putStringArrayListExtra("commnadwatermark", buildCommand(false, pathWithoutWaterMark))
        }
        startActivity(intent)
    }

    /**
     * Announces the file both by the media scan broadcast and through MediaScannerConnection.
     */
    fun refreshGallery(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
        context.sendBroadcast(intent)
        MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
    }

    /**
     * Opens the photo picker for a slot; the whole image list goes along as JSON with the tapped
     * position.
     */
    fun openGallery(position: Int) {
        if (flagExporting) {
            shakeProgress()
        } else if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
            selectedPosition = position
            mClickButton = "gallery"
            ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
        } else if (position < arrayListSlots.size) {
            val intent = Intent(mContext, GalleryAlbumActivity::class.java)
            intent.putExtra("ImageList", Gson().toJson(arrayListImages))
            intent.putExtra("ImagePos", position)
            startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 12345) {
            // The pending action is cleared before being replayed, so a later result cannot repeat
            // it.
            val action = mClickButton
            mClickButton = ""
            // Only when every permission was granted; a denial just drops the action.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                if (action == "gallery") openGallery(selectedPosition) else if (action == "export") onExportClick()
            }
        }
    }

    /**
     * Asks to remove the watermark through an interstitial. A loaded one is shown at once
     * (iswaterads); else one is requested for this dialog (its listener grants the removal).
     */
    fun showRemoveWaterMarkDialog(isExport: Boolean, text: String) {
        // Remembered for showsucessreward, which then chooses an export or a preview render.
        isExportWaterMark = isExport
        // Playback stops while the dialog is open; playPausePlayer keeps it stopped until the
        // dialog is dismissed.
        playPausePlayer(false)
        val dialogBinding: DialogRewardBinding =
            DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_reward, null, false)
        dialogLayoutRemoveWaterMarkAskBinding = dialogBinding
        dialogBinding.tvDescription.text = text
        dialogBinding.tvNo.text = if (isExport) "Skip" else "Cancel"
        dialogRemoveWaterMark = Dialog(mContext, R.style.MyAlertDialog)
        dialogRemoveWaterMark!!.setContentView(dialogBinding.root)
        dialogRemoveWaterMark!!.setCancelable(false)

        dialogBinding.btnYes.setOnClickListener {
            // Nothing is requested without a connection; the dialog stays open with a toast.
            if (Globals.checkConnection(mContext)) {
                // The buttons are disabled while an ad loads or shows, so the dialog cannot be
                // answered twice.
                dialogBinding.btnYes.isEnabled = false
                dialogBinding.tvNo.setTextColor(resources.getColor(R.color.separator_color))
                dialogBinding.btnNo.isClickable = false
                dialogBinding.ivClose.isClickable = false
                dialogBinding.pbLoading.visibility = View.VISIBLE
                // A preloaded interstitial is shown at once and marked as a watermark showing;
                // otherwise a fresh one is loaded for this dialog.
                if (isInterstitialLoaded()) {
                    iswaterads = true
                    showLoadedInterstitial()
                } else {
                    requestWaterMarkInterstitial(isExport)
                }
            } else {
                Toast.makeText(mContext, "No internet connection!", Toast.LENGTH_SHORT).show()
            }
        }
        dialogBinding.btnNo.setOnClickListener {
            dialogRemoveWaterMark!!.dismiss()
            // Skip on export continues the export with the watermark; Cancel only resumes
            // playback.
            if (isExport) doExport() else playPausePlayer(true)
        }
        dialogBinding.ivClose.setOnClickListener {
            dialogRemoveWaterMark!!.dismiss()
            playPausePlayer(true)
        }
        // A dialog is not shown on a finishing activity.
        if (!isFinishing) {
            dialogRemoveWaterMark!!.show()
        }
    }

    private fun requestWaterMarkInterstitial(isExport: Boolean) {
        // The Facebook network is used only when it is chosen in preferences and a Facebook app is
        // installed; else Google.
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            val ad = com.facebook.ads.InterstitialAd(mContext, resources.getString(R.string.fb_export_video_share_inter))
            // The listener gets the export flag and its ad object.
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(PremiumInterstitialAdListener(this, isExport, ad)).build())
        } else {
            val ad = com.google.android.gms.ads.InterstitialAd(this)
            ad.adUnitId = getString(R.string.gl_export_video_share_inter)
            ad.adListener = VideoMakingInterstitialAdListener(this, isExport, ad)
            ad.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * The interstitial listeners call this once the watermark is removed. After the preloaded
     * interstitial (AdClosedListener, InterstitialDismissListener) the removal is applied here.
     */
    fun showsucessreward() {
        // Closes the ask dialog if still open.
        if (dialogRemoveWaterMark != null && dialogRemoveWaterMark!!.isShowing) {
            dialogRemoveWaterMark!!.dismiss()
        }
        // The removal is applied only once; later calls only show the success dialog.
        if (!watchads) {
            watchads = true
            // A render in progress is stopped and started again, now without the watermark.
            if (flagExporting) {
                killExportProgress(false)
                exportVideo()
            } else if (isExportWaterMark) {
                strExportVideo = "export"
                if (flagChanges) exportVideo()
            } else if (videocrated) {
                strExportVideo = "preview"
                exportVideo()
            }
        }
        mBinding.ivWatermark.visibility = View.GONE
        mBinding.remove.visibility = View.GONE
        // Held paused during the success animation; the dismiss listener below resumes it.
        playPausePlayer(false)
        val dialogSuccessRewardBinding: DialogSuccessRewardBinding =
            DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_success_reward, null, false)
        dialogRewardSuccess = Dialog(mContext, R.style.MyAlertDialog)
        dialogRewardSuccess!!.setContentView(dialogSuccessRewardBinding.root)
        dialogRewardSuccess!!.setCancelable(true)
        dialogSuccessRewardBinding.layoutMain.setOnClickListener(null)
        dialogSuccessRewardBinding.tvtitle.visibility = View.VISIBLE
        dialogSuccessRewardBinding.tvtitle.text = "Awesome, you did it!"
        dialogSuccessRewardBinding.ltRewardEarn.setAnimation(R.raw.reward_earn_anim)
        dialogSuccessRewardBinding.ltRewardEarn.loop(false)
        dialogSuccessRewardBinding.ltRewardEarn.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The dialog closes itself when the animation ends.
            override fun onAnimationEnd(animation: Animator) {
                dialogRewardSuccess!!.dismiss()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        dialogRewardSuccess!!.setOnDismissListener { playPausePlayer(true) }
        if (!isFinishing) {
            dialogRewardSuccess!!.show()
            dialogSuccessRewardBinding.ltRewardEarn.playAnimation()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBackPressed() {
        // Work is lost when any photo was changed and nothing has been saved.
        val isWorkLost = arrayListImages.any { it.changesOccurs } && strExportedPath.isEmpty()
        // With no render running and nothing to lose, back leaves at once.
        if (!flagExporting && !isWorkLost) {
            super.onBackPressed()
            return
        }
        val dialogBinding: DialogExitScreenBinding =
            DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_exit_screen, null, false)
        val dialog = Dialog(mContext, R.style.MyAlertDialog)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        if (flagExporting) {
            dialogBinding.tvAlert.text = "Cancel?"
            dialogBinding.tvTitle.text = "Cancel video creation process?"
        } else {
            dialogBinding.tvAlert.text = "Exit?"
            dialogBinding.tvTitle.text = "Your changes will be lost. Do you want to exit?"
        }
        dialogBinding.layoutCloseDialog.setOnClickListener { dialog.dismiss() }
        dialogBinding.layoutMain.setOnClickListener(null)
        dialogBinding.ivClose.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            dialog.dismiss()
        }
        dialogBinding.btnNo.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            dialog.dismiss()
        }
        dialogBinding.btnYes.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            dialog.dismiss()
            // Confirming cancels the render and stays on screen, or else leaves the screen.
            if (flagExporting) killExportProgress(true) else finish()
        }
        dialog.show()
    }

    fun shakeProgress() {
        val anim: Animation = AnimationUtils.loadAnimation(mContext, R.anim.shake_error)
        mBinding.layoutExportVideo.llProgress.startAnimation(anim)
    }

    /**
     * Returns the file's length in ms, or 0 when the file cannot be read or has no duration tag;
     * the retriever is released in every case.
     */
    fun getDuration(filePath: String): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }

    /**
     * The player is built only once; later calls just swap its media and keep the listener.
     */
    fun initializeExoPlayer(filePath: String) {
        if (player == null) {
            player = SimpleExoPlayer.Builder(mContext).build()
            mBinding.exoPlayerVideoDetail.player = player
            mBinding.exoPlayerVideoDetail.setBackgroundColor(Color.BLACK)
            mBinding.exoPlayerVideoDetail.useController = false
            // The video loops, so the preview runs until paused.
            player!!.repeatMode = Player.REPEAT_MODE_ALL
            player!!.addListener(object : Player.EventListener {
                override fun onPlaybackStateChanged(state: Int) {
                    mBinding.progressBarExoplayer.visibility =
                        if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                    if (state == Player.STATE_READY) {
                        // Fills a still unknown duration from the player once the file is ready.
                        if (duration <= 0 && player!!.duration > 0) duration = player!!.duration.toInt()
                        // Becoming ready resumes nothing while paused or rendering.
                        if (isOnPause || flagExporting) playPausePlayer(false)
                    }
                }
            })
        }
        val dataSourceFactory = DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, getString(R.string.app_name)))
        // Plays the local file through a progressive source.
        player!!.setMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.fromFile(File(filePath)))))
        player!!.prepare()
        // Playback starts only if the screen is visible and no render is running.
        playPausePlayer(!isOnPause && !flagExporting)
    }

    /**
     * Playing is allowed only with no render running and neither watermark dialog showing; any
     * other call pauses.
     */
    fun playPausePlayer(play: Boolean) {
        val isDialogShowing = (dialogRemoveWaterMark?.isShowing == true) || (dialogRewardSuccess?.isShowing == true)
        if (play && !flagExporting && !isDialogShowing) {
            // The thumbnail is hidden only when playback starts.
            mBinding.exoThumb.visibility = View.GONE
            player?.playWhenReady = true
        } else {
            player?.playWhenReady = false
        }
    }

    fun releasePlayer() {
        // A later initializeExoPlayer builds a new player because this is cleared.
        player?.release()
        player = null
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
        // playPausePlayer still holds playback while rendering or a dialog shows.
        playPausePlayer(true)
        mBinding.adView.resume()
        // Runs the navigation deferred while the screen was paused.
        if (mClickButton == "goNextScreen") {
            goNextScreen()
        }
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
        playPausePlayer(false)
        mBinding.adView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a running render so ffmpeg does not keep writing after the screen is gone.
        if (flagExporting) killExportProgress(false)
        releasePlayer()
        mBinding.adView.destroy()
        adViewFB?.destroy()
        interstitialAd?.destroy()
        timerRefressNativeAsBannerGoogle?.cancel()
        scope.cancel()
        // Unregistering a receiver that is not registered throws, so errors are ignored here.
        try {
            unregisterReceiver(brRefreshImageList)
            unregisterReceiver(brRemoveWaterMark)
        } catch (e: Exception) {
        }
    }

    /*** Ads functions*/
    private fun showAdsSettings() {
        // The banner is always requested; the preloaded interstitial only when ads are enabled.
        requestNewBannerAd()
        if (AppPreferences.isAdShow(mContext)) {
            requestNewInterstitial()
        }
    }

    private fun requestNewBannerAd() {
        // Fallback chain: Facebook banner when chosen and installed; else a Google banner, then a
        // Google native ad as banner, then an optional Facebook banner.
        if (AppPreferences.isBannerAdNetworkFB(mContext) && getInstalled()) {
            adViewFB = AdView(mContext, resources.getString(R.string.fb_image_list_banner), AdSize.BANNER_HEIGHT_50)
            mBinding.bannerContainer.addView(adViewFB)
            adViewFB!!.loadAd(adViewFB!!.buildLoadAdConfig()
                .withAdListener(VideoMakingNewBannerAdListener(mBinding.bannerContainer, this)).build())
        } else {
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
                    // A failed Google banner falls back to a native ad shown as a banner.
                    requestGoogleNativeAsBanner()
                }
            }
            mBinding.adView.loadAd(AdRequest.Builder().build())
        }
    }

    private fun requestGoogleNativeAsBanner() {
        nativeAdListenerGoogle = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                mBinding.nativeTemplate.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE
                currentBannerType = "googleNative"
                try {
                    // The refresh timer is created once; it repeats every refreshRate ms after a
                    // first wait of the same length.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        val refreshRate = AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerGoogle = Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerGoogle!!.schedule(refreshNativeAsBannerGoogle, refreshRate, refreshRate)
                    }
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                mBinding.nativeTemplate.visibility = View.GONE
                // A failed native load stops the refresh cycle before any fallback.
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle!!.cancel()
                    timerRefressNativeAsBannerGoogle = null
                }
                if (AppPreferences.isOptionalFbBanner(mContext)) {
                    requestFBBanner()
                } else {
                    // With no fallback the separator is hidden, leaving no banner area.
                    mBinding.separator.visibility = View.GONE
                }
            }
        }
        loadGoogleNativeAsBanner(true)
    }

    private fun loadGoogleNativeAsBanner(isSetTemplate: Boolean) {
        // The template layout is set only on the first load; refreshes reuse it.
        if (isSetTemplate) {
            mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_50)
        }
        val adLoader = AdLoader.Builder(mContext, mContext.getString(R.string.native_banner_gallery_album))
            .forUnifiedNativeAd { unifiedNativeAd ->
                nativeAdAsBanner = unifiedNativeAd
                mBinding.nativeTemplate.setStyles(NativeTemplateStyle.Builder().build())
                mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner)
            }
            .withAdListener(nativeAdListenerGoogle)
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun requestFBBanner() {
        adViewFB = AdView(mContext, resources.getString(R.string.fb_image_list_banner), AdSize.BANNER_HEIGHT_50)
        mBinding.bannerContainer.addView(adViewFB)
        adViewFB!!.loadAd(adViewFB!!.buildLoadAdConfig()
            .withAdListener(VideoMakingFbBannerAdListener(mBinding.bannerContainer, this)).build())
    }

    // Preloaded interstitial, shown before the preview screen (or for the watermark, iswaterads)
    private fun requestNewInterstitial() {
        // Same network choice as for the watermark ad; the listener classes handle what happens
        // when the ad closes.
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            interstitialAd = com.facebook.ads.InterstitialAd(mContext, resources.getString(R.string.fb_export_video_share_inter))
            interstitialAd!!.loadAd(interstitialAd!!.buildLoadAdConfig().withAdListener(InterstitialDismissListener(this)).build())
        } else {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd!!.adUnitId = getString(R.string.gl_export_video_share_inter)
            mInterstitialAd!!.adListener = AdClosedListener(this)
            mInterstitialAd!!.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * True when either network's preloaded interstitial is ready.
     */
    private fun isInterstitialLoaded(): Boolean {
        return interstitialAd?.isAdLoaded == true || mInterstitialAd?.isLoaded == true
    }

    private fun showLoadedInterstitial() {
        // The flag and the saved time are set whenever a preloaded interstitial is shown, from
        // either dialog or export.
        AppOpenManager.isIntersitialShowing = true
        if (interstitialAd?.isAdLoaded == true) interstitialAd!!.show() else mInterstitialAd!!.show()
        AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
    }

    private fun showInterstitialAd() {
        val time = System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext)
        // Shown only when the time since the last interstitial exceeds the ad duration minus 9500
        // ms: with 30000 ms that is after 20500 ms; otherwise the preview opens directly.
        if (time > (AppPreferences.getAdDuration(mContext) - 9500) && isInterstitialLoaded()) {
            // Marks this showing as not being for the watermark.
            iswaterads = false
            showLoadedInterstitial()
        } else {
            goNextScreen()
        }
    }

    /**
     * True if either Facebook package is installed; the Facebook ad network is used only then.
     */
    private fun getInstalled(): Boolean {
        return try {
            packageManager.getApplicationInfo("com.facebook.katana", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            // Checked only when the main app is not installed; any error here counts as not
            // installed.
            try {
                packageManager.getApplicationInfo("com.facebook.lite", 0)
                true
            } catch (ex: Exception) {
                false
            }
        }
    }
}
