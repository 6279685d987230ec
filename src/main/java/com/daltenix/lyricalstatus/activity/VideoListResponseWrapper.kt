/*
 * Handles the plain video list response for VideoListScreen and applies it to the screen on the
 * main thread. On a true status it appends the videos with native ads, adds their ids to
 * strLoadedIds, and resets the load-more, swipe, sorting and loading flags. On a false status or a
 * failure code it clears those flags and may show a popup.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.models.Model_Video_List
import com.daltenix.lyricalstatus.retrofit.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Holds the screen and reads and writes its fields through with(videoListActivity).
 */
class VideoListResponseWrapper(private val videoListActivity: VideoListScreen) :
    ResultWrapper.ResponseWrapper<Model_Video_List> {

    override suspend fun onSuccess(response: Response<Model_Video_List>) {
        withContext(Dispatchers.Main) {

            with(videoListActivity) {
                if (mBinding.swipeVideoList.isRefreshing) {
                    mBinding.swipeVideoList.isRefreshing = false
                }

                response.body()?.let {
                    Log.e("onFailureData", "onsuccess" + response.body())
                    if (it.isStatus) {

                        // On a true status both videoRefactor and its videoList must be non-null,
                        // or the !! assertions throw.
                        addDataWithNativeAd(it.videoRefactor!!.videoList)

                        // Append each loaded video id to the comma-separated id list
                        for (s: ModelVideoList in it.videoRefactor!!.videoList!!) {
                            // Starting from "3", ids 5 and 9 give "3,5" and then "3,5,9".
                            strLoadedIds = strLoadedIds + "," + s.id
                        }

                        if (!flagLoadMore)
                            mBinding.rvVideoList.addOnScrollListener(onScrollListener)

                        if (flagLoadMore) {
                            flagLoadMore = false
                        }

                        flagSwipe = false

                        if (isSorting) {
                            isSorting = false
                        }

                        setLoading(false)

                    } else {
                        // A false status shows showPopup(true) only on a first load. On a
                        // load-more request it only clears flagLoadMore.
                        if (!flagLoadMore) {
                            showPopup(true)
                        } else {
                            flagLoadMore = false
                        }

                        flagSwipe = false

                        setLoading(false)
                    }
                }

            }
        }
    }

    override suspend fun onFailure(code: ResultWrapper.ErrorCode) {
        withContext(Dispatchers.Main) {

            with(videoListActivity) {
                if (mBinding.swipeVideoList.isRefreshing) {
                    mBinding.swipeVideoList.isRefreshing = false
                }

                flagSwipe = false
                setLoading(false)
                // NETWORK maps to showPopup(false) and every other code maps to showPopup(true).
                if (code == ResultWrapper.ErrorCode.NETWORK) {
                    showPopup(false)
                } else {
                    showPopup(true)
                }

            }

        }
    }
}
