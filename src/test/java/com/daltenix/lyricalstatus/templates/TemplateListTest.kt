package com.daltenix.lyricalstatus.templates

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltenix.lyricalstatus.activity.VideoListByCatActivity
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.TemplateServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TemplateListTest {
    companion object {
        var port = 0
        @BeforeClass @JvmStatic fun server() { port = TemplateServer().start(0) }
    }
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cond())
    }

    private fun ids(a: VideoListByCatActivity): List<Int?> {
        val f = VideoListByCatActivity::class.java.getDeclaredField("arrayList").apply { isAccessible = true }
        return (f.get(a) as List<*>).map { (it as? ModelVideoList)?.id }
    }

    private fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
    }

    @Test
    fun explore() {
        AppPreferences.setLPSUrl(app, "http://127.0.0.1:$port")
        val a = Robolectric.buildActivity(VideoListByCatActivity::class.java, Intent(app, VideoListByCatActivity::class.java)
            .putExtra("isSearching", false).putExtra("mCatID", "1").putExtra("mSearchString", "love").putExtra("SortBy", "newest")).setup().get()
        idleUntil { ids(a).size >= 8 }
        println("EXPLORE page1 " + ids(a))
        layout(a.mBinding.rvVideoList)
        idleUntil { ids(a).size > 8 }
        println("EXPLORE page2 " + ids(a) + " loaded=" + a.strLoadedIds)
        layout(a.mBinding.rvVideoList)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("EXPLORE page3 " + ids(a) + " flag=" + a.flagLoadMore)
    }
}
