/*
 * Exercises the video maker, the gallery picker and the crop screen under Robolectric, checking
 * the ffmpeg export's output with the machine's own ffmpeg and ffprobe. maker() lays out an
 * unzipped template and the watermark in app storage, then opens VideoMakingActivity on them.
 * choose() fills the maker's slots through the same broadcast that the gallery sends. The gallery
 * tests put photos on external storage and list them through a ContentProvider registered under
 * the MediaStore authority, whose rows live in a companion list shared with the test instance. The
 * crop tests open CropImageActivity directly and decode the bitmap file that its result names.
 */
package com.daltenix.lyricalstatus.videomaker

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltenix.lyricalstatus.activity.CropImageActivity
import com.daltenix.lyricalstatus.activity.GalleryAlbumActivity
import com.daltenix.lyricalstatus.activity.VideoMakingActivity
import com.daltenix.lyricalstatus.activity.VideoPreviewActivity
import com.daltenix.lyricalstatus.adapter.Adapter_Gallery_Albums
import com.daltenix.lyricalstatus.adapter.Adapter_Gallery_Images
import com.daltenix.lyricalstatus.adapter.Adapter_Selected_Gallery_Images
import com.daltenix.lyricalstatus.models.ModelCommandImages
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.retrofit.RetrofitClient
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.gallery.MediaReader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import stubserver.TemplateServer
import java.io.File
import java.time.Duration

/**
 * Same name as the template tests' helper, but internal in another package, so each package has
 * its own.
 */
internal val app get() = RuntimeEnvironment.getApplication()
/**
 * Relative to the working directory: template files, photos and the preview video used throughout.
 */
internal val data = File("stubs/stubserver-data")

/** Idles the main looper until what runs on other threads (ffmpeg, AsyncTask, coroutines) is done. */
internal fun idleUntil(seconds: Long = 30, cond: () -> Boolean) {
    // A real wall-clock deadline, independent of the looper's simulated clock.
    val end = System.currentTimeMillis() + seconds * 1000
    while (!cond() && System.currentTimeMillis() < end) {
        // Runs the main-looper tasks that fall due within the next 50 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A real sleep, so background threads can make progress and post their results.
        Thread.sleep(20)
    }
    // A final drain runs whatever was posted after the last check.
    shadowOf(Looper.getMainLooper()).idle()
    // A timeout ends here as an assertion failure instead of returning quietly.
    assertTrue(cond())
}

/** The RGB of pixel (x, y) in the first frame of a video, read with the machine's ffmpeg. */
internal fun pixel(video: File, width: Int, x: Int, y: Int): List<Int> {
    // Decodes only the first frame to raw RGB24 on stdout: 3 bytes per pixel, rows of width
    // pixels, no padding.
    val p = ProcessBuilder("ffmpeg", "-v", "error", "-i", video.path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start()
    // All output is read before waitFor, so the process cannot stall on a full pipe.
    val rgb = p.inputStream.readBytes()
    p.waitFor()
    // The index of pixel (x, y) is (y * width + x) * 3. For example, width 180, x 50, y 80 gives
    // (80 * 180 + 50) * 3 = 43350 for red, then green and blue; "and 0xff" turns the signed bytes
    // into 0..255.
    return (0..2).map { rgb[(y * width + x) * 3 + it].toInt() and 0xff }
}

/**
 * Splits the expected 0xRRGGBB value by shifting 16, 8 and 0, and allows each channel a difference
 * under 40; a failure message shows the measured RGB.
 */
internal fun near(expected: Int, rgb: List<Int>) =
    assertTrue("$rgb", listOf(16, 8, 0).withIndex().all { (i, s) -> Math.abs((expected shr s and 0xff) - rgb[i]) < 40 })

/** The streams of a video (sorted) and its length in whole seconds, read with ffprobe. */
internal fun probe(video: File): String {
    // Compact output without keys gives one line per stream and a final line holding the format
    // duration.
    val lines = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
        "-of", "compact=p=0:nk=1", video.path).start().inputStream.bufferedReader().readLines().filter { it.isNotBlank() }
    // Streams are sorted so their order in the file does not matter, and the duration is rounded
    // to whole seconds. For example, lines "video|180|320", "audio" and "2.04" give "audio
    // video|180|320 2".
    return (lines.dropLast(1).sorted() + Math.round(lines.last().toDouble()).toString()).joinToString(" ")
}

/** The video maker: template slots, the chosen photos and the ffmpeg export. */
@RunWith(RobolectricTestRunner::class)
class VideoMakerTest {

