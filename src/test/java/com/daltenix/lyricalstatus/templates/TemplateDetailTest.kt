package com.daltenix.lyricalstatus.templates

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.core.content.FileProvider
import com.daltenix.lyricalstatus.activity.PlayVideoActivity
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.retrofit.RetrofitClient
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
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
class TemplateDetailTest {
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

    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun template(id: Int): ModelVideoList = runBlocking {
        val service = RetrofitClient.getRetrofitService(app)
        service.getTemplates1("lyrical_photo_status", "newest", (1..16).filter { it != id }.joinToString(",")).body()!!
            .videoRefactor!!.videoList!!.first()
    }

    private fun open(json: String) = Robolectric.buildActivity(PlayVideoActivity::class.java,
        Intent(app, PlayVideoActivity::class.java).putExtra("video_object", json)).setup()

    @Test
    fun exploreCreate() {
        val t = template(1)
        val c = open(Gson().toJson(t))
        val a = c.get()
        a.mBinding.llCreate.performClick()
        println("EXPLORE dialog showing=" + a.dialogTask!!.isShowing + " latest=" + (ShadowDialog.getLatestDialog() === a.dialogTask))
        c.pause()
        idleUntil { a.isDownloadComplete }
        val nm = app.getSystemService(NotificationManager::class.java)
        println("EXPLORE notifs=" + shadowOf(nm).allNotifications.map { it.extras.getString("android.title") })
        println("EXPLORE zipdir=" + File(a.getZipDirectoryPath(a)).walk().map { it.name }.toList())
        c.resume()
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        println("EXPLORE next=" + next + " " + next?.extras?.keySet())
    }

    @Test
    fun exploreSaveShare() {
        val t = template(2)
        val c = open(Gson().toJson(t))
        val a = c.get()
        a.mBinding.llSave.performClick()
        idleUntil { a.second_isVideoDownloaded }
        println("EXPLORE save " + a.mBinding.tvSave.text + " dlg=" + a.dialogTask!!.isShowing)
        a.mBinding.llSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("EXPLORE save2 warn=" + a.mBinding.tvWarning.text + " dlg=" + a.dialogTask!!.isShowing)
        idleUntil { !a.second_isDownloading }
        a.mBinding.llShare.performClick()
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        println("EXPLORE share=" + next + " " + (next?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))?.extras)
    }

    @Test
    fun explorePremium() {
        val t = template(4)
        val c = open(Gson().toJson(t))
        val a = c.get()
        a.mBinding.llCreate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("EXPLORE premium dialog=" + a.dialogPremium?.isShowing + " dl=" + a.dialogTask!!.isShowing)
        a.dialogPremium!!.findViewById<android.view.View>(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_yes).performClick()
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        println("EXPLORE premium after yes: dlg=" + a.dialogPremium?.isShowing + " dl=" + a.dialogTask!!.isShowing + " unlock=" + a.isUnlockPremium + " next=" + shadowOf(a).nextStartedActivity + " toast=" + ShadowToast.getTextOfLatestToast())
    }
}
