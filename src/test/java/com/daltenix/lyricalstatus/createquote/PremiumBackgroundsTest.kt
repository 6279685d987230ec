/*
 * Robolectric tests of the premium background screens: the category list, the paged images of one
 * category, the starred and used tabs, the reward gate, cropping back into the editor, and retry
 * after a failed request. A local QuotesServer answers the API through
 * RetrofitClient.QUOTE_BASE_URL, and the screens run with their real tabs, dialogs and adapters.
 * Helpers wait on the main looper, lay lists out at 320 x 470 and click rows through their
 * data-binding classes. Starred and used images are read back through AppPreferences.
 */
package com.daltenix.lyricalstatus.createquote

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity
import com.daltenix.lyricalstatus.createquote.activity.PremiumCategoryActivity
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Premium_Category
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Premium_Stared
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Premium_Used
import com.daltenix.lyricalstatus.databinding.DialogCropPremiumImageBinding
import com.daltenix.lyricalstatus.databinding.RowLayoutImageGridBinding
import com.daltenix.lyricalstatus.databinding.RowLayoutImageListQuotesBinding
import com.daltenix.lyricalstatus.databinding.RowLayoutPremiumCategoryBinding
import com.daltenix.lyricalstatus.retrofit.RetrofitClient
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.QuotesServer

