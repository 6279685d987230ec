/*
 * Runs a home screen with a navigation drawer of action buttons and a two-column grid of videos
 * that can be sorted and pulled to refresh. setVideoListViews builds the grid over arrayList and
 * categoryArrayList and asks getVideoList for the first page using mSortBy. After that, the sort
 * dialog and the swipe listener both reset the same state: flagLoadMore, flagSwipe and the two
 * lists. The lateinit fields (mContext, the buttons and mSortBy) must be assigned before
 * setAllListenrs or setVideoListViews run, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List
import com.daltenix.lyricalstatus.databinding.DialogLayoutSortbyListBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoCat
import com.daltenix.lyricalstatus.utils.AppOpenManager
import java.io.File
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * Implements Adapter_Video_List.ClickListner so the activity can pass itself as the listener when
 * it builds the adapter in setVideoListViews.
 */
class MainActivity : AppCompatActivity(), Adapter_Video_List.ClickListner {

    /**
     * Used by every listener, dialog and permission check here, so it must be set before any of
     * them run.
     */
    lateinit var mContext: Activity

    /**
     * Drawer buttons that setAllListenrs wires up; each is lateinit and must be bound to its view
     * first.
     */
    lateinit var btnShare: LinearLayout
    lateinit var btnRateUs: FrameLayout
    lateinit var btnSort: LinearLayout
    lateinit var btnPrivacy: LinearLayout
    lateinit var btnLocalVideo: LinearLayout

    /**
     * The adapter holds this same list and categoryArrayList, so clearing them and then calling
     * notifyDataSetChanged empties the grid without a new adapter.
     */
    val arrayList: ArrayList<Any> = ArrayList()
    var categoryArrayList = ArrayList<ModelVideoCat>()

    /**
     * The shown code sets only "newest", "oldest", "random" or "popular"; showSortByDialog
     * highlights the card that matches, and any other value matches no branch.
     */
    lateinit var mSortBy: String
    /**
     * While this is true, a pull-to-refresh is cancelled at once; every sort choice sets it back
     * to false.
     */
    var flagLoadMore: Boolean = false
    /**
     * Both a swipe refresh on a non-empty list and every sort choice set this to true before they
     * reload.
     */
    var flagSwipe: Boolean = false

    lateinit var layoutManagerList: GridLayoutManager
    lateinit var adapterVideoList: Adapter_Video_List

    private fun setAllListenrs() {

        // strClickButton is set before the permission check, so "localVideo" is recorded whether
        // the request or the ad branch runs.
        btnLocalVideo.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawers()
            strClickButton = "localVideo"
            if (!Globals.hasPermissions(
                    mContext,
                    *Globals.getPermissionList()
                )
            ) {
                // Request code 12345 comes back to the activity's onRequestPermissionsResult with
                // the user's answer.
                ActivityCompat.requestPermissions(
                    mContext,
                    Globals.getPermissionList(),
                    12345
                )
            } else {
                // This runs only when every permission from getPermissionList is already granted.
                showInterstitialAd()
            }
        }

