/*
 * Shows status media found by GetWAStatuses in a two-column staggered grid and reloads it on
 * request. onCreateView builds the grid over the shared arrayList, wires the scroll-to-top button
 * and the open-WhatsApp card, then starts the first load. getStatusFiles empties the list and
 * passes a listener to GetWAStatuses: startLoading shows the progress indicator, and endLoading
 * refills arrayList on the UI thread and switches between the grid and the empty-state view. The
 * adapter is built over arrayList, and each change to that list is followed by
 * notifyDataSetChanged. refreshList, getNewFiles and getStatusFiles dereference the adapter with
 * !!, so they need onCreateView to have run first.
 */
package com.daltenix.lyricalstatus.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.daltenix.lyricalstatus.adapter.Adapter_New_Images_Videos
import com.daltenix.lyricalstatus.databinding.FragmentNewBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.GetWAStatuses
import com.daltenix.lyricalstatus.utils.MyItemAnimator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class Fragment_New : Fragment() {

    val arrayList = ArrayList<ModelSD>()


    /**
     * Assigned in onCreate only when an activity is attached; onCreateView and the click handlers
     * read it, so it must be set before the view is built.
     */
    lateinit var mContext: Activity
    lateinit var mBinding: FragmentNewBinding
    var adapterNewImagesVideos: Adapter_New_Images_Videos? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * True from startLoading until endLoading posts the results.
     */
    var isAsyncTaskRinning: Boolean = false

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            mContext = activity as Activity
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new, container, false)


        // Two vertical columns whose item heights may differ.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager = staggeredGridLayoutManager
        mBinding.rvNewImagesVideos.layoutManager = staggeredGridLayoutManager
        adapterNewImagesVideos = Adapter_New_Images_Videos(arrayList, mContext)
        mBinding.rvNewImagesVideos.adapter = adapterNewImagesVideos
        mBinding.rvNewImagesVideos.itemAnimator = MyItemAnimator()
        // Show the scroll-to-top button once the list is scrolled past the first few items
        mBinding.rvNewImagesVideos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // One position is returned per column, here two, but only the first column's top
                // item is checked: positions [6, 7] show the button, while [5, 4] hide it.
                val firstPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null)
                val firstVisibleItemPosition = firstPositions[0]

                if (firstVisibleItemPosition > 5)
                    mBinding.fab.show()
                else
                    mBinding.fab.hide()

            }
        })


        mBinding.fab.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)

            mBinding.rvNewImagesVideos.smoothScrollToPosition(0)
        }

        mBinding.cvGoWa.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            openWA()
        }

        // Must follow the adapter assignment above, because getStatusFiles dereferences the
        // adapter with !!.
        getStatusFiles()


        return mBinding.root
    }

    fun refreshList() {

        adapterNewImagesVideos!!.notifyDataSetChanged()
        layoutManager!!.onSaveInstanceState()

        // The empty-state layout follows the adapter's count, so it appears exactly when the grid
        // has nothing to draw.
        if (adapterNewImagesVideos!!.itemCount == 0) {

            mBinding.llNoStatus.visibility = View.VISIBLE
        } else {
            mBinding.llNoStatus.visibility = View.GONE
        }
    }

    fun getNewFiles() {

        getStatusFiles()

    }

    fun getStatusFiles() {
        // Clearing and notifying first empties the grid while the new load runs, so stale items
        // are not shown during loading.
        arrayList.clear()
        adapterNewImagesVideos!!.notifyDataSetChanged()

        GetWAStatuses(mContext, object : GetWAStatuses.RefreshListner {
            override fun startLoading() {

                (mContext as Activity).runOnUiThread {
                    isAsyncTaskRinning = true
                    mBinding.progressNewStory.visibility = View.VISIBLE
                }
            }

            override fun endLoading(statusList: ArrayList<ModelSD>) {
                // Only exceptions thrown while posting the block are caught here; an exception
                // inside the posted block is thrown later on the UI thread and does not reach this
                // catch.
                try {
                    (mContext as Activity).runOnUiThread {
                        // The list is refilled on the UI thread just before the notify below, so
                        // the adapter redraws with the full result.
                        arrayList.clear()
                        for (song in statusList) {
                            arrayList.add(song)
                        }
                        isAsyncTaskRinning = false
                        adapterNewImagesVideos!!.notifyDataSetChanged()
                        mBinding.progressNewStory.visibility = View.GONE

                        // The grid is hidden when the result is empty, so only the no-status
                        // layout remains visible.
                        if (arrayList.size > 0) {
                            mBinding.llNoStatus.visibility = View.GONE
                            mBinding.rvNewImagesVideos.visibility = View.VISIBLE;
                        } else {
                            mBinding.llNoStatus.visibility = View.VISIBLE
                            mBinding.rvNewImagesVideos.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    fun openWA() {
        // The stored preference chooses the Business or GB package; any other value keeps this
        // default.
        var packages = "com.whatsapp"
        if (AppPreferences.getCurrentWhatsApp(mContext) == Globals.Business_WhatsApp) {
            packages = "com.whatsapp.w4b"
        } else if (AppPreferences.getCurrentWhatsApp(mContext) == Globals.GB_WhatsApp) {
            packages = "com.gbwhatsapp"
        }

        val pm = mContext.packageManager
        try {
            // A missing launch intent, as when the package is not installed, becomes an exception
            // caught below, so tapping the card then does nothing.
            val intent = pm!!.getLaunchIntentForPackage(packages) ?: throw PackageManager.NameNotFoundException()
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            startActivity(intent)
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

    }
}
