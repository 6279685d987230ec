/*
 * Runs the quotes screens in Robolectric against the quotes database read through DbHelper. The
 * tests check the rows, the clipboard, saved files, shared intents and started activities.
 * RecyclerViews are measured and laid out by hand in layOut, so their first view holders can be
 * fetched by adapter position. Sharing goes through a popup menu, picked by pickFromPopup, and
 * then a chooser intent, unwrapped by shared. Tests that save or share an image first call
 * deviceStorage, so FileProvider resolves file paths under the external root. The DbHelper tests
 * cover the ordering of liked quotes, the ordering of recent quotes and the day-quote rule.
 */
package com.daltenix.lyricalstatus.quotes

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.quotes.activity.QuotesCategoriesActivity
import com.daltenix.lyricalstatus.quotes.activity.QuotesListActivity
import com.daltenix.lyricalstatus.quotes.activity.QuotesMainActivity
import com.daltenix.lyricalstatus.quotes.activity.TodaysQuoteActivity
import com.daltenix.lyricalstatus.quotes.adapter.Adapter_Categories
import com.daltenix.lyricalstatus.quotes.adapter.Adapter_Quotes_List
import com.daltenix.lyricalstatus.quotes.adapter.Adapter_Quotes_List_with_cat
import com.daltenix.lyricalstatus.quotes.database.DbHelper
import com.daltenix.lyricalstatus.quotes.database.MyColor
import com.daltenix.lyricalstatus.quotes.fragment.Fragment_Category
import com.daltenix.lyricalstatus.quotes.fragment.Fragment_Quotes
import com.daltenix.lyricalstatus.quotes.model.Quotes
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.google.gson.Gson
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

/** Quotes browsing: the quotes home, the category grid, one category's list, the day's quote, and the DbHelper rules under them. */
@RunWith(RobolectricTestRunner::class)
class QuotesBrowsingTest {

    /**
     * The Robolectric application, reached through a getter, so each use reads the current test's
     * instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the work queued on the main looper, such as loads started during setup, before anything
     * is asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays the list out tall enough that its first rows are bound. */
    private fun layOut(rv: RecyclerView): RecyclerView {
        // 8000 px tall, so many rows fit and get bound. 320 px is the fixed width the cards are
        // measured at.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 320, 8000)
        return rv
    }

    /**
     * Takes the next started activity intent, asserts its component class and returns it for
     * further checks. Each call consumes one intent, so calls must follow the clicks in the same
     * order.
     */
    private fun started(a: android.app.Activity, cls: Class<*>): Intent {
        val next = shadowOf(a).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return next
    }

