/*
 * Drives the template detail screens under Robolectric against a local TemplateServer that starts
 * once for the class on a free port. Before any screen opens, each test stores that server's
 * address in the app preferences. A test builds a template's JSON from the server's own feed,
 * opens a screen with it as the "video_object" extra and clicks its buttons. It then waits with
 * idleUntil for background downloads and unzips before checking files on storage, notifications,
 * toasts and the next started activity. Shared helpers read the share chooser's stream URI and
 * check that the maker was started for a given template id.
 */
package com.daltenix.lyricalstatus.templates

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.activity.PlayOnlineVideoActivity
import com.daltenix.lyricalstatus.activity.PlayVideoActivity
import com.daltenix.lyricalstatus.activity.VideoMakingActivity
import com.daltenix.lyricalstatus.activity.VideoNotificationActivity
import com.daltenix.lyricalstatus.activity.VideoPreviewActivity
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelCommandImages
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.myvideos.deviceStorage
import com.daltenix.lyricalstatus.myvideos.providerUri
import com.daltenix.lyricalstatus.retrofit.RetrofitClient
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.TemplateServer
import java.io.File

/** Template detail screens: preview, create (zip download and unzip), save, share, premium; the older twins. */
@RunWith(RobolectricTestRunner::class)
class TemplateDetailTest {
    /**
     * port is class-wide state: server() sets it once before any test runs, and every test builds
     * its URLs from it, so all tests of the class share one server, which is never stopped in this
     * class.
     */
    companion object {
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun server() {
            // start(0) asks for any free port; the value it returns is kept as the port that base
            // builds URLs from.
            port = TemplateServer().start(0)
        }
    }

    /**
     * A getter rather than a stored value, so it reads port only after server() has set it.
     */
    private val base get() = "http://127.0.0.1:$port"
    /**
     * Relative to the working directory the tests run in; downloaded and copied template videos
     * are compared against this file's length.
     */
    private val preview = File("stubs/stubserver-data/preview.mp4")

