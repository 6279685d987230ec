/*
 * Robolectric tests that drive the status-saver screens end to end. Each test lays out media files
 * on the emulated external storage and may grant a persisted tree URI served by the nested
 * StorageTree provider. It then builds DashboardSDActivity, VideoSliderActivity or
 * AppIntroActivity and checks lists, views, toasts, dialogs and started intents. freshState runs
 * before every test and resets storage and the shared caches and selection flags. Dash wraps a
 * built dashboard and waits for both tabs to load, and the tests call loaded() again after each
 * action that makes a tab reload.
 */
package com.daltenix.lyricalstatus.myvideos

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.daltenix.lyricalstatus.MyApplication
import com.daltenix.lyricalstatus.activity.AppIntroActivity
import com.daltenix.lyricalstatus.activity.DashboardSDActivity
import com.daltenix.lyricalstatus.activity.VideoSliderActivity
import com.daltenix.lyricalstatus.adapter.Adapter_Downloaded_Images_Videos
import com.daltenix.lyricalstatus.adapter.Adapter_New_Images_Videos
import com.daltenix.lyricalstatus.fragment.Fragment_Downloaded
import com.daltenix.lyricalstatus.fragment.Fragment_New
import com.daltenix.lyricalstatus.fragment.Fragment_Video_Slider
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.GetWAStatuses
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