    /** Lays out the unzipped template the way PlayVideoActivity leaves it, with the watermark MainActivity copies. */
    private fun maker(): VideoMakingActivity {
        // Template 15 is laid out at LyricalZip/template_15 in files storage.
        val id = 15
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val dir = File(app.filesDir, "LyricalZip/template_$id").apply { mkdirs() }
        for (n in listOf("template.json", "photo1.png", "photo2.png")) File(data, n).copyTo(File(dir, n), true)
        File(data, "preview.mp4").copyTo(File(dir, "output.mp4"), true)
        // The retriever is told the output's duration; the 2000 ms registered here is what the
        // preview later receives as "duration".
        ShadowMediaMetadataRetriever.addMetadata(File(dir, "output.mp4").path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        // The watermark goes to external files storage, a different root from the template's.
        val wm = File(app.getExternalFilesDir(""), "LyricalZip/watermark.png").apply { parentFile!!.mkdirs() }
        app.assets.open("watermark.png").use { i -> wm.outputStream().use { i.copyTo(it) } }
        // 180x320 is the size the export renders, which probe checks later.
        val video = ModelVideoList().apply { this.id = id; title = "Heartbeat"; zipFileName = "template_$id.zip"; width = 180; height = 320 }
        val a = Robolectric.buildActivity(VideoMakingActivity::class.java, Intent(app, VideoMakingActivity::class.java)
            .putExtra("video_object", Gson().toJson(video)).putExtra("isNotification", false)).setup().get()
        // Waits for the maker to load the template's two slots in the background.
        idleUntil { a.adapterImageList.itemCount == 2 }
        return a
    }

    private fun choose(vararg paths: String?) {
        val list = ArrayList<ModelCommandImages>()
        // Each argument becomes one 160x160 slot named photo1, photo2 and so on. A path becomes
        // imgPathExtra with changesOccurs true, while null leaves the slot unchanged.
        paths.forEachIndexed { i, p -> list.add(ModelCommandImages("photo${i + 1}", "", 160, 160).apply { imgPathExtra = p; changesOccurs = p != null }) }
        app.sendBroadcast(Intent("com.daltenix.lyricalstatus.BR_REFRESH_IMAGE_LIST").putExtra("ImageList", Gson().toJson(list)))
        // Drains the looper so the maker's receiver handles the broadcast before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sends a down and an up event at the centre of the slot's row, the way a finger tap reaches
     * the list.
     */
    private fun tap(a: VideoMakingActivity, position: Int) {
        val rv = a.mBinding.rvImageList
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    @Test
    fun slotTapPhotosExportPreviewAndCount() {
        // This test starts its own server, and the finally block stops it even when an assertion
        // fails.
        val server = TemplateServer()
        AppPreferences.setLPSUrl(app, "http://127.0.0.1:${server.start(0)}")
        try {
            val a = maker()
            // The maker plays the template's unzipped output.mp4.
            assertTrue(a.player!!.currentMediaItem!!.playbackProperties!!.uri.path!!.endsWith("template_15/output.mp4"))
            // a slot opens the gallery with the slots and the tapped position
            tap(a, 1)
            val gallery = shadowOf(a).nextStartedActivity
            assertEquals(GalleryAlbumActivity::class.java.name, gallery.component!!.className)
            // The default of -1 means a missing extra fails the check.
            assertEquals(1, gallery.getIntExtra("ImagePos", -1))
            val slots: List<ModelCommandImages> = Gson().fromJson(gallery.getStringExtra("ImageList"), object : TypeToken<List<ModelCommandImages>>() {}.type)
            assertEquals(listOf("photo1" to 160, "photo2" to 160), slots.map { it.imgName to it.imgWidth })

            // the first slot gets a photo, the second keeps the template's picture
            val photo = File(data, "bg1.png").absolutePath
            choose(photo, null)
            assertEquals(photo, a.arrayListImages[0].imgPathExtra)
            // A filled slot hides its plus mark.
            assertEquals(View.GONE, a.mBinding.rvImageList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_plus)!!.visibility)

            // export asks about the watermark; "Skip" renders with it
            a.mBinding.cvExportVideo.performClick()
            a.dialogLayoutRemoveWaterMarkAskBinding!!.btnNo.performClick()
            // Skipping the watermark starts the export at once, with its progress overlay shown.
            assertTrue(a.flagExporting)
            assertEquals(View.VISIBLE, a.mBinding.layoutExportVideo.rlExportVideo.visibility)
            // one posted task at a time, so the progress shown before the end is seen
            var progress = 0
            val looper = shadowOf(Looper.getMainLooper())
            val end = System.currentTimeMillis() + 60000
            // Sleeps 5 ms while the looper is idle so the render threads can post, and the
            // 60-second deadline bounds a render that never ends.
            while (a.flagExporting && System.currentTimeMillis() < end) {
                if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
                progress = maxOf(progress, a.mBinding.layoutExportVideo.cpExportProgress.progress)
            }
            // Drains what the export posted last, including the start of the preview screen.
            looper.idle()
            assertTrue(progress > 0)
            assertEquals(View.GONE, a.mBinding.layoutExportVideo.rlExportVideo.visibility)

            val preview = shadowOf(a).nextStartedActivity
            assertEquals(VideoPreviewActivity::class.java.name, preview.component!!.className)
            val out = File(preview.getStringExtra("filePath")!!)
            // The name passed to the preview is the output file's name with an "Insta_" prefix.
            assertEquals("Insta_" + out.name, preview.getStringExtra("FileName"))
            // One audio stream and one 180x320 video stream, about 2 seconds long.
            assertEquals("audio video|180|320 2", probe(out))
            near(0x00897B, pixel(out, 180, 50, 80))   // the chosen photo in slot 1
            near(0x8E24AA, pixel(out, 180, 130, 240)) // the template's own picture in the empty slot 2
            // the watermark-free command goes along to the preview screen
            val cmd = preview.getStringArrayListExtra("commnadwatermark")!!
            // The watermark-free command's last argument is that output's name.
            assertEquals(preview.getStringExtra("FileNameWaterMark"), cmd.last())
            // No argument of that command refers to the watermark image.
            assertFalse(cmd.any { it.endsWith("watermark.png") })
            assertEquals(2000, preview.getIntExtra("duration", 0))

            // the creation is counted: template 15 (2 made) passes template 6 (3 made) among the popular
            idleUntil {
                runBlocking { RetrofitClient.getRetrofitService(app).getTemplates("lyrical_photo_status", "", "popular", "1") }
                    .body()!!.videoRefactor!!.videoList!!.map { it.id }.last() == 15
            }
        } finally {
            // Stops the server started at the top of this test.
            server.stop()
        }
    }

    @Test
    fun exportNeedsAPhotoAndReportsAFailingRender() {
        // With no photo chosen, export stops at a toast before asking about the watermark.
        val a = maker()
        a.mBinding.cvExportVideo.performClick()
        assertEquals("Please select images", ShadowToast.getTextOfLatestToast())
        assertFalse(a.flagExporting)
        // The watermark dialog was never created.
        assertNull(a.dialogRemoveWaterMark)

        // a photo ffmpeg cannot read makes the render fail: message, overlay gone, no preview
        val broken = File(app.cacheDir, "broken.png").apply { writeText("not a picture") }
        choose(broken.path, null)
        a.mBinding.cvExportVideo.performClick()
        a.dialogLayoutRemoveWaterMarkAskBinding!!.btnNo.performClick()
        // The failed render still clears flagExporting, so the wait ends.
        idleUntil { !a.flagExporting }
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, a.mBinding.layoutExportVideo.rlExportVideo.visibility)
        assertNull(shadowOf(a).nextStartedActivity)
        // videocrated stays false after a failed render.
        assertFalse(a.videocrated)
    }

    /**
     * Points at the companion list, so the test and the provider share one set of rows;
     * deviceMedia clears it before each use.
     */
    private val rows = DeviceMediaStore.rows

    /**
     * Answers only queries on the external images URI, with the columns of MediaReader.IMAGES;
     * every other URI gets an empty cursor, and writes change nothing.
     */
    class DeviceMediaStore : ContentProvider() {
        companion object { val rows = ArrayList<Array<Any>>() }
        override fun onCreate() = true
        /**
         * Each stored row must have one value per MediaReader.IMAGES column, in the same order.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(MediaReader.IMAGES).apply { if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) rows.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * Slot JSON for the gallery: one entry per size pair, named photo1, photo2 and so on, each
     * pointing at the picture of the same name. For example, (160, 160) and (90, 160) give a
     * square slot and a portrait slot.
     */
    private fun slots(vararg sizes: Pair<Int, Int>) = Gson().toJson(sizes.mapIndexed { i, (w, h) -> ModelCommandImages("photo${i + 1}", File(data, "photo${i + 1}.png").path, w, h) })

    /** Photos on the device's storage, listed in its media store the way MediaReader reads them (path, bucket, mime, date, lat, long, size). */
    private fun deviceMedia(vararg files: Pair<String, String>): List<File> {
        rows.clear()
        // Registering under the media store authority makes the app's image queries reach this
        // provider.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        return files.mapIndexed { i, (bucket, name) ->
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$bucket/${name.substringBefore('.')}_$i.png").apply {
                parentFile!!.mkdirs(); File(data, name).copyTo(this, true)
                // The date is 1000 plus the index, so every row has a different date.
                rows.add(arrayOf(path, bucket, "image/png", 1000L + i, 0f, 0f, length()))
            }
        }
    }

