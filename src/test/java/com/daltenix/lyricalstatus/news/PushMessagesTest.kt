/*
 * Drives MyFirebaseMessagingService directly through Robolectric and checks what lands in the
 * shadowed NotificationManager. Each test builds RemoteMessage data bundles from key/value pairs.
 * The checks cover the channel, title, text, picture and content view, plus the activity class and
 * extras of each content intent. A stub TemplateServer is started once for the class, and it
 * serves the thumbnails and the topic list. setUp points the app's base URL at that server before
 * each test and clears the crafting flag. Notifications are looked up by tag and id, so idOf must
 * use the same ids the service posts under.
 */
package com.daltenix.lyricalstatus.news

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.daltenix.lyricalstatus.activity.ArticleActivity
import com.daltenix.lyricalstatus.activity.PlayVideoActivity
import com.daltenix.lyricalstatus.fcm.MyFirebaseMessagingService
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.NewsFCMData
import com.daltenix.lyricalstatus.quotes.activity.TodaysQuoteActivity
import com.daltenix.lyricalstatus.quotes.model.Quotes
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.NotificationClearService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import stubserver.TemplateServer

/** Push messages: the token registration and the video, quote and news notifications, as Firebase drives the service. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    companion object {
        /**
         * Bound port of the stub server. It stays zero until server() runs, and every URL the
         * tests build embeds it.
         */
        var port = 0
        /**
         * start(0) lets the system pick a free port. It runs once for the whole class, so all
         * tests share one server.
         */
        @BeforeClass @JvmStatic fun server() { port = TemplateServer().start(0) }
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val nm get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val thumb get() = "http://127.0.0.1:$port/files/thumb_red.png"

    @Before
    fun setUp() {
        // The service's requests go against this base URL, so the topic lookup and picture fetches
        // reach the stub server.
        AppPreferences.setLPSUrl(app, "http://127.0.0.1:$port")
        // A global flag: while it is true, the service posts nothing, as
        // missingOrBrokenDataPostsNothingOrFallsBack shows. It is reset so no test inherits it.
        Globals.iscrafting = false
    }

    /**
     * Builds a fresh service for each message and calls onMessageReceived synchronously. Each pair
     * becomes one string entry of the RemoteMessage's data bundle.
     */
    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
    }

    /**
     * single throws unless exactly one posted notification is the very object stored under this
     * tag and id. A missing post therefore fails the test here.
     */
    private fun posted(tag: String) = shadowOf(nm).allNotifications.single { shadowOf(nm).getNotification(tag, idOf(tag)) === it }
    /**
     * Gives the id each tag is expected under. For News the id is read back from AppPreferences,
     * so call it only after the push has stored its new code. An unknown tag fails on the !!.
     */
    private fun idOf(tag: String) = mapOf("Video" to 123, "Quotes" to 1234, "News" to AppPreferences.getLastNewsNotiFicationCode(app))[tag]!!
    /**
     * Unwraps the content PendingIntent to the Intent it was made from and returns the activity
     * class it would start.
     */
    private fun target(n: Notification) = shadowOf(shadowOf(n.contentIntent).savedIntent).intentClass

    /** FirebaseMessaging's topic subscription needs Google Play services, which the JVM lacks: here it completes at once. */
    @Implements(FirebaseMessaging::class)
    class Subscriptions {
        /**
         * Returns an already completed task, so anything chained on the subscription runs without
         * Play services.
         */
        @Implementation fun subscribeToTopic(topic: String): Task<Void?> = Tasks.forResult(null)
    }

    @Test
    @Config(shadows = [Subscriptions::class])
    fun newTokenIsRegisteredAndItsTopicsSubscribed() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Drops earlier log lines, so only this registration's FCM>>> entries are inspected.
        ShadowLog.clear()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-1")
        // The registration and topic lookup finish off the test thread. The loop idles the main
        // looper every 50 ms until a log ending in _5.4 appears or 20 s pass, and the assertion
        // below then reports a failure.
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end && ShadowLog.getLogsForTag("FCM>>>").none { it.msg.endsWith("_5.4") }) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        // the server answers the app's topics (for its name and version); each one is subscribed
        assertTrue(ShadowLog.getLogsForTag("FCM>>>").map { it.msg }
            .containsAll(listOf("Subscribed: lyrical_photo_status", "Subscribed: lyrical_photo_status_5.4")))
    }

    @Test
    fun videoPushShowsBigPictureToPlayVideo() {
        // The thumbnail is served by the stub server, so the big picture is fetched over HTTP.
        val video = """{"id":7,"title":"Red","thumb_url":"$thumb"}"""
        push("notification_type" to "video_of_the_day", "title" to "New video", "body" to "Try it", "color" to "#E53935", "data" to video)
        val n = posted("Video")
        assertEquals("Video", n.channelId)
        assertEquals("New video", n.extras.getString(Notification.EXTRA_TITLE))
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE))
        assertEquals(PlayVideoActivity::class.java, target(n))
        val intent = shadowOf(n.contentIntent).savedIntent
        assertTrue(intent.getBooleanExtra("isNotification", false))
        // The video extra is JSON again, so id 7 from the pushed data has to survive the round
        // trip.
        assertEquals(7, Gson().fromJson(intent.getStringExtra("video_object"), com.daltenix.lyricalstatus.models.ModelVideoList::class.java).id)
        assertNotNull(nm.getNotificationChannel("Video"))
    }

    @Test
    fun quotePushOpensTodaysQuote() {
        // bg_color has no '#', but it is still parsed: FF5733 becomes the opaque ARGB int
        // 0xFFFF5733 checked below.
        val quote = """{"quote":"Be kind","background_type":"color","bg_color":"FF5733","header_title":"Today"}"""
        // This push is routed by the tag key rather than notification_type.
        push("tag" to "quote_of_the_day", "title" to "Quote of the day", "body" to "", "data" to quote)
        val n = posted("Quotes")
        assertEquals("Quotes", n.channelId)
        assertEquals(TodaysQuoteActivity::class.java, target(n))
        val intent = shadowOf(n.contentIntent).savedIntent
        val q = Gson().fromJson(intent.getStringExtra("quote"), Quotes::class.java)
        assertEquals("Be kind", q.quote)
        assertEquals(0xFFFF5733.toInt(), q.background)
        assertEquals("Today", intent.getStringExtra("header_title"))
        // an empty body: the default text
        assertEquals("Click here to read!", n.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun newsPushShowsCustomViewToArticleAndIdsCycle() {
        // Seeds the rotating news code, so the expected ids below can be traced from 12342.
        AppPreferences.setLastNewsNotiFicationCode(app, 12342)
        val news = """{"title":"Big news","body":"Read it","notificaiton_img_url":"$thumb","notificaiton_img_small_url":"$thumb",
            "header_title":"News","news_topic":"Topic","view_more_link":"http://127.0.0.1:$port/files/x"}"""
        push("notification_type" to "news", "data" to news)
        // 12342 + 1 = 12343. The code is stored by the time onMessageReceived returns, and
        // posted("News") reads it back as the notification id.
        assertEquals(12343, AppPreferences.getLastNewsNotiFicationCode(app))
        val n = posted("News")
        assertEquals("News", n.channelId)
        assertEquals(R.layout.notification_news, n.contentView.layoutId)
        assertEquals(ArticleActivity::class.java, target(n))
        val data = Gson().fromJson(shadowOf(n.contentIntent).savedIntent.getStringExtra("newsfcmdata"), NewsFCMData::class.java)
        assertEquals("Topic", data.news_topic)
        push("notification_type" to "news", "data" to news)
        // From 12343 the next code is 12341, not 12344, so the code wraps back instead of growing.
        assertEquals(12341, AppPreferences.getLastNewsNotiFicationCode(app))
        // The two news posts used different ids (12343 and 12341), so both stay posted.
        assertEquals(2, shadowOf(nm).allNotifications.size)
    }

    @Test
    fun missingOrBrokenDataPostsNothingOrFallsBack() {
        // broken news json is swallowed; an unknown type and a crafting session post nothing
        push("notification_type" to "news", "data" to "{not json")
        // A notification_type the service does not handle is dropped.
        push("notification_type" to "other", "data" to "{}")
        // With the crafting flag on, even a valid quote push is ignored. The flag is turned off
        // again right after, so the pushes that follow are handled.
        Globals.iscrafting = true
        push("tag" to "quote_of_the_day", "title" to "t", "data" to "{}")
        Globals.iscrafting = false
        // Three pushes, and not one notification posted.
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
        // a quote push without data still opens the quote screen, with no quote; a missing title reads "null",
        // a missing body the default text
        push("tag" to "quote_of_the_day")
        // The quote tag alone still routes to the Quotes notification, id 1234.
        val q = posted("Quotes")
        assertFalse(shadowOf(q.contentIntent).savedIntent.hasExtra("quote"))
        assertEquals("null", q.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Click here to read!", q.extras.getString(Notification.EXTRA_TEXT))
        // a video whose picture can't be fetched and whose colour is empty is still shown, without the picture
        push("notification_type" to "video_of_the_day", "color" to "", "data" to """{"id":1,"thumb_url":"http://127.0.0.1:$port/files/none.png"}""")
        assertEquals(PlayVideoActivity::class.java, target(posted("Video")))
    }

    @Test
    fun taskRemovedClearsTheAppsNotifications() {
        // Posts one notification of the app, so there is something for the clearing service to
        // remove.
        push("tag" to "quote_of_the_day", "title" to "t", "body" to "b")
        assertEquals(1, shadowOf(nm).allNotifications.size)
        // startCommand runs onStartCommand, so the service is in its started state when the task
        // is removed.
        val service = Robolectric.buildService(NotificationClearService::class.java).create().startCommand(0, 1).get()
        // Removing the task cancels all the app's notifications, and the service stops itself.
        service.onTaskRemoved(null)
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
