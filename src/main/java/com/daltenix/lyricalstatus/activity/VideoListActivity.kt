/*
 * Shows a two-column grid of videos for either a category or a search query, loads it page by
 * page, and mixes native ad rows, a banner and interstitial ads into the screen. onCreate reads
 * the launch extras and starts the first fetch through getVideoList or getSearchVideoList, which
 * run on an IO coroutine and hand results to addDataWithNativeAd. Pull-to-refresh, a new sort
 * order and a submitted query all go through resetList, which empties the list and reloads from
 * page 1. The flags flagLoadMore and flagSwipe keep these loads from overlapping. Item taps and
 * the back key both pass through showInterstitialAd before goNextScreen, and flagBack decides
 * whether goNextScreen opens the player or finishes.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.gson.Gson
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List_By_Cat
import com.daltenix.lyricalstatus.databinding.ActivityVideoListBinding
import com.daltenix.lyricalstatus.databinding.DialogLayoutSortbyListBinding
import com.daltenix.lyricalstatus.globles.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.retrofit.RetrofitClient
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.EndlessRecyclerViewScrollListener
import com.daltenix.lyricalstatus.utils.RecyclerItemClickListener

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class VideoListActivity : AppCompatActivity(), VideoListScreen {

    /**
     * Set to this activity at the start of onCreate; every other member reads it, so nothing may
     * touch it before onCreate runs.
     */
    lateinit var mContext: Activity

    /**
     * True from the moment the timer asks for an interstitial until one is shown, so the timer,
     * which fires every 500 ms, requests at most one ad at a time.
     */
    var flagAdRequest: Boolean = false
    var timer: Timer? = null
    /**
     * Set in onPause and cleared in onResume; while it is true the timer asks for no new
     * interstitial.
     */
    var isOnPause: Boolean = false

    // for facebook ads
    var adViewFB: AdView? = null
    var interstitialAd: InterstitialAd? = null

    // for google ads
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null

    /**
     * True while a next page is being fetched; it blocks a second load-more and a pull-to-refresh
     * until it is cleared.
     */
    override var flagLoadMore: Boolean = false
    /**
     * True while a pull-to-refresh reload runs; it blocks load-more, and resetList skips the
     * full-screen spinner when it is set because the swipe spinner is already showing.
     */
    override var flagSwipe: Boolean = false
    var isSearching: Boolean = false
    /**
     * Set by each sort choice in the dialog before resetList; no line in this class clears it.
     */
    override var isSorting: Boolean = false
    override var mSearchString: String = ""
    /**
     * The page number for the next request: load-more increments it before fetching, and resetList
     * puts it back to 1.
     */
    override var pageID = 1
    var mCatID: String = "0"
    /**
     * Holds one of "popular", "newest", "oldest" or "random"; the sort dialog highlights the card
     * that matches it and sets it again on each choice.
     */
    var mSortBy: String = "random"
    /**
     * Emptied by resetList so that a reload starts with no ids recorded.
     */
    override var strLoadedIds: String = ""
    /**
     * Index into arrayList of the last tapped video, read by goNextScreen once any interstitial
     * has been dealt with.
     */
    var clickPosition: Int = 0
    /**
     * Tells goNextScreen that the interstitial flow began from the back key, so it finishes the
     * activity instead of opening a video.
     */
    var flagBack: Boolean = false

    /**
     * The fetch now running; each new fetch cancels it first if it is still active, so only one
     * request writes to the list at a time.
     */
    var job: Job? = null
    /**
     * Runs fetches off the main thread; it is cancelled in onDestroy, which also stops any fetch
     * still in flight.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Backs the adapter and holds three kinds of entries: ModelVideoList videos, null placeholders
     * for native ads still loading, and loaded native ad objects. Every index used by clicks and
     * ad callbacks points into this list.
     */
    val arrayList = ArrayList<Any?>()

    // The current index of each ad row that waits for its ad or for its removal: a removal moves
    // the later ones up, so a late answer or removal still finds its own row.
    val pendingAdRows = ArrayList<IntArray>()
    lateinit var adapterVideoList: Adapter_Video_List_By_Cat
    override lateinit var onScrollListener: EndlessRecyclerViewScrollListener

    override lateinit var mBinding: ActivityVideoListBinding

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@VideoListActivity
        mBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_video_list)

        isSearching = intent.getBooleanExtra("isSearching", false)
        // The launching intent must carry mSearchString, mCatID and SortBy; a missing one makes
        // the !! throw and onCreate fails.
        mSearchString = intent.getStringExtra("mSearchString")!!
        mCatID = intent.getStringExtra("mCatID")!!
        Log.e("mCatID", mCatID.toString())
        mSortBy = intent.getStringExtra("SortBy")!!

        // Only category lists can be sorted, so the sort button stays hidden while searching.
        if (!isSearching) {
            mBinding.fabSort.show()
        }
        mBinding.toolbarTitle.text = mSearchString

        mBinding.ibBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Globals.playSound(mContext, R.raw.button_tap)
                onBackPressed()
            }
        })

        val layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvVideoList.layoutManager = layoutManager
        mBinding.rvVideoList.setHasFixedSize(true)
        adapterVideoList = Adapter_Video_List_By_Cat(arrayList, mContext)
        mBinding.rvVideoList.adapter = adapterVideoList
        mBinding.rvVideoList.addOnItemTouchListener(
            RecyclerItemClickListener(mContext,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Placeholders and native ad rows fail the ModelVideoList check, so
                        // tapping them does nothing; only a real video records clickPosition and
                        // goes into the interstitial flow.
                        if (position != RecyclerView.NO_POSITION && position < arrayList.size && arrayList[position] != null && arrayList[position] is ModelVideoList) {
                            try {
                                Globals.playSound(mContext, R.raw.button_tap)
                                clickPosition = position
                                showInterstitialAd()
                            } catch (e: Exception) {
                            }
                        }
                    }
                })
        )

        mBinding.swipeVideoList.setColorSchemeColors(
            ContextCompat.getColor(
                mContext,
                R.color.colorPrimary
            )
        )
        mBinding.swipeVideoList.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh starts only when there is something to reload and no load is running.
                // A second swipe during a running refresh leaves the spinner on; any other refused
                // swipe turns it off at once.
                if (arrayList.size > 0 && !flagLoadMore && !flagSwipe) {
                    flagSwipe = true
                    resetList()
                } else if (!flagSwipe) {
                    mBinding.swipeVideoList.isRefreshing = false
                }
            }
        })

        onScrollListener =
            object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(view, dx, dy)
                    // The jump-to-top button appears once the first visible item is past index 5;
                    // on a two-column grid that is below the third row.
                    if (layoutManager.findFirstVisibleItemPosition() > 5) {
                        mBinding.fab.show()
                    } else {
                        mBinding.fab.hide()
                    }
                }

                @SuppressLint("DefaultLocale")
                override fun onLoadMore(page: Int, totalItemCount: Int, view: RecyclerView) {
                    // A load-more during a refresh or during another load-more is dropped;
                    // otherwise pageID moves to the next page before the request that uses it.
                    if (!(flagSwipe) && !(flagLoadMore)) {
                        flagLoadMore = true
                        pageID = pageID + 1
                        mBinding.pbLoadMore.visibility = View.VISIBLE
                        if (isSearching) {
                            getSearchVideoList(mSearchString.lowercase())
                        } else {
                            getVideoList(mSortBy)
                        }
                    }
                }
            }

        mBinding.fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Globals.playSound(mContext, R.raw.button_tap)
                mBinding.rvVideoList.smoothScrollToPosition(0)
            }
        })
        mBinding.fabSort.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Globals.playSound(mContext, R.raw.button_tap)
                showSortByDailog()
            }
        })

        if (isSearching) {
            mBinding.svQuery.visibility = View.VISIBLE
            mBinding.toolbarTitle.visibility = View.GONE
            mBinding.layoutStatusBar.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.white
                )
            )
            mBinding.ibBack.setColorFilter(
                ContextCompat.getColor(mContext, R.color.black_light),
                PorterDuff.Mode.MULTIPLY
            )
            // The search screen swaps the title for the search box, uses a white status area and a
            // dark back icon, then fetches results for the lowercased query before configuring the
            // box.
            getSearchVideoList(mSearchString.lowercase())
            setUpSearchView()
        } else {
            mBinding.layoutStatusBar.setBackgroundResource(R.drawable.gradient_home_titles)
            mBinding.toolbarTitle.visibility = View.VISIBLE
            mBinding.svQuery.visibility = View.GONE
            getVideoList(mSortBy)
            mBinding.ibBack.setColorFilter(
                ContextCompat.getColor(mContext, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
        }
        // Starts the banner and the 500 ms interstitial timer once the list and its first fetch
        // are set up.
        showAdsSettings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The order matters little, but all of these must stop here: the scope ends fetches, the
        // timer ends its polling thread, and both banner views and every native ad still in the
        // list are destroyed.
        scope.cancel()
        timer?.cancel()
        mBinding.adView.destroy()
        adViewFB?.destroy()
        try {
            // Native ads stay in arrayList until resetList or this loop destroys them; an
            // exception inside the loop is swallowed so the rest of teardown is not stopped.
            for (i in 0 until arrayList.size) {
                if (arrayList[i] is UnifiedNativeAd) {
                    (arrayList[i] as UnifiedNativeAd).destroy()
                } else if (arrayList[i] is NativeAd) {
                    (arrayList[i] as NativeAd).destroy()
                }
            }
        } catch (e: Exception) {
        }
    }

    public override fun onResume() {
        super.onResume()
        mBinding.adView.resume()
        isOnPause = false
    }

    public override fun onPause() {
        super.onPause()
        mBinding.adView.pause()
        isOnPause = true
    }

    /**
     * Back does not call super: it sets flagBack and goes through showInterstitialAd, and
     * goNextScreen later finishes the activity.
     */
    override fun onBackPressed() {
        flagBack = true
        showInterstitialAd()
    }

    fun showAdsSettings() {
        requestNewBannerAd()
        timer = Timer("VideoListActivity")
        // Polls every 500 ms after a 500 ms delay; the task runs on the Timer's own thread, not
        // the main thread.
        timer?.schedule(updateTask, 500, 500)
    }

    fun requestNewBannerAd() {
        // The Facebook banner is used only when that network is selected and one of the packages
        // checked by getInstalled is present; otherwise the layout's Google AdView is loaded.
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            adViewFB = AdView(
                mContext,
                resources.getString(R.string.fb_video_list_banner),
                AdSize.BANNER_HEIGHT_50
            )
            val container = findViewById<LinearLayout>(R.id.banner_container)
            // The Facebook banner is built in code and added to banner_container, unlike the
            // Google banner, which is already part of the layout.
            container.addView(adViewFB)
            val adConfig =
                adViewFB?.buildLoadAdConfig()?.withAdListener(BannerAdListener(container))?.build()
            adViewFB?.loadAd(adConfig)
        } else {
            val adRequest = AdRequest.Builder().build()
            mBinding.adView.loadAd(adRequest)
            // The Google banner shows only after a successful load and is hidden again when a load
            // fails, so a failed banner leaves no blank space.
            mBinding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mBinding.adView.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    mBinding.adView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Requests an interstitial shortly before one may be shown, so it has time to load before the
     * next tap or back press.
     */
    val updateTask = object : TimerTask() {
        override fun run() {
            if (AppPreferences.isAdShow(mContext)) {
                val millis = System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(
                    mContext
                )
                // The same window check as showInterstitialAd. For example, with an ad duration of
                // 60000 ms, a request starts once more than 50500 ms have passed since the last ad
                // was shown.
                if (millis > (AppPreferences.getAdDuration(mContext) - 9500)) {
                    // flagAdRequest stops the next 500 ms tick from asking again while a request
                    // is open, and isOnPause stops requests while the screen is in the background.
                    if (!(flagAdRequest) && !(isOnPause)) {
                        flagAdRequest = true
                        requestVideoListInterstitial()
                    }
                }
            }
        }
    }

    fun requestVideoListInterstitial() {
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            interstitialAd =
                InterstitialAd(mContext, resources.getString(R.string.fb_video_list_screen_inter))
            // The loading work is posted to the main thread because this method is called from the
            // timer thread.
            runOnUiThread(InterstitialLoadTask(this))
        } else {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd!!.adUnitId = getString(R.string.gl_video_list_screen_inter)
            runOnUiThread(InterstitialRequestTask(this))
        }
    }

    fun showInterstitialAd() {
        // Until the ad-duration window has passed, no interstitial is shown and the tap or back
        // press goes straight to goNextScreen.
        val millis = System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext)
        if (millis > (AppPreferences.getAdDuration(this) - 9500)) {
            if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
                if (interstitialAd != null) {
                    if (interstitialAd!!.isAdLoaded) {
                        interstitialAd!!.show()
                        // After an ad is shown, clearing flagAdRequest lets the timer ask for the
                        // next one, and saving the time restarts the window. The early return
                        // means goNextScreen is not called from here in that case.
                        flagAdRequest = false
                        AppPreferences.setLastSavedDateForAds(
                            mContext,
                            System.currentTimeMillis()
                        )
                        return
                    }
                }
                // If the ad object is missing or has not loaded, navigation goes ahead without an
                // ad, so the user is never blocked on a load.
                goNextScreen()
            } else {
                if (mInterstitialAd != null) {
                    if (mInterstitialAd!!.isLoaded) {
                        mInterstitialAd!!.show()
                        flagAdRequest = false
                        AppPreferences.setLastSavedDateForAds(
                            mContext,
                            System.currentTimeMillis()
                        )
                        return
                    }
                }
                goNextScreen()
            }
        } else {
            goNextScreen()
        }
    }

    /**
     * Shared end of the interstitial flow. On the back path it finishes the activity; otherwise it
     * opens the player with the clicked video serialized to JSON by Gson. The index is checked
     * again because the list may have changed since the tap.
     */
    override fun goNextScreen() {
        try {
            if (!flagBack) {
                if (clickPosition < arrayList.size && arrayList[clickPosition] != null && arrayList[clickPosition] is ModelVideoList) {
                    val intent = Intent(mContext, PlayOnlineVideoActivity::class.java)
                    // CLEAR_TOP keeps only one player on the back stack when the player is already
                    // running beneath.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("video_object", Gson().toJson(arrayList[clickPosition]))
                    mContext.startActivity(intent)
                }
            } else {
                mContext.finish()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true when either of the two named packages is installed, false when neither is
     * found. Both ad requests and the ad display use it to pick the Facebook network.
     */
    fun getInstalled(): Boolean {
        try {
            packageManager.getApplicationInfo("com.facebook.katana", 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
                return true
            } catch (e: Exception) {
                return false
            }
        }
    }

    /**
     * Hiding the loader also hides the load-more bar, so one call ends either kind of load.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding.progressVideoList.visibility = View.VISIBLE
        } else {
            mBinding.progressVideoList.visibility = View.GONE
            mBinding.pbLoadMore.visibility = View.GONE
        }
    }

    @SuppressLint("DefaultLocale")
    fun setUpSearchView() {
        val metrics = resources.displayMetrics
        // Setting the maximum width to the screen width lets the expanded search box use the whole
        // toolbar.
        mBinding.svQuery.maxWidth = metrics.widthPixels
        val searchPlate: AutoCompleteTextView =
            mBinding.svQuery.findViewById(androidx.appcompat.R.id.search_src_text) as AutoCompleteTextView
        // The text colors are set inside this try, after the reflective lookup of a private
        // TextView field. If that lookup throws, the colors are skipped too, and the error is
        // swallowed.
        try {
            val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            searchPlate.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
            searchPlate.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey))
            mCursorDrawableRes.set(searchPlate, R.drawable.cursor_black)
        } catch (e: Exception) {
        }

        var searchImage: ImageView =
            mBinding.svQuery.findViewById(androidx.appcompat.R.id.search_close_btn) as ImageView
        searchImage.setColorFilter(
            ContextCompat.getColor(mContext, R.color.black_light),
            PorterDuff.Mode.MULTIPLY
        )

        searchImage = mBinding.svQuery.findViewById(androidx.appcompat.R.id.search_button)
        searchImage.setColorFilter(
            ContextCompat.getColor(mContext, R.color.grey),
            PorterDuff.Mode.MULTIPLY
        )

        // The query is submitted before the query listener is attached below, so this submit does
        // not trigger resetList; the first results come from the getSearchVideoList call in
        // onCreate.
        mBinding.svQuery.setQuery(mSearchString.lowercase(), true)
        mBinding.svQuery.isIconified = false

        class QueryTextListener : android.widget.SearchView.OnQueryTextListener,
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(strText: String): Boolean {
                mSearchString = strText
                resetList()
                // A submit stores the new text and reloads from page 1. Returning false lets the
                // SearchView also do its default submit handling.
                return false
            }

            /**
             * Typing alone never fetches; only a submit reloads the results.
             */
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        }
        mBinding.svQuery.setOnQueryTextListener(QueryTextListener())

        class CloseListener : android.widget.SearchView.OnCloseListener,
            SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                Globals.playSound(mContext, R.raw.button_tap)
                if (!TextUtils.isEmpty(mSearchString)) {
                    mSearchString = ""
                }
                // The branch above always empties mSearchString first, so this check always passes
                // and closing the search box always leaves the screen through onBackPressed.
                if (TextUtils.isEmpty(mSearchString)) {
                    onBackPressed()
                }
                return false
            }
        }
        mBinding.svQuery.setOnCloseListener(CloseListener())
    }


    fun showSortByDailog() {
        val dialogBinding: DialogLayoutSortbyListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_layout_sortby_list,
            null,
            false
        )
        val dialog = Dialog(mContext, R.style.MyAlertDialog)
        dialog.setContentView(dialogBinding.root)
        dialog.show()

        dialogBinding.layoutCloseDialog.setOnClickListener(DismissClickListener(dialog))
        // A null listener still makes the panel clickable, so taps on it stay there instead of
        // reaching the close area behind it.
        dialogBinding.layoutMain.setOnClickListener(null)

        // Highlights the card for the current sort with the primary color and shows the other
        // three in white with dark text. A value outside these four cases leaves the layout's
        // default colors.
        when (mSortBy) {
            "popular" -> {
                dialogBinding.cvPopular.setCardBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.colorPrimary)
                )
                dialogBinding.cvLatest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvOldest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvRandom.setCardBackgroundColor(Color.WHITE)

                dialogBinding.tvPopular.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorPrimary
                    )
                )
                dialogBinding.tvLatest.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.tvOldest.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.tvRandom.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )

                dialogBinding.ivPopular.setColorFilter(Color.WHITE)
                dialogBinding.ivLatest.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.ivOldest.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.ivRandom.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
            }
            "newest" -> {
                dialogBinding.cvPopular.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvLatest.setCardBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.colorPrimary)
                )
                dialogBinding.cvOldest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvRandom.setCardBackgroundColor(Color.WHITE)

                dialogBinding.tvPopular.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.tvLatest.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorPrimary
                    )
                )
                dialogBinding.tvOldest.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.tvRandom.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )

                dialogBinding.ivPopular.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.ivLatest.setColorFilter(Color.WHITE)
                dialogBinding.ivOldest.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.ivRandom.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
            }
            "oldest" -> {
                dialogBinding.cvPopular.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvLatest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvOldest.setCardBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.colorPrimary)
                )
                dialogBinding.cvRandom.setCardBackgroundColor(Color.WHITE)

                dialogBinding.tvPopular.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.tvLatest.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.tvOldest.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorPrimary
                    )
                )
                dialogBinding.tvRandom.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )

                dialogBinding.ivPopular.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.ivLatest.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.ivOldest.setColorFilter(Color.WHITE)
                dialogBinding.ivRandom.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
            }
            "random" -> {
                dialogBinding.cvPopular.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvLatest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvOldest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvRandom.setCardBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.colorPrimary)
                )

                dialogBinding.tvPopular.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.tvLatest.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.tvOldest.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.tvRandom.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorPrimary
                    )
                )

                dialogBinding.ivPopular.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.ivLatest.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.ivOldest.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black_light
                    )
                )
                dialogBinding.ivRandom.setColorFilter(Color.WHITE)
            }
        }

        // Each sort card dismisses the dialog, stores its sort key and reloads from page 1. The
        // cvLatest card maps to "newest".
        dialogBinding.cvPopular.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Globals.playSound(mContext, R.raw.button_tap)
                dialog.dismiss()
                mSortBy = "popular"
                isSorting = true
                resetList()
            }
        })

        dialogBinding.cvLatest.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Globals.playSound(mContext, R.raw.button_tap)
                dialog.dismiss()
                mSortBy = "newest"
                isSorting = true
                resetList()
            }
        })

        dialogBinding.cvOldest.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Globals.playSound(mContext, R.raw.button_tap)
                dialog.dismiss()
                mSortBy = "oldest"
                isSorting = true
                resetList()
            }
        })

        dialogBinding.cvRandom.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Globals.playSound(mContext, R.raw.button_tap)
                dialog.dismiss()
                mSortBy = "random"
                isSorting = true
                resetList()
            }
        })
    }

    @SuppressLint("DefaultLocale")
    fun resetList() {
        // Any error screen left by an earlier failure is hidden before the reload.
        if (mBinding.layoutNoInternet.layoutTryAgain.visibility == View.VISIBLE) {
            mBinding.layoutNoInternet.layoutTryAgain.visibility = View.GONE
        }
        if (mBinding.layoutConnectionProb.layoutTryAgain.visibility == View.VISIBLE) {
            mBinding.layoutConnectionProb.layoutTryAgain.visibility = View.GONE
        }
        // The full-screen spinner is shown only for sort and search reloads; a pull-to-refresh
        // already shows its own spinner.
        if (!flagSwipe) {
            setLoading(true)
        }
        mBinding.llNoSearch.visibility = View.GONE
        mBinding.rvVideoList.scrollToPosition(0)
        // The list is scrolled to the top first; the clearing and the fetch run 200 ms later on
        // the main thread.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                try {
                    // Native ads are destroyed before clear() drops the list's only references to
                    // them.
                    for (i in 0 until arrayList.size) {
                        if (arrayList[i] is UnifiedNativeAd) {
                            (arrayList[i] as UnifiedNativeAd).destroy()
                        } else if (arrayList[i] is NativeAd) {
                            (arrayList[i] as NativeAd).destroy()
                        }
                    }
                } catch (e: Exception) {
                }
                arrayList.clear()
                adapterVideoList.notifyDataSetChanged()
                // The endless listener is detached and reset before page 1 is fetched, and
                // strLoadedIds and pageID are reset with it.
                mBinding.rvVideoList.removeOnScrollListener(onScrollListener)
                onScrollListener.resetState()
                strLoadedIds = ""
                pageID = 1
                if (isSearching) {
                    getSearchVideoList(mSearchString.lowercase())
                } else {
                    getVideoList(mSortBy)
                }
            }
        }, 200)
    }

    fun getVideoList(sortby: String) {
        // Offline, no request is made: the swipe spinner and the loaders stop, flagSwipe is
        // cleared and the full-screen no-internet view is shown through showPopup(false).
        if (!Globals.checkConnection(mContext)) {
            if (mBinding.swipeVideoList.isRefreshing) {
                mBinding.swipeVideoList.isRefreshing = false
            }
            setLoading(false)
            flagSwipe = false
            showPopup(false)
            return
        }
        try {
            // An active earlier fetch is cancelled, so an old page or sort cannot write its
            // results after the new request.
            if ((job != null) && ((job)!!.isActive)) {
                job?.cancel()
            }
            val client = RetrofitClient.getRetrofitService(mContext)
            // The fetch task gets the activity, the client and the sort key and runs on the IO
            // scope; the activity's own fields still supply the page, category and loaded ids.
            job = scope.launch { VideoListFetchTask(this@VideoListActivity, client, sortby).run() }
        } catch (e: Exception) {
        }
    }

    fun getSearchVideoList(searchName: String) {
        if (!Globals.checkConnection(mContext)) {
            if (mBinding.swipeVideoList.isRefreshing) {
                mBinding.swipeVideoList.isRefreshing = false
            }
            setLoading(false)
            flagSwipe = false
            showPopup(false)
            return
        }
        try {
            if ((job != null) && ((job)!!.isActive)) {
                job?.cancel()
            }
            val client = RetrofitClient.getRetrofitService(mContext)
            // The same single-job rule as getVideoList, with the lowercased query in place of the
            // sort key.
            job =
                scope.launch { searchVideoList(client, searchName) }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showPopup(isPage: Boolean) {
        // During load-more the error appears as an inline retry bar under the list. Otherwise
        // isPage picks the screen: false shows no internet, true shows a connection problem.
        if (flagLoadMore) {
            mBinding.layoutTryMore.visibility = View.VISIBLE
            mBinding.tvTryMore.text = getString(R.string.connection_problem)
        } else {
            if (!isPage) {
                mBinding.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
            } else {
                mBinding.layoutConnectionProb.layoutTryAgain.visibility = View.VISIBLE
            }
        }
        // Listeners are reattached on every call. Both full-screen retries reload the current
        // list.
        mBinding.layoutNoInternet.cvTryAgain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Globals.playSound(mContext, R.raw.button_tap)
                mBinding.layoutNoInternet.layoutTryAgain.visibility = View.GONE
                setLoading(true)
                if (isSearching) getSearchVideoList(mSearchString.lowercase()) else getVideoList(mSortBy)
            }
        })

        mBinding.layoutConnectionProb.cvTryAgain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Globals.playSound(mContext, R.raw.button_tap)
                mBinding.layoutConnectionProb.layoutTryAgain.visibility = View.GONE
                setLoading(true)
                if (isSearching) getSearchVideoList(mSearchString.lowercase()) else getVideoList(mSortBy)
            }
        })

        // The inline bar's retry is handled by RetryClickListener, unlike the two full-screen
        // retries.
        mBinding.tvRetryMore.setOnClickListener(RetryClickListener(this))
    }

    /**
     * Appends one page to arrayList and tells the adapter only about the new range, so rows
     * already shown are not rebound.
     */
    override fun addDataWithNativeAd(mainList: List<Any>?) {
        val tempList = ArrayList<Any?>()
        if (mainList != null) {
            val count = arrayList.size
            // Positions continue from the current size, so the ad spacing carries across pages.
            // With an empty list and 20 new items, placeholders land at 9 and 18, and the page
            // ends with 22 entries; the next page's first placeholder is then at 27.
            var position = count
            for (obj in mainList) {
                // every 9th slot is reserved for a native ad, filled in once it loads
                if ((position != 0) && (position % 9 == 0)) {
                    tempList.add(null)
                    // The ad request starts before the placeholder is in arrayList, because
                    // tempList is appended only after the loop; the load callbacks check the size
                    // before writing.
                    loadNativeAd(mContext, position)
                    position++
                }
                tempList.add(obj)
                position++
            }
        }
        // A null mainList adds nothing and notifies an empty range.
        arrayList.addAll(tempList)
        adapterVideoList.notifyItemRangeInserted(arrayList.size - tempList.size, tempList.size)
    }

    fun loadNativeAd(context: Context, position: Int) {
        // The row's index is kept in a one-element array registered in pendingAdRows, and the
        // callbacks read row[0] when they fire, so any update to that entry in pendingAdRows is
        // seen.
        val row = intArrayOf(position)
        pendingAdRows.add(row)
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            val nativeAdFB = NativeAd(mContext, mContext.resources.getString(R.string.fb_video_list_native))
            val adConfig = nativeAdFB.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                override fun onError(ad: Ad, adError: AdError) {
                    Log.e("NAtiveAd>>>", adError.errorMessage)
                    Log.e("FbonError", "remove")
                    // A failed load asks removeItem to take the placeholder row out, at the row's
                    // current index.
                    removeItem(row[0])
                }

                override fun onAdLoaded(ad: Ad) {
                    Log.e("onAdLoaded", "fb")
                    // The row is filled only if it still exists and is still a placeholder. After
                    // resetList has cleared the list, a late ad finds a shorter list or a
                    // different entry and is dropped.
                    if (arrayList.size > row[0]) {
                        if (arrayList.get(row[0]) == null) {
                            // The loaded ad goes into its placeholder, and only that row is
                            // rebound.
                            arrayList[row[0]] = nativeAdFB
                            adapterVideoList.notifyItemChanged(row[0])
                        }
                    }
                }

                override fun onLoggingImpression(ad: Ad) {
                }

                override fun onAdClicked(ad: Ad) {
                }

                override fun onMediaDownloaded(ad: Ad) {
                }
            }).build()
            nativeAdFB.loadAd(adConfig)
        } else {
            // Google native video ads start muted, and the request asks for custom mute-this-ad
            // handling.
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions =
                NativeAdOptions.Builder().setVideoOptions(videoOptions).setRequestCustomMuteThisAd(true).build()
            val builder =
                AdLoader.Builder(context, context.resources.getString(R.string.gl_video_list_native))
            builder.withNativeAdOptions(adOptions)
            builder.forUnifiedNativeAd(object :
                UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                    // Same rule as the Facebook path: fill only an existing placeholder at the
                    // row's current index.
                    if (arrayList.size > row[0]) {
                        if (arrayList.get(row[0]) == null) {
                            arrayList[row[0]] = ad
                            adapterVideoList.notifyItemChanged(row[0])
                        }
                    }
                }
            })
            builder.withAdListener(object : AdListener() {
                // A failed Google load also removes the placeholder row.
                override fun onAdFailedToLoad(errorCode: Int) {
                    Log.e("onAdFailedToLoad", "remove " + errorCode)
                    removeItem(row[0])
                }
            })
            val adLoader2 = builder.build()
            adLoader2.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * The removal is posted to the RecyclerView rather than run at once, and the index goes in a
     * new one-element array registered in pendingAdRows, like the rows made by loadNativeAd. Any
     * exception while posting is swallowed.
     */
    fun removeItem(position: Int) {
        try {
            mBinding.rvVideoList.post(RemoveItemTask(this, intArrayOf(position).also { pendingAdRows.add(it) }))
        } catch (e: Exception) {
        }
    }
}
