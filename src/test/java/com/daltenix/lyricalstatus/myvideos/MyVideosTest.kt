/*
 * Checks the My videos screens against files written into the app's own folders on a device-like
 * storage layout. Internal helpers shared with other tests in this module prepare that storage and
 * wait on the main looper. They also create media files whose size the metadata retriever reports,
 * bind RecyclerView rows, and read views from the latest dialog. Tests open LocalVideoActivity,
 * VideoSliderActivity or PlayLocalVideoActivity, then check list contents, started Intents,
 * toasts, broadcasts and whether files still exist. Two ContentProvider classes registered under
 * MediaStore's authority take the place of the system media store, so deletes that go through it
 * can succeed or demand consent.
 */
package com.daltenix.lyricalstatus.myvideos

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.daltenix.lyricalstatus.activity.LocalVideoActivity
import com.daltenix.lyricalstatus.activity.PlayLocalVideoActivity
import com.daltenix.lyricalstatus.activity.VideoSliderActivity
import com.daltenix.lyricalstatus.adapter.Adapter_Downloaded_Videos
import com.daltenix.lyricalstatus.fragment.CreatedFragment
import com.daltenix.lyricalstatus.fragment.DownloadedFragment
import com.daltenix.lyricalstatus.fragment.Fragment_Video_Slider
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

internal val app get() = RuntimeEnvironment.getApplication()

/** Robolectric keeps the public Download folder outside its external root: put the root above it, as on a device. */
internal fun deviceStorage() {
    // FileProvider caches its path mappings statically. They were built from the old root, so the
    // cache is cleared; otherwise getUriForFile would keep mapping files against that root.
    ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

/** Idles the main looper until what loads on background threads is done. */
internal fun idleUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    // The first idle runs what is already due; after the loop, a final idle delivers UI updates
    // posted once cond turned true.
    shadowOf(Looper.getMainLooper()).idle()
    while (!cond() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    // Fails the test if cond is still false after 15 seconds.
    assertTrue(cond())
}

/** A media file whose size (width, height, rotation) the retriever reports; [at] is the folder the app will read it from. */
internal fun media(dir: String, name: String, time: Long, at: String = dir): File {
    val f = File(dir, name)
    f.parentFile!!.mkdirs()
    // Sixteen zero bytes: the content is never read, only the name, time and the metadata
    // registered below.
    f.writeBytes(ByteArray(16))
    // The lists sort by this time, newest first.
    f.setLastModified(time)
    // The metadata is registered under the path in at, not f, because files in old folders are
    // read only after the app moves them there. Each file reads as 720 by 1280, unrotated.
    for ((k, v) in listOf(18 to "720", 19 to "1280", 24 to "0")) ShadowMediaMetadataRetriever.addMetadata(File(at, name).absolutePath, k, v)
    return f
}

@Suppress("UNCHECKED_CAST")
internal fun <T : RecyclerView.ViewHolder> row(rv: RecyclerView, i: Int): T {
    // The same 8000 px layout HomeTest uses, so every row in these lists is bound.
    rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 320, 8000)
    return rv.findViewHolderForAdapterPosition(i) as T
}

internal fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

/**
 * Builds the URI with the app's own provider authority, so it equals the one the app puts in its
 * share Intents.
 */
internal fun providerUri(f: File) = FileProvider.getUriForFile(app, app.packageName + ".provider", f)

/** My videos: the Created / Saved tabs, the full-screen viewer and the single-video player. */
@RunWith(RobolectricTestRunner::class)
class MyVideosTest {
    // The broadcast actions the app sends after a delete.
    private val deleteVideo = "com.daltenix.lyricalstatus.activity.BR_DELETE_VIDEO"
    private val deleteStatus = "com.daltenix.lyricalstatus.BR_DeleteWAStatus"

    @Before
    fun storage() = deviceStorage()

    private fun viewer(vararg items: ModelSD) = Robolectric.buildActivity(VideoSliderActivity::class.java,
        Intent(app, VideoSliderActivity::class.java).putExtra("VideoObject", arrayListOf(*items)).putExtra("Position", 0)
            .putExtra("isDownloadScreen", true).putExtra("isFromWAStatus", true)).setup().get()

