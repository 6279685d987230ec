package com.daltenix.lyricalstatus.templates

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltenix.lyricalstatus.activity.PlayOnlineVideoActivity
import com.daltenix.lyricalstatus.activity.PlayVideoActivity
import com.daltenix.lyricalstatus.activity.VideoListActivity
import com.daltenix.lyricalstatus.activity.VideoListByCatActivity
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List_By_Cat
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.google.gson.Gson
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import stubserver.TemplateServer
import java.net.ServerSocket
import java.time.Duration

internal val app get() = RuntimeEnvironment.getApplication()

/** Idles the main looper until what runs on background threads (requests, downloads, unzip) is done. */
internal fun idleUntil(seconds: Long = 15, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!cond() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(cond())
}

internal fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Lays the grid out as a screen would; a layout that shows the end of the list asks for the next page. */
internal fun layout(rv: RecyclerView) {
    rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 480, 8000)
}

/** A finger tap on a row, which the screens read through RecyclerItemClickListener. */
internal fun tap(rv: RecyclerView, position: Int) {
    layout(rv)
    val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    val time = SystemClock.uptimeMillis()
    rv.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    rv.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun startedTemplate(intent: Intent): ModelVideoList = Gson().fromJson(intent.getStringExtra("video_object"), ModelVideoList::class.java)

/** Templates of a category and search results: VideoListByCatActivity and its older twin VideoListActivity. */
@RunWith(RobolectricTestRunner::class)
class TemplateListTest {
    companion object {
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun server() {
            port = TemplateServer().start(0)
        }
    }

    @Before
    fun serverUrl() = AppPreferences.setLPSUrl(app, "http://127.0.0.1:$port")

    private fun intent(cls: Class<*>, cat: String, text: String, sortBy: String, searching: Boolean = false) = Intent(app, cls)
        .putExtra("isSearching", searching).putExtra("mCatID", cat).putExtra("mSearchString", text).putExtra("SortBy", sortBy)

    /** Not made visible, so the grid is laid out (and pages) only when the test lays it out. */
    private fun open(cat: String, text: String, sortBy: String, searching: Boolean = false): VideoListByCatActivity =
        Robolectric.buildActivity(VideoListByCatActivity::class.java, intent(VideoListByCatActivity::class.java, cat, text, sortBy, searching))
            .create().start().postCreate(null).resume().get()

    private fun rows(a: VideoListByCatActivity) =
        VideoListByCatActivity::class.java.getDeclaredField("arrayList").apply { isAccessible = true }.get(a) as List<*>

    private fun ids(a: VideoListByCatActivity): List<Int?> = rows(a).map { (it as? ModelVideoList)?.id }

    @Test
    fun categoryPagesWithAdSlotsAndATapOpensTheTemplate() {
        val screen = Robolectric.buildActivity(VideoListByCatActivity::class.java, intent(VideoListByCatActivity::class.java, "1", "love", "newest"))
            .create().start().postCreate(null).resume()
        val a = screen.get()
        idleUntil { ids(a).size == 8 }
        assertEquals(listOf(16, 15, 13, 11, 10, 8, 6, 4), ids(a))
        assertEquals("love", a.mBinding.toolbarTitle.text)
        val rv = a.mBinding.rvVideoList
        layout(rv)
        // the next page is asked for by the ids already loaded; every ninth row waits for a native ad
        idleUntil { ids(a).size == 11 }
        assertEquals(listOf(16, 15, 13, 11, 10, 8, 6, 4, 2, null, 1), ids(a))
        assertEquals(",16,15,13,11,10,8,6,4,2,1", a.strLoadedIds)
        layout(rv)
        // the empty third page ends the paging
        assertTrue(a.flagLoadMore)
        idleUntil { !a.flagLoadMore }
        assertEquals(11, ids(a).size)
        assertEquals(View.GONE, a.mBinding.pbLoadMore.visibility)
        // the ad stand-in has no fill: the removal posted to the list runs once the list is on screen
        screen.visible()
        idleUntil { ids(a).size == 10 }
        assertEquals(listOf(16, 15, 13, 11, 10, 8, 6, 4, 2, 1), ids(a))
        // a long page's slots at 18 and 27 both go, although the first removal moves the second one up
        val cards = rows(a).filterIsInstance<ModelVideoList>()
        a.addDataWithNativeAd(cards + cards)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30, ids(a).size)
        assertFalse(null in ids(a))

        tap(rv, 1)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, next.component!!.className)
        assertEquals("Heartbeat", startedTemplate(next).title)
    }

    @Test
    fun sortDialogReloadsFromTheFirstPage() {
        val a = open("1", "love", "newest")
        idleUntil { ids(a).size == 8 }
        // scrolled to the end first: page 2, then the empty page 3 ends the paging
        layout(a.mBinding.rvVideoList)
        idleUntil { ids(a).size == 11 }
        layout(a.mBinding.rvVideoList)
        idleUntil { !a.flagLoadMore }
        a.mBinding.fabSort.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // each option's label stands beside its card, which the chosen option colours
        val card = dialog.findViewById<View>(R.id.cv_oldest)
        assertTrue(generateSequence(dialog.findViewById<View>(R.id.tv_oldest).parent) { it.parent }.none { it === card })
        card.performClick()
        assertFalse(dialog.isShowing)
        idleUntil { ids(a) == listOf(1, 2, 4, 6, 8, 10, 11, 13) }
        assertEquals(",1,2,4,6,8,10,11,13", a.strLoadedIds)
        assertFalse(a.isSorting)
        // paging starts over for the new order
        layout(a.mBinding.rvVideoList)
        idleUntil { ids(a).size == 11 }
        assertEquals(listOf(1, 2, 4, 6, 8, 10, 11, 13, 15, null, 16), ids(a))
    }

    @Test
    fun searchPagesByNumberAndANewQueryWithoutResultsSaysSo() {
        val a = open("0", "LOVE", "random", searching = true)
        assertEquals(View.VISIBLE, a.mBinding.svQuery.visibility)
        idleUntil { ids(a).size == 8 }
        layout(a.mBinding.rvVideoList)
        idleUntil { ids(a).size == 12 }
        assertEquals(2, a.pageID)
        assertNull(ids(a)[9])
        assertTrue(ids(a).contains(7)) // "Lost Love", by its title in another category
        // page 3 is empty ("false"): paging stops without the no-result panel
        layout(a.mBinding.rvVideoList)
        assertEquals(3, a.pageID)
        idleUntil { !a.flagLoadMore }
        assertEquals(12, ids(a).size)
        assertEquals(View.GONE, a.mBinding.llNoSearch.visibility)

        a.mBinding.svQuery.setQuery("zzz", true)
        idleUntil { a.mBinding.llNoSearch.visibility == View.VISIBLE }
        assertTrue(ids(a).isEmpty())
        assertTrue(a.mBinding.tvNoResultDescription.text.contains("No result found for term zzz"))
    }

    @Test
    fun offlineShowsTryAgainAndALaterPageARetryRow() {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        cm.setActiveNetworkInfo(null)
        val a = open("2", "sad", "oldest")
        assertEquals(View.VISIBLE, a.mBinding.layoutNoInternet.layoutTryAgain.visibility)
        cm.setActiveNetworkInfo(online)
        a.mBinding.layoutNoInternet.cvTryAgain.performClick()
        assertEquals(View.GONE, a.mBinding.layoutNoInternet.layoutTryAgain.visibility)
        idleUntil { ids(a) == listOf(3, 7, 12) }

        cm.setActiveNetworkInfo(null)
        layout(a.mBinding.rvVideoList)
        assertEquals(View.VISIBLE, a.mBinding.layoutTryMore.visibility)
        assertEquals(app.getString(R.string.connection_problem), a.mBinding.tvTryMore.text)
        cm.setActiveNetworkInfo(online)
        a.mBinding.tvRetryMore.performClick()
        assertEquals(View.VISIBLE, a.mBinding.pbRetryLoader.visibility)
        idleFor(1500)
        idleUntil { !a.flagLoadMore }
        assertEquals(View.GONE, a.mBinding.layoutTryMore.visibility)
        assertEquals(listOf(3, 7, 12), ids(a))

        // the server unreachable: a search and a category list stop loading and offer try-again as well
        AppPreferences.setLPSUrl(app, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        for (searching in listOf(true, false)) {
            val b = open("1", "love", "newest", searching)
            idleUntil { b.mBinding.layoutNoInternet.layoutTryAgain.visibility == View.VISIBLE }
            assertEquals(View.GONE, b.mBinding.progressVideoList.visibility)
        }
    }

    @Test
    fun olderListOpensTheOlderPlayer() {
        val a = Robolectric.buildActivity(VideoListActivity::class.java, intent(VideoListActivity::class.java, "2", "sad", "oldest"))
            .create().start().postCreate(null).resume().visible().get()
        idleUntil { a.arrayList.size == 3 }
        // a long page's slots at 9 and 18 both go, although the first removal moves the second one up
        val cards = a.arrayList.filterIsInstance<ModelVideoList>()
        a.addDataWithNativeAd(List(6) { cards }.flatten())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(21, a.arrayList.size)
        assertFalse(null in a.arrayList)
        tap(a.mBinding.rvVideoList, 2)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PlayOnlineVideoActivity::class.java.name, next.component!!.className)
        assertEquals(12, startedTemplate(next).id)
    }
}