    /**
     * Runs before each test: storage first, then the local server's address in the app
     * preferences, then both storage permissions, all before any screen is opened.
     */
    @Before
    fun setUp() {
        // public Downloads under the external root, as on a device, so the FileProvider's external-path reaches it
        deviceStorage()
        AppPreferences.setLPSUrl(app, base)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** The template as the server lists it (the feed holding only it), as JSON the screens read from "video_object". */
    private fun template(id: Int, vararg change: Pair<String, String>): String = runBlocking {
        // Passes every id from 1 to 16 except the wanted one, and single() then requires the feed
        // to hold exactly one template. For example, id 10 sends
        // "1,2,3,4,5,6,7,8,9,11,12,13,14,15,16".
        val feed = RetrofitClient.getRetrofitService(app).getTemplates1("lyrical_photo_status", "newest", (1..16).filter { it != id }.joinToString(","))
        // Serialises that model back to JSON and overwrites each given property with base plus the
        // path, so a test can point zip_url or download_url elsewhere on the server. For example,
        // "zip_url" to "/files/template.json" becomes the server address followed by
        // /files/template.json.
        Gson().toJsonTree(feed.body()!!.videoRefactor!!.videoList!!.single()).asJsonObject.apply { change.forEach { addProperty(it.first, base + it.second) } }.toString()
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so its
     * buttons can be clicked straight away.
     */
    private fun <T : Activity> open(cls: Class<T>, json: String) =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("video_object", json)).setup()

    /**
     * nextStartedActivity consumes the intent, so a second call returns the following one or null;
     * tests that only need to wait use peekNextStartedActivity instead.
     */
    private fun started(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    /**
     * Expects the latest started activity to be a chooser wrapping an ACTION_SEND intent, and
     * returns the stream URI that intent carries; it fails with a null dereference if nothing was
     * started.
     */
    private fun sharedUri(a: Activity): Uri {
        val chooser = started(a)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        return share.getParcelableExtra(Intent.EXTRA_STREAM)!!
    }

    /**
     * Checks that the maker screen was started and that the template JSON it carries decodes to
     * the expected id.
     */
    private fun assertMaker(intent: Intent?, id: Int) {
        assertEquals(VideoMakingActivity::class.java.name, intent!!.component!!.className)
        assertEquals(id, startedTemplate(intent).id)
    }

    @Test
    fun previewPlaysTheTemplateVideoWhileTheScreenIsShown() {
        val json = template(10)
        val c = open(PlayVideoActivity::class.java, json)
        val a = c.get()
        // The player is a private field, so it is read by reflection and reused for the later
        // screen as well.
        val field = PlayVideoActivity::class.java.getDeclaredField("player").apply { isAccessible = true }
        val player = field.get(a) as SimpleExoPlayer
        // The template's preview URL points at the local server, so the media item's URI shows
        // that the player received this template's video.
        assertEquals("$base/files/preview.mp4", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(player.playWhenReady)
        // Driving the controller rather than the activity runs the screen's own onPause and
        // onResume, which must turn playWhenReady off and back on.
        c.pause()
        assertFalse(player.playWhenReady)
        c.resume()
        assertTrue((field.get(a) as SimpleExoPlayer).playWhenReady)

        // offline: no player, the try-again layout; with the connection back it opens the template again
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Kept so the connection can be restored after the offline part.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // A null active network is what the screen reads as offline.
        cm.setActiveNetworkInfo(null)
        val b = Robolectric.buildActivity(PlayVideoActivity::class.java, Intent(app, PlayVideoActivity::class.java)
            .putExtra("video_object", json).putExtra("isNotification", true)).setup().get()
        // No player is built while offline.
        assertNull(field.get(b))
        assertEquals(View.VISIBLE, b.mBinding.layoutNoInternet.layoutTryAgain.visibility)
        cm.setActiveNetworkInfo(online)
        b.mBinding.layoutNoInternet.cvTryAgain.performClick()
        val again = started(b)!!
        assertEquals(PlayVideoActivity::class.java.name, again.component!!.className)
        assertEquals(10, startedTemplate(again).id)
        // opened from a notification, back leads home
        b.mBinding.ibBack.performClick()
        assertEquals(MainActivity::class.java.name, started(b)!!.component!!.className)
    }

    @Test
    fun createDownloadsTheZipUnzipsItAndOpensTheMaker() {
        val json = template(1)
        val c = open(PlayVideoActivity::class.java, json)
        val a = c.get()
        assertEquals(View.GONE, a.mBinding.ivPremium.visibility)
        a.mBinding.llCreate.performClick()
        // The task dialog appears as soon as Create is clicked, before any download completes, and
        // it shows the template's title.
        assertSame(a.dialogTask, ShadowDialog.getLatestDialog())
        assertTrue(a.dialogTask!!.isShowing)
        assertEquals("First Sight", a.bindingTask.tvTitle.text)
        // in the background the progress goes to the notification and the maker waits for the return
        c.pause()
        // Waits on the screen's own completion flag; because of the pause above, the maker has not
        // been started yet.
        idleUntil { a.isDownloadComplete }
        // The unzip lands in a folder named after the template under the screen's zip directory;
        // the listing is sorted because directory order is not fixed.
        assertEquals(listOf("output.mp4", "photo1.png", "photo2.png", "template.json"), File(a.getZipDirectoryPath(a), "template_1").list()!!.sorted())
        // The downloaded zip itself is gone once it has been unzipped.
        assertFalse(File(a.zipFilePath).exists())
        assertFalse(a.dialogTask!!.isShowing)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() also proves that exactly one notification is left at this point, the completion
        // one.
        val done = notifications.allNotifications.single().extras
        // "android.title" and "android.text" are the raw extras keys behind
        // Notification.EXTRA_TITLE and EXTRA_TEXT.
        assertEquals("Download Complete", done.getString("android.title"))
        assertEquals("First Sight", done.getCharSequence("android.text").toString())
        // Nothing is started while paused; the maker is started on resume.
        assertNull(started(a))
        c.resume()
        val next = started(a)
        assertMaker(next, 1)
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(next!!.getBooleanExtra("isNotification", true))
        // Resuming also clears the completion notification.
        assertTrue(notifications.allNotifications.isEmpty())

        // a second visit finds the template unzipped: no download
        val b = open(PlayVideoActivity::class.java, json).get()
        b.mBinding.llCreate.performClick()
        assertFalse(b.dialogTask!!.isShowing)
        assertMaker(started(b), 1)
    }

    @Test
    fun saveDownloadsTheVideoOnceAndShareHandsItOnThroughTheFileProvider() {
        val json = template(2)
        val a = open(PlayVideoActivity::class.java, json).get()
        a.mBinding.llSave.performClick()
        assertTrue(a.dialogTask!!.isShowing)
        // Waits for the saved flag and the dialog's dismissal together, so the checks below see
        // the finished state.
        idleUntil { a.second_isVideoDownloaded && !a.dialogTask!!.isShowing }
        // The video is saved under the app's public downloads folder as template_<id>.mp4, and its
        // size must equal the source video's.
        val saved = File(Globals.getPublicDownloadsVideo_AppDirPath(a), "template_2.mp4")
        assertEquals(preview.length(), saved.length())
        assertEquals("Saved", a.mBinding.tvSave.text)
        // A second Save is refused with a warning and does not open the download dialog again.
        a.mBinding.llSave.performClick()
        assertEquals("Already downloaded!", a.mBinding.tvWarning.text)
        assertFalse(a.dialogTask!!.isShowing)
        a.mBinding.llShare.performClick()
        // Share of a saved video hands on the FileProvider URI of that same file.
        assertEquals(providerUri(saved), sharedUri(a))
        // A fresh screen for the same template finds the file and shows Saved as soon as it opens.
        assertEquals("Saved", open(PlayVideoActivity::class.java, json).get().mBinding.tvSave.text)

        // Share of a template not saved yet downloads it first
        val b = open(PlayVideoActivity::class.java, template(3)).get()
        b.mBinding.llShare.performClick()
        assertTrue(b.dialogTask!!.isShowing)
        // Peeks rather than takes, so sharedUri below still finds the chooser.
        idleUntil { shadowOf(b).peekNextStartedActivity() != null }
        assertEquals(providerUri(File(Globals.getPublicDownloadsVideo_AppDirPath(b), "template_3.mp4")), sharedUri(b))
    }

    @Test
    fun failedDownloadsSaySoAndStayOnTheTemplate() {
        // The overrides point the zip and video URLs at other server paths, and the test expects
        // both downloads to fail.
        val a = open(PlayVideoActivity::class.java, template(6, "zip_url" to "/zips/template_99.zip", "download_url" to "/files/none.mp4")).get()
        a.mBinding.llCreate.performClick()
        // isDownloading returns to false once the failed download ends.
        idleUntil { !a.isDownloading }
        assertEquals(app.getString(R.string.download_error_msg), ShadowToast.getTextOfLatestToast())
        assertFalse(a.dialogTask!!.isShowing)
        // No partial zip is left behind.
        assertFalse(File(a.zipFilePath).exists())
        // Reset so that the next wait counts exactly one new toast.
        ShadowToast.reset()
        a.mBinding.llSave.performClick()
        assertTrue(a.dialogTask!!.isShowing)
        idleUntil { ShadowToast.shownToastCount() == 1 }
        assertEquals(app.getString(R.string.download_error_msg), ShadowToast.getTextOfLatestToast())
        assertFalse(a.dialogTask!!.isShowing)
        assertFalse(File(Globals.getPublicDownloadsVideo_AppDirPath(a), "template_6.mp4").exists())
        // Neither failure starts another screen.
        assertNull(started(a))
    }

    @Test
    fun brokenZipUnzipsNothingAndIsDownloadedAgainNextTime() {
        // The zip URL is pointed at a file that is not a zip archive.
        val json = template(8, "zip_url" to "/files/template.json")
        val a = open(PlayVideoActivity::class.java, json).get()
        a.mBinding.llCreate.performClick()
        // the unzip can't tell a broken zip from a good one: the maker opens all the same
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertMaker(started(a), 8)
        // Nothing was unzipped and the bad zip was deleted, so a new screen still reports the
        // template as not downloaded and the next visit downloads it again.
        assertFalse(File(a.getZipDirectoryPath(a), "template_8").exists())
        assertFalse(File(a.zipFilePath).exists())
        assertFalse(open(PlayVideoActivity::class.java, json).get().isVideoDownloaded)
        // the notification screen finds no video in it: playback resumes, no second download
        val b = open(VideoNotificationActivity::class.java, json).get()
        b.mBinding.llCreate.performClick()
        idleUntil { !b.isDownloading && !b.dialogTask!!.isShowing }
        // VideoNotificationActivity also keeps its player in a private field, read here by
        // reflection.
        assertTrue((VideoNotificationActivity::class.java.getDeclaredField("player").apply { isAccessible = true }.get(b) as SimpleExoPlayer).playWhenReady)
        assertNull(started(b))
    }

    @Test
    fun premiumTemplateAsksForTheRewardFirst() {
        val a = open(PlayVideoActivity::class.java, template(4)).get()
        assertEquals(View.VISIBLE, a.mBinding.ivPremium.visibility)
        a.mBinding.llCreate.performClick()
        val reward = a.dialogPremium!!
        assertTrue(reward.isShowing)
        // No dismisses the reward dialog.
        reward.findViewById<View>(R.id.btn_no).performClick()
        // Advances the main looper's clock by 6 seconds so that any delayed work posted by the
        // dialog runs before the checks.
        idleFor(6000)
        assertFalse(reward.isShowing)
        // None of the three routes into a download was taken.
        assertFalse(a.isUnlockPremium || a.isDownloading || a.dialogTask!!.isShowing)
        assertNull(started(a))

        // Yes asks for the rewarded ad; the stand-in fills neither it nor the interstitial after it,
        // and then the code itself shows "reward earned" and unlocks the template
        a.mBinding.llCreate.performClick()
        a.dialogPremium!!.findViewById<View>(R.id.btn_yes).performClick()
        idleUntil { a.isUnlockPremium }
        // getShownDialogs keeps dialogs after they are dismissed, so this proves the reward-earned
        // dialog was shown and is now closed.
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.lt_reward_earn) != null && !it.isShowing })
        assertFalse(a.dialogPremium!!.isShowing)
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertMaker(started(a), 4)
        // the unlock lasts for that visit only
        val b = open(PlayVideoActivity::class.java, template(4)).get()
        b.mBinding.llCreate.performClick()
        // A fresh screen for the same template asks for the reward again.
        assertTrue(b.dialogPremium!!.isShowing)
        assertNull(started(b))
    }