/** WhatsApp status saver: the Recent / Downloaded dashboard, the viewer's save and repost, and the how-to intro. */
@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    /**
     * A getter rather than a stored value, so the path is rebuilt from the external storage
     * directory in effect at each access.
     */
    private val statuses get() = File(Environment.getExternalStorageDirectory(), Globals.WHATSAPP_STATUSES_LOCATION2).path
    /**
     * Also recomputed on each access; this is the folder that save actions write into and that the
     * Downloaded tab lists.
     */
    private val downloads get() = Globals.getStatusDownloaderPath(app)

    /** The WhatsApp status folder as the system's external-storage documents tree serves it to DocumentFile. */
    class StorageTree : ContentProvider() {
        // Maps a document id to a file by taking everything after the first ':' as a path under
        // external storage, so "primary:A/b" becomes <external>/A/b; an id with no ':' is used
        // whole.
        private fun file(docId: String) = File(Environment.getExternalStorageDirectory(), docId.substringAfter(':'))
        // Returning true reports that the provider started, so the resolver will route queries to
        // it.
        override fun onCreate() = true
        // Fills a MatrixCursor laid out by the caller's projection, with one row per document and
        // a value per requested column.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
            val id = DocumentsContract.getDocumentId(uri)
            // A "children" query lists the folder and builds child ids by appending "/name" to the
            // parent id, so "p:S" with a.jpg gives "p:S/a.jpg"; any other query returns the one
            // document, or no row if its file is missing.
            val docs = if (uri.lastPathSegment == "children") file(id).listFiles()!!.map { "$id/${it.name}" } else listOf(id).filter { file(it).exists() }
            for (doc in docs) addRow(p!!.map {
                when (it) {
                    Document.COLUMN_DOCUMENT_ID -> doc
                    Document.COLUMN_DISPLAY_NAME -> file(doc).name
                    // Modification time comes straight from the file, so the timestamps the tests
                    // set decide the newest-first order in Recent.
                    Document.COLUMN_LAST_MODIFIED -> file(doc).lastModified()
                    else -> null
                }
            })
        }
        // Opens the mapped file read-only whatever mode is asked for.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)
        // Only reads are served: the type is null, and insert, delete and update change nothing.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun freshState() {
        deviceStorage()
        // the status cache and the selection flags live in companion objects, beyond one screen
        GetWAStatuses.itemsList.clear()
        MyApplication.isUserGoneOut = false
        // Each adapter keeps its own multi-select, selectable and select-all flags, and both sets
        // go back to off so a selection cannot carry into the next test.
        Adapter_New_Images_Videos.flagMulti = false; Adapter_New_Images_Videos.flagSelectable = false; Adapter_New_Images_Videos.flagSelectAll = 0
        Adapter_Downloaded_Images_Videos.flagMulti = false; Adapter_Downloaded_Images_Videos.flagSelectable = false; Adapter_Downloaded_Images_Videos.flagSelectAll = 0
        // Without this reset the selected-count bar would start from the previous test's number.
        DashboardSDActivity.selectedCount = 0
    }

    /** What the app keeps once the user picks the status folder in the system's folder picker. */
    private fun grantStatusTree() {
        // Registers StorageTree under the external storage authority, so tree URIs built for that
        // authority resolve to it.
        Robolectric.setupContentProvider(StorageTree::class.java, Globals.EXTERNAL_STORAGE_PROVIDER_AUTHORITY)
        val tree = DocumentsContract.buildTreeDocumentUri(Globals.EXTERNAL_STORAGE_PROVIDER_AUTHORITY, Globals.ANDROID_DOCID)
        // Takes a persisted read grant, which the app looks for among its persisted permissions.
        app.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Stores the tree URI in preferences.
        AppPreferences.setWAUri(app, tree.toString())
        // Fails here if the grant was not recorded, rather than later as an empty Recent list.
        assertTrue(Globals.isAddedPersistedUriPermissions(app))
    }

    /**
     * For each package, registers a "<pkg>.Main" activity with a MAIN/LAUNCHER filter so a launch
     * lookup for that package finds it; later calls add to those already installed.
     */
    private fun installWA(vararg pkgs: String) = pkgs.forEach {
        val main = ComponentName(it, "$it.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private class Dash(val a: DashboardSDActivity) {
        /**
         * The pager must hold Recent at position 0 and Downloaded at 1, or these casts throw.
         */
        val recent = a.adapterDashFragments!!.getFragment(0) as Fragment_New
        val saved = a.adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
        /**
         * Returns the card of adapter row i; row order follows the fragment's arrayList, newest
         * first for Recent.
         */
        fun newRow(i: Int) = row<Adapter_New_Images_Videos.NewImagesViewHolder>(recent.mBinding.rvNewImagesVideos, i).mBinding.cvNewImages
        fun savedRow(i: Int) = row<Adapter_Downloaded_Images_Videos.DownloadedImagesViewHolder>(saved.mBinding.rvDownloadedImagesVideos, i).mBinding.cvDownloadedImages
        /** Both tabs have loaded (the Downloaded tab after its one-time move of the old folder). */
        fun loaded() = idleUntil {
            // Waits for all three conditions: the Recent spinner is gone, the old-folder
            // preference is set, and the Downloaded spinner is gone, because the Downloaded tab
            // loads only after the move.
            recent.mBinding.progressNewStory.visibility == View.GONE && AppPreferences.isOldWAStatusGoted(app) && saved.mBinding.pbLoading.visibility == View.GONE
        }
    }

    /**
     * setup() runs the activity through create, start and resume, and the returned Dash has
     * already waited for both tabs.
     */
    private fun dashboard() = Dash(Robolectric.buildActivity(DashboardSDActivity::class.java).setup().get()).apply { loaded() }

    @Test
    fun recentFromGrantedTreeAndDownloadedOpenTheViewer() {
        // s2 is given the later timestamp (2000 against 1000), so it should be listed first.
        media(statuses, "s1.jpg", 1000)
        media(statuses, "s2.mp4", 2000)
        // A .nomedia marker in the status folder that the Recent list must skip.
        File(statuses, ".nomedia").createNewFile()
        media(downloads, "d1.jpg", 1000)
        // A non-media file in the downloads folder that must not be listed.
        File(downloads, "notes.txt").writeText("x")
        // a video the retriever can't read is left out, and the scan goes on past it
        File(downloads, "broken.mp4").apply { writeBytes(ByteArray(4)); setLastModified(1500) }
        // The file in the old save folder is kept as old so the test can check afterwards that it
        // was moved.
        val old = media(Globals.getStatusDownloaderPathOld(app), "d0.mp4", 500, downloads)
        grantStatusTree()
        val d = dashboard()

        // newest first, .nomedia left out, each a document of the granted tree
        assertEquals(listOf("s2.mp4", "s1.jpg"), d.recent.arrayList.map { it.name })
        // Recent entries carry content URIs under the granted tree, not plain file paths.
        assertTrue(d.recent.arrayList[0].filepath.startsWith("content://" + Globals.EXTERNAL_STORAGE_PROVIDER_AUTHORITY + "/tree/"))
        // the old save folder is moved in first; only images and videos are listed
        assertEquals(listOf("d0.mp4", "d1.jpg"), d.saved.arrayList.map { it.name })
        // The old file is gone, so it was moved rather than copied.
        assertFalse(old.exists())

        // Clicking row 1 (s1.jpg) opens the viewer at that position with the whole Recent list as
        // the VideoObject extra.
        d.newRow(1).performClick()
        val open = shadowOf(d.a).nextStartedActivity
        assertEquals(VideoSliderActivity::class.java.name, open.component!!.className)
        assertEquals(1, open.getIntExtra("Position", -1))
        assertEquals(d.recent.arrayList.map { it.filepath }, (open.getSerializableExtra("VideoObject") as ArrayList<*>).map { (it as ModelSD).filepath })

        // Switches the dashboard to the Downloaded tab.
        d.a.mBinding.llSaved.performClick()
        d.savedRow(0).performClick()
        // A viewer opened from Downloaded is flagged so it can offer the actions of a saved file.
        assertTrue(shadowOf(d.a).nextStartedActivity.getBooleanExtra("isDownloadScreen", false))
        // a delete in the viewer reloads the Downloaded tab
        File(downloads, "d1.jpg").delete()
        // two reloads at once list each download once
        repeat(2) { app.sendBroadcast(Intent("com.daltenix.lyricalstatus.BR_DeleteWAStatus")) }
        // Waits until the Downloaded tab has finished reloading.
        d.loaded()
        // Only d0 is left, listed once even though the reload was requested twice.
        assertEquals(listOf("d0.mp4"), d.saved.arrayList.map { it.name })
    }

    @Test
    fun withoutGrantedTreeAndEmptyFoldersNothingIsListed() {
        // Nothing is granted and no files exist before the dashboard is built.
        val d = dashboard()
        assertTrue(d.recent.arrayList.isEmpty() && d.saved.arrayList.isEmpty())
        // Both tabs show their empty-state layout.
        assertTrue(d.recent.mBinding.llNoStatus.visibility == View.VISIBLE && d.saved.mBinding.llNoStatus.visibility == View.VISIBLE)
        // nothing selected: save and delete only say so
        d.a.mBinding.ibSave.performClick()
        assertEquals("No files selected!", ShadowToast.getTextOfLatestToast())
        d.a.mBinding.ibDelete.performClick()
        // With nothing selected, Delete opens no confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun recentMultiSelectSavesAndShares() {
        media(statuses, "s1.jpg", 1000)
        media(statuses, "s2.mp4", 2000)
        media(statuses, "s3.jpg", 3000)
        grantStatusTree()
        val d = dashboard()
        // Rows are newest first (0 is s3, 1 is s2, 2 is s1). A long click on row 0 starts the
        // selection with s3, and the click on row 2 adds s1, giving a count of 2.
        assertTrue(d.newRow(0).performLongClick())
        assertEquals(View.VISIBLE, d.a.mBinding.menuLayoutSelect.visibility)
        d.newRow(2).performClick()
        assertEquals("2", d.a.mBinding.tvSelectedCount.text.toString())
        d.a.mBinding.ibSave.performClick()
        assertEquals("Downloaded successfully!", ShadowToast.getTextOfLatestToast())
        // Save copies only the two selected statuses, s1 and s3, into the downloads folder.
        assertEquals(listOf("s1.jpg", "s3.jpg"), File(downloads).list()!!.sorted())
        // Saving ends the selection mode.
        assertEquals(View.GONE, d.a.mBinding.menuLayoutSelect.visibility)
        d.loaded()
        // The Downloaded tab has reloaded and now holds the two saved files.
        assertEquals(2, d.saved.arrayList.size)

        d.newRow(0).performLongClick()
        d.a.mBinding.ibSelectAll.performClick()
        // Select all covers all three Recent rows, whatever was selected before.
        assertEquals("3", d.a.mBinding.tvSelectedCount.text.toString())
        d.a.mBinding.ibShare.performClick()
        val share = shadowOf(d.a).nextStartedActivity
        // Android 11+: the statuses are copied out of the tree and shared through the app's provider
        assertEquals(listOf("s3.jpg", "s2.mp4", "s1.jpg").map { providerUri(File(downloads, it)) }, share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        // s2 was not saved before, so the share itself created this 16-byte copy.
        assertEquals(16L, File(downloads, "s2.mp4").length())
        // Save after Select all ends the selection, so the next Select all selects again
        d.a.mBinding.ibSave.performClick()
        d.loaded()
        d.newRow(0).performLongClick()
        d.a.mBinding.ibSelectAll.performClick()
        assertEquals("3", d.a.mBinding.tvSelectedCount.text.toString())
        // back first leaves the selection, then the screen
        d.a.onBackPressed()
        assertEquals(View.GONE, d.a.mBinding.menuLayoutSelect.visibility)
        // The first back press only closed the selection bar; the activity is still running.
        assertFalse(d.a.isFinishing)
        // a selection in the Downloaded tab after one in Recent offers Delete, not Save
        d.a.mBinding.llSaved.performClick()
        assertTrue(d.savedRow(0).performLongClick())
        // In the Downloaded tab the selection bar shows Delete and hides Save.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(d.a.mBinding.ibDelete.visibility, d.a.mBinding.ibSave.visibility))
        d.a.onBackPressed()
        d.a.onBackPressed()
        // The first back press leaves the selection and the second finishes the screen.
        assertTrue(d.a.isFinishing)
    }

    @Test
    fun downloadedMultiSelectDeletes() {
        media(downloads, "d1.jpg", 1000)
        media(downloads, "d2.mp4", 2000)
        val d = dashboard()
        d.a.mBinding.llSaved.performClick()
        // The long click starts the selection with row 0, and the click on row 1 adds the second
        // file.
        assertTrue(d.savedRow(0).performLongClick())
        d.savedRow(1).performClick()
        d.a.mBinding.ibDelete.performClick()
        // The confirmation dialog states how many files are selected.
        assertEquals("Do you want to delete 2 file(s)?", (dialogView(R.id.tv_title) as TextView).text.toString())
        // Confirms with the dialog's Yes view.
        dialogView(R.id.tv_yes).performClick()
        assertEquals("Deleted successfully!", ShadowToast.getTextOfLatestToast())
        // Both files are removed from disk and from the tab's list.
        assertTrue(File(downloads).list()!!.isEmpty() && d.saved.arrayList.isEmpty())
        assertEquals(View.VISIBLE, d.saved.mBinding.llNoStatus.visibility)
    }

    @Test
    fun viewerSavesSharesAndRepostsAStatus() {
        media(statuses, "s1.mp4", 1000)
        grantStatusTree()
        val d = dashboard()
        d.newRow(0).performClick()
        // Built from the intent the dashboard started, so the viewer gets the same list and
        // position extras.
        val a = Robolectric.buildActivity(VideoSliderActivity::class.java, shadowOf(d.a).nextStartedActivity).setup().get()
        // The page fragment is looked up by its "f0" tag, and the buttons are read from its view.
        val p = (a.supportFragmentManager.findFragmentByTag("f0") as Fragment_Video_Slider).requireView()
        // Delete is hidden because this viewer was not opened from the Downloaded tab.
        assertEquals(View.GONE, p.findViewById<View>(R.id.ib_delete_item).visibility)

        p.findViewById<View>(R.id.ib_save_item).performClick()
        assertEquals("Downloaded successfully!", ShadowToast.getTextOfLatestToast())
        // Save wrote a 16-byte copy of s1.mp4 into the downloads folder.
        assertEquals(16L, File(downloads, "s1.mp4").length())
        p.findViewById<View>(R.id.ib_save_item).performClick()
        // A second save finds the copy that already exists and writes nothing new.
        assertEquals("File already downloaded!", ShadowToast.getTextOfLatestToast())
        p.findViewById<View>(R.id.ib_share_item).performClick()
        // Share starts a chooser, and the actual send intent is carried in EXTRA_INTENT.
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", share.type)
        // The shared stream is the app provider URI of the downloaded copy, not the tree URI.
        assertEquals(providerUri(File(downloads, "s1.mp4")), share.getParcelableExtra(Intent.EXTRA_STREAM))

        // repost: no WhatsApp, one (straight to it), or several (the user picks)
        p.findViewById<View>(R.id.ib_repost_item).performClick()
        // With no WhatsApp package installed, Repost only shows a toast.
        assertEquals("WhatsApp not installed!", ShadowToast.getTextOfLatestToast())
        installWA("com.whatsapp")
        p.findViewById<View>(R.id.ib_repost_item).performClick()
        // With one flavour installed, the send intent is addressed straight to that package.
        assertEquals("com.whatsapp", shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.`package`)
        installWA("com.whatsapp.w4b")
        p.findViewById<View>(R.id.ib_repost_item).performClick()
        // With two flavours installed, a chooser dialog opens, and its llGBWA option stays hidden.
        assertEquals(View.GONE, dialogView(R.id.llGBWA).visibility)
        dialogView(R.id.llBWA).performClick()
        val repost = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp.w4b", repost.`package`)
        // Repost sends the same stream URI as Share.
        assertEquals(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM), repost.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun whatsAppFlavourChoiceOpensItAndHelpOpensIntro() {
        installWA("com.whatsapp", "com.whatsapp.w4b")
        val d = dashboard()
        // the code keeps this button hidden; the choice behind it
        d.a.mBinding.ibWAType.performClick()
        // The popup opened by the click is fetched from the shadow registry.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertFalse(popup.menu.findItem(R.id.menuGB).isVisible)
        // Calls the popup's listener directly, as a tap on the Business item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menuBusinessWhatsaspp))
        assertEquals(Globals.Business_WhatsApp, AppPreferences.getCurrentWhatsApp(app))
        d.a.mBinding.ibWAType.performClick()
        // Reopening the popup shows the stored choice checked; the same popup object is inspected.
        assertTrue(popup.menu.findItem(R.id.menuBusinessWhatsaspp).isChecked)
        d.loaded()
        d.recent.mBinding.cvGoWa.performClick()
        // The Go to WhatsApp card launches the flavour chosen above.
        assertEquals("com.whatsapp.w4b", shadowOf(d.a).nextStartedActivity.component!!.packageName)

        d.a.mBinding.ibHelp.performClick()
        assertEquals(AppIntroActivity::class.java.name, shadowOf(d.a).nextStartedActivity.component!!.className)
    }

    /**
     * Searches the view tree depth-first and returns the first Button whose text matches exactly,
     * or null if there is none.
     */
    private fun button(v: View, text: String): Button? = when (v) {
        is Button -> v.takeIf { it.text == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun introShowsFiveSlidesThenSkipOrDoneClose() {
        val a = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        val root = a.window.decorView
        // The pager is reached by position (first child of the first child of the content view),
        // so a change in the intro layout breaks this lookup.
        val pager = (a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewPager
        assertEquals(5, pager.adapter!!.count)
        // Four Next clicks move from slide 0 to slide 4, the last of five.
        repeat(4) { button(root, "Next")!!.performClick() }
        assertEquals(4, pager.currentItem)
        // On the last slide Next is hidden and Done takes its place.
        assertEquals(View.GONE, button(root, "Next")!!.visibility)
        button(root, "Done")!!.performClick()
        assertTrue(a.isFinishing)

        val b = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        // A fresh intro closes on Skip from the first slide.
        button(b.window.decorView, "Skip")!!.performClick()
        assertTrue(b.isFinishing)
    }
}