    /**
     * Opens the gallery with a 160x160 slot and a 90x160 slot, with pos selected, and waits until
     * its loading spinner is hidden.
     */
    private fun gallery(pos: Int): GalleryAlbumActivity {
        val a = Robolectric.buildActivity(GalleryAlbumActivity::class.java, Intent(app, GalleryAlbumActivity::class.java)
            .putExtra("ImageList", slots(160 to 160, 90 to 160)).putExtra("ImagePos", pos)).setup().get()
        idleUntil { a.v(R.id.pb_loading).visibility == View.GONE }
        return a
    }

    /**
     * Measures and lays out the list at 480x4000 so its rows exist as view holders;
     * findViewHolderForAdapterPosition returns null for rows that are not laid out.
     */
    private fun holder(a: GalleryAlbumActivity, rv: Int, i: Int): RecyclerView.ViewHolder {
        val list = a.v(rv) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return list.findViewHolderForAdapterPosition(i)!!
    }

    private fun GalleryAlbumActivity.v(id: Int): View = findViewById(id)!!

    private fun image(a: GalleryAlbumActivity, i: Int) = (holder(a, R.id.rv_photos, i) as Adapter_Gallery_Images.GalleryImagesViewHolder).mBinding.ivImage

    /**
     * Every refresh broadcast sent so far, in the order sent, each decoded to its slot list.
     */
    private fun sent() = shadowOf(app).broadcastIntents.filter { it.action == "com.daltenix.lyricalstatus.BR_REFRESH_IMAGE_LIST" }.map {
        Gson().fromJson<List<ModelCommandImages>>(it.getStringExtra("ImageList"), object : TypeToken<List<ModelCommandImages>>() {}.type)
    }

