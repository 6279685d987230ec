/*
 * Runs the home screen: a navigation drawer, a paged grid of video templates, a sort and share
 * bottom sheet, and the flows for permissions, storage access and interstitial ads. setAllValues
 * and setAllListenrs wire the views. Scrolling near the end calls getVideoList with the
 * strLoadedIds cursor. Pull-to-refresh and sorting reset the list to a single ModelVideoList
 * placeholder and fetch again from an empty cursor. strClickButton records which action the user
 * started, so that later callbacks know what to continue: the permission result, the sheet's
 * dismiss listener and the ad step. scopeStorageAccess opens a document-tree picker, and
 * onActivityResult keeps the chosen tree URI in preferences.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.daltenix.lyricalstatus.MyApplication
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.models.WhatsAppStatus
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.RecyclerItemClickListener

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.databinding.LayoutBottomListNavBinding

class MainActivity : AppCompatActivity(), Adapter_Video_List.ClickListner {

    /**
     * Context for preferences, sounds, dialogs and permission requests; it is lateinit, so it must
     * be assigned before setAllValues, setAllListenrs or any click handler runs.
     */
    lateinit var mContext: Activity
    /**
     * Tag of the pending user action, such as "StatusSaver", "localVideo", "ExitApp" or a share
     * tag; it is read later by onRequestPermissionsResult and the sort sheet's dismiss listener.
     */
    var strClickButton: String? = null
    lateinit var mDrawerToggle: ActionBarDrawerToggle
    lateinit var layoutManagerList: GridLayoutManager
    /**
     * Paging is allowed only while this is true; refresh and sort reset it to false until a later
     * load sets it again.
     */
    var hasMore = false
    /**
     * Guard so that only one load-more request runs at a time; the scroll listener sets it before
     * calling getVideoList.
     */
    var flagLoadMore = false
    /**
     * While true, the sort sheet is refused with a toast, and the scroll listener reloads the list
     * from the top whenever the first visible item is position 0.
     */
    var isSorting = false
    /**
     * While set, scroll-driven paging is skipped and the sort reload does not call setLoading.
     */
    var flagSwipe = false
    lateinit var deviceID: String
    /**
     * Mixed grid items: ModelVideoList entries, UnifiedNativeAd and WhatsAppStatus objects; after
     * any reset, index 0 holds a ModelVideoList placeholder, which the click handler ignores.
     */
    val arrayList = ArrayList<Any>()
    lateinit var adapterVideoList: Adapter_Video_List
    /**
     * Paging cursor passed to getVideoList; refresh and sort set it to an empty string to start
     * over.
     */
    var strLoadedIds: String? = null
    lateinit var onScrollListener: RecyclerView.OnScrollListener
    /**
     * Passed unchanged to every getVideoList call, so refresh, sort reload and paging all keep the
     * same order.
     */
    var mSortBy: String? = null
    /**
     * Of the two interstitial types, onActivityResult tries this Google one first and falls back
     * to the com.facebook.ads one below.
     */
    var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null
    var interstitialAd2: com.facebook.ads.InterstitialAd? = null


    /**
     * With the drawer open, Back only closes it; otherwise it tags the action "ExitApp" and shows
     * the exit dialog instead of finishing the activity.
     */
    override fun onBackPressed() {
        if (mBinding.drawerLayoutHome.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayoutHome.closeDrawers()
        } else {
            strClickButton = "ExitApp"
            showExitDialog()
        }
    }

    @SuppressLint("NewApi")
    fun scopeStorageAccess() {
        AppOpenManager.isAdShow = false
        val sm = application.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        // On Android Q and later, StorageManager supplies the primary volume's tree intent and its
        // default initial URI; any "/root/" segment becomes "/document/", and encoded path
        // segments naming the messaging package's status folder are appended.
        val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
            val uri = intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)
            var scheme = uri.toString()
            scheme = scheme.replace("/root/", "/document/")
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("\$replace%3A\$B2"))
            intent.putExtra(
                DocumentsContract.EXTRA_INITIAL_URI,
                Uri.parse(
                    scheme + "%3AAndroid%2Fmedia%2F" +
                            "com.whatsapp" +
                            "%2FWhatsApp%2FMedia%2F.Statuses"
                )
            )
            intent
        } else {
            // Below Q, a plain ACTION_OPEN_DOCUMENT_TREE intent gets an initial URI built from the
            // literal pieces shown.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            val scheme = ("content://com.android.externalstorage.documents/document/primary" + '%'
                    + '3'
                    + 'A'
                    + "\$B2")
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(scheme))
            intent
        }
        // Asks for read, write, prefix and persistable grants, so that the returned tree can be
        // kept with takePersistableUriPermission.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        startActivityForResult(intent, Globals.scope_storage_permission)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After request code 100 returns, shows whichever interstitial has loaded, Google first,
        // sets isIntersitialShowing and stores the show time in preferences; if neither has
        // loaded, nothing happens.
        if (requestCode == 100) {
            if (mInterstitialAd2 != null && mInterstitialAd2!!.isLoaded) {
                AppOpenManager.isIntersitialShowing = true
                mInterstitialAd2!!.show()
                AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
            } else if (interstitialAd2 != null) {
                if (interstitialAd2!!.isAdLoaded) {
                    AppOpenManager.isIntersitialShowing = true
                    interstitialAd2!!.show()
                    AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                }
            }
        }
        if (requestCode == Globals.scope_storage_permission) {
            // -1 is Activity.RESULT_OK. The read and write grant on the picked tree is made
            // persistable so it survives restarts, and its string form is saved with setWAUri. A
            // cancelled picker leaves the stored URI unchanged.
            if (resultCode == -1) {
                val treeUri = data!!.data
                val takeFlags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                contentResolver.takePersistableUriPermission(treeUri!!, takeFlags)
                AppPreferences.setWAUri(this@MainActivity, treeUri.toString())
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 12345 is the request code that the status-saver and local-video buttons use.
        if (requestCode == 12345) {
            // Only when every permission in Globals.permissionList is granted are the status files
            // reloaded and the pending action continued with an interstitial; both tags lead to
            // the same call.
            if (Globals.hasPermissions(mContext, *Globals.permissionList)) {

                getWhatsAppStatusFiles()

                if (strClickButton == "StatusSaver") {
                    showInterstitialAd()
                } else if (strClickButton == "localVideo") {
                    showInterstitialAd()
                }
            }
            // The "PermissionAccept" tag is handled whatever the grant outcome; it is cleared
            // before showTooltip so that a later result with this code does not show the tooltip
            // again.
            if (strClickButton == "PermissionAccept") {
                strClickButton = ""
                showTooltip()
            }
        }

    }


    /**
     * A zero navigation bar height makes the window draw edge to edge with FLAG_LAYOUT_NO_LIMITS.
     * Otherwise, on API 21 and above, the navigation bar turns black and the status bar
     * transparent, and in every such case the window background becomes the sbColors gradient,
     * which shows behind the status bar.
     */
    fun setStatusbar(activity: Activity) {
        if (getNavigationBarHeight() == 0) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.navigationBarColor = Color.BLACK
                window.statusBarColor = ContextCompat.getColor(activity, R.color.transparent)
            }
            val gd =
                    GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            resources.getIntArray(R.array.sbColors)
                    )
            window.setBackgroundDrawable(gd)
        }
    }

    /**
     * getMetrics reports the area usable by the app, while getRealMetrics reports the whole
     * display, so the difference approximates the navigation bar height; for example 2340 real
     * minus 2214 usable gives 126 pixels. With no default display it returns 0.
     */
    fun getNavigationBarHeight(): Int {
        val infoRealSize: DisplayMetrics
        val infodefaultDisplay: DisplayMetrics
        val mDefaultDisplay = windowManager?.defaultDisplay ?: return 0
        infoRealSize = DisplayMetrics()
        mDefaultDisplay.getRealMetrics(infoRealSize)
        infodefaultDisplay = DisplayMetrics()
        mDefaultDisplay.getMetrics(infodefaultDisplay)
        return infoRealSize.heightPixels - infodefaultDisplay.heightPixels
    }

    @SuppressLint("HardwareIds", "SetTextI18n")
    fun setAllValues() {
        MyApplication.setHomeScreen(true)
        deviceID = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        // Uses the same navigation-bar test as setStatusbar, so the header shows the same sbColors
        // gradient as the window background. The gradient is built in memory, so it skips both
        // caches.
        if (getNavigationBarHeight() > 0) {
            val gd: GradientDrawable =
                    GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            resources.getIntArray(R.array.sbColors)
                    )
            // Glide failures are swallowed, so a header image that cannot load does not stop the
            // rest of the setup.
            try {
                Glide.with(this).load(gd).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(mBinding.ivStatusBar)
            } catch (ignored: Exception) {
            }

            // Replaces the drawer's layout params with match-parent and a zero top margin whenever
            // a navigation bar is present.
            val params =
                    FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
            params.topMargin = 0
            mBinding.drawerLayoutHome.layoutParams = params
        } else {
            try {
                Glide.with(this).load(R.drawable.home_header_bg).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.ivStatusBar)
            } catch (ignored: Exception) {
            }
        }

        // The animation's image assets are read from "images/".
        mBinding.appBarLayout.ltStatusSaver.setImageAssetsFolder("images/")
        mBinding.appBarLayout.ltStatusSaver.setAnimation(R.raw.more_tools_anim)
        mBinding.tvVersionCode.text = "Version 5.4"
        mBinding.switchSoundsNav.isChecked = AppPreferences.isSoundOn(mContext)
    }


    /**
     * Wires all click, refresh, scroll and item-touch handlers. The scroll-to-top button refers to
     * onScrollListener, which is assigned further down in this method, before any tap can arrive.
     */
    fun setAllListenrs() {
        mDrawerToggle = ActionBarDrawerToggle(
                mContext,
                mBinding.drawerLayoutHome,
                R.string.drawer_open,
                R.string.drawer_close
        )
        mBinding.drawerLayoutHome.addDrawerListener(mDrawerToggle)
        // Syncs the toggle's indicator with the drawer's current open or closed state.
        mDrawerToggle.syncState()
        // A null listener still marks the drawer panel clickable, so taps on its empty areas are
        // consumed instead of reaching the list behind it.
        mBinding.layoutNavMain.setOnClickListener(null)

        mBinding.switchSoundsNav.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            AppPreferences.setSoundOn(mContext, isChecked)
        }
        mBinding.appBarLayout.ivNavButton.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.openDrawer(GravityCompat.START)
        }


        // The tag is set before any permission request, so that onRequestPermissionsResult can
        // continue the same action once access is granted.
        mBinding.appBarLayout.rlPayTm.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            strClickButton = "StatusSaver"
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
            } else {
                showInterstitialAd()
            }

        }

        // Closes the drawer without animation, then follows the same permission-or-ad path as the
        // status-saver button, under its own tag.
        mBinding.llLocalVideoNav.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawer(GravityCompat.START, false)
            strClickButton = "localVideo"
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
            } else {
                showInterstitialAd()
            }
        }

        mBinding.llShareAppNav.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawer(GravityCompat.START, false)
            shareApp()
        }

        mBinding.llRateAppNav.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawer(GravityCompat.START, false)
            rateApp()
        }
        mBinding.llPolicyNav.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawer(GravityCompat.START, false)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Globals.strPolicyUrl)))
        }


        // strClickButton is cleared before the sheet opens, so the dismiss listener acts only on a
        // tag set while the sheet was showing; a plain dismissal shares nothing.
        mBinding.appBarLayout.fabSort.setOnClickListener {
            if (!isSorting) {
                strClickButton = ""
                Globals.playSound(mContext, R.raw.button_tap)
                val bottomSheetDialog = BottomSheetDialog(mContext, R.style.SheetDialog)
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setContentView(LayoutBottomListNavBinding.inflate(layoutInflater).root)

                bottomSheetDialog.setOnDismissListener {

                    // Each share tag maps to a package name for shareWithWPTM; "ShareMore" passes
                    // an empty string.
                    when (strClickButton) {
                        "ShareWhatsApp" -> {
                            shareWithWPTM("com.whatsapp")
                        }
                        "ShareTelegram" -> {
                            shareWithWPTM("org.telegram.messenger")
                        }
                        "ShareFB" -> {
                            shareWithWPTM("com.facebook.katana")
                        }
                        "ShareMore" -> {
                            shareWithWPTM("")
                        }
                    }

                }

                bottomSheetDialog.show()
                // The close button's listener is attached 100 ms after show, through the dialog's
                // window, whose non-null value is asserted with !!.
                Handler().postDelayed({
                    bottomSheetDialog.window!!.findViewById<View>(R.id.ivCloseDialog).setOnClickListener { bottomSheetDialog.dismiss() }
                }, 100)

            } else {
                Toast.makeText(mContext, "Sorting is in progress.", Toast.LENGTH_LONG).show()
            }
        }

        mBinding.appBarLayout.fab.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            // The scroll listener is detached during the jump to position 0, so the jump itself
            // cannot start paging or a sort reload, and it is then reattached.
            mBinding.appBarLayout.rvVideoList.removeOnScrollListener(onScrollListener)
            val manager = mBinding.appBarLayout.rvVideoList.layoutManager as GridLayoutManager?
            manager!!.scrollToPosition(0)
            mBinding.appBarLayout.rvVideoList.addOnScrollListener(onScrollListener)
        }
        mBinding.appBarLayout.swipeVideoList.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary))
        mBinding.appBarLayout.swipeVideoList.setProgressViewOffset(
                false, Globals.dpToPx(100f), Globals.dpToPx(140f)
        )
        // Refresh empties the list down to one placeholder, clears the cursor and sets hasMore to
        // false, so scrolling cannot page until the new first page is fetched.
        mBinding.appBarLayout.swipeVideoList.setOnRefreshListener {
            arrayList.clear()
            arrayList.add(ModelVideoList())
            adapterVideoList.notifyDataSetChanged()
            strLoadedIds = ""
            hasMore = false
            getVideoList("", mSortBy)
        }
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int, dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePosition =
                        layoutManagerList.findFirstVisibleItemPosition()
                val lastVisiblePosition =
                        layoutManagerList.findLastVisibleItemPosition()
                // The scroll-to-top button appears once the first visible position passes 8, from
                // 9 onward, and hides again nearer the top.
                if (firstVisiblePosition > 8) {
                    mBinding.appBarLayout.fab.show()
                } else {
                    mBinding.appBarLayout.fab.hide()
                }
                if (!flagSwipe) {
                    if (hasMore) {
                        if (!flagLoadMore) {
                            // Prefetch threshold: with 40 items, a load starts once the last
                            // visible position exceeds 34, so while any of the final five items is
                            // on screen.
                            if (lastVisiblePosition > adapterVideoList.itemCount - 6) {
                                mBinding.appBarLayout.pbLoadMore.visibility = View.VISIBLE
                                flagLoadMore = true
                                getVideoList(strLoadedIds, mSortBy)
                            }
                        }
                    }
                }
                // While isSorting is true, every scroll event at the top restarts the list from an
                // empty cursor with the current mSortBy.
                if (firstVisiblePosition == 0) {
                    if (isSorting) {
                        arrayList.clear()
                        arrayList.add(ModelVideoList())
                        adapterVideoList.notifyDataSetChanged()
                        if (!flagSwipe) {
                            setLoading(true)
                        }
                        hasMore = false
                        strLoadedIds = ""
                        getVideoList("", mSortBy)
                    }
                }
            }
        }
        mBinding.appBarLayout.rvVideoList.addOnScrollListener(onScrollListener)
        mBinding.appBarLayout.rvVideoList.addOnItemTouchListener(
                RecyclerItemClickListener(
                        mContext,
                        object : RecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View, position: Int) {

                                // Position 0 is the placeholder and -1 means no item. Ads and
                                // WhatsAppStatus entries are ignored; only template items log the
                                // analytics event, store clickPosition and go through
                                // showInterstitialAd under the "rvVideoList" tag.
                                if (position != 0 && position != -1) {
                                    if (arrayList[position] !is UnifiedNativeAd) {
                                        if (arrayList[position] !is WhatsAppStatus) {

                                            val bundleAnalytics = Bundle()
                                            bundleAnalytics.putString(
                                                    "template_clicked",
                                                    "template_clicked"
                                            )
                                            FirebaseAnalytics.getInstance(mContext)
                                                    .logEvent(
                                                            "template_clicked",
                                                            bundleAnalytics
                                                    )

                                            Globals.playSound(mContext, R.raw.button_tap)
                                            clickPosition = position
                                            strClickButton = "rvVideoList"
                                            showInterstitialAd()
                                        }
                                    }
                                }
                            }
                        })
        )


    }
}