        btnShare.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawers()
            shareMyApp()
        }

        btnRateUs.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawers()
            // AppOpenManager.isAdShow is cleared before rateMyApp runs.
            AppOpenManager.isAdShow = false
            Globals.rateMyApp(mContext)
        }

        btnPrivacy.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawers()
            goPrivacyPolicy()
        }

        // Unlike the other buttons, this one does not close the drawer before it acts.
        btnSort.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            showSortByDialog()
        }

        mBinding.appBarLayout.btnBackToTop.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.appBarLayout.rvVideoList.smoothScrollToPosition(0)

        }

        // Each path that does not reload must clear isRefreshing, or the spinner keeps turning. If
        // a load-more is in progress, or the list is empty, the refresh is cancelled. Otherwise
        // flagSwipe is set and resetList runs.
        mBinding.appBarLayout.swipeVideoList.setOnRefreshListener {
            if (!flagLoadMore) {
                if (arrayList.isNotEmpty()) {
                    flagSwipe = true
                    resetList()
                }
                else{
                    mBinding.appBarLayout.swipeVideoList.isRefreshing = false

                }
            } else {
                mBinding.appBarLayout.swipeVideoList.isRefreshing = false
            }
        }

    }

    /**
     * Sets up the grid and loads its first page. The layout manager, then the adapter, must exist
     * before getVideoList is called.
     */
    fun setVideoListViews() {

        layoutManagerList = GridLayoutManager(this, 2)
        // With 2 spans per row, an item of span 1 fills half a row, so two of them sit side by
        // side, while span 2 fills the whole row. adapterVideoList is assigned only a few lines
        // later, but RecyclerView calls getSpanSize only while laying out items, and that needs
        // the adapter attached.
        layoutManagerList.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 5, 3 and 4 take one column; all others span the full row
                return if (adapterVideoList.getItemViewType(position) == 5
                    || adapterVideoList.getItemViewType(position) == 3
                    || adapterVideoList.getItemViewType(position) == 4
                ) {
                    1
                } else {
                    2
                }
            }
        }

        mBinding.appBarLayout.rvVideoList.layoutManager = layoutManagerList
        // The lists are passed by reference, so later changes to arrayList reach this adapter.
        adapterVideoList = Adapter_Video_List(arrayList, categoryArrayList, this@MainActivity, mContext!!)
        mBinding.appBarLayout.rvVideoList.adapter = adapterVideoList

        // moveAllFiles runs only when permissions are already granted; otherwise this step is
        // skipped and the list still loads.
        if (Globals.hasPermissions(
                mContext,
                *Globals.getPermissionList()
            )
        ) {
            moveAllFiles(File(getBooTempDirectoryPath(mContext)))
        }

        // The first argument is an empty string here and in every sort reload; the second is the
        // current sort key.
        getVideoList("", mSortBy)


    }

 /**
  * Shows a dialog with four sort cards, highlights the one that matches mSortBy, and reloads the
  * list from scratch when a card is tapped.
  */
 fun showSortByDialog() {

        val dialogBinding: DialogLayoutSortbyListBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext!!),
                R.layout.dialog_layout_sortby_list,
                null,
                false
            )
        val dialog = Dialog(mContext!!, R.style.MyAlertDialog)
        dialog.setContentView(dialogBinding.root)
        dialog.show()

        dialogBinding.layoutCloseDialog.setOnClickListener {
            dialog.dismiss()
        }
        // Android's setOnClickListener marks a view clickable even when the listener is null, so
        // taps on the dialog body are consumed here rather than passed up to a parent.
        dialogBinding.layoutMain.setOnClickListener(null)

        // The selected card gets a colorPrimary background, colorPrimary text and a white icon.
        // The other three get white backgrounds with black_light text and icons. For example,
        // "oldest" highlights cvOldest, and "newest" highlights cvLatest.
        when (mSortBy) {
            "newest" -> {
                dialogBinding.cvPopular.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvLatest.setCardBackgroundColor((ContextCompat.getColor(mContext, R.color.colorPrimary)))
                dialogBinding.cvOldest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvRandom.setCardBackgroundColor(Color.WHITE)

                dialogBinding.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                dialogBinding.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

                dialogBinding.ivPopular.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivLatest.setColorFilter(Color.WHITE)
                dialogBinding.ivOldest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivRandom.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
            }
            "oldest" -> {
                dialogBinding.cvPopular.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvLatest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvOldest.setCardBackgroundColor((ContextCompat.getColor(mContext, R.color.colorPrimary)))
                dialogBinding.cvRandom.setCardBackgroundColor(Color.WHITE)

                dialogBinding.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                dialogBinding.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

                dialogBinding.ivPopular.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivLatest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivOldest.setColorFilter(Color.WHITE)
                dialogBinding.ivRandom.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
            }
            "random" -> {
                dialogBinding.cvPopular.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvLatest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvOldest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvRandom.setCardBackgroundColor((ContextCompat.getColor(mContext, R.color.colorPrimary)))

                dialogBinding.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))

                dialogBinding.ivPopular.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivLatest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivOldest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivRandom.setColorFilter(Color.WHITE)
            }
            "popular" -> {
                dialogBinding.cvPopular.setCardBackgroundColor((ContextCompat.getColor(mContext, R.color.colorPrimary)))
                dialogBinding.cvLatest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvOldest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvRandom.setCardBackgroundColor(Color.WHITE)

                dialogBinding.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                dialogBinding.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

                dialogBinding.ivPopular.setColorFilter(Color.WHITE)
                dialogBinding.ivLatest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivOldest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivRandom.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
            }
        }


        // The order matters. The flags are reset, both lists are cleared and the adapter is
        // notified before the fetch, so the grid empties at once and pull-to-refresh works again.
        // For example, with 20 items shown, tapping here leaves 0 items and then calls
        // getVideoList("", "popular").
        dialogBinding.cvPopular.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mSortBy = "popular"
            dialog.dismiss()
            flagLoadMore = false
            flagSwipe = true
            arrayList.clear()
            categoryArrayList.clear()
            adapterVideoList.notifyDataSetChanged()
            getVideoList("", mSortBy)
        }

        // Same reset as Popular; this card maps to the key "newest".
        dialogBinding.cvLatest.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mSortBy = "newest"
            dialog.dismiss()
            flagLoadMore = false
            flagSwipe = true
            arrayList.clear()
            categoryArrayList.clear()
            adapterVideoList.notifyDataSetChanged()
            getVideoList("", mSortBy)
        }

        // Same reset sequence with the key "oldest".
        dialogBinding.cvOldest.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mSortBy = "oldest"
            dialog.dismiss()
            flagLoadMore = false
            flagSwipe = true
            arrayList.clear()
            categoryArrayList.clear()
            adapterVideoList.notifyDataSetChanged()
            getVideoList("", mSortBy)
        }
        // Same reset sequence with the key "random", whose order is decided by getVideoList and
        // not here.
        dialogBinding.cvRandom.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mSortBy = "random"
            dialog.dismiss()
            flagLoadMore = false
            flagSwipe = true
            arrayList.clear()
            categoryArrayList.clear()
            adapterVideoList.notifyDataSetChanged()
            getVideoList("", mSortBy)
        }
    }
}
