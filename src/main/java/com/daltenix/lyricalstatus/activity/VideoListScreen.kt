package com.daltenix.lyricalstatus.activity

import com.daltenix.lyricalstatus.databinding.ActivityVideoListBinding
import com.daltenix.lyricalstatus.utils.EndlessRecyclerViewScrollListener

/**
 * The template list screens (VideoListActivity, VideoListByCatActivity) as seen by the shared page
 * handlers: VideoListResponseWrapper, searchVideoList and the interstitial listeners.
 */
interface VideoListScreen {
    var mBinding: ActivityVideoListBinding
    var onScrollListener: EndlessRecyclerViewScrollListener
    var flagLoadMore: Boolean
    var flagSwipe: Boolean
    var isSorting: Boolean
    var strLoadedIds: String
    var pageID: Int
    var mSearchString: String

    fun addDataWithNativeAd(mainList: List<Any>?)
    fun setLoading(isLoading: Boolean)
    fun showPopup(isPage: Boolean)
    fun goNextScreen()
}
