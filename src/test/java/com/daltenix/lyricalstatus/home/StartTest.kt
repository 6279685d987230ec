/*
 * Runs one full start of the app in Robolectric on a 360×640 dp xhdpi screen with native graphics,
 * so the drawn bitmap holds real pixels. launch turns an Intent into a running activity of the
 * class its component names. The test uses it twice: first on the package manager's launch Intent,
 * then on whatever the splash screen started. Unlike the helper in HomeTest, this file's wait
 * gives up quietly after 20 seconds and leaves any failure to the assertions at the end.
 */
package com.daltenix.lyricalstatus.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.TemplateServer
import java.io.File
import java.time.Duration
import java.util.Properties

/**
 * The start command: the template API stand-in up, the app started as Android starts it (MyApplication, then the
 * launcher activity of the manifest), the clock moved past the splash, the started screen followed. Prints where
 * it got ("START:" lines) and draws the home screen into start-screen.png in the build directory.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor moves the clock forward 20 ms each round, so delayed posts run as well as
            // those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun startsAtTheHomeFeed() {
        val app = RuntimeEnvironment.getApplication()
        val server = TemplateServer()
        AppPreferences.setLPSUrl(app, "http://127.0.0.1:${server.start(0)}")
        // a device has an id; Robolectric leaves it unset
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b1c0d9e8a7b6c")
        println("START: process ${app.javaClass.name}")
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        println("START: launcher ${splash.javaClass.simpleName}")
        // Five seconds is well past the splash screen's two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = launch(shadowOf(splash).nextStartedActivity) as MainActivity
        val list = home.mBinding.appBarLayout
        // The same readiness test that HomeTest's home() uses.
        waitUntil { home.arrayList.size > 1 && list.progressVideoList.visibility == View.GONE && !home.flagLoadMore }

        val decor = home.window.decorView
        val metrics = app.resources.displayMetrics
        // At xhdpi one dp is two pixels, so the window is measured at 720 × 1280.
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        waitUntil { !home.flagLoadMore } // the first layout may already ask for the next page
        Thread.sleep(1500) // the thumbnails arrive from the server through Glide
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // A second layout picks up the thumbnails that arrived after the first.
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels)

        val titles = home.arrayList.filterIsInstance<ModelVideoList>().filter { it.id != 0 }.map { it.title }
        println("START: screen reached ${home.javaClass.simpleName}, home feed from ${AppPreferences.getLPSUrl(app)}")
        println("START: categories " + home.categoryArrayList.joinToString { it.title })
        println("START: feed ${titles.size} templates: " + titles.joinToString())
        // The resource APK sits in the build directory, so the PNG is written beside it.
        val png = File(Properties().apply { load(ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties")) }
            .getProperty("android_resource_apk")).resolveSibling("start-screen.png")
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START: screenshot $png")
        // The server is stopped before the assertions, so it is closed even when one of them
        // fails.
        server.stop()

        // The manifest's launcher is FirstActivity, which reached MainActivity after the delay.
        assertEquals("FirstActivity", splash.javaClass.simpleName)
        assertEquals(listOf("love", "sad", "festival"), home.categoryArrayList.map { it.title })
        assertEquals("Always Love", titles[0])
        assertTrue(png.length() > 0)
    }
}