    @Test
    fun aMadeVideoCountsOnTheServerForPopular() {
        fun popular() = runBlocking {
            // Template ids of the first popular page, in the server's order.
            RetrofitClient.getRetrofitService(app).getTemplates("lyrical_photo_status", "", "popular", "1").body()!!.videoRefactor!!.videoList!!.map { it.id }
        }
        // The order before anything is made; 15 is not on this page.
        assertEquals(listOf(2, 4, 13, 11, 1, 8, 16, 6), popular())
        val a = open(PlayVideoActivity::class.java, template(15)).get()
        a.mBinding.llCreate.performClick()
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        // The maker is built from the intent that Create started, so it reads the unzipped
        // template 15.
        val maker = Robolectric.buildActivity(VideoMakingActivity::class.java, started(a)).setup().get()
        // The maker loads the template's slots in the background; this template has 2.
        idleUntil { maker.arrayListImages.size == 2 }
        // Each slot gets its own picture as the chosen photo, with changesOccurs set, so the
        // export has photos to render.
        val photos = maker.arrayListImages.map {
            ModelCommandImages(it.imgName, it.imgPath, it.imgWidth, it.imgHeight).apply { imgPathExtra = it.imgPath; changesOccurs = true }
        }
        // The same broadcast the gallery sends back; the maker replaces its slots from the
        // ImageList extra.
        app.sendBroadcast(Intent("com.daltenix.lyricalstatus.BR_REFRESH_IMAGE_LIST").putExtra("ImageList", Gson().toJson(photos)))
        // Lets the broadcast receiver run on the main looper.
        idleFor(100)
        maker.mBinding.cvExportVideo.performClick()
        // Allows up to 60 seconds, since the export renders a real video.
        idleUntil(60) { shadowOf(maker).peekNextStartedActivity() != null }
        assertEquals(VideoPreviewActivity::class.java.name, started(maker)!!.component!!.className)
        // 15 was made once more (3 times, like 6, and newer): it passes 6
        idleUntil { popular().last() == 15 }
    }

