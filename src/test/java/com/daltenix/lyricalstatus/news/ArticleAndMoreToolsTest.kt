/*
 * Robolectric tests for the news article screens and the more-tools hub. news() builds an
 * ArticleActivity intent that carries a NewsFCMData, serialized with Gson, under "newsfcmdata".
 * The tests build activities from that intent, run the main looper where loading is asynchronous,
 * and check bound views and started intents. The more-tools tests reuse
 * StatusSaverTest.StorageTree and the same grant steps to fill the status strip, and installWA
 * registers a WhatsApp launcher activity.
 */
package com.daltenix.lyricalstatus.news

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import android.os.UserHandle
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.View
import com.daltenix.lyricalstatus.activity.ArticleActivity
import com.daltenix.lyricalstatus.activity.ArticleDetailActivity
import com.daltenix.lyricalstatus.activity.DashboardSDActivity
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.activity.MoreToolsActivity
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity
import com.daltenix.lyricalstatus.createquote.activity.CreatedQuotesActivity
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.MyBridge
import com.daltenix.lyricalstatus.models.NewsFCMData
import com.daltenix.lyricalstatus.myvideos.StatusSaverTest
import com.daltenix.lyricalstatus.quotes.activity.QuotesMainActivity
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder
import stubserver.TemplateServer
import java.io.File

/** News articles and the more-tools hub. */
@RunWith(RobolectricTestRunner::class)
class ArticleAndMoreToolsTest {
    /**
     * Fetched on each access from Robolectric's runtime, so it is always the current test's
     * application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Only the link and the image URL vary; the title, topic and description values are what the
     * assertions below expect.
     */
    private fun news(link: String, img: String? = null) = Intent(app, ArticleActivity::class.java).putExtra("newsfcmdata", Gson().toJson(NewsFCMData().apply {
        header_title = "News"; news_topic = "Topic"; news_description = "Long text"; img_width = 90; img_height = 160; view_more_link = link; img_url = img
    }))

