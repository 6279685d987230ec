package com.daltenix.lyricalstatus.templates

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.core.content.FileProvider
import com.daltenix.lyricalstatus.activity.PlayOnlineVideoActivity
import com.daltenix.lyricalstatus.activity.PlayVideoActivity
import com.daltenix.lyricalstatus.activity.VideoListActivity
import com.daltenix.lyricalstatus.activity.VideoMakingActivity
import com.daltenix.lyricalstatus.activity.VideoNotificationActivity
import com.daltenix.lyricalstatus.models.ModelCommandImages
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.retrofit.RetrofitClient
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.TemplateServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    companion object {
        var port = 0
        @BeforeClass @JvmStatic fun server() { port = TemplateServer().start(0) }
    }
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        AppPreferences.setLPSUrl(app, "http://127.0.0.1:$port")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun idleUntil(sec: Long = 15, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + sec * 1000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun template(id: Int): ModelVideoList = runBlocking {
        RetrofitClient.getRetrofitService(app).getTemplates1("lyrical_photo_status", "newest", (1..16).filter { it != id }.joinToString(",")).body()!!
            .videoRefactor!!.videoList!!.first()
    }
    private fun popular() = runBlocking { RetrofitClient.getRetrofitService(app).getTemplates("lyrical_photo_status", "", "popular", "1").body()!!.videoRefactor!!.videoList!!.map { it.id } }

    @Test
    fun legacyList() {
        val a = Robolectric.buildActivity(VideoListActivity::class.java, Intent(app, VideoListActivity::class.java)
            .putExtra("isSearching", false).putExtra("mCatID", "2").putExtra("mSearchString", "sad").putExtra("SortBy", "oldest")).setup().get()
        idleUntil { a.arrayList.size >= 3 }
        println("EXPLORE legacy list " + a.arrayList.map { (it as? ModelVideoList)?.id })
    }

    @Test
    fun legacyOnline() {
        val t = template(3)
        val c = Robolectric.buildActivity(PlayOnlineVideoActivity::class.java, Intent(app, PlayOnlineVideoActivity::class.java).putExtra("video_object", Gson().toJson(t))).setup()
        val a = c.get()
        a.mBinding.llCreate.performClick()
        println("EXPLORE online dialog=" + a.dialogTask?.isShowing)
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        println("EXPLORE online next=" + shadowOf(a).nextStartedActivity + " files=" + File(a.getZipDirectoryPath(a)).walk().map { it.name }.toList())
        a.mBinding.llShare.performClick()
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        println("EXPLORE online share=" + shadowOf(a).nextStartedActivity + " saved=" + a.mBinding.tvSave.text)
        a.mBinding.llSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("EXPLORE online save=" + a.mBinding.tvWarning.text)
    }

    @Test
    fun legacyNotification() {
        val t = template(5)
        val c = Robolectric.buildActivity(VideoNotificationActivity::class.java, Intent(app, VideoNotificationActivity::class.java).putExtra("video_object", Gson().toJson(t))).setup()
        val a = c.get()
        a.mBinding.llCreate.performClick()
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        println("EXPLORE notif next=" + shadowOf(a).nextStartedActivity + " files=" + File(a.getZipDirectoryPath(a)).walk().map { it.name }.toList())
        a.mBinding.llSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("EXPLORE notif save=" + a.mBinding.tvWarning.text)
    }

    @Test
    fun count() {
        println("EXPLORE popular before " + popular())
        val t = template(15)
        val c = Robolectric.buildActivity(PlayVideoActivity::class.java, Intent(app, PlayVideoActivity::class.java).putExtra("video_object", Gson().toJson(t))).setup()
        val a = c.get()
        a.mBinding.llCreate.performClick()
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        val m = Robolectric.buildActivity(VideoMakingActivity::class.java, next).setup().get()
        idleUntil { m.arrayListImages.size == 2 }
        val photo = File(app.cacheDir, "p.png"); File("stubs/stubserver-data/photo1.png").copyTo(photo, true)
        val list = m.arrayListImages.map { ModelCommandImages(it.imgName, it.imgPath, it.imgWidth, it.imgHeight).apply { imgPathExtra = photo.absolutePath; changesOccurs = true } }
        app.sendBroadcast(Intent("com.daltenix.lyricalstatus.BR_REFRESH_IMAGE_LIST").putExtra("ImageList", Gson().toJson(list)))
        shadowOf(Looper.getMainLooper()).idle()
        m.mBinding.cvExportVideo.performClick()
        println("EXPLORE exporting=" + m.flagExporting + " toast=" + ShadowToast.getTextOfLatestToast())
        idleUntil(60) { !m.flagExporting }
        idleUntil(5) { false }
        println("EXPLORE exported=" + m.strExportedPath + " popular after " + popular() + " next=" + shadowOf(m).nextStartedActivity)
    }
}