/**
 * Premium backgrounds (PremiumCategoryActivity and its tabs) against the quotes API stand-in. RetrofitClient keeps
 * the first Retrofit it builds, so the server starts once per sandbox on one port; "server down" stops and restarts it
 * there. Retrofit answers on the main thread only where the VM is Android's, so its Platform is made under that name,
 * in a sandbox of this class's own (instrumentedPackages sets it apart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class PremiumBackgroundsTest {
    companion object {
        val server = QuotesServer()
        /**
         * Lazy, so the first test that reads port both prepares Retrofit's Platform and starts the
         * server; later reads return the same port without starting it again.
         */
        val port: Int by lazy {
            // java.vm.name is changed only while retrofit2.Platform loads and is put back in
            // finally, so other code in the sandbox sees the real value even if loading throws.
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform")
            } finally {
                System.setProperty("java.vm.name", vm)
            }
            // start(0) lets the system pick a free port, and that port goes into the base URL
            // before any screen makes a request.
            server.start(0).also { RetrofitClient.QUOTE_BASE_URL = "http://127.0.0.1:$it/api/v4/" }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", cond())
    }

    private fun open(): PremiumCategoryActivity {
        // Reading port here makes sure the server is up and the base URL is set before the
        // activity's first request.
        port
        return Robolectric.buildActivity(PremiumCategoryActivity::class.java).setup().get()
    }

    private fun categories(a: PremiumCategoryActivity): RecyclerView {
        val f = a.adapterPremiumFragment.getFragment(0) as Fragment_Premium_Category
        // The category fragment fills its list from the server, which serves the three categories
        // openCategory indexes.
        waitFor { f.mBinding.rvPremiumCategory.adapter?.itemCount == 3 }
        return f.mBinding.rvPremiumCategory
    }

    /** Lays the list out on a 320 x 470 screen and returns the row's view. */
    private fun row(rv: RecyclerView, position: Int): View {
        // Scrolling first lets the layout pass bind rows beyond the first screen.
        rv.scrollToPosition(position)
        rv.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(470, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 320, 470)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens category [index] (0 nature: 30 images, 1 abstract: 35, 2 minimal: 4) and waits for its first page. */
    private fun openCategory(a: PremiumCategoryActivity, index: Int, expected: Int) {
        DataBindingUtil.getBinding<RowLayoutPremiumCategoryBinding>(row(categories(a), index))!!.cvCategory.performClick()
        // Both the expected size and the hidden spinner are waited for, so the first page is fully
        // applied before the test looks at it.
        waitFor { a.arrayList.size == expected && a.dialogBinding.pbLoading.visibility == View.GONE }
    }

    private inline fun <reified T : ViewDataBinding> latestDialog(): T =
        DataBindingUtil.getBinding((ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!

    private fun scrollToEnd(a: PremiumCategoryActivity) {
        // Laying out the last row and then scrolling far past it triggers the list's load-more
        // check.
        row(a.dialogBinding.rvPremiumList, a.arrayList.size - 1)
        a.dialogBinding.rvPremiumList.scrollBy(0, 100000)
    }

    @Test
    fun categoryImagesPageInListAndGrid() {
        val a = open()
        // Category 1 has 35 images but the first page brings 30, so hasMore is true and a second
        // page follows.
        openCategory(a, 1, 30)
        assertEquals("Abstract", a.dialogBinding.tvAppTitle.text.toString())
        assertTrue(a.adapterPremiumImageList.isListView)
        assertTrue(a.hasMore)
        a.dialogBinding.ivChangeView.performClick()
        assertTrue(a.dialogBinding.rvPremiumList.layoutManager is StaggeredGridLayoutManager)
        // The list or grid choice is saved in the "MP" preferences under isListView.
        assertFalse(app.getSharedPreferences("MP", 0).getBoolean("isListView", true))
        DataBindingUtil.getBinding<RowLayoutImageGridBinding>(row(a.dialogBinding.rvPremiumList, 0))!!
        scrollToEnd(a)
        // The second page adds the remaining 5 of 35; after it, pageID is 2 and hasMore is false.
        waitFor { a.arrayList.size == 35 && !a.flagLoadMore }
        assertEquals(2, a.pageID)
        assertFalse(a.hasMore)
        // Ids 31 to 65 are exactly 35 values, so the two pages append in order with no repeat or
        // gap.
        assertEquals((31..65).toList(), a.arrayList.map { it.id })
    }

    @Test
    fun pagingEndsQuietlyOnAnEmptyPage() {
        val a = open()
        // Category 0 has exactly 30 images, so the first page is full and hasMore stays true until
        // the second request comes back empty.
        openCategory(a, 0, 30)
        assertTrue(a.hasMore)
        scrollToEnd(a)
        waitFor { !a.flagLoadMore }
        assertEquals(30, a.arrayList.size)
        assertFalse(a.hasMore)
        // An empty page is not treated as an error: neither the try-more layout nor the load-more
        // spinner stays visible.
        assertEquals(View.GONE, a.dialogBinding.layoutTryMore.visibility)
        assertEquals(View.GONE, a.dialogBinding.pbLoadMore.visibility)
        // Scrolling again once hasMore is false asks for nothing, so pageID stays at 2.
        scrollToEnd(a)
        assertEquals(2, a.pageID)
    }

    @Test
    fun starredTabListsStarredImagesAndUnstarRemovesThem() {
        val a = open()
        openCategory(a, 2, 4)
        // Starring row 1 of the minimal category stores its id, 67, in the starred preferences at
        // once.
        DataBindingUtil.getBinding<RowLayoutImageListQuotesBinding>(row(a.dialogBinding.rvPremiumList, 1))!!.ivStar.performClick()
        assertEquals(listOf(67), AppPreferences.getStarredIamges(app).map { it.toInt() })
        // Back closes the category dialog, and the starred tab then loads the one starred image.
        a.dialogBinding.ibBack.performClick()
        val starred = a.adapterPremiumFragment.getFragment(1) as Fragment_Premium_Stared
        waitFor { starred.arrayList.size == 1 && starred.mBinding.pbLoading.visibility == View.GONE }
        a.mBinding.tabPremium.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, starred.arrayList.size)
        assertEquals(67, starred.arrayList[0].id)
        assertEquals(View.GONE, starred.mBinding.llNoStared.visibility)
        // Unstarring inside the starred tab removes the preference entry and the row together, and
        // brings back the empty notice.
        DataBindingUtil.getBinding<RowLayoutImageListQuotesBinding>(row(starred.mBinding.rvStaredPremium, 0))!!.ivStar.performClick()
        assertTrue(AppPreferences.getStarredIamges(app).isEmpty())
        assertTrue(starred.arrayList.isEmpty())
        assertEquals(View.VISIBLE, starred.mBinding.llNoStared.visibility)
    }

    @Test
    fun emptyStarredListShowsItsNoticeWithoutAsking() {
        val a = open()
        val starred = a.adapterPremiumFragment.getFragment(1) as Fragment_Premium_Stared
        a.mBinding.tabPremium.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // With nothing starred, the tab shows its notice and sets flagOnce without waiting on a
        // request, so no waitFor is needed here.
        assertEquals(View.VISIBLE, starred.mBinding.llNoStared.visibility)
        assertEquals(View.VISIBLE, a.mBinding.ivChangeView.visibility)
        assertTrue(starred.flagOnce)
    }

    @Test
    fun usedTabListsUsedImagesInGridAndOpensThemWithoutReward() {
        // Used ids are saved before the activity opens, and the tab lists them in the order saved:
        // 66, then 31.
        AppPreferences.saveUsedImage(app, 66)
        AppPreferences.saveUsedImage(app, 31)
        val a = open()
        val used = a.adapterPremiumFragment.getFragment(2) as Fragment_Premium_Used
        a.mBinding.tabPremium.getTabAt(2)!!.select()
        waitFor { used.arrayList.size == 2 && used.mBinding.pbLoading.visibility == View.GONE }
        assertEquals(listOf(66, 31), used.arrayList.map { it.id })
        // ivChangeView acts on the tab shown, here switching the used list to a grid.
        a.mBinding.ivChangeView.performClick()
        assertTrue(used.mBinding.rvUsedPremium.layoutManager is StaggeredGridLayoutManager)
        DataBindingUtil.getBinding<RowLayoutImageGridBinding>(row(used.mBinding.rvUsedPremium, 1))!!.cvQuotesList.performClick()
        latestDialog<DialogCropPremiumImageBinding>()
        // Opening a used image goes straight to the crop dialog; dialogPremium stays null because
        // the reward gate is never built.
        assertNull(used.adapterPremiumStarredImages.dialogPremium)
    }

    @Test
    fun pickedImageAsksForItsRewardAndNoFillCropsItBackToTheEditor() {
        // The editor is started first so that it is alive to receive the crop broadcast;
        // flagBRCrop is checked at the end.
        val editor = Robolectric.buildActivity(CreateQuoteActivity::class.java).setup().get()
        val a = open()
        openCategory(a, 2, 4)
        DataBindingUtil.getBinding<RowLayoutImageListQuotesBinding>(row(a.dialogBinding.rvPremiumList, 0))!!.llList.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gate = a.adapterPremiumImageList.dialogPremium
        assertTrue(gate.isShowing)
        // Before the reward, the image is not yet in the used list.
        assertTrue(AppPreferences.getUsedIamges(app).isEmpty())
        // the rewarded ad had no fill, so UNLOCK asks for an interstitial; that has none either and the code grants the image
        a.adapterPremiumImageList.dialogLayoutPremiumBinding.cvYes.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(gate.isShowing)
        // Granting the image records it as used; 66 is row 0 of the minimal category.
        assertEquals(listOf(66), AppPreferences.getUsedIamges(app).map { it.toInt() })
        // Square crop starts UCrop with REQUEST_CROP; the real UCropActivity runs on that intent
        // and its result is handed back.
        latestDialog<DialogCropPremiumImageBinding>().llSquareCrop.performClick()
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, request.requestCode)
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // The crop reaches the editor by broadcast rather than by activity result; its Image_Uri
        // points at a square image, and the premium screen then finishes.
        val sent = shadowOf(app).broadcastIntents.last { it.action == a.BROADCAST_CROP }
        val out = BitmapFactory.decodeFile(Uri.parse(sent.getStringExtra("Image_Uri")).path)
        assertEquals(out.width, out.height)
        assertTrue(editor.flagBRCrop)
        assertTrue(a.isFinishing)
    }

    @Test
    fun serverDownShowsTryAgainAndRetryLoads() {
        port
        // Stopping the server before the first request makes the category load fail and show the
        // try-again layout.
        server.stop()
        try {
            val a = open()
            val f = a.adapterPremiumFragment.getFragment(0) as Fragment_Premium_Category
            waitFor { f.mBinding.layoutTryAgain.layoutTryAgain.visibility == View.VISIBLE }
            // Restarting the server before the click lets the retry succeed.
            server.start(port)
            f.mBinding.layoutTryAgain.cvTryAgain.performClick()
            val rv = categories(a)
            // The server goes down again between loading the categories and opening one, so the
            // failure shows in the category dialog, whose own try-again reloads its images.
            server.stop()
            DataBindingUtil.getBinding<RowLayoutPremiumCategoryBinding>(row(rv, 2))!!.cvCategory.performClick()
            waitFor { a.dialogBinding.layoutTryAgain.layoutTryAgain.visibility == View.VISIBLE }
            server.start(port)
            a.dialogBinding.layoutTryAgain.cvTryAgain.performClick()
            waitFor { a.arrayList.size == 4 }
        } finally {
            // The server is restarted on the same port whatever happened, so later tests in this
            // sandbox still reach it.
            server.stop()
            server.start(port)
        }
    }
}
