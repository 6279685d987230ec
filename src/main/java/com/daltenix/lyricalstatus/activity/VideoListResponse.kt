/*
 * Applies a video list response to MainActivity, called on the UI thread by loadVideoList. It
 * stops the refresh spinner, appends the videos with native ads, extends the loaded-id string and
 * works out whether another page exists. A null body returns right after the spinner stops, so the
 * loading state and flags stay unchanged.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.models.Model_Video_List
import retrofit2.Response

fun showVideoListResponse(activity: MainActivity, response: Response<Model_Video_List>) {

    if (activity.mBinding.appBarLayout.swipeVideoList.isRefreshing) {
        activity.mBinding.appBarLayout.swipeVideoList.isRefreshing = false
    }
    val list = response.body() ?: return
    if (list.isStatus) {
        // Categories and one empty ModelVideoList row are added only when no categories are held
        // yet, which is the first successful page.
        if (activity.categoryArrayList.size == 0) {
            activity.categoryArrayList.addAll(list.videoRefactor!!.catArrayList!!)
            activity.arrayList.add(ModelVideoList())
        }

        activity.addDataWithNativeAd(list.videoRefactor!!.videoList!!)

        for (modelVideoList in list.videoRefactor!!.videoList!!) {
            // Each id is appended with a leading comma; ids 5 and 7 add ",5,7".
            activity.strLoadedIds = activity.strLoadedIds + "," + modelVideoList.id
        }

        activity.flagSwipe = false
        if (activity.flagLoadMore) {
            activity.flagLoadMore = false
        }
        // The page size comes from the first successful response and is kept afterwards.
        if (activity.listPageSize == 0) {
            activity.listPageSize = list.videoRefactor!!.listSize.toInt()
        }
        // With listPageSize 10, a page of 9 clears hasMore and a page of 10 sets it. A page of 15
        // passes this test but fails the modulo check below, so only exact multiples keep hasMore.
        activity.hasMore = list.videoRefactor!!.videoList!!.size > activity.listPageSize - 1
        if (list.videoRefactor!!.videoList!!.size % activity.listPageSize != 0) {
            activity.hasMore = false
        }
        if (activity.isSorting) {
            activity.isSorting = false
        }
        activity.setLoading(false)
        Log.i("VideoList>>>", "Status true")
    } else {
        Log.e("VideoList>>>", "Status false")
        // A refused first load shows the popup; a refused load-more only ends the loading state.
        if (!activity.flagLoadMore) {
            activity.showPopup(true)
        }
        activity.flagSwipe = false
        activity.setLoading(false)
    }
}
