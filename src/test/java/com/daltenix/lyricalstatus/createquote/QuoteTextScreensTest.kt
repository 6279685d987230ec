/*
 * Robolectric tests drive the quote text editor and the sample and recent quote lists it opens,
 * checking that a quote picked in either list lands in the editor's text field. Each test builds
 * the editor with a "Quote" extra and clicks its buttons. It then takes the intent the editor
 * started from the shadow activity and builds the list screen from that intent. idle() runs
 * pending main-looper work before the assertions that depend on it. Tests read the quotes table
 * and write recent_quotes through DbHelper on the test application.
 */
package com.daltenix.lyricalstatus.createquote

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltenix.lyricalstatus.createquote.activity.EditQuoteTextActivity
import com.daltenix.lyricalstatus.createquote.activity.RecentQuotesActivity
import com.daltenix.lyricalstatus.createquote.activity.SampleQuotesActivity
import com.daltenix.lyricalstatus.quotes.database.DbHelper
import com.daltenix.lyricalstatus.utils.AppPreferences
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/** The quote text editor and the two lists it picks a quote from. */
@RunWith(RobolectricTestRunner::class)
class QuoteTextScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so no test leaves sound on for the next.
     */
    @Before
    fun soundOff() = AppPreferences.setSoundOn(app, false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume, so mBinding and its views are
     * ready when this returns.
     */
    private fun editor(text: String) = Robolectric.buildActivity(EditQuoteTextActivity::class.java,
        Intent(app, EditQuoteTextActivity::class.java).putExtra("Quote", text)).setup().get()

    /**
     * Needs the RecyclerView measured and laid out first; without that there is no view holder and
     * the !! throws. That is why the tests call measure and layout before each row() call.
     */
    private fun row(rv: RecyclerView, i: Int): View = rv.findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * The cursor starts before the first row, so each moveToNext lands on the next one. Quotes are
     * trimmed so they compare equal to the editor's trimmed text.
     */
    private fun allQuotes() = DbHelper(app).readableDatabase.rawQuery("SELECT quote FROM quotes", null)
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0).trim() } }

    @Test
    fun editorShowsTheTextAndFillsARandomQuote() {
        val e = editor("Old words")
        assertEquals("Old words", e.mBinding.etQuoteText.text.toString())
        e.mBinding.ivClearQuoteChange.performClick()
        assertEquals("", e.mBinding.etQuoteText.text.toString())
        e.mBinding.ivSampleQuotesRandom.performClick()
        val random = e.mBinding.etQuoteText.text.toString()
        assertTrue(random.isNotEmpty() && random in allQuotes())
        // cancel leaves without sending anything
        e.mBinding.ivCancelQuoteChange.performClick()
        assertTrue(e.isFinishing)
    }

    @Test
    fun sampleQuotesFilterByCategoryAndPickOne() {
        val e = editor("")
        e.mBinding.ivSampleQuotesGet.performClick()
        val next = shadowOf(e).nextStartedActivity
        // The sample list is always opened on the "All" category from the editor.
        assertEquals("All", next.getStringExtra("QuoteCategory"))
        val s = Robolectric.buildActivity(SampleQuotesActivity::class.java, next).setup().get()
        idle()
        val spinner = s.mBinding.toolbarParentLayout.spSampleQuotesCategory
        // The spinner holds one entry more than DbHelper.categories.
        assertEquals(DbHelper(app).categories.size + 1, spinner.adapter.count)
        assertTrue(s.quotesArrayList.isNotEmpty())
        spinner.setSelection(2); idle()
        // Spinner position 2 is expected to match categoriesArrayList index 2.
        val category = s.categoriesArrayList[2].id
        assertTrue(s.quotesArrayList.isNotEmpty())
        assertTrue(s.quotesArrayList.all { it.categoryId == category })
        // A 480 by 2000 layout gives the first rows real view holders for row().
        s.mBinding.rvSampleQuotes.measure(0, 0); s.mBinding.rvSampleQuotes.layout(0, 0, 480, 2000)
        row(s.mBinding.rvSampleQuotes, 0).findViewById<View>(R.id.cv_sample_quotes).performClick(); idle()
        assertTrue(s.isFinishing)
        // The picked quote reaches the editor trimmed, and the list screen closes.
        assertEquals(s.quotesArrayList[0].quote.trim(), e.mBinding.etQuoteText.text.toString())
    }

    @Test
    fun recentQuotesPickAndDelete() {
        val e = editor("")
        e.mBinding.ivSampleQuotesRecently.performClick()
        val next = shadowOf(e).nextStartedActivity
        var r = Robolectric.buildActivity(RecentQuotesActivity::class.java, next).setup().get()
        // The database starts with no recent quotes, so the empty view shows.
        assertEquals(View.VISIBLE, r.mBinding.llNoRecent.visibility)
        val db = DbHelper(app)
        db.addRecentQuotes("First line", "")
        db.addRecentQuotes("Second line", "Ann")
        // The list is built again from the same intent, because the first instance loaded before
        // the two rows existed.
        r = Robolectric.buildActivity(RecentQuotesActivity::class.java, next).setup().get()
        idle()
        assertEquals(2, r.recentQuotesArrayList.size)
        val list = r.mBinding.rvRecentQuotes
        list.measure(0, 0); list.layout(0, 0, 480, 2000)
        val shown = r.recentQuotesArrayList.map { it.quote }
        // The order of the list is not asserted here, so the row is found by its text.
        val byAnn = shown.indexOf("Second line")
        // A non-empty author is shown with a "- " prefix.
        assertEquals("- Ann", row(list, byAnn).findViewById<android.widget.TextView>(R.id.tv_recent_quote_by).text.toString())
        // a long press is taken (so the tap does not also send the quote), asks, and yes deletes the row from the table and the list
        assertTrue(row(list, byAnn).findViewById<View>(R.id.cv_recent_quote).performLongClick())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick(); idle()
        assertEquals(listOf("First line"), db.getRecentQuotes(1).map { it.quote })
        assertEquals(1, r.recentQuotesArrayList.size)
        list.measure(0, 0); list.layout(0, 0, 480, 2000)
        row(list, 0).findViewById<View>(R.id.cv_recent_quote).performClick(); idle()
        assertTrue(r.isFinishing)
        assertEquals("First line", e.mBinding.etQuoteText.text.toString())
        // deleting the last one shows the empty view
        r = Robolectric.buildActivity(RecentQuotesActivity::class.java, next).setup().get()
        // The row is deleted straight from the table. refreshRecentQuotes then reloads, and with
        // no rows left the empty view shows again.
        db.deleteRecentQuote(r.recentQuotesArrayList[0].id)
        r.refreshRecentQuotes(0)
        assertEquals(View.VISIBLE, r.mBinding.llNoRecent.visibility)
    }

    @Test
    fun recentQuotesLoadTheNextPageNearTheEnd() {
        DbHelper(app) // the first copies the bundled database, the next adds the recent table
        val db = DbHelper(app).writableDatabase
        // The added values run from 1 to 35, giving a fixed order.
        for (i in 1..35) db.execSQL("INSERT INTO recent_quotes(quote, quote_by, added) VALUES(?, '', ?)", arrayOf<Any>("Quote $i", i))
        val r = Robolectric.buildActivity(RecentQuotesActivity::class.java).setup().get()
        // Only the first page of 30 loads at start.
        assertEquals(30, r.recentQuotesArrayList.size)
        // scrolled to the end of the first page, the list loads the second
        r.mBinding.rvRecentQuotes.scrollBy(0, 100000)
        // Newest added comes first, and both pages together hold all 35 rows.
        assertEquals((35 downTo 1).map { "Quote $it" }, r.recentQuotesArrayList.map { it.quote })
    }
}
