package com.daltenix.lyricalstatus.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore once the last visible position comes within visibleThreshold items of the end.
 * With spanCount 3 the threshold is 15, so with 40 items a load fires once position 26 is visible.
 * A plain LinearLayoutManager counts as one span, a threshold of 5.
 */
abstract class EndlessRecyclerViewScrollListener(layoutManager: LinearLayoutManager):
    RecyclerView.OnScrollListener() {
    var mLayoutManager: RecyclerView.LayoutManager = layoutManager
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    var visibleThreshold = 5 * ((layoutManager as? GridLayoutManager)?.spanCount ?: 1)
    // The current offset index of data you have loaded
    var currentPage = 1
    // The total number of items in the dataset after the last load
    var previousTotalItemCount = 0
    // True if we are still waiting for the last set of data to load.
    var loading = true
    // Sets the starting page index
    var startingPageIndex = 0

    /**
     * Returns the largest of the per-span positions, e.g. [7, 9, 8] gives 9. An empty array gives
     * 0.
     */
    fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager.itemCount
        var lastVisibleItemPosition = 0
        lastVisibleItemPosition = when (mLayoutManager) {
            is StaggeredGridLayoutManager -> {
                // Staggered grids report one last position per span, so the furthest one is used.
                val lastVisibleItemPositions = (mLayoutManager as StaggeredGridLayoutManager)
                    .findLastVisibleItemPositions(null)
                getLastVisibleItem(lastVisibleItemPositions)
            }
            is GridLayoutManager -> {
                (mLayoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            else -> 0
        }
        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            // Marking an empty list as loading means the next nonzero count is taken as a finished
            // load.
            if (totalItemCount == 0) { loading = true }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            // Only growth of the count ends a load. A load that adds no items leaves loading set
            // and blocks further calls.
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // The page is advanced before the call, so the first call gets 2. After a reset to
            // startingPageIndex 0, the next call gets 1.
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    // Call after the list was cleared for a new query, so paging starts over.
    fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
