/*
 * Shows downloaded statuses in a two-column staggered grid backed by arrayList. Loading starts in
 * onCreateView through getListFiles. On the first run a background task moves files from the old
 * download folder to the current one and records this in preferences. GetWADownloads then scans
 * and reports back through startLoading and endLoading. A local broadcast with action
 * BROADCAST_SAVE clears the list and rescans. A floating button appears after scrolling down and
 * scrolls back to the start.
 */
package com.daltenix.lyricalstatus.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.daltenix.lyricalstatus.adapter.Adapter_Downloaded_Images_Videos
import com.daltenix.lyricalstatus.databinding.FragmentDownloadedBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.GetWADownloads
import com.daltenix.lyricalstatus.utils.MyItemAnimator

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class Fragment_Downloaded : Fragment() {
    lateinit var mBinding: FragmentDownloadedBinding

    lateinit var mContext: Activity
    /**
     * This is the same list object passed to the adapter; it is only cleared and refilled, never
     * reassigned.
     */
    var arrayList: ArrayList<ModelSD> = arrayListOf()

    lateinit var adapterDownloaded: Adapter_Downloaded_Images_Videos

    val scope = CoroutineScope(Dispatchers.IO)
    lateinit var brSave:BroadcastReceiver

    /**
     * The action the receiver is registered for; a local broadcast with this action triggers
     * getNewDownloaded.
     */
    val BROADCAST_SAVE = "BROADCAST_SAVE"

    /**
     * Kept as a field so the scroll listener and refreshList can reach it; it is always set to a
     * StaggeredGridLayoutManager, which the casts rely on.
     */
    lateinit var layoutManager:RecyclerView.LayoutManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_downloaded, container, false)
        mBinding = view as FragmentDownloadedBinding

        mContext = requireActivity()


        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)


        mBinding.rvDownloadedImagesVideos.layoutManager = layoutManager as StaggeredGridLayoutManager
        adapterDownloaded = Adapter_Downloaded_Images_Videos(arrayList, mContext)
        mBinding.rvDownloadedImagesVideos.adapter = adapterDownloaded

        mBinding.rvDownloadedImagesVideos.itemAnimator = MyItemAnimator()
        mBinding.rvDownloadedImagesVideos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // One top position is returned per span, and only the first column's is checked: a
                // top item at position 6 shows the button, while 5 or lower hides it.
                val firstVisibleItems = (layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(null)

                val topPosition = firstVisibleItems[0]

                if (topPosition > 5) {
                    mBinding.fab.show()
                } else {
                    mBinding.fab.hide()
                }
            }
        })

        mBinding.fab.setOnClickListener {
            Globals.playSound(mContext,R.raw.button_tap)
            mBinding.rvDownloadedImagesVideos.smoothScrollToPosition(0)
        }


        brSave = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                getNewDownloaded()
            }
        }
        // Registered on the activity's LocalBroadcastManager; it is unregistered in onDestroyView
        // so broadcasts stop reaching this fragment's old views.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(brSave, IntentFilter(BROADCAST_SAVE))


        getListFiles()


        return mBinding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(brSave)
        }catch (e:Exception){}
    }


    fun refreshList()
    {
        adapterDownloaded.notifyDataSetChanged()

        layoutManager.onSaveInstanceState()


        // Sets the empty-state view from the adapter's count; unlike endLoading, it leaves the
        // grid's own visibility unchanged.
        if (adapterDownloaded.itemCount == 0) {
            mBinding.llNoStatus.visibility = View.VISIBLE
        } else {
            mBinding.llNoStatus.visibility = View.GONE
        }
    }




    fun getNewDownloaded() {
        // The old entries are cleared at once; endLoading replaces them with the rescan's results.
        arrayList.clear()
        adapterDownloaded.notifyDataSetChanged()
        getListFiles()
    }


    // Moves files from the old download folder once, then loads the downloads.
    fun getListFiles() {
        try {
            if (!AppPreferences.isOldWAStatusGoted(mContext)) {
                // A new getOldFiles is created on each call because an AsyncTask instance may
                // execute only once.
                getOldFiles().execute()
            } else {
                whatsappStatusExecutor()
            }
        }
        catch (e:Exception){}
    }

    fun whatsappStatusExecutor() {
         GetWADownloads(mContext, object : GetWADownloads.StatusListner {
            override fun startLoading() {
                isAsyncTaskRinning = true
                mBinding.llNoStatus.visibility = View.GONE
                mBinding.pbLoading.visibility = View.VISIBLE
            }

            override fun endLoading(statusList: ArrayList<ModelSD>) {
                 // The list and views change inside runOnUiThread, so endLoading may be called
                 // from a worker thread.
                 mContext.runOnUiThread(Runnable {

                    // The list is cleared here too, so results replace the contents even on the
                    // first load, when getNewDownloaded has not run.
                    arrayList.clear()
                    if (statusList.size - 1 >= 0) {
                        for (i in 0 until statusList.size) {
                            arrayList.add(statusList[i]!!)
                        }

                    }
                     isAsyncTaskRinning = false

                    mBinding.pbLoading.visibility = View.GONE
                    adapterDownloaded.notifyDataSetChanged()

                    // An empty result hides the grid and shows the no-status view; any result
                    // shows the grid.
                    if (arrayList.size > 0) {
                        mBinding.llNoStatus.visibility = View.GONE
                        mBinding.rvDownloadedImagesVideos.visibility = View.VISIBLE
                    } else {
                        mBinding.llNoStatus.visibility = View.VISIBLE
                        mBinding.rvDownloadedImagesVideos.visibility = View.GONE
                    }
                })
            }
        })
    }

    /**
     * Set to true while a migration or a scan runs, and back to false when each one ends.
     */
    var isAsyncTaskRinning = false

    inner class getOldFiles : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg params: Void?): Void? {
            Log.e("getListFilesData", "==>doInBackground")
            isAsyncTaskRinning = true
            // This runs on a background thread and moves files from the old download folder to the
            // current download path.
            Globals.moveAllCreatedFiles(mContext, File(Globals.getStatusDownloaderPathOld(mContext)), Globals.getStatusDownloaderPath(mContext))

            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
             isAsyncTaskRinning = false

            // onPostExecute runs on the main thread after the move, so the flag is stored and the
            // scan starts only once the files are in place; the flag keeps later calls from
            // repeating the move.
            AppPreferences.setOldWAStatusGoted(mContext)
            whatsappStatusExecutor()
        }
    }
}
