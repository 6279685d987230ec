/*
 * Runs the app's start-up and home screen in Robolectric against a local template server that each
 * test instance starts on a free port. The server's URL is written into preferences in @Before,
 * before any activity is built, and the server is stopped in @After. Helpers build MainActivity
 * and pump the main looper until the feed is ready. They also lay the RecyclerView out at a fixed
 * size so its rows bind, and send touches or call listeners directly. Tests then check the Intents
 * the activity starts, the rows in arrayList, which layouts are visible, and the preferences and
 * Firebase state, some of it read through reflection.
 */
package com.daltenix.lyricalstatus.home

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daltenix.lyricalstatus.activity.AppStatusActivity
import com.daltenix.lyricalstatus.activity.FirstActivity
import com.daltenix.lyricalstatus.activity.LocalVideoActivity
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.activity.PlayVideoActivity
import com.daltenix.lyricalstatus.activity.SplashActivity
import com.daltenix.lyricalstatus.activity.VideoListByCatActivity
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.models.WhatsAppStatus
import com.daltenix.lyricalstatus.quotes.activity.QuotesListActivity
import com.daltenix.lyricalstatus.quotes.model.Quotes
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.NotificationClearService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StorageVolumeBuilder
import stubserver.TemplateServer
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.time.Duration

/** Start-up and the home screen: the splash screens, the home feed and its rules, search, drawer, remote config, version check. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server; start(0)
     * lets the system pick a free port, and its return value becomes the port in url.
     */
    private val server = TemplateServer()
    private val url = "http://127.0.0.1:${server.start(0)}"

    @Before
    fun device() {
        // Every activity built in a test loads its feed from this URL unless a test overwrites the
        // preference first, as the remote-config and server-down tests do.
        AppPreferences.setLPSUrl(app, url)
        // Writes a fixed non-empty id so that code reading Settings.Secure.ANDROID_ID gets a
        // value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b1c0d9e8a7b6c")
    }

    @After
    fun stop() = server.stop()

    /**
     * Runs every task already due on the paused main looper without moving the clock, which
     * delivers results that background threads have posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done against 20 seconds of wall-clock time and fails with "timed out" once that
     * passes. Between polls it idles the looper and sleeps 20 ms so that network threads can post
     * their results.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    private val MainActivity.list get() = mBinding.appBarLayout
    /**
     * Both parts must hold: the progress bar covers the first page and flagLoadMore covers later
     * pages, so checking only one could pass while the other load is still running.
     */
    private fun MainActivity.settled() = list.progressVideoList.visibility == View.GONE && !flagLoadMore
    /**
     * filterIsInstance drops nulls and the status and quote rows, and the id filter drops
     * ModelVideoList rows with id 0. After a refresh the list holds one row and no ids.
     */
    private fun MainActivity.ids() = arrayList.filterIsInstance<ModelVideoList>().filter { it.id != 0 }.map { it.id }

    /**
     * setup() takes the activity through create, start and resume. Row 0 exists before any page
     * arrives, so "more than one row" means the first page has been added.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { a -> waitUntil { a.arrayList.size > 1 && a.settled() } }

    /**
     * Registers the package with the shadow package manager so the app sees it as installed; the
     * feed tests need this to get the status row.
     */
    private fun installWhatsApp() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.whatsapp"
        applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
    })

    /** Lays the feed out in a short window (the first rows only), or in a tall one (every row bound). */
    private fun layOut(rv: RecyclerView, height: Int = 200): RecyclerView {
        // RecyclerView creates view holders only for rows that fit the measured height, so
        // findViewHolderForAdapterPosition returns null for rows below 200 px; 8000 px binds every
        // row in these feeds.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 320, height)
        return rv
    }

    /** Scrolls the feed to its end, as a user does, and waits for the page that this asks for. */
    private fun scrollToEnd(a: MainActivity) {
        // A million pixels reaches the last row in one call, whatever the feed holds; the 200 px
        // layout keeps the end of the list off screen until the scroll.
        layOut(a.list.rvVideoList).scrollBy(0, 1_000_000)
        waitUntil { a.settled() }
    }

    private fun tap(rv: RecyclerView, position: Int) {
        // The row must already be laid out, or the !! throws.
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        // The row's bounds are relative to the RecyclerView, so the centre is in the list's own
        // coordinates; a row spanning 0..320 by 200..400 is tapped at (160, 300).
        val (x, y) = (row.left + row.right) / 2f to (row.top + row.bottom) / 2f
        val t = SystemClock.uptimeMillis()
        // DOWN and then UP 10 ms later at the same point, sent through the list itself, so its
        // touch handling sees a full tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun started(a: Activity, cls: Class<*>): Intent {
        // Each call takes one Intent off the shadow's queue, so a second call returns the next
        // started activity.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(cls.name, next.component?.className)
        return next
    }

    /** A private field of a library class: the refresh listener of the swipe layout, what Firebase holds. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(owner: Any?, name: String, type: Class<*> = owner!!.javaClass): T =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    private fun pullToRefresh(a: MainActivity) =
        field<SwipeRefreshLayout.OnRefreshListener>(a.list.swipeVideoList, "mListener", SwipeRefreshLayout::class.java).onRefresh()

    @Test
    fun splashScreensOpenHomeAfterTwoSeconds() {
        // Both splash screens run the same checks, and the first-time flag is set again each round
        // because a run clears it.
        for (splash in listOf(FirstActivity::class.java, SplashActivity::class.java)) {
            AppPreferences.setUserFirstTime(app, true)
            val a = Robolectric.buildActivity(splash).setup().get()
            // At 1900 ms nothing has started yet; the next 100 ms reaches 2000 ms, where the
            // delayed start fires.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
            assertNull(shadowOf(a).nextStartedActivity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // assertEquals on flags requires exactly FLAG_ACTIVITY_CLEAR_TOP, with no other flag
            // set.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started(a, MainActivity::class.java).flags)
            assertTrue(a.isFinishing)
            // no start ad: AppPreferences.isFirstInter() answers false; the first-launch mark is cleared
            assertFalse(AppPreferences.isUserFirstTime(app))
        }
        // Running a splash screen records the install date.
        assertFalse(AppPreferences.getInstalledDateForCheck(app).isNullOrEmpty())
    }

    @Test
    fun feedShowsCategoriesCardsAdSlotStatusStripAndQuote() {
        installWhatsApp()
        val a = home()
        // An 8000 px height binds all nine rows of the first page.
        val rv = layOut(a.list.rvVideoList, 8000)
        // row 0: the categories strip
        val strip = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_cat)
        // The strip is its own RecyclerView and binds nothing until it is laid out; 300 px is
        // enough for its first three items.
        layOut(strip, 300)
        assertEquals(listOf("love", "sad", "festival"), (0 until 3).map {
            strip.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_cat).text.toString() })
        // template cards, newest first, with their title and badges
        val card = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Always Love", card.findViewById<android.widget.TextView>(R.id.tv_video_name).text.toString())
        // The first page holds eight cards, ids 16 down to 9.
        assertEquals((16 downTo 9).toList(), a.ids())

        scrollToEnd(a)
        // Laying out after the second page binds the new rows; the wait and second layout let
        // whatever binding starts finish and then bind the final rows.
        layOut(rv, 8000)
        waitUntil { a.settled() }
        layOut(rv, 8000)
        // row 9 was kept for a native ad; the ad stand-in has no fill, so the row is taken out again
        assertFalse(a.arrayList.contains(null))
        // 18 rows: row 0, sixteen cards and the status row, with the ad slot already removed.
        assertEquals(18, a.arrayList.size)
        // the WhatsApp status strip (placed at 11, now 10), asking for the statuses folder on Android 11+
        assertTrue(a.arrayList[10] is WhatsAppStatus)
        val status = rv.findViewHolderForAdapterPosition(10)!!.itemView
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.llScopeStoragePermission).visibility)
        // Registered before the tap so the grant path finds a primary, emulated, mounted volume.
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolumeBuilder("primary",
            Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build())
        status.findViewById<View>(R.id.cvGrantScopeStoragePermission).performClick()
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(Globals.scope_storage_permission, picker.requestCode)
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")
        // Feeds the picker's answer back with a tree URI; the app stores its string form as the
        // status folder.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        assertEquals(tree.toString(), AppPreferences.getWAUri(app))

        // the quote of the day is placed at row 22, which a third page of four reaches (the stand-in holds two
        // pages); that page's ad slot at 18 is taken out again, so the quote ends at 21
        a.addDataWithNativeAd(ArrayList<Any>(a.arrayList.filterIsInstance<ModelVideoList>().take(5).drop(1)))
        idle()
        layOut(rv, 8000)
        assertFalse(a.arrayList.contains(null))
        val quote = a.arrayList[21] as Quotes
        assertEquals(AppPreferences.getDayQuoteID(app), quote.id)
        val row = rv.findViewHolderForAdapterPosition(21)!!.itemView
        assertEquals(quote.quote, row.findViewById<android.widget.TextView>(R.id.tv_quotes_text).text.toString())
        row.findViewById<View>(R.id.ll_copy_quote).performClick()
        assertEquals(quote.quote, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        row.findViewById<View>(R.id.iv_category).performClick()
        assertEquals(quote.categoryId, started(a, QuotesListActivity::class.java).getStringExtra("CatID"))
        row.findViewById<View>(R.id.ll_quote_create).performClick()
        assertEquals(quote.quote, Gson().fromJson(started(a, CreateQuoteActivity::class.java).getStringExtra("quote"), Quotes::class.java).quote)

        // a category leads to its list, a card to the template's detail screen
        strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll_cat).performClick()
        val category = started(a, VideoListByCatActivity::class.java)
        assertEquals(listOf(false, "2", "sad", "popular"), listOf(category.getBooleanExtra("isSearching", true),
            category.getStringExtra("mCatID"), category.getStringExtra("mSearchString"), category.getStringExtra("SortBy")))
        // Row 0 is the strip and row 1 is "Always Love", so row 2 is the second card.
        tap(rv, 2)
        val detail = started(a, PlayVideoActivity::class.java)
        assertEquals("Heartbeat", Gson().fromJson(detail.getStringExtra("video_object"), ModelVideoList::class.java).title)
    }

    @Test
    fun longPageAroundTheStatusCardLosesEveryAdSlotAndAClosedInterstitialGoesOn() {
        installWhatsApp()
        val a = home()
        // Records every insert range the adapter announces, to show the long page arrives as one
        // insert.
        val inserted = ArrayList<Pair<Int, Int>>()
        a.adapterVideoList.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted.add(positionStart to itemCount) }
        })
        // twenty cards after the first page: ad slots at 9, 18 and 27, which the status card (11) and quote move on
        val page = a.arrayList.filterIsInstance<ModelVideoList>().drop(1)
        a.addDataWithNativeAd(page + page + page.take(4))
        // One insert at 9 of 25 rows: 20 cards, 3 ad slots, the status card and the quote.
        assertEquals(listOf(9 to 25), inserted)
        idle()
        // no fill: every slot is taken out, although each removal moves the later ones up
        assertFalse(a.arrayList.contains(null))
        // 9 + 25 − 3 removed slots = 31.
        assertEquals(31, a.arrayList.size)
        assertTrue(a.arrayList[10] is WhatsAppStatus)

        // a home interstitial, once closed, opens the screen that was tapped
        a.strClickButton = "localVideo"
        a.HomeAdMobInterstitialListener().onAdClosed()
        started(a, LocalVideoActivity::class.java)
    }

    @Test
    fun pagingFollowsLoadedIdsToAnEmptyPageAndRefreshStartsOver() {
        val a = home()
        assertTrue(a.hasMore)
        scrollToEnd(a)
        assertEquals((16 downTo 1).toList(), a.ids())
        // strLoadedIds is a comma-separated list of every id shown, which the next page request
        // builds on.
        assertTrue((1..16).all { a.strLoadedIds!!.split(",").contains("$it") })
        assertTrue(a.hasMore)
        // the third page is empty: nothing is added and paging stops
        val rows = a.arrayList.size
        // The server has no third page, so this load adds nothing and clears hasMore.
        scrollToEnd(a)
        assertEquals(rows, a.arrayList.size)
        assertFalse(a.hasMore)
        // Scrolling away and back to the end with hasMore false must not show the load-more bar
        // again.
        layOut(a.list.rvVideoList).scrollBy(0, -1_000_000)
        layOut(a.list.rvVideoList).scrollBy(0, 1_000_000)
        assertEquals(View.GONE, a.list.pbLoadMore.visibility)

        pullToRefresh(a)
        // Refresh empties the list down to row 0 and clears the loaded ids at once, before the
        // request returns.
        assertEquals(1, a.arrayList.size)
        assertEquals("", a.strLoadedIds)
        waitUntil { a.ids().isNotEmpty() && a.settled() }
        assertEquals((16 downTo 9).toList(), a.ids())
        // Row 0 plus eight cards.
        assertEquals(9, a.arrayList.size)
        assertTrue(a.hasMore)
    }

    @Test
    fun sortSheetReloadsTheFeedInEachOrder() {
        val a = home()
        scrollToEnd(a)
        // mapOf keeps insertion order, so the buttons are pressed oldest, popular, latest, then
        // random. A null means the order can't be predicted, so only eight distinct ids are
        // checked.
        val expected = mapOf(R.id.tv_oldest to (1..8).toList(), R.id.tv_popular to listOf(2, 5, 4, 13, 9, 7, 11, 1),
            R.id.tv_latest to (16 downTo 9).toList(), R.id.tv_random to null)
        for ((order, ids) in expected) {
            a.list.fabSort.performClick()
            // Moves the clock 100 ms so the sheet is showing before getLatestDialog reads it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<View>(order).performClick()
            assertFalse(sheet.isShowing)
            assertTrue(a.isSorting)
            // A tap while a sort is loading only shows a toast.
            a.list.fabSort.performClick()
            assertEquals("Sorting is in progress.", ShadowToast.getTextOfLatestToast())
            waitUntil { a.ids().isNotEmpty() && a.settled() }
            assertFalse(a.isSorting)
            if (ids != null) assertEquals(ids, a.ids()) else assertEquals(8, a.ids().toSet().size)
        }
        // Random was pressed last, so it stays the feed's order.
        assertEquals("random", a.mSortBy)
        // the order holds for the next page too
        scrollToEnd(a)
        // Sorting before comparing allows the random order, while still failing on any duplicate
        // or missing id.
        assertEquals((1..16).toList(), a.ids().sorted())
    }

    @Test
    fun searchFromTheAppBarOpensTheResultsList() {
        val a = home()
        a.list.etSearch.performClick()
        a.list.etSearch.setText("rain")
        // Sends the keyboard's search action as if the user pressed it.
        a.list.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = started(a, VideoListByCatActivity::class.java)
        assertEquals(listOf(true, "0", "rain", "random"), listOf(search.getBooleanExtra("isSearching", false),
            search.getStringExtra("mCatID"), search.getStringExtra("mSearchString"), search.getStringExtra("SortBy")))
    }

    @Test
    fun drawerPolicyAndExitDialog() {
        val a = home()
        // first start: the privacy policy dialog; accepting asks for storage
        val policy = ShadowDialog.getLatestDialog()
        policy.findViewById<View>(R.id.tv_give_per_dialog).performClick()
        assertTrue(AppPreferences.isPolicy(app))
        assertEquals(12345, shadowOf(a).lastRequestedPermission.requestCode)

        // Sound starts on, so one tap turns it off.
        a.mBinding.switchSoundsNav.performClick()
        assertFalse(AppPreferences.isSoundOn(app))
        a.mBinding.llShareAppNav.performClick()
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.endsWith(app.getString(R.string.app_playstore_path)))
        a.mBinding.llRateAppNav.performClick()
        assertEquals("market://details?id=${app.packageName}", shadowOf(a).nextStartedActivity.dataString)
        a.mBinding.llPolicyNav.performClick()
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(a).nextStartedActivity.dataString)
        // my videos asks for storage first, then opens
        a.mBinding.llLocalVideoNav.performClick()
        assertEquals(12345, shadowOf(a).lastRequestedPermission.requestCode)
        // Until the permissions are granted, the drawer item only requests them; the second tap
        // opens the screen.
        shadowOf(app).grantPermissions(*Globals.permissionList)
        a.mBinding.llLocalVideoNav.performClick()
        started(a, LocalVideoActivity::class.java)

        a.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        // The No button closes the dialog and leaves the activity running.
        exit.findViewById<View>(R.id.cv_no).performClick()
        assertFalse(exit.isShowing)
        assertFalse(a.isFinishing)
    }

    @Test
    fun remoteConfigOfTheLastFetchSetsServerAndKillSwitch() {
        // the fetch can't reach Firebase here; a fetch made less than an hour ago is answered with the values on the device
        val frc = FirebaseRemoteConfig.getInstance()
        // Reads Firebase's private fields by name: the cache of activated values and the shared
        // preferences holding the last fetch time.
        val activated = field<ConfigCacheClient>(frc, "activatedConfigsCache")
        val lastFetch = field<SharedPreferences>(field<Any>(frc, "frcMetadata"), "frcMetadata")
        // Writes a last-fetch time and puts a config container into the activated cache, waiting
        // for the put Task so the values are there before the activity asks for them.
        fun remember(configs: Map<String, String>, time: Long) {
            lastFetch.edit().putLong("last_fetch_time_in_millis", time).commit()
            val put = activated.put(ConfigContainer.newBuilder().replaceConfigsWith(configs).build())
            waitUntil { put.isComplete }
        }
        // A fetch time of now, with the working server's URL under base_url_lps.
        remember(mapOf("base_url_lps" to url, "app_status_lps" to "false", "new_app_link_lps" to "https://apps.example/new"), System.currentTimeMillis())
        try {
            // This server is stopped at once, so the stored URL points at a closed port; the feed
            // only works once remote config replaces it.
            val down = TemplateServer()
            AppPreferences.setLPSUrl(app, "http://127.0.0.1:${down.start(0)}")
            down.stop()

            val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitUntil { AppPreferences.getLPSUrl(app) == url }
            // the rest comes from the defaults in res/xml/remote_config
            assertEquals(30L, AppPreferences.getAdDuration(app))
            assertTrue(AppPreferences.isAdShow(app))
            // app_status_lps "false" makes MainActivity start the status screen with
            // new_app_link_lps as AppLink.
            val status = started(a, AppStatusActivity::class.java)
            assertEquals("https://apps.example/new", status.getStringExtra("AppLink"))
            val statusScreen = Robolectric.buildActivity(AppStatusActivity::class.java, status).setup().get()
            statusScreen.findViewById<View>(R.id.cv_install).performClick()
            assertEquals("https://apps.example/new", shadowOf(statusScreen).nextStartedActivity.dataString)
            // a first back press only asks for a second one
            statusScreen.onBackPressed()
            assertFalse(statusScreen.isFinishing)
            // base_url_lps now points the feed at the template API
            pullToRefresh(a)
            waitUntil { a.ids().isNotEmpty() && a.settled() }
            assertEquals((16 downTo 9).toList(), a.ids())
        } finally {
            // Runs in finally so a failing assert still clears the fetch time and values.
            remember(emptyMap(), -1) // later tests start from no fetch again
        }
    }

    @Test
    fun versionCheckSubscribesTheTopicsAndTheServiceClearsNotifications() {
        // The stored version is set before home() so the version check runs at start.
        AppPreferences.setAppVersion(app, "5.3")
        val a = home()
        // the topics wait in Firebase messaging's queue until they reach Firebase
        val store = field<WeakReference<*>>(null, "topicsStoreWeakReference", Class.forName("com.google.firebase.messaging.TopicsStore")).get()!!
        // Firebase keeps pending topic operations as one comma-separated string in its
        // preferences.
        val queue = { field<SharedPreferences>(store, "sharedPreferences").getString("topic_operation_queue", "")!!.split(",") }
        waitUntil { queue().contains("S!lyrical_photo_status_5.4") }
        assertTrue(queue().contains("S!lyrical_photo_status"))

        // Starting home also started NotificationClearService; the service is built from that same
        // Intent.
        val service = shadowOf(app).nextStartedService
        assertEquals(NotificationClearService::class.java.name, service.component!!.className)
        val controller = Robolectric.buildService(NotificationClearService::class.java, service).create().startCommand(0, 1)
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A notification is posted so there is something for onTaskRemoved to clear.
        nm.notify(7, NotificationCompat.Builder(app, "Video").setSmallIcon(R.mipmap.ic_launcher).setContentTitle("t").build())
        controller.get().onTaskRemoved(Intent(app, a.javaClass))
        // Zero notifications remain, and the service stopped itself.
        assertEquals(0, shadowOf(nm).size())
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun serverDownFailingAnswerAndOffline() {
        // the server down: the request fails and the no-internet layout shows; pulling to refresh tries again
        server.stop()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // job is the feed request; it completes even when the connection is refused.
        waitUntil { a.job!!.isCompleted }
        assertEquals(View.GONE, a.list.progressVideoList.visibility)
        assertEquals(View.VISIBLE, a.list.layoutNoInternet.layoutTryAgain.visibility)
        assertTrue(a.arrayList.isEmpty())
        // A new server replaces the stopped one; it is stopped at the end of the test.
        val back = TemplateServer()
        val backUrl = "http://127.0.0.1:${back.start(0)}"
        AppPreferences.setLPSUrl(app, backUrl)
        pullToRefresh(a)
        waitUntil { a.ids().isNotEmpty() && a.settled() }

        // an answer with status false shows the connection-problem layout; its retry loads again
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The body {"status":false} is exactly 16 bytes, matching the length sent in the headers.
        failing.createContext("/") { it.sendResponseHeaders(200, 16); it.responseBody.use { out -> out.write("""{"status":false}""".toByteArray()) } }
        failing.start()
        AppPreferences.setLPSUrl(app, "http://127.0.0.1:${failing.address.port}")
        pullToRefresh(a)
        val problem = a.list.layoutConnectionProb.layoutTryAgain
        waitUntil { problem.visibility == View.VISIBLE }
        // stop(0) closes the server without waiting for open exchanges.
        failing.stop(0)
        AppPreferences.setLPSUrl(app, backUrl)
        a.list.layoutConnectionProb.cvTryAgain.performClick()
        // Try again hides the problem layout at once, before the new request returns.
        assertEquals(View.GONE, problem.visibility)
        waitUntil { a.ids().isNotEmpty() && a.settled() }

        // offline: the no-internet layout, whose retry loads once the network is back
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Saved so the same network can be restored after the offline check.
        val network = cm.activeNetworkInfo
        // With no active network, the refresh shows the no-internet layout and stops the spinner
        // without sending a request.
        shadowOf(cm).setActiveNetworkInfo(null)
        pullToRefresh(a)
        assertEquals(View.VISIBLE, a.list.layoutNoInternet.layoutTryAgain.visibility)
        assertFalse(a.list.swipeVideoList.isRefreshing)
        shadowOf(cm).setActiveNetworkInfo(network)
        a.list.layoutNoInternet.cvTryAgain.performClick()
        waitUntil { a.ids().isNotEmpty() && a.settled() }
        assertEquals(View.GONE, a.list.layoutNoInternet.layoutTryAgain.visibility)
        back.stop()
    }
}
