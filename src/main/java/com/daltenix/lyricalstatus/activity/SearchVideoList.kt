/*
 * Loads one page of search results for the video list screen and applies the outcome to the screen
 * on the main thread. searchVideoList sends the search text and the screen's pageID to
 * getSearchVideo, then hands the Response to a ResultWrapper together with a listener. On a "true"
 * status the listener appends the templates and resets the load-more, swipe, sorting and loading
 * flags. Any other status shows a no-result panel on a first load, or only clears flagLoadMore on
 * a load-more request. Exceptions from the request itself go to showRequestFailure.
 */
package com.daltenix.lyricalstatus.activity

import android.os.Build
import android.text.Html
import android.util.Log
import android.view.View
import com.daltenix.lyricalstatus.models.Model_Search_Video_List
import com.daltenix.lyricalstatus.retrofit.ResultWrapper
import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

/**
 * Must run inside a coroutine, and pageID is read from the screen when the call is made.
 */
suspend fun VideoListScreen.searchVideoList(
    service: RetrofitInterfaces,
    searchText: String
) {
    val responseLists: Response<Model_Search_Video_List>
    // Inside the anonymous listener `this` means the listener, so `that` keeps the screen
    // reachable for flagLoadMore and mSearchString.
    val that = this
    try {
        responseLists = service.getSearchVideo(
            "lyrical_photo_status",
            searchText,
            pageID
        )



        try {
            var responseWrapper: ResultWrapper<Model_Search_Video_List> =
                ResultWrapper<Model_Search_Video_List>()
            // Which callback runs, onSuccess or onFailure, is decided inside ResultWrapper from
            // this response.
            responseWrapper.setResponseListener(responseLists, object :
                ResultWrapper.ResponseWrapper<Model_Search_Video_List> {
                override suspend fun onSuccess(response: Response<Model_Search_Video_List>) {
                    Log.e("searchdata", "onSuccess" + response.body())
                    // UI work is switched to Dispatchers.Main, so it runs on the main thread
                    // whatever dispatcher calls the callback.
                    withContext(Dispatchers.Main, {
                        if (mBinding.swipeVideoList.isRefreshing) {
                            mBinding.swipeVideoList.isRefreshing = false
                        }
                        // If the body is null, neither branch runs, so the refresh spinner stops
                        // but setLoading(false) is not called.
                        response.body()?.let {
                            // The status is compared as the text "true", not as a boolean.
                            if (it.status == "true") {
                                addDataWithNativeAd(it.templates)


                                // The scroll listener is attached only when this was not a
                                // load-more request.
                                if (!that.flagLoadMore) mBinding.rvVideoList.addOnScrollListener(
                                    onScrollListener
                                )

                                if (flagLoadMore) {
                                    flagLoadMore = false
                                }

                                flagSwipe = false

                                if (isSorting) {
                                    isSorting = false
                                }

                                setLoading(false)
                            } else {
                                // A non-"true" status on a first load shows the no-result panel.
                                // On a load-more request only the flag is cleared, and the list
                                // already shown stays.
                                if (!that.flagLoadMore) {

                                    mBinding.llNoSearch.visibility = View.VISIBLE
                                    // The search term is placed into the HTML unchanged, in bold
                                    // green.
                                    val strNoFound: String =
                                        "<html><body><p>No result found for term <span style=\"color:#00C56A\"><b>" + that.mSearchString + "</b></span> please try again with different search term.</p></body></html>"

                                    // API 24 and up use the overload that takes flags, and older
                                    // versions use the one-argument form.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        mBinding.tvNoResultDescription.setText(
                                            Html.fromHtml(
                                                strNoFound, Html.FROM_HTML_MODE_COMPACT
                                            )
                                        )
                                    } else {
                                        mBinding.tvNoResultDescription.setText(Html.fromHtml(strNoFound))
                                    }


                                } else {
                                    that.flagLoadMore = false
                                }

                                setLoading(false)
                            }
                        }
                    })

                }

                override suspend fun onFailure(code: ResultWrapper.ErrorCode) {
                    Log.e("searchdata", "ResultWrapper")
                    withContext(Dispatchers.Main, {
                        if (mBinding.swipeVideoList.isRefreshing) {
                            mBinding.swipeVideoList.isRefreshing = false
                        }
                        setLoading(false)
                        flagSwipe = false
                        // NETWORK maps to showPopup(false) and every other code maps to
                        // showPopup(true), the same split showRequestFailure makes between
                        // IOException and other exceptions.
                        if (code === ResultWrapper.ErrorCode.NETWORK) {
                            showPopup(false)
                        } else {
                            showPopup(true)
                        }
                    })

                }

            })

        } catch (ex: Exception) {
            // Errors thrown while wrapping or dispatching the response are only logged here, so
            // the loading and swipe flags keep their values.
            Log.e("searchdata", "onSuccess" + ex.message)
        }

    } catch (ex: Exception) {
        // Exceptions thrown by getSearchVideo itself end here. They are logged, the loading state
        // is reset and the popup is shown.
        Log.e("searchdata", "onSuccess" + ex.message)
        showRequestFailure(ex)
    }

}

/**
 * On the main thread, ends the loading and refresh state after a page request threw, and shows the
 * no-internet popup for an IOException or the connection-problem one for anything else.
 */
suspend fun VideoListScreen.showRequestFailure(e: Exception) {
    withContext(Dispatchers.Main) {
        if (mBinding.swipeVideoList.isRefreshing) {
            mBinding.swipeVideoList.isRefreshing = false
        }
        setLoading(false)
        flagSwipe = false
        // An IOException passes false and anything else passes true. For example, a
        // SocketTimeoutException is an IOException, so it shows the same popup as a NETWORK error
        // code.
        showPopup(e !is IOException)
    }
}