    @Test
    fun galleryAlbumsPhotosPickerStripAndDone() {
        val (camera1, _, whatsapp) = deviceMedia("Camera" to "bg1.png", "Camera" to "bg2.png", "WhatsApp Images" to "bg3.png")
        val a = gallery(1)
        val title = a.v(R.id.tv_title) as TextView
        val grid = (a.v(R.id.rv_photos) as RecyclerView).adapter!!
        // camera and system-picker tiles, the photos of "All", an ad slot (that stays empty)
        assertEquals("All", title.text)
        assertEquals(2 + 3 + 1, grid.itemCount)

        // album switch
        a.v(R.id.btn_album).performClick()
        assertEquals(View.VISIBLE, a.v(R.id.layout_albums).visibility)
        // Three albums, All and the two buckets, sorted by title so the adapter's own order is not
        // part of the check.
        val albums = (0 until 3).map { holder(a, R.id.rv_albums, it) as Adapter_Gallery_Albums.AlbumsViewHolder }
        assertEquals(listOf("All" to "3", "Camera" to "2", "WhatsApp Images" to "1"),
            albums.map { it.mBinding.tvTitle.text.toString() to it.mBinding.tvCount.text.toString() }.sortedBy { it.first })
        albums.first { it.mBinding.tvTitle.text == "WhatsApp Images" }.mBinding.llAlbum.performClick()
        assertEquals("WhatsApp Images", title.text)
        assertEquals(View.GONE, a.v(R.id.layout_albums).visibility)
        // WhatsApp Images holds one photo: the two tiles, that photo and the ad slot.
        assertEquals(2 + 1 + 1, grid.itemCount)

        // a photo goes to the crop screen with the selected slot's size; the crop fills that slot
        image(a, 2).performClick()
        val crop = shadowOf(a).nextStartedActivity
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        // Position 2 is the first photo after the camera and picker tiles.
        assertEquals(whatsapp.path, crop.getStringExtra("ImagePath"))
        // The gallery was opened with pos 1, so the portrait slot's size is sent.
        assertEquals(90 to 160, crop.getIntExtra("ImageWidth", 0) to crop.getIntExtra("ImageHeight", 0))
        // Delivers the crop screen's result as if it had finished.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("FilePath", "/crop/1.jpg"))
        val strip = { i: Int -> (holder(a, R.id.rv_selected_photos, i) as Adapter_Selected_Gallery_Images.SelectedImagesViewHolder).mBinding }
        // Only the filled slot shows its close mark.
        assertEquals(View.VISIBLE, strip(1).ivClose.visibility)
        assertEquals(View.GONE, strip(0).ivClose.visibility)

        // the system picker: its photo goes to the crop screen too
        strip(0).layoutBorder.performClick()
        strip(0) // the strip redraws: its selected slot sets the crop size
        image(a, 1).performClick()
        val picker = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, picker.action)
        val get = picker.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", get.action to get.type)
        // The picked file's URI leads to a second crop screen, started after the gallery handles
        // the result.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(camera1)))
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        val crop2 = shadowOf(a).nextStartedActivity
        // Slot 0 is the slot that is 160 wide.
        assertEquals(camera1.path to 160, crop2.getStringExtra("ImagePath") to crop2.getIntExtra("ImageWidth", 0))
        shadowOf(a).receiveResult(crop2, Activity.RESULT_OK, Intent().putExtra("FilePath", "/crop/0.jpg"))