    /**
     * Runs every task queued on the main looper, so posted callbacks from loaders complete.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun articleShowsTheNewsSharesAndReadsMore() {
        // Port 0 lets the server take a free port, which start returns and the image URL then
        // uses.
        val port = TemplateServer().start(0)
        // The read-more link is only carried along and compared, so nothing needs to serve it.
        val a = Robolectric.buildActivity(ArticleActivity::class.java, news("http://127.0.0.1:1/story", "http://127.0.0.1:$port/files/thumb_red.png")).setup().get()
        val end = System.currentTimeMillis() + 10000
        // Polls for up to 10 seconds, idling the looper every 50 ms, until the image load has set
        // a drawable.
        while (System.currentTimeMillis() < end && a.mBinding.ivNews.drawable == null) { idle(); Thread.sleep(50) }
        assertNotNull(a.mBinding.ivNews.drawable)
        assertEquals("News", a.mBinding.toolbarParentLayout.toolbarTitle.text.toString())
        assertEquals("Topic", a.mBinding.tvNewsText.text.toString())
        assertEquals("Long text", a.mBinding.tvNewsDescription.text.toString())
        a.mBinding.llShare.performClick()
        val chooser = shadowOf(a).nextStartedActivity
        // Share opens a chooser, and the SEND intent inside it carries both an image stream and
        // text that starts with the topic.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Topic"))
        a.mBinding.llReadmore.performClick()
        val more = shadowOf(a).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, more.component!!.className)
        // The detail screen gets the same JSON extra, with the link unchanged.
        assertEquals("http://127.0.0.1:1/story", Gson().fromJson(more.getStringExtra("newsfcmdata"), NewsFCMData::class.java).view_more_link)
    }

    @Test
    fun articleWithoutLinkHidesReadMoreAndBackGoesHomeOnlyAsTaskRoot() {
        val root = Robolectric.buildActivity(ArticleActivity::class.java, news("")).setup().get()
        // An empty link hides the read-more button.
        assertEquals(View.GONE, root.mBinding.llReadmore.visibility)
        root.onBackPressed()
        // As task root, back opens MainActivity before finishing, so the user is not left with no
        // screen.
        assertEquals(MainActivity::class.java.name, shadowOf(root).nextStartedActivity.component!!.className)
        assertTrue(root.isFinishing)
        val inner = Robolectric.buildActivity(ArticleActivity::class.java, news("")).setup().get()
        // The same screen opened inside an existing task only finishes on back.
        shadowOf(inner).setIsTaskRoot(false)
        inner.onBackPressed()
        assertNull(shadowOf(inner).nextStartedActivity)
        assertTrue(inner.isFinishing)
    }

    @Test
    fun articleDetailLoadsTheLinkWithItsBridgeOrShowsNoInternet() {
        val intent = news("http://127.0.0.1:1/story").setClass(app, ArticleDetailActivity::class.java)
        val d = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        // The shadow WebView records the last URL loaded and the JavaScript interfaces added.
        val web = shadowOf(d.mBinding.webview)
        assertEquals("http://127.0.0.1:1/story", web.lastLoadedUrl)
        // The page gets a MyBridge object under the name "bridge", with JavaScript turned on.
        assertTrue(web.getJavascriptInterface("bridge") is MyBridge)
        assertTrue(d.mBinding.webview.settings.javaScriptEnabled)
        assertEquals("Topic", d.mBinding.tvAppTitle.text.toString())
        // With a network present, the try-again layout stays hidden.
        assertEquals(View.GONE, d.mBinding.layoutNoInternet.layoutTryAgain.visibility)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the check at startup shows the try-again layout on a newly built
        // instance.
        shadowOf(cm).setActiveNetworkInfo(null)
        val off = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, off.mBinding.layoutNoInternet.layoutTryAgain.visibility)
    }

    /**
     * Registers a launcher activity for the WhatsApp package so a launch lookup for it finds one.
     */
    private fun installWA() {
        val main = ComponentName("com.whatsapp", "com.whatsapp.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun moreToolsShowsTheStatusStripFromTheGrantedFolder() {
        installWA()
        // One status image is placed in the status folder, then the same provider and grant as the
        // status-saver tests are set up.
        val dir = File(Environment.getExternalStorageDirectory(), Globals.WHATSAPP_STATUSES_LOCATION2).apply { mkdirs() }
        File(dir, "a.jpg").writeBytes(ByteArray(10))
        Robolectric.setupContentProvider(StatusSaverTest.StorageTree::class.java, Globals.EXTERNAL_STORAGE_PROVIDER_AUTHORITY)
        val tree = DocumentsContract.buildTreeDocumentUri(Globals.EXTERNAL_STORAGE_PROVIDER_AUTHORITY, Globals.ANDROID_DOCID)
        app.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        AppPreferences.setWAUri(app, tree.toString())
        val m = Robolectric.buildActivity(MoreToolsActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10000
        // The strip loads in the background, so this polls for up to 10 seconds until the list is
        // filled.
        while (System.currentTimeMillis() < end && m.arrayList.isEmpty()) { idle(); Thread.sleep(50) }
        assertEquals(1, m.arrayList.size)
        assertEquals(View.VISIBLE, m.mBinding.rvStatussaver.visibility)
        // With a grant and WhatsApp present, both the strip and its card are shown.
        assertEquals(View.VISIBLE, m.mBinding.cvstatusdownloader.visibility)
    }

    @Test
    fun moreToolsTilesLeadWhereTheCodeSendsThem() {
        installWA()
        // The insta-reel tile opens whatever URL is stored here.
        AppPreferences.setRedirectUrl(app, "https://example.invalid/insta")
        val sm = app.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        // The storage manager gets a primary volume before the activity is built.
        shadowOf(sm).addStorageVolume(StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal", UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(true).build())
        val m = Robolectric.buildActivity(MoreToolsActivity::class.java).setup().get()
        val b = m.mBinding
        // Each call takes the next started intent, so each click is paired with its own check.
        fun next() = shadowOf(m).nextStartedActivity
        // no folder granted yet: the strip is replaced by the grant card, which asks for the statuses tree
        assertEquals(View.VISIBLE, b.llScopeStoragePermission.visibility)
        assertEquals(View.GONE, b.rvStatussaver.visibility)
        b.cvGrantScopeStoragePermission.performClick()
        val grant = next()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, grant.action)
        // The picker's initial URI ends in the status folder path, with its ':' and '/' separators
        // percent-encoded.
        assertTrue(grant.getParcelableExtra<android.net.Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
            .endsWith("%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"))
        b.tvseell.performClick(); assertEquals(DashboardSDActivity::class.java.name, next().component!!.className)
        b.llQuotes.performClick(); assertEquals(QuotesMainActivity::class.java.name, next().component!!.className)
        b.llCreatequotes.performClick(); assertEquals(CreateQuoteActivity::class.java.name, next().component!!.className)
        b.llCreatedquotes.performClick(); assertEquals(CreatedQuotesActivity::class.java.name, next().component!!.className)
        b.llinstareel.performClick()
        val insta = next()
        assertEquals(Intent.ACTION_VIEW, insta.action)
        assertEquals("https://example.invalid/insta", insta.dataString)
        // The Go to WhatsApp card launches the installed package.
        b.cvGoWa.performClick(); assertEquals("com.whatsapp", next().component!!.packageName)
    }

    @Test
    fun moreToolsWithoutWhatsAppHidesTheStripAndOpensNothing() {
        val m = Robolectric.buildActivity(MoreToolsActivity::class.java).setup().get()
        // Without WhatsApp installed, the status-downloader card is hidden.
        assertEquals(View.GONE, m.mBinding.cvstatusdownloader.visibility)
        m.mBinding.cvGoWa.performClick()
        // The Go to WhatsApp card starts nothing when no WhatsApp package is found.
        assertNull(shadowOf(m).nextStartedActivity)
        // The insta-post tile has a click listener and opens a store listing by URL.
        assertTrue(m.mBinding.llinstapost.performClick())
        assertEquals("https://play.google.com/store/apps/details?id=com.example.reposter", shadowOf(m).nextStartedActivity.dataString)
    }
}
