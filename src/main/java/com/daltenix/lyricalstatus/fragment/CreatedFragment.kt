/*
 * Shows the app's saved .mp4 videos as a two-column staggered grid, newest first, with a back
 * button and a scroll-to-top button. On load, if a preference flag is not yet set, an AsyncTask
 * first calls Globals.moveAllCreatedFiles with the old folder and the current downloads folder,
 * sets the flag, and only then loads the list. Loading clears the shared list and shows a spinner.
 * It then collects a Flow of ModelSD on an IO coroutine scope and swaps the results into the
 * adapter's list on the main thread. The scope is cancelled in onDestroy.
 */
package com.daltenix.lyricalstatus.fragment

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltenix.lyricalstatus.adapter.Adapter_Downloaded_Videos
import com.daltenix.lyricalstatus.databinding.FragmentCreatedBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.utils.AppPreferences
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class CreatedFragment : Fragment() {
    lateinit var mBinding: FragmentCreatedBinding
    lateinit var mContext: Activity

    /**
     * Same list instance the adapter holds. It is only cleared or refilled on the main thread, in
     * GetVideoFiles.
     */
    val arrayList = ArrayList<ModelSD>()
    lateinit var adapterCreated: Adapter_Downloaded_Videos
    /**
     * Kept so the grid's layout manager can be put back after GetVideoFiles detaches it.
     */
    lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Not tied to the view lifecycle. It lives until onDestroy cancels it.
     */
    val scope = CoroutineScope(Dispatchers.IO)



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here with no parent, so the views and listeners exist before onCreateView,
        // which only returns this root.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.fragment_created, null, false)
        mContext = requireActivity()

        mBinding.cvBackToHome.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mContext.onBackPressed()
        }

        val layoutManagerList = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager = layoutManagerList

        mBinding.rvCreatedVideos.layoutManager = layoutManagerList

        adapterCreated = Adapter_Downloaded_Videos(arrayList, mContext)
        mBinding.rvCreatedVideos.adapter = adapterCreated

        mBinding.rvCreatedVideos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Returns one position per span, and index 0 is the left column. If that column's
                // first visible item is 6, the button shows; if it is 5, the button hides.
                val pos = layoutManagerList.findFirstVisibleItemPositions(null)[0]
                if (pos > 5) mBinding.fabCreated.show() else mBinding.fabCreated.hide()
            }
        })
        mBinding.fabCreated.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.rvCreatedVideos.smoothScrollToPosition(0)
        }

        getNewCreated()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun getNewCreated() {

        // Until the flag is set, the files are moved before listing, so the grid includes videos
        // from the old folder.
        if (!AppPreferences.isOldVideoGoted(mContext)) {
            getOldFiles().execute()
        } else {
            GetVideoFiles()
        }
    }

    inner class getOldFiles : AsyncTask<Void, Void, Void>() {
        override fun onPreExecute() {
            super.onPreExecute()
            mBinding.pbLoadingCreated.visibility = View.VISIBLE
            mBinding.llNoCreated.visibility = View.GONE
            mBinding.rvCreatedVideos.visibility = View.GONE
        }

        override fun doInBackground(vararg p0: Void?): Void? {

            val fromFolderPath = Globals.getPublicsavedVidepDownloads_AppDirPathOld(mContext)
            val folderOld = File(fromFolderPath)
            val folder = Globals.getPublicDownloads_AppDirPath(mContext)

            Globals.moveAllCreatedFiles(
                mContext, folderOld, folder!!
            )

            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            // Set only after doInBackground returns, so the move runs on first load and is skipped
            // afterwards.
            AppPreferences.setOldVideoGoted(mContext)
            GetVideoFiles()
        }
    }

    fun GetVideoFiles() {
        // Empties the grid at once, so stale rows do not show under the spinner while the scan
        // runs.
        arrayList.clear()
        adapterCreated.notifyDataSetChanged()
        mBinding.pbLoadingCreated.visibility = View.VISIBLE
        mBinding.llNoCreated.visibility = View.GONE
        mBinding.rvCreatedVideos.visibility = View.GONE

        scope.launch { // launch a new coroutine and continue
            // Local buffer filled off the main thread, so the adapter's list is never touched from
            // IO.
            val items = ArrayList<ModelSD>()
            try {
                getCreatedList().collect {
                    // Items are collected on the IO thread; arrayList and the adapter are only
                    // updated on the main thread once collection ends.
                    items.add(it)
                }
                withContext(Dispatchers.Main) {
                    mContext.runOnUiThread {
                        arrayList.clear()
                        arrayList.addAll(items)
                        mBinding.pbLoadingCreated.visibility = View.GONE

                        if (arrayList.size == 0) {
                            adapterCreated.notifyDataSetChanged()
                            mBinding.llNoCreated.visibility = View.VISIBLE
                            mBinding.rvCreatedVideos.visibility = View.GONE
                        } else {
                            // Detaching and reattaching the adapter and layout manager makes the
                            // grid rebuild all its views and start laying out from position zero
                            // for the new items.
                            mBinding.rvCreatedVideos.adapter = null
                            mBinding.rvCreatedVideos.layoutManager = null
                            adapterCreated.notifyDataSetChanged()
                            mBinding.rvCreatedVideos.layoutManager = layoutManager
                            mBinding.rvCreatedVideos.adapter = adapterCreated

                            mBinding.llNoCreated.visibility = View.GONE
                            mBinding.rvCreatedVideos.visibility = View.VISIBLE
                        }

                    }
                }

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Cold flow: the folder is rescanned on every collect, on the collector's dispatcher, here IO.
     */
    fun getCreatedList(): Flow<ModelSD> = flow {
        val filepath = Globals.getPublicDownloads_AppDirPath(mContext)
        val f = File(filepath)
        val files = f.listFiles()
        // listFiles gives null when the path is missing or not a directory. The flow then
        // completes with no items.
        if (files != null && !files.isEmpty()) {
            // newest files first
            Arrays.sort(files) { f1, f2 -> (f2.lastModified().compareTo(f1.lastModified())).toInt() }
            for (file in files) {
                // Case-sensitive suffix check, so "clip.MP4" is not listed.
                if (file.name.endsWith(".mp4")) {
                    val retriever = MediaMetadataRetriever()
                    try {
                        val metrics = mContext.resources.displayMetrics
                        retriever.setDataSource(file.absolutePath)
                        // A missing key makes !! throw, and a non-numeric value makes toInt throw.
                        // Either way the catch skips this file.
                        val width = retriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                        )!!.toInt()
                        val height = retriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                        )!!.toInt()

                        // Height is passed before width, in the order ModelSD's constructor takes
                        // them.
                        val sd = ModelSD(file.name, file.absolutePath, height, width)
                        emit(sd)
                    } catch (e: Exception) {
                        // unreadable videos are skipped
                    } finally {
                        // Runs for every file that got a retriever, whether extraction succeeded
                        // or threw.
                        retriever.release()
                    }
                }
            }
        }
    }

}