        // the strip's close mark empties a slot; done sends the slots back
        strip(1).ivClose.performClick()
        a.v(R.id.cv_done).performClick()
        // single() requires Done to send exactly one broadcast.
        val back = sent().single()
        assertEquals(listOf("/crop/0.jpg", null), back.map { it.imgPathExtra })
        // Both slots count as changed: one was filled by the crop and the other emptied by the
        // close mark.
        assertEquals(listOf(true, true), back.map { it.changesOccurs })
        assertTrue(a.isFinishing)
    }

    private fun pick(a: GalleryAlbumActivity, path: String) {
        image(a, 2).performClick()
        // Takes the crop screen that the photo tap started and returns the given path as its
        // result.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("FilePath", path))
    }


    @Test
    fun galleryBackSavesOnlyWhenAsked() {
        deviceMedia("Camera" to "bg1.png")
        // unchanged: back leaves at once
        val a = gallery(0)
        // With nothing picked, back finishes the screen without a dialog.
        a.onBackPressed()
        assertTrue(a.isFinishing)
        // changed: back asks; "no" leaves without sending, "yes" sends the slots
        for (save in listOf(false, true)) {
            val b = gallery(0)
            pick(b, "/crop/$save.jpg")
            b.onBackPressed()
            assertFalse(b.isFinishing)
            ShadowDialog.getLatestDialog().findViewById<View>(if (save) R.id.tv_yes else R.id.tv_no)!!.performClick()
            assertTrue(b.isFinishing)
        }
        // Only the "yes" round sent its slots; the "no" round sent nothing.
        assertEquals(listOf("/crop/true.jpg"), sent().map { it[0].imgPathExtra })
    }

    /**
     * Opens the crop screen on one photo, optionally switches to no-crop and waits for its spinner
     * to go, then taps done and decodes the file that the result names.
     */
    private fun cropped(path: String, width: Int, height: Int, noCrop: Boolean = false): Bitmap {
        val a = Robolectric.buildActivity(CropImageActivity::class.java, Intent(app, CropImageActivity::class.java)
            .putExtra("ImagePath", path).putExtra("ImageWidth", width).putExtra("ImageHeight", height)).setup().get()
        if (noCrop) {
            a.mBinding.tvNoCrop.performClick()
            idleUntil { a.mBinding.pbSticker.visibility == View.GONE }
        }
        a.mBinding.ivDone.performClick()
        idleUntil { a.isFinishing }
        val result = shadowOf(a).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        return BitmapFactory.decodeFile(result.getStringExtra("FilePath"))
    }

    @Test
    fun cropKeepsTheSlotRatio() {
        // bg3 is 200x120: a portrait slot takes its centred 67x120, a square slot 120x120
        val portrait = cropped(File(data, "bg3.png").path, 90, 160)
        // A 90:160 ratio at the full height of 120 gives 120 * 90 / 160 = 67.5, which comes out as
        // 67 wide.
        assertEquals(67 to 120, portrait.width to portrait.height)
        val square = cropped(File(data, "bg3.png").path, 160, 160)
        // A square slot is limited by the photo's height, giving 120x120.
        assertEquals(120 to 120, square.width to square.height)
        // no crop: the whole photo on its blurred background, in the slot's ratio
        val fitted = cropped(File(data, "bg3.png").path, 90, 160, noCrop = true)
        // Only the ratio is checked here, within 0.02 of 90 / 160 = 0.5625.
        assertEquals(90.0 / 160, fitted.width.toDouble() / fitted.height, 0.02)
    }
}