    private fun page(a: VideoSliderActivity, i: Int): View {
        a.mBinding.vpVideoSlider.currentItem = i
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, and here the ids
        // equal the positions.
        return (a.supportFragmentManager.findFragmentByTag("f$i") as Fragment_Video_Slider).requireView()
    }

    // All actions the application has broadcast so far in the test.
    private fun broadcasts() = shadowOf(app).broadcastIntents.map { it.action }

    private fun tabs(a: LocalVideoActivity) =
        a.adapterMyVideosFragments.getFragment(0) as CreatedFragment to a.adapterMyVideosFragments.getFragment(1) as DownloadedFragment

    @Test
    fun tabsListVideosAfterMovingOldFoldersAndOpenViewer() {
        val created = Globals.getPublicDownloads_AppDirPath(app)
        val saved = Globals.getPublicDownloadsVideo_AppDirPath(app)
        media(created, "a.mp4", 1000)
        media(created, "b.mp4", 2000)
        media(created, "c.webm", 3000)
        File(created, "d.txt").writeText("x")
        media(saved, "s.mp4", 1000)
        media(saved, "w.webm", 2000)
        // Each old file is registered under the folder it will be moved to, since the app reads it
        // only after the move.
        val oldCreated = media(Globals.getPublicsavedVidepDownloads_AppDirPathOld(app), "old.mp4", 500, created)
        val oldSaved = media(Globals.getPublicDownloads_AppDirPathOld(app), "olds.mp4", 500, saved)

        val a = Robolectric.buildActivity(LocalVideoActivity::class.java).setup().get()
        val (cf, df) = tabs(a)
        idleUntil { cf.mBinding.pbLoadingCreated.visibility == View.GONE && df.mBinding.pbLoadingDownloaded.visibility == View.GONE }
        // only .mp4 in Created, .mp4 and .webm in Saved; the moved files are the newest
        assertEquals(listOf("old.mp4", "b.mp4", "a.mp4"), cf.arrayList.map { it.name })
        assertEquals(listOf("olds.mp4", "w.webm", "s.mp4"), df.arrayList.map { it.name })
        assertFalse(oldCreated.exists() || oldSaved.exists())

        // Tapping row 1 opens the viewer on that item with the whole Created list.
        row<Adapter_Downloaded_Videos.DownloadedImagesViewHolder>(cf.mBinding.rvCreatedVideos, 1).mBinding.cvDownloadedImages.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(VideoSliderActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("Position", -1))
        assertEquals(cf.arrayList.map { it.filepath }, (next.getSerializableExtra("VideoObject") as ArrayList<*>).map { (it as ModelSD).filepath })

        // a delete elsewhere reloads the tab on show; the old folders are not moved a second time
        a.findViewById<View>(R.id.tvSaved).performClick()
        // Written to an old folder after the first move, to show that a reload does not move files
        // again.
        val late = media(Globals.getPublicDownloads_AppDirPathOld(app), "late.mp4", 1)
        File(saved, "w.webm").delete()
        // The broadcast marks the tab to reload, and the Saved tab reloads when it shows.
        app.sendBroadcast(Intent(deleteVideo))
        idleUntil { df.mBinding.pbLoadingDownloaded.visibility == View.GONE }
        assertEquals(listOf("olds.mp4", "s.mp4"), df.arrayList.map { it.name })
        assertTrue(late.exists())
        // a move whose copy fails (no target folder) keeps the source
        Globals.moveAllCreatedFiles(a, late.parentFile!!, File(saved, "gone").path + File.separator)
        assertTrue(late.exists())
    }

    @Test
    fun emptyFoldersAndUnreadableVideosShowNoVideos() {
        // a video the retriever can't read is left out
        File(Globals.getPublicDownloads_AppDirPath(app), "broken.mp4").writeBytes(ByteArray(4))
        val a = Robolectric.buildActivity(LocalVideoActivity::class.java).setup().get()
        val (cf, df) = tabs(a)
        idleUntil { cf.mBinding.llNoCreated.visibility == View.VISIBLE && df.mBinding.llNoCreated.visibility == View.VISIBLE }
        assertTrue(cf.arrayList.isEmpty() && df.arrayList.isEmpty())
        assertEquals(View.GONE, cf.mBinding.rvCreatedVideos.visibility)
        // "back to home" leaves the screen
        df.mBinding.cvBackToHome.performClick()
        assertTrue(a.isFinishing)
    }