    @Test
    fun olderDetailScreensDownloadWithFetchUnzipSaveAndShare() {
        val online = open(PlayOnlineVideoActivity::class.java, template(12)).get()
        online.mBinding.llCreate.performClick()
        assertTrue(online.dialogTask!!.isShowing)
        idleUntil { shadowOf(online).peekNextStartedActivity() != null }
        assertMaker(started(online), 12)
        // The older screen unzips into template_12/output.mp4 under its zip directory.
        assertTrue(File(online.getZipDirectoryPath(online), "template_12/output.mp4").isFile)
        // Share copies the unzipped video to the Downloaded folder and hands it on
        online.mBinding.llShare.performClick()
        // Share copies the video to the screen's downloaded path as template_<id>.mp4.
        val copy = File(online.getDownloadedPath(online), "template_12.mp4")
        assertEquals(preview.length(), copy.length())
        assertEquals(providerUri(copy), sharedUri(online))
        assertEquals("Saved", online.mBinding.tvSave.text)
        online.mBinding.llSave.performClick()
        // This screen's warning has no exclamation mark, unlike PlayVideoActivity's.
        assertEquals("Already downloaded", online.mBinding.tvWarning.text)

        // Save first: the zip is downloaded and unzipped, then its video copied; Create then needs no download
        val notification = open(VideoNotificationActivity::class.java, template(13)).get()
        notification.mBinding.llSave.performClick()
        // Waits on the warning text, which appears only after the download, unzip and copy have
        // all finished.
        idleUntil { notification.mBinding.tvWarning.text == "Video downloaded successfully!" }
        assertEquals(preview.length(), File(notification.getDownloadedPath(notification), "template_13.mp4").length())
        notification.mBinding.llCreate.performClick()
        // The unzip done by Save is reused, so Create shows no dialog.
        assertFalse(notification.dialogTask!!.isShowing)
        assertMaker(started(notification), 13)
    }
}
