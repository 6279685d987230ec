/*
 * Drives paging and the scroll-to-top button for the category list. Each scroll shows or hides the
 * FAB. When the endless-scroll base asks for more, it advances pageID and fetches either search
 * results or the category list.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltenix.lyricalstatus.utils.EndlessRecyclerViewScrollListener
import java.util.Locale

class VideoListScrollListener(private val layoutManager: GridLayoutManager,
private val activity: VideoListByCatActivity) : EndlessRecyclerViewScrollListener(layoutManager)
{
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)

        // The FAB appears once the first visible item is at position 6 or later.
        if (layoutManager.findFirstVisibleItemPosition() > 5) {
            activity.mBinding.fab.show()
        } else {
            activity.mBinding.fab.hide()
        }
    }

    @SuppressLint("DefaultLocale")
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
    {
        // Skips the request while a swipe refresh or an earlier load is running. flagLoadMore must
        // be cleared after the load, or no further page is ever requested.
        if (!activity.flagSwipe && !activity.flagLoadMore)
        {
            activity.flagLoadMore = true
            // The page is bumped before the request, so page 1 leads to a request for page 2.
            activity.pageID = activity.pageID + 1
            activity.mBinding.pbLoadMore.visibility = View.VISIBLE
            if (activity.isSearching)
            {
                val s: String = activity.mSearchString
                activity.getSearchVideoList(s.lowercase(Locale.getDefault()));
            }
            else
            {
                activity.getVideoList(activity.mSortBy)
            }
        }
    }
}
