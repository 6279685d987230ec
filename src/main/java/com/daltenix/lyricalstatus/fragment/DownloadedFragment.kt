/*
 * Shows the app's saved videos in a two-column staggered grid, loading them off the main thread.
 * When the view is created, getNewDownloaded checks a preference flag. If the flag is unset, an
 * AsyncTask moves files from the old save folder into the current one, sets the flag, then calls
 * GetVideoFiles; otherwise GetVideoFiles runs directly. GetVideoFiles collects getListData's flow
 * on an IO coroutine, then copies the result into arrayList, which the adapter shares, on the main
 * thread and switches between the progress, empty and list views. Running loads are cancelled in
 * onDestroyView.
 */
package com.daltenix.lyricalstatus.fragment

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.daltenix.lyricalstatus.adapter.Adapter_Downloaded_Videos
import com.daltenix.lyricalstatus.databinding.FragmentDownloadedVideosBinding
import com.daltenix.lyricalstatus.globals.Globals.Companion.getPublicDownloadsVideo_AppDirPath
import com.daltenix.lyricalstatus.globals.Globals.Companion.getPublicDownloads_AppDirPathOld
import com.daltenix.lyricalstatus.globals.Globals.Companion.moveAllCreatedFiles
import com.daltenix.lyricalstatus.globals.Globals.Companion.playSound
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.isOldsavedVideoGoted
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setOldsavedVideoGoted

