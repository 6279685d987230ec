/*
 * Robolectric tests of the created-quotes screen, driven through its real fragment, adapter rows
 * and dialogs. save writes PNG files straight into the folder Globals.getAppPathFileUtils names;
 * for an edited quote it also writes a private copy and a DbHelper record, so the screen finds
 * what the editor would have left. open starts CreatedQuotesActivity and waits for its fragment's
 * background load, row lays the list out so a view holder exists to click, and latestDialog reads
 * the binding of the dialog shown last. Each test then clicks through preview and share, delete,
 * copy and edit again, or the reload broadcast, and checks the files, records and intents.
 */
package com.daltenix.lyricalstatus.createquote

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity
import com.daltenix.lyricalstatus.createquote.activity.CreatedQuotesActivity
import com.daltenix.lyricalstatus.createquote.model.ModelEditQuote
import com.daltenix.lyricalstatus.databinding.DialogDeleteFileQuoteBinding
import com.daltenix.lyricalstatus.databinding.DialogLayoutPreviewCqBinding
import com.daltenix.lyricalstatus.databinding.RowLayoutDownloadedQuotesBinding
import com.daltenix.lyricalstatus.databinding.RowLayoutQuotesListBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.quotes.database.DbHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File

/** My created quotes: the images saved in the created-quotes folder, as the editor leaves them. */
@RunWith(RobolectricTestRunner::class)
class CreatedQuotesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Saves a quote image as the editor does: the picture, and for an edited one its background and DbHelper record. */
    private fun save(name: String, width: Int, height: Int, modified: Long, text: String? = null): File {
        // Files go into the same folder the screen lists, so the name given here is the one the
        // list shows.
        val file = File(Globals.getAppPathFileUtils(app), name)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Distinct modification times give the two files a fixed age order; the tests expect the
        // list with the newer file first.
        file.setLastModified(modified)
        if (text != null) {
            // Only an edited quote gets a private copy under the same name plus a DbHelper record
            // keyed by that name; the tests rely on that record for copy and edit again on the
            // row.
            app.openFileOutput(name, Context.MODE_PRIVATE).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            // The sizes are derived from the bitmap: for "new.png", width 200 gives sectionWidth
            // 180 and height 100 gives sectionHeight 50.
            DbHelper(app).addEditedQuote(ModelEditQuote().apply {
                quoteText = text
                templateDeviceWidth = 320
                templateDeviceHeight = 400
                deviceWidth = width
                sectionWidth = width - 20
                sectionHeight = height / 2
                quoteTextSize = 20f
            }, name)
        }
        return file
    }

    /**
     * Runs the main looper in 10 ms steps until the condition holds, so results posted from
     * background threads get delivered; after 15 s it fails with "timed out" instead of hanging.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", cond())
    }

    private fun open(count: Int): CreatedQuotesActivity {
        val a = Robolectric.buildActivity(CreatedQuotesActivity::class.java).setup().get()
        // Both the fragment's loaded flag and the expected row count must hold, so a test never
        // reads a half-filled list.
        waitFor { a.myf.flagOnce && a.myf.arrayList.size == count }
        return a
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // Without a measure and layout pass the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition finds none; the list is given a fixed 320 x 470 size.
        rv.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(470, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 320, 470)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The dialog's content child is its layout root, so DataBindingUtil returns the binding the
     * screen inflated; the !! fails if that layout did not come from data binding.
     */
    private inline fun <reified T : ViewDataBinding> latestDialog(): T =
        DataBindingUtil.getBinding((ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!

    @Test
    fun openShowsThePreviewAndShareSendsTheImage() {
        save("old.png", 100, 150, 1_000_000L)
        val newest = save("new.png", 200, 100, 2_000_000L, "Keep going")
        val a = open(2)
        assertEquals(listOf("new.png", "old.png"), a.myf.arrayList.map { File(it.imagePath).name })
        // Before ivListGrid is clicked, rows use the quotes-list layout, whose card opens the
        // preview dialog.
        DataBindingUtil.getBinding<RowLayoutQuotesListBinding>(row(a.myf.mBinding.rvCreatedQuotes, 0))!!.cvQuotesList.performClick()
        val preview = latestDialog<DialogLayoutPreviewCqBinding>()
        // Row 0 is the edited quote, and its preview offers edit.
        assertEquals(View.VISIBLE, preview.ivEdit.visibility)
        // Robolectric puts the public Downloads dir outside its external storage root, and FileProvider keeps the
        // roots it found first (an earlier test's temp dirs) in a static cache: the device's layout is set back here.
        ShadowEnvironment.setExternalStorageDirectory(File(Globals.getAppPathFileUtils(app)).parentFile!!.parentFile!!.parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        preview.ivShare.performClick()
        // Share starts a chooser wrapping ACTION_SEND; the stream Uri comes from the app's
        // ".provider" FileProvider, and reading it back must yield the whole saved file.
        val chooser = shadowOf(a).nextStartedActivityForResult.intent
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName + ".provider", stream.authority)
        assertEquals(newest.length(), app.contentResolver.openInputStream(stream)!!.use { it.readBytes().size.toLong() })
    }

    @Test
    fun deleteRemovesTheQuoteAndItsEditRecord() {
        save("old.png", 100, 150, 1_000_000L)
        save("new.png", 200, 100, 2_000_000L, "Keep going")
        val a = open(2)
        // ivListGrid switches the rows to the downloaded-quotes layout, which carries the delete,
        // copy and edit buttons used below.
        a.mBinding.ivListGrid.performClick()
        DataBindingUtil.getBinding<RowLayoutDownloadedQuotesBinding>(row(a.myf.mBinding.rvCreatedQuotes, 0))!!.ivDelete.performClick()
        // Deleting needs the confirm dialog's yes; afterwards both the list entry and the edit
        // record keyed by the file name are gone.
        latestDialog<DialogDeleteFileQuoteBinding>().btnYes.performClick()
        assertEquals(listOf("old.png"), a.myf.arrayList.map { File(it.imagePath).name })
        assertNull(DbHelper(app).getEditedQuote("new.png"))
    }

    @Test
    fun editAgainReopensTheEditorWithTheStoredQuote() {
        save("old.png", 100, 150, 1_000_000L)
        save("new.png", 200, 100, 2_000_000L, "Keep going")
        val a = open(2)
        a.mBinding.ivListGrid.performClick()
        val rv = a.myf.mBinding.rvCreatedQuotes
        // Row 1 is "old.png", which has no DbHelper record, so it offers no edit.
        assertEquals(View.GONE, DataBindingUtil.getBinding<RowLayoutDownloadedQuotesBinding>(row(rv, 1))!!.ivEdit.visibility)
        val edited = DataBindingUtil.getBinding<RowLayoutDownloadedQuotesBinding>(row(rv, 0))!!
        // Copy puts the stored quote text, not the file name, on the clipboard.
        edited.ivCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Keep going", clipboard.primaryClip!!.getItemAt(0).text.toString())
        edited.ivEdit.performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(CreateQuoteActivity::class.java.name, intent.component!!.className)
        assertEquals("new.png", intent.getStringExtra("FileName"))
        // The intent the row started is replayed into a real CreateQuoteActivity, to check that it
        // loads the stored quote by FileName and titles itself "Edit Quote".
        val editor = Robolectric.buildActivity(CreateQuoteActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Keep going", editor.modelEditQuote.quoteText)
        assertEquals("new.png", editor.editedImapeName)
        assertEquals("Edit Quote", editor.mBinding.toolbarParentLayout.tvAppTitle.text.toString())
    }

    @Test
    fun emptyFolderShowsItsNoticeAndASavedQuoteReloadsTheList() {
        val a = open(0)
        // With no files, the notice shows in place of the list.
        assertEquals(View.VISIBLE, a.myf.mBinding.llNoDownloads.visibility)
        save("first.png", 100, 100, 1_000_000L)
        // two reloads asked for before either has run still list the quote once
        val reloads = ArrayList<Runnable>()
        // The overridden AsyncTask executor queues the reload tasks instead of running them, so
        // both broadcasts arrive before either load starts; the list must still end with a single
        // entry.
        ShadowPausedAsyncTask.overrideExecutor { reloads.add(it) }
        // This is the action the screen's receiver reloads on.
        repeat(2) { app.sendBroadcast(Intent("com.emergingcoders.quotescreator.BROADCAST_EDITED_IMAGE")) }
        shadowOf(Looper.getMainLooper()).idle()
        reloads.forEach { it.run() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first.png"), a.myf.arrayList.map { File(it.imagePath).name })
        // Once the queued loads have run, the progress bar and the empty notice are both hidden.
        assertEquals(View.GONE, a.myf.mBinding.pbLoading.visibility)
        assertEquals(View.GONE, a.myf.mBinding.llNoDownloads.visibility)
    }
}
