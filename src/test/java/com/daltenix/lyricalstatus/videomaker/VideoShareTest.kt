/*
 * Drives the export screens under Robolectric with a real video file. VideoPreviewActivity and
 * InstaCropVideoActivity are each built from intent extras that point at a copy of a fixture in
 * the public downloads folder. Shares are checked by taking the chooser intents the activity
 * starts and comparing their stream with a FileProvider URI for the same file. The crop screen
 * answers the preview through local broadcasts on com.daltenix.lyricalstatus.BR_INSTA_CROP, which
 * the tests either send by hand or collect. exported() must reset the broadcast singleton, the
 * storage root and the provider cache before any activity is built, because each of them is
 * process-wide state that outlives a test.
 */
package com.daltenix.lyricalstatus.videomaker

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.daltenix.lyricalstatus.activity.InstaCropVideoActivity
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.activity.VideoPreviewActivity
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.RateDialog
import com.google.gson.Gson
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The exported video: preview, share, the watermark gate, rate and home; the Instagram square crop. */
@RunWith(RobolectricTestRunner::class)
class VideoShareTest {
    private lateinit var video: File

    /**
     * Public Download under the external root, as on a device, so FileProvider shares the created videos;
     * a fresh LocalBroadcastManager, without the receivers of earlier tests' activities.
     */
    @Before
    fun exported() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // The root is the parent of the public Download folder, so Downloads sits under it as on a
        // device. The FileProvider path cache cleared next is static and would otherwise keep
        // paths resolved against an earlier root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // copyTo with overwrite set to true replaces the copy left by an earlier test, where it
        // would otherwise throw FileAlreadyExistsException.
        video = File(Globals.getPublicDownloads_AppDirPath(app) + "LyricalStatus_1.mp4")
        File(data, "preview.mp4").copyTo(video, true)
    }

    /**
     * The width and height choose the Instagram path, as the first test shows: the default 180x320
     * goes through the crop activity, while 320x320 is shared to the story at once.
     */
    private fun model(width: Int = 180, height: Int = 320) =
        Gson().toJson(ModelVideoList().apply { id = 15; title = "Heartbeat"; this.width = width; this.height = height })

    /**
     * FileName is the video name with Insta_ in front, for example Insta_LyricalStatus_1.mp4, and
     * that is the name the square crop later has beside the original.
     */
    private fun preview(model: String = model(), withWaterMark: Boolean = false): VideoPreviewActivity {
        val intent = Intent(app, VideoPreviewActivity::class.java).putExtra("filePath", video.path)
            .putExtra("FileName", "Insta_" + video.name).putExtra("video_object", model)
        if (withWaterMark) {
            // The watermark-free target sits beside the input with _nowm added, so
            // LyricalStatus_1.mp4 becomes LyricalStatus_1_nowm.mp4. The arguments are a plain
            // stream copy from the input to that target.
            val out = video.path.replace(".mp4", "_nowm.mp4")
            intent.putExtra("FileNameWaterMark", out).putExtra("duration", 2000)
                .putStringArrayListExtra("commnadwatermark", arrayListOf("-y", "-i", video.path, "-c", "copy", out))
        }
        return Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
    }

    private fun install(vararg packages: String) = packages.forEach {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it })
    }

    /** The chooser the activity started: the app it targets and the video it streams. */
    private fun shared(a: VideoPreviewActivity): Pair<String?, Uri> {
        // nextStartedActivity removes the intent it returns, so each call uses up one start, and
        // shares must be read in the order they happen.
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "video/*", send.action to send.type)
        return send.`package` to send.getParcelableExtra(Intent.EXTRA_STREAM)!!
    }

    private fun uriOf(f: File) = FileProvider.getUriForFile(app, app.packageName + ".provider", f)

    private fun localBroadcasts(action: String): MutableList<Intent> {
        val got = ArrayList<Intent>()
        // The receiver is never unregistered, and the reset in exported() drops it before the next
        // test. The list fills in delivery order as the main looper runs the broadcasts.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { got.add(intent) }
        }, IntentFilter(action))
        return got
    }

    @Test
    fun previewPlaysAndSharesToWhatsAppInstagramAndOthers() {
        val a = preview()
        assertEquals(video.path, a.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(a.player!!.playWhenReady)
        assertEquals(View.GONE, a.mBinding.ivWatermark.visibility)

        a.mBinding.ivShare.performClick()
        assertEquals(null to uriOf(video), shared(a))
        // Reading the whole file through the content resolver shows that the URI resolves to the
        // exported copy, which depends on the root and cache set in exported().
        assertEquals(video.length(), app.contentResolver.openInputStream(uriOf(video))!!.use { it.readBytes() }.size.toLong())

        // WhatsApp: none, then a chooser of the installed flavours
        a.mBinding.ivWa.performClick()
        assertEquals("WhatsApp not installed!", ShadowToast.getTextOfLatestToast())
        install("com.whatsapp", "com.whatsapp.w4b")
        a.mBinding.ivWa.performClick()
        val flavours = ShadowDialog.getLatestDialog()
        // Only the two installed variants get rows. The third row stays hidden because no package
        // was installed for it.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(R.id.llWA, R.id.llBWA, R.id.llGBWA).map { flavours.findViewById<View>(it)!!.visibility })
        flavours.findViewById<View>(R.id.llBWA)!!.performClick()
        assertEquals("com.whatsapp.w4b" to uriOf(video), shared(a))

        // Instagram: a portrait video is squared first, then shared to the story or the feed
        a.mBinding.ivInsta.performClick()
        assertEquals("Instagram not installed!", ShadowToast.getTextOfLatestToast())
        install("com.instagram.android")
        a.mBinding.ivInsta.performClick()
        // The default model is 180x320, not square, so with Instagram present the tap starts the
        // crop activity instead of sharing.
        val crop = shadowOf(a).nextStartedActivity
        assertEquals(InstaCropVideoActivity::class.java.name, crop.component!!.className)
        assertEquals(listOf(video.path, "Insta_" + video.name), listOf(crop.getStringExtra("FilePath"), crop.getStringExtra("FileName")))
        val local = LocalBroadcastManager.getInstance(app)
        local.sendBroadcast(Intent("com.daltenix.lyricalstatus.BR_INSTA_CROP").putExtra("ShareToFeeds", false))
        // LocalBroadcastManager delivers through a main-thread handler, so the looper must be
        // idled before the preview's receiver runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.instagram.android" to uriOf(video), shared(a))
        local.sendBroadcast(Intent("com.daltenix.lyricalstatus.BR_INSTA_CROP").putExtra("ShareToFeeds", true))
        // The clock is moved 600 ms rather than only idled, so a share posted with a delay of up
        // to that long also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("com.instagram.android" to uriOf(File(video.parent, "Insta_" + video.name)), shared(a))

        // a square video goes to the story as it is
        val square = preview(model(320, 320))
        square.mBinding.ivInsta.performClick()
        assertEquals("com.instagram.android" to uriOf(video), shared(square))
    }

    @Test
    fun saveWithoutWatermarkWaitsForTheReward() {
        val a = preview(withWaterMark = true)
        assertEquals(View.VISIBLE, a.mBinding.ivWatermark.visibility)
        a.mBinding.ivWatermark.performClick()
        val ask = a.dialogLayoutRemoveWaterMarkAskBinding!!
        assertEquals("Cancel", ask.tvNo.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        ask.btnYes.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // no reward ad, no interstitial: nothing is rendered and the watermark stays
        assertFalse(a.isRemoveWaterMark)
        assertFalse(a.isCrafting)
        assertTrue(a.dialogRemoveWaterMark!!.isShowing)
        assertEquals(View.VISIBLE, ask.pbLoading.visibility)
        assertEquals(View.VISIBLE, a.mBinding.ivWatermark.visibility)
        assertFalse(File(video.path.replace(".mp4", "_nowm.mp4")).exists())
        assertTrue(video.exists())
    }

    @Test
    fun rateOnceThenBackAndHome() {
        val a = preview()
        a.onBackPressed()
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate is RateDialog && rate.isShowing)
        assertFalse(a.isFinishing)
        // The dialog's own layout is the first child of the window's content frame. Clicking that
        // root view is what rates, as the asserts that follow show.
        rate.window!!.decorView.findViewById<View>(android.R.id.content)!!.let { (it as android.view.ViewGroup).getChildAt(0) }.performClick()
        assertFalse(rate.isShowing)
        assertEquals(Uri.parse("market://details?id=" + app.packageName), shadowOf(a).nextStartedActivity.data)
        // The flag is kept in preferences, which outlive the activity. That is why the back press
        // on b below finishes at once with no rating dialog.
        assertTrue(AppPreferences.getRateUs(app))

        val b = preview()
        b.mBinding.cvBackHome.performClick()
        val home = shadowOf(b).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        b.onBackPressed()
        assertTrue(b.isFinishing)
    }

    private fun instaCrop(): InstaCropVideoActivity {
        // Registers media info for this file's URI, with a 2000 ms duration and no preparation
        // delay, so a shadowed MediaPlayer given that URI can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(video)), ShadowMediaPlayer.MediaInfo(2000, 0))
        return Robolectric.buildActivity(InstaCropVideoActivity::class.java, Intent(app, InstaCropVideoActivity::class.java)
            .putExtra("FilePath", video.path).putExtra("FileName", "Insta_" + video.name).putExtra("video_object", model())).setup().get()
    }

    @Test
    fun instaCropMakesTheSquareVideoOrHandsBack() {
        val got = localBroadcasts("com.daltenix.lyricalstatus.BR_INSTA_CROP")
        val square = File(video.parent, "Insta_" + video.name)
        // skip: back to the story share
        val skip = instaCrop()
        skip.mBinding.tvSkip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(skip.isFinishing)
        // The default true is the opposite of the expected value, so a broadcast without the extra
        // fails here. The later checks use a default of false for the same reason.
        assertEquals(listOf(false), got.map { it.getBooleanExtra("ShareToFeeds", true) })

        // ok: a 320x320 video on white with the 180x320 one in its middle, then the feed share
        val a = instaCrop()
        a.mBinding.tvOk.performClick()
        assertTrue(a.isCrafting)
        // With the FFmpeg stub the render is a separate process, and its end is posted to the main
        // looper, so the looper must keep running until isCrafting drops.
        idleUntil(60) { !a.isCrafting }
        assertTrue(a.isFinishing)
        assertEquals("audio video|320|320 2", probe(square))
        // A 180-wide picture centred in 320 leaves 70 white pixels on each side (320 − 180 = 140,
        // halved), so 20 and 300 at mid height 160 fall in those bars.
        near(0xFFFFFF, pixel(square, 320, 20, 160))
        near(0xFFFFFF, pixel(square, 320, 300, 160))
        assertEquals(listOf(false, true), got.map { it.getBooleanExtra("ShareToFeeds", false) })

        // made once: ok shares it again at once
        val again = instaCrop()
        // The square file from the run above already exists, so ok broadcasts the feed share
        // without starting ffmpeg or another activity.
        again.mBinding.tvOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(again.isCrafting)
        assertEquals(listOf(false, true, true), got.map { it.getBooleanExtra("ShareToFeeds", false) })
        assertNull(shadowOf(again).nextStartedActivity)
    }
}