import java.io.File
import java.util.Arrays

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class DownloadedFragment : Fragment() {

    lateinit var mBinding: FragmentDownloadedVideosBinding
    lateinit var layoutManager: RecyclerView.LayoutManager
    lateinit var adapterDownloaded: Adapter_Downloaded_Videos
    lateinit var mContext: Activity

    /**
     * The same list instance is handed to the adapter and is only cleared and refilled, never
     * reassigned, so the adapter sees new contents after notifyDataSetChanged.
     */
    val arrayList = ArrayList<ModelSD>()

    /**
     * The scope is not tied to the fragment lifecycle; its children are cancelled by hand in
     * onDestroyView.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * One field is reused across files: getListData creates a fresh retriever per video and
     * releases it on both the success and failure paths.
     */
    var retriever: MediaMetadataRetriever? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_downloaded_videos,
            container,
            false
        )

        // Must be set before getNewDownloaded runs below, because the migration, the listing and
        // the flow all read mContext.
        mContext = requireActivity()

        mBinding.cvBackToHome.setOnClickListener {
            playSound(mContext, R.raw.button_tap)
            mContext.onBackPressed()
        }

        layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mBinding.rvDownloadedVideos.layoutManager = layoutManager

        adapterDownloaded = Adapter_Downloaded_Videos(arrayList, mContext)

        mBinding.rvDownloadedVideos.adapter = adapterDownloaded




        // Show the scroll-to-top button once the list has scrolled past the first rows
        mBinding.rvDownloadedVideos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // findFirstVisibleItemPositions returns one index per span, two here, and only the
                // first span is checked; the button appears once that index reaches 6 and hides
                // again at 5 or below.
                if ((layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(
                        null
                    )[0] > 5
                ) {

                    mBinding.fabDownloaded.show()
                } else {

                    mBinding.fabDownloaded.hide()
                }
            }
        })


        mBinding.fabDownloaded.setOnClickListener {
            playSound(mContext, R.raw.button_tap)
            mBinding.rvDownloadedVideos.smoothScrollToPosition(0)

        }


        getNewDownloaded()

        return mBinding.root


    }


    override fun onDestroyView() {
        // cancelChildren stops running loads but leaves the scope usable, so GetVideoFiles can
        // launch again if the view is recreated.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    fun getNewDownloaded() {
        // The flag is set only in onPostExecute, so if the move never completes, the migration
        // runs again on the next visit.
        if (!isOldsavedVideoGoted(mContext)) {
            getOldFiles().execute()
        } else {
            GetVideoFiles()
        }

    }

    // Moves videos from the old save directory into the current one, then loads the list
    inner class getOldFiles() : AsyncTask<Void, Void, Void>() {
        override fun onPreExecute() {
            super.onPreExecute()

            mBinding.pbLoadingDownloaded.visibility = View.VISIBLE
            mBinding.llNoCreated.visibility = View.GONE
            mBinding.rvDownloadedVideos.visibility = View.GONE
        }

        override fun doInBackground(vararg p0: Void?): Void? {

            val olddirectory = File(getPublicDownloads_AppDirPathOld(mContext))
            // The current directory path must be non-null here; the !! throws otherwise.
            val newDirectory = getPublicDownloadsVideo_AppDirPath(mContext)!!
            moveAllCreatedFiles(mContext, olddirectory, newDirectory)


            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            // The flag is recorded only after the move finishes, just before the listing is built
            // from the new directory.
            setOldsavedVideoGoted(mContext)
            GetVideoFiles()
        }


    }


    fun GetVideoFiles() {
        // The old entries are cleared and the adapter is notified first, so stale items are not
        // shown while the list is hidden during loading.
        arrayList.clear()
        adapterDownloaded.notifyDataSetChanged()
        mBinding.pbLoadingDownloaded.visibility = View.VISIBLE
        mBinding.llNoCreated.visibility = View.GONE
        mBinding.rvDownloadedVideos.visibility = View.GONE
        Log.i("ConsumeTimeGet>>>", System.currentTimeMillis().toString())
        scope.launch {
            val items = ArrayList<ModelSD>()
            try {
                // Items are collected on the IO dispatcher; arrayList and the adapter are only
                // updated on the main thread once collection ends.
                getListData().collect {
                    items.add(it)
                }
            } catch (e: Exception) {
                // If collection throws, the coroutine returns without touching the views, leaving
                // the loading state in place.
                return@launch
            }
            try {
                withContext(Dispatchers.Main) {

                    // This is already on the main dispatcher, so runOnUiThread runs the block
                    // immediately rather than posting it.
                    mContext.runOnUiThread {
                        arrayList.clear()
                        arrayList.addAll(items)
                        mBinding.pbLoadingDownloaded.visibility = View.GONE


                        if (arrayList.size == 0) {
                            adapterDownloaded.notifyDataSetChanged()
                            mBinding.llNoCreated.visibility = View.VISIBLE
                            mBinding.rvDownloadedVideos.visibility = View.GONE
                        } else {
                            // The adapter and layout manager are detached, the adapter is
                            // notified, and both are reattached, so the grid is laid out again
                            // from the full new list.
                            mBinding.rvDownloadedVideos.adapter = null
                            mBinding.rvDownloadedVideos.layoutManager = null

                            adapterDownloaded.notifyDataSetChanged()

                            mBinding.rvDownloadedVideos.layoutManager = layoutManager
                            mBinding.rvDownloadedVideos.adapter = adapterDownloaded
                            mBinding.llNoCreated.visibility = View.GONE
                            mBinding.rvDownloadedVideos.visibility = View.VISIBLE
                        }
                        Log.i("ConsumeTimeSet>>>", System.currentTimeMillis().toString())


                    }
                }
            } catch (e: java.lang.Exception) {
            }


        }
    }



    // Emits the saved .mp4/.webm videos, newest first, with their dimensions
    fun getListData(): Flow<ModelSD> = flow {

        val homeDir = File(getPublicDownloadsVideo_AppDirPath(mContext))
        // listFiles returns null when the directory is missing or unreadable; the flow then
        // completes empty and the empty-state view is shown.
        val listFiles = homeDir.listFiles() ?: return@flow
        // Comparing o2 against o1 sorts by descending lastModified, so a file stamped 2000 comes
        // before one stamped 1000.
        Arrays.sort(listFiles) { o1: File, o2: File ->
            java.lang.Long.valueOf(o2.lastModified())
                .compareTo(o1.lastModified())
        }
        for (i in listFiles.indices) {
            val f = listFiles[i]
            // The suffix check is case-sensitive, so a name ending in ".MP4" is skipped.
            if (f.name.endsWith(".mp4") || f.name.endsWith(".webm")) {
                try {
                    val resources = mContext.resources
                    val dm = resources.displayMetrics

                    retriever = MediaMetadataRetriever()
                    retriever?.setDataSource(f.absolutePath)
                    // extractMetadata can return null or non-numeric text; either the !! or toInt
                    // then throws, the catch below releases the retriever, and that file is left
                    // out of the list.
                    val height =
                        retriever!!.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                            .toInt()
                    val width =
                        retriever!!.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                            .toInt()
                    // ModelSD takes height before width, matching the order of extraction above.
                    emit(ModelSD(f.name, f.absolutePath, height, width))

                    retriever?.release()
                } catch (e: java.lang.Exception) {
                    // Releasing here as well frees the retriever when setDataSource or metadata
                    // parsing fails partway through.
                    retriever?.release()
                }
            }
        }

    }


}