    /** Taps the entry of the share menu that the row has just popped up. */
    private fun pickFromPopup(title: String) {
        idle()
        // The popup's content view is searched for its ListView, whose adapter items are the menu
        // entries.
        val list = findList(shadowOf(app).latestPopupWindow.contentView)
        // first throws if no entry carries this title.
        val i = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }
        // performItemClick with a real row view fires the popup's item listener, as a tap would.
        list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
        idle()
    }

    /**
     * A depth-first search. A ListView is returned as is. Otherwise each child is searched, and a
     * child that is neither a ListView nor a ViewGroup fails the cast, which runCatching turns
     * into null. firstNotNullOf throws if no child yields a list.
     */
    private fun findList(v: View): ListView = if (v is ListView) v else (0 until (v as ViewGroup).childCount).firstNotNullOf { runCatching { findList(v.getChildAt(it)) }.getOrNull() }

    /**
     * Robolectric keeps the public Download folder outside its external storage root; put the root
     * above it as on a device, and drop the FileProvider roots an earlier test cached.
     */
    private fun deviceStorage() {
        // Sets the external root to the Download folder's parent, so Download lies under it.
        // FileProvider keeps its resolved roots in the private static sCache, reached by
        // reflection and cleared, so the next URI is built from the new root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * The !! fails if nothing was copied. The first clip item's text is the copied string.
     */
    private fun clipText() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** The intent the app handed to the share chooser. */
    private fun shared(a: android.app.Activity): Intent {
        // The app wraps its share intent in ACTION_CHOOSER. The real intent is the EXTRA_INTENT
        // parcelable, and the !! fails if it is missing.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, next.action)
        return next.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun quotesHomeCardsHeaderAndActions() {
        // Saving and sharing as image write files, so both storage permissions are granted first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        deviceStorage()
        val a = Robolectric.buildActivity(QuotesMainActivity::class.java).setup().get()
        idle()
        // Page 0 of the home pager is the quotes feed fragment.
        val f = a.adapterHomeFragment.getFragment(0) as Fragment_Quotes
        val rv = layOut(f.mBinding.rvQuotes)
        // index 0 is the category header, the first page's 30 quotes follow it
        assertEquals(31, rv.adapter!!.itemCount)
        // drop(1) skips the category header at index 0.
        assertTrue(f.arrayList.drop(1).all { it is Quotes })
        // every sixth card holds an ad slot; the ad stand-in never fills, so it stays hidden
        val adRow = rv.findViewHolderForAdapterPosition(5) as Adapter_Quotes_List_with_cat.QuotesViewHolder
        assertEquals(View.GONE, adRow.mBinding.adZone.visibility)
        assertEquals(View.GONE, adRow.mBinding.adZoneFB.visibility)

        // the category header: every category by name, "see all" and a category chip
        val header = rv.findViewHolderForAdapterPosition(0) as Adapter_Quotes_List_with_cat.CategoriesViewHolder
        val chips = header.mBinding.rvCat
        // Laid out 4000 px wide, so every chip in the horizontal list gets bound.
        chips.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        chips.layout(0, 0, 4000, 200)
        // One chip per category; there are seven in the database.
        assertEquals(7, chips.adapter!!.itemCount)
        // "See all" opens the full category grid.
        header.mBinding.tvseell.performClick()
        started(a, QuotesCategoriesActivity::class.java)
        // Chips follow the name order seen in categoryGridSearchesAndOpensList (Attitude,
        // Friendship, Happiness, Life…), so position 3 is Life.
        val chip = chips.findViewHolderForAdapterPosition(3) as Adapter_Categories.CategoriesViewHolder
        assertEquals("Life", chip.tvCategory.text.toString())
        chip.cvCategory.performClick()
        val byChip = started(a, QuotesListActivity::class.java)
        // The category id is passed as a string extra. Life's id in this data is 61.
        assertEquals("61", byChip.getStringExtra("CatID"))
        assertEquals("Life", byChip.getStringExtra("CatName"))

        // a quote card
        val q = f.arrayList[1] as Quotes
        val row = rv.findViewHolderForAdapterPosition(1) as Adapter_Quotes_List_with_cat.QuotesViewHolder
        assertEquals(q.quote, row.mBinding.tvQuotesText.text.toString())
        // Like toggles. The first click stores the quote as liked, so likedEnglishQuotes returns
        // exactly its id. The second click clears it again.
        row.mBinding.llQuoteLike.performClick()
        assertEquals("Liked", row.mBinding.tvLikeQuoteText.text.toString())
        assertEquals(listOf(q.id), DbHelper(app).likedEnglishQuotes.map { it.id })
        row.mBinding.llQuoteLike.performClick()
        assertEquals("Like", row.mBinding.tvLikeQuoteText.text.toString())
        assertTrue(DbHelper(app).likedEnglishQuotes.isEmpty())

        // Copy puts the quote text on the clipboard and shows a toast.
        row.mBinding.llCopyQuote.performClick()
        assertEquals(q.quote, clipText())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())

        // Saving renders the card to a file named <id>.jpg under the app's file path. A non-zero
        // length shows the image was actually written.
        row.mBinding.llQuoteSave.performClick()
        assertEquals("Saved", row.mBinding.tvSaveQuote.text.toString())
        assertTrue(File(Globals.getAppPathFileUtils(app), "${q.id}.jpg").length() > 0)

        row.mBinding.llQuoteShare.performClick()
        pickFromPopup("As Image")
        val image = shared(a)
        assertEquals("image/*", image.type)
        assertTrue(image.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith(".png"))

        // The editor receives the quote as a JSON string extra, so the id can be read back after
        // Gson parses it.
        row.mBinding.llQuoteCreate.performClick()
        val create = started(a, CreateQuoteActivity::class.java)
        assertEquals(q.id, Gson().fromJson(create.getStringExtra("quote"), Quotes::class.java).id)

        // Tapping the card's category label opens that category's list with the quote's own
        // category id.
        row.mBinding.tvCategory.performClick()
        assertEquals(q.categoryId, started(a, QuotesListActivity::class.java).getStringExtra("CatID"))

        // The toolbar's create button opens the editor with no quote.
        a.mBinding.appBarLayout.ivCreateQuote.performClick()
        started(a, CreateQuoteActivity::class.java)

    }

    @Test
    fun categoryGridSearchesAndOpensList() {
        val a = Robolectric.buildActivity(QuotesCategoriesActivity::class.java).setup().get()
        idle()
        // The grid lives in a fragment held in framelayout2.
        val f = a.supportFragmentManager.findFragmentById(R.id.framelayout2) as Fragment_Category
        // Categories load in name order.
        assertEquals(listOf("Attitude", "Friendship", "Happiness", "Life", "Love", "Motivation", "Success"), f.arrayList.map { it.categoryName })
        // Typing filters arrayList: 'lo' keeps only Love, so the match ignores case.
        f.mBinding.etSearch.setText("lo")
        assertEquals(listOf("Love"), f.arrayList.map { it.categoryName })
        // After filtering, position 0 is Love.
        val tile = layOut(f.mBinding.rvCategories).findViewHolderForAdapterPosition(0) as Adapter_Categories.CategoriesViewHolder
        tile.cvCategory.performClick()
        val list = started(a, QuotesListActivity::class.java)
        assertEquals("50", list.getStringExtra("CatID"))
        assertEquals("Love", list.getStringExtra("CatName"))
    }

    @Test
    fun categoryListLikeCopyShareEdit() {
        // Category 41, Motivation, holds quotes 101 to 105 in this data.
        val intent = Intent(app, QuotesListActivity::class.java).putExtra("CatID", "41").putExtra("CatName", "Motivation")
        val a = Robolectric.buildActivity(QuotesListActivity::class.java, intent).setup().get()
        idle()
        assertEquals("Motivation", a.mBinding.toolbarLayout.toolbarTitle.text.toString())
        // Compared as a set, so the test does not depend on row order.
        assertEquals((101..105).toSet(), a.arrayList.map { (it as Quotes).id }.toSet())
        val q = a.arrayList[0] as Quotes
        val row = layOut(a.mBinding.rvQuotes).findViewHolderForAdapterPosition(0) as Adapter_Quotes_List.QuotesViewHolder
        // In a single-category list the row's header is hidden, while its category label still
        // shows.
        assertEquals(View.GONE, row.mBinding.layoutQuoteHeader.visibility)
        assertEquals("Motivation", row.mBinding.tvCategory.text.toString())

        row.mBinding.llQuoteLike.performClick()
        assertEquals("Liked", row.mBinding.tvLikeQuoteText.text.toString())
        // getTodayQuote reads a quote row by id. After the like, its isLiked is 1.
        assertEquals(1, DbHelper(app).getTodayQuote(q.id).isLiked)
        // opened again, the liked quote's row shows the red heart with its text
        val again = Robolectric.buildActivity(QuotesListActivity::class.java, intent).setup().get()
        idle()
        // The row is found by quote id rather than by assuming the same position.
        val liked = layOut(again.mBinding.rvQuotes).findViewHolderForAdapterPosition(again.arrayList.indexOfFirst { (it as Quotes).id == q.id }) as Adapter_Quotes_List.QuotesViewHolder
        assertEquals("Liked", liked.mBinding.tvLikeQuoteText.text.toString())
        // createdFromResId tells which drawable resource the heart icon was set from.
        assertEquals(R.drawable.ic_favorite_red, shadowOf(liked.mBinding.ivLikeQuote.drawable).createdFromResId)

        // The row of the first activity still acts after the second activity was opened.
        row.mBinding.llCopyQuote.performClick()
        assertEquals(q.quote, clipText())

        // "As Text" shares the quote string itself as EXTRA_TEXT.
        row.mBinding.llQuoteShare.performClick()
        pickFromPopup("As Text")
        assertEquals(q.quote, shared(a).getStringExtra(Intent.EXTRA_TEXT))

        row.mBinding.llQuoteCreate.performClick()
        val create = started(a, CreateQuoteActivity::class.java)
        assertEquals(q.quote, Gson().fromJson(create.getStringExtra("quote"), Quotes::class.java).quote)
    }

    @Test
    fun categoryWithNoQuotesShowsEmptyList() {
        // Inserts category 200 straight into the categories table, with no quotes in it.
        DbHelper(app).writableDatabase.execSQL("INSERT INTO categories(_id, name) VALUES(?, ?)", arrayOf<Any>(200, "Empty"))
        assertTrue(DbHelper(app).getEnglishQuotesByCategory("200").isEmpty())
        val intent = Intent(app, QuotesListActivity::class.java).putExtra("CatID", "200").putExtra("CatName", "Empty")
        val a = Robolectric.buildActivity(QuotesListActivity::class.java, intent).setup().get()
        idle()
        // No quotes means no rows at all, so the list adds no header or placeholder.
        assertEquals(0, a.mBinding.rvQuotes.adapter!!.itemCount)
    }

    @Test
    fun likeUnlikeKeepsNewestLikedFirst() {
        val db = DbHelper(app)
        // likeEnglishQuote(id, 1) likes a quote and (id, 0) unlikes it. The 5 ms sleep makes the
        // second like strictly later, and liked quotes come back newest first.
        db.likeEnglishQuote(101, 1)
        Thread.sleep(5)
        db.likeEnglishQuote(120, 1)
        assertEquals(listOf(120, 101), db.likedEnglishQuotes.map { it.id })
        db.likeEnglishQuote(120, 0)
        assertEquals(listOf(101), db.likedEnglishQuotes.map { it.id })
        // Unliking resets the quote's own isLiked to 0, besides removing it from the liked list.
        assertEquals(0, db.getTodayQuote(120).isLiked)
    }

    @Test
    fun recentQuotesNewestFirstAndRepeatMovesUp() {
        val db = DbHelper(app)
        // The 1.1 s gaps keep each addition's time distinct even when stored in whole seconds.
        db.addRecentQuotes("first", "a")
        Thread.sleep(1100)
        db.addRecentQuotes("second", "b")
        Thread.sleep(1100)
        // Re-adding "first" updates its author to "c" and moves it to the top, rather than adding
        // a second row.
        db.addRecentQuotes("first", "c")
        // With argument 1 both entries come back, newest first. With 2 the result is empty.
        val recent = db.getRecentQuotes(1)
        assertEquals(listOf("first", "second"), recent.map { it.quote })
        assertEquals("c", recent[0].quoteBy)
        assertTrue(db.getRecentQuotes(2).isEmpty())
    }

    @Test
    fun todaysQuoteFromPushSwitchesLooksAndActs() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        deviceStorage()
        // textcolor -1 is the ARGB int 0xFFFFFFFF, white.
        val push = Quotes().apply { quote = "Pushed words"; backgroundType = "color"; background = Color.parseColor("#FF5733"); textcolor = -1 }
        val intent = Intent(app, TodaysQuoteActivity::class.java).putExtra("isFrom", "Notification")
            .putExtra("quote", Gson().toJson(push)).putExtra("header_title", "Quote of the Day")
        val a = Robolectric.buildActivity(TodaysQuoteActivity::class.java, intent).setup().get()
        idle()
        // The category shown comes from the stored day quote, while the text and title come from
        // the push.
        val day = DbHelper(app).getTodayQuote(AppPreferences.getDayQuoteID(app))
        assertEquals("Pushed words", a.mBinding.tvQuotesText.text.toString())
        assertEquals("Quote of the Day", a.mBinding.toolbarParentLayout.toolbarTitle.text.toString())
        assertEquals(day.categoryName, a.mBinding.tvCategory.text.toString())
        // A colour background is set as a ColorDrawable, so its colour can be read back.
        assertEquals(Color.parseColor("#FF5733"), (a.mBinding.layoutQuotesParentView.background as ColorDrawable).color)

        // taps run image, colour, image, gradient
        val card = a.mBinding.layoutQuotesParentView
        // Each tap advances the background type. The second tap lands on colour with
        // MyColor.COLORS[1], and the fourth lands on gradient.
        card.performClick()
        assertEquals("image", a.quote.backgroundType)
        card.performClick()
        assertEquals("color", a.quote.backgroundType)
        assertEquals(MyColor.COLORS[1], (card.background as ColorDrawable).color)
        card.performClick()
        card.performClick()
        assertEquals("gradient", a.quote.backgroundType)

        // Like acts on the stored day quote's id, not on the pushed text.
        a.mBinding.llQuoteLike.performClick()
        assertEquals("Liked", a.mBinding.tvLikeQuoteText.text.toString())
        assertEquals(listOf(day.id), DbHelper(app).likedEnglishQuotes.map { it.id })
        a.mBinding.llQuoteLike.performClick()
        assertEquals("Like", a.mBinding.tvLikeQuoteText.text.toString())

        a.mBinding.llCopyQuote.performClick()
        assertEquals("Pushed words", clipText())

        a.mBinding.llQuoteShare.performClick()
        pickFromPopup("As Image")
        assertEquals("image/*", shared(a).type)

        // The current look, gradient after four taps, travels with the quote to the editor.
        a.mBinding.llQuoteCreate.performClick()
        assertEquals("gradient", Gson().fromJson(started(a, CreateQuoteActivity::class.java).getStringExtra("quote"), Quotes::class.java).backgroundType)

        // The category icon opens the list of the day quote's category.
        a.mBinding.ivCategory.performClick()
        assertEquals(day.categoryId, started(a, QuotesListActivity::class.java).getStringExtra("CatID"))

        // opened from the notification it is the task root, so back lands on the home screen
        shadowOf(a).setIsTaskRoot(true)
        // With isTaskRoot true, back starts MainActivity and finishes this screen.
        a.mBinding.toolbarParentLayout.ivBack.performClick()
        started(a, MainActivity::class.java)
        assertTrue(a.isFinishing)
    }

    @Test
    fun dayQuotePickedOnNewDayThenKeptThatDay() {
        // Stores yesterday's day of month, or 2 on the 1st, so the stored date differs from today
        // and the launch counts as a new day.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        AppPreferences.setTodayDate(app, if (today == 1) 2 else today - 1)
        // Quote 121 is set as stale. On a new day, a quote from one of the four category ids below
        // is picked in its place.
        AppPreferences.setDayQuoteID(app, 121)
        val first = Robolectric.buildActivity(TodaysQuoteActivity::class.java).setup().get()
        val picked = DbHelper(app).getTodayQuote(AppPreferences.getDayQuoteID(app))
        assertTrue(picked.categoryId in listOf("61", "50", "111", "41"))
        assertEquals(picked.quote, first.mBinding.tvQuotesText.text.toString())
        // The launch stored today's date, so it no longer counts as a new day.
        assertFalse(AppPreferences.isNewDayForApp(app))

        // later the same day the stored id is shown again
        AppPreferences.setDayQuoteID(app, 121)
        // Same day, so the stored id 121 is shown as is rather than replaced.
        val again = Robolectric.buildActivity(TodaysQuoteActivity::class.java).setup().get()
        assertEquals("I am not perfect, but I am always myself.", again.mBinding.tvQuotesText.text.toString())
        assertEquals("Attitude", again.mBinding.tvCategory.text.toString())
    }
}