    /** The device's media store: finds an indexed file by its path; deleting its entry deletes the file. */
    open class DeviceMediaStore : ContentProvider() {
        private val paths = ArrayList<String>()
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns._ID)).apply { if (File(a!![0]).exists()) { paths.add(a[0]); addRow(arrayOf(paths.size)) } }
        /**
         * The URI's last segment is that index: id 1 maps to paths[0], whose file is deleted.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = if (File(paths[uri.lastPathSegment!!.toInt() - 1]).delete()) 1 else 0
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Android 11 and later: deleting a file the app doesn't own needs the user's consent. */
    class ConsentMediaStore : DeviceMediaStore() {
        /**
         * Every direct delete fails, as for a file the app doesn't own.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?): Int = throw SecurityException("not owned")
        /**
         * Any call is answered with a PendingIntent under "result"; the test expects the activity
         * to launch it as an IntentSender request.
         */
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply {
            putParcelable("result", PendingIntent.getActivity(context, 0, Intent("android.intent.action.CONFIRM_DELETE"), PendingIntent.FLAG_IMMUTABLE))
        }
    }

    @Test
    fun viewerPagesImagesAndVideosSharesCopiesCaptionAndDeletes() {
        // Registered under MediaStore.AUTHORITY, so the app's media-store queries and deletes
        // reach this provider.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        val dir = Globals.getPublicDownloads_AppDirPath(app)
        val img = File(dir, "p.jpg").apply { writeBytes(ByteArray(8)) }
        val vid = media(dir, "v.mp4", 1000)
        // Only the second item is a post type with tags, so only its page shows the caption
        // button.
        val a = viewer(ModelSD(img.name, img.absolutePath, 10, 10), ModelSD(vid.name, vid.absolutePath, 10, 10).apply { type = "insta"; tags = "#cap" })

        val imagePage = page(a, 0)
        assertEquals(View.VISIBLE, imagePage.findViewById<View>(R.id.iv_slider_image).visibility)
        assertEquals(View.GONE, imagePage.findViewById<View>(R.id.cv_exo_player).visibility)
        // opened from my videos: delete, no save or repost; a caption only on posts that carry one
        for (id in listOf(R.id.ib_save_item, R.id.ib_repost_item, R.id.ib_copy_caption)) assertEquals(View.GONE, imagePage.findViewById<View>(id).visibility)
        // a rotation makes the pages again from their arguments, in the same mode and on the same item
        val turned = Robolectric.buildActivity(VideoSliderActivity::class.java, a.intent).setup().recreate().get()
        assertEquals(View.VISIBLE, page(turned, 0).findViewById<View>(R.id.iv_slider_image).visibility)

        val videoPage = page(a, 1)
        // Paging updates the activity's position.
        assertEquals(1, a.position)
        assertEquals(View.VISIBLE, videoPage.findViewById<View>(R.id.cv_exo_player).visibility)
        // the player lies under the back button and the action bar, which draw and take taps above it
        for (bar in listOf(R.id.ib_back_button, R.id.ib_share_item)) assertTrue(videoPage.findViewById<View>(R.id.cv_exo_player).z <= (videoPage.findViewById<View>(bar).parent as View).z)
        // A video page creates its player when it is shown.
        assertNotNull((a.supportFragmentManager.findFragmentByTag("f1") as Fragment_Video_Slider).exoPlayer)
        videoPage.findViewById<View>(R.id.ib_copy_caption).performClick()
        assertEquals("#cap", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Caption Copied!", ShadowToast.getTextOfLatestToast())
        videoPage.findViewById<View>(R.id.ib_share_item).performClick()
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", share.type)
        assertEquals(providerUri(vid), share.getParcelableExtra(Intent.EXTRA_STREAM))

        videoPage.findViewById<View>(R.id.ib_delete_item).performClick()
        assertEquals("Do you want to delete this file?", (dialogView(R.id.tv_title) as TextView).text.toString())
        // No closes the dialog and keeps the file.
        dialogView(R.id.tv_no).performClick()
        assertTrue(vid.exists())
        videoPage.findViewById<View>(R.id.ib_delete_item).performClick()
        dialogView(R.id.tv_yes).performClick()
        // Idling lets the delete finish and the broadcasts and finish() run.
        shadowOf(Looper.getMainLooper()).idle()
        // the file goes through its media entry, every list is told and the viewer closes
        assertFalse(vid.exists())
        assertEquals("Deleted Successfully!", ShadowToast.getTextOfLatestToast())
        assertTrue(broadcasts().containsAll(listOf(deleteStatus, deleteVideo)))
        assertTrue(a.isFinishing)
    }

    @Test
    fun deleteThatNeedsConsentWaitsForTheUser() {
        Robolectric.setupContentProvider(ConsentMediaStore::class.java, MediaStore.AUTHORITY)
        val vid = media(Globals.getPublicDownloadsVideo_AppDirPath(app), "v.mp4", 1000)
        val a = viewer(ModelSD(vid.name, vid.absolutePath, 10, 10))
        val p = page(a, 0)
        p.findViewById<View>(R.id.ib_delete_item).performClick()
        dialogView(R.id.tv_yes).performClick()
        // the direct delete failed: the system's consent request is up and nothing is announced
        val ask = shadowOf(a).lastIntentSenderRequest
        assertNotNull(ask)
        assertFalse(broadcasts().contains(deleteVideo))
        // A cancelled consent leaves the file's removal unannounced and the viewer open.
        a.activityResultRegistry.dispatchResult(ask.requestCode, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(broadcasts().contains(deleteVideo) || a.isFinishing)

        p.findViewById<View>(R.id.ib_delete_item).performClick()
        dialogView(R.id.tv_yes).performClick()
        // An approved consent counts as a delete: the app announces it and closes.
        a.activityResultRegistry.dispatchResult(shadowOf(a).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Deleted Successfully!", ShadowToast.getTextOfLatestToast())
        assertTrue(broadcasts().containsAll(listOf(deleteStatus, deleteVideo)))
        assertTrue(a.isFinishing)
    }

    @Test
    fun playLocalVideoPlaysSharesAndDeletes() {
        val vid = media(Globals.getPublicDownloads_AppDirPath(app), "v.mp4", 1000)
        val a = Robolectric.buildActivity(PlayLocalVideoActivity::class.java, Intent(app, PlayLocalVideoActivity::class.java).putExtra("FilePath", vid.absolutePath)).setup().get()
        // The player starts as soon as it is ready.
        assertTrue(a.player!!.playWhenReady)

        a.findViewById<View>(R.id.ll_share).performClick()
        val chooser = shadowOf(a).nextStartedActivityForResult
        // The share chooser is started for a result with request code 100.
        assertEquals(100, chooser.requestCode)
        val share = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", share.type)
        assertEquals(providerUri(vid), share.getParcelableExtra(Intent.EXTRA_STREAM))

        a.findViewById<View>(R.id.ll_delete).performClick()
        // Opening the delete dialog pauses playback; No resumes it.
        assertFalse(a.player!!.playWhenReady)
        assertEquals(listOf("Delete", "Do you want to delete this video?"), listOf(R.id.tv_alert, R.id.tv_title).map { (dialogView(it) as TextView).text.toString() })
        dialogView(R.id.cv_no).performClick()
        assertTrue(vid.exists() && a.player!!.playWhenReady)
        a.findViewById<View>(R.id.ll_delete).performClick()
        dialogView(R.id.cv_yes).performClick()
        // Without a media-store provider registered, Yes still removes the file.
        assertFalse(vid.exists())
        assertEquals("Deleted successfully!", ShadowToast.getTextOfLatestToast())
        assertTrue(broadcasts().contains(deleteVideo))
        assertTrue(a.isFinishing)
    }
}
