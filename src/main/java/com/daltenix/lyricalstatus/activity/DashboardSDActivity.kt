/*
 * Shows status media files on a two-page pager, with page 0 listing recent files through
 * Fragment_New and page 1 listing saved copies through Fragment_Downloaded, plus a selection bar
 * to save, share or delete the chosen items. Selection state is shared between this activity and
 * the adapters through their static flags (flagMulti, flagSelectable, flagSelectAll) and the
 * companion selectedCount; each action changes those flags and then asks the fragment returned by
 * AdapterSDFragments.getFragment to refresh or reload its list. Ads run alongside: a banner chain
 * falls back across networks and formats, a 500 ms timer preloads an interstitial, and back
 * presses or file opens pass through showInterstitialAd, which always ends in goNextScreen either
 * directly or after the ad closes. A broadcast receiver reloads the Downloaded list, and onDestroy
 * cancels the timers, unregisters the receiver and destroys the ad views.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltenix.lyricalstatus.adapter.AdapterSDFragments
import com.daltenix.lyricalstatus.adapter.Adapter_Downloaded_Images_Videos
import com.daltenix.lyricalstatus.adapter.Adapter_New_Images_Videos
import com.daltenix.lyricalstatus.databinding.ActivityDashboardSdBinding
import com.daltenix.lyricalstatus.databinding.DialogExitScreenBinding
import com.daltenix.lyricalstatus.fragment.Fragment_Downloaded
import com.daltenix.lyricalstatus.fragment.Fragment_New
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.FileUtils
import com.daltenix.lyricalstatus.utils.UtilsKotlin

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class DashboardSDActivity : AppCompatActivity() {

    /**
     * Holds the same object as this and is set in onCreate; timer tasks and listeners use it as
     * their context.
     */
    lateinit var mContext: Activity
    lateinit var mBinding: ActivityDashboardSdBinding
    /**
     * Registered in onCreate for the delete action and unregistered in onDestroy, so its lifetime
     * matches the activity.
     */
    var brDelete: BroadcastReceiver? = null
    lateinit var popup: PopupMenu
    /**
     * Select All is a toggle: false means the next tap selects every item on the active page, and
     * true means the next tap clears the selection.
     */
    var flagSelectAll = false
    /**
     * Index sent to VideoSliderActivity as the "Position" extra when goNextScreen opens a file.
     */
    var clickPosition = 0
    /**
     * Once set by onBackPressed, goNextScreen finishes the activity instead of opening a file,
     * including when it runs later from an interstitial's close callback.
     */
    var flagBack = false
    /**
     * Only one of these two interstitial slots is filled per request, chosen in
     * requestNewInterstitial by AppPreferences.isAdNetworkFB and getInstalled.
     */
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    var timer: Timer? = null
    /**
     * True from the moment updateTask starts an interstitial load until showInterstitialAd shows
     * that ad, so the 500 ms timer does not start a new load on every tick.
     */
    var flagAdRequest = false
    /**
     * Counts how many of the three messenger packages checked in onCreate are installed, from 0 to
     * 3; the selection popup is built only when the count is 2 or more.
     */
    var howManyWhatsapp = 0
    var tvSelectedCount: TextView? = null
    /**
     * goNextScreen opens the slider only when this equals "OpenFile" ignoring case, and it resets
     * the value to empty first so a repeated call opens nothing.
     */
    var strClickButton = ""
    /**
     * Items selected on the Recent page, used by Save and by Share on page 0.
     */
    val selectedArrayList: ArrayList<ModelSD>? = ArrayList()
    /**
     * Items selected on the Downloaded page, used by Share on page 1 and by Delete.
     */
    val selectedDownloadedArrayList: ArrayList<ModelSD> = ArrayList()
    var adViewFB: com.facebook.ads.AdView? = null
    lateinit var nativeAdListenerFB: NativeAdListener
    lateinit var nativeBannerAdFB: NativeAd
    /**
     * Records which banner loaded last ("fbBanner", "googleBanner", "googleNative", "fbNative" or
     * "fbBanner1"); the refresh tasks reload only while it names their format, and each task is
     * scheduled only after an onAdLoaded has assigned it.
     */
    lateinit var currentBannerType: String
    /**
     * Created on the first successful native load, cancelled and set to null when that format
     * fails, and cancelled again in onDestroy.
     */
    var timerRefressNativeAsBannerFB: Timer? = null
    var timerRefressNativeAsBannerGoogle: Timer? = null
    /**
     * Timer tasks run on background threads and check this flag, so no ad is requested or reloaded
     * while the activity is paused.
     */
    var isOnPause = false
    /**
     * Latest Google native ad shown in the template; onDestroy destroys it, and reading it before
     * any ad has loaded throws, which the catch there absorbs.
     */
    lateinit var nativeAdAsBanner: UnifiedNativeAd
    lateinit var nativeAdListenerGoogle : AdListener
    /**
     * Created in setVpDashboard; callers rely on getFragment(0) being a Fragment_New and
     * getFragment(1) being a Fragment_Downloaded, and a wrong cast throws ClassCastException.
     */
    var adapterDashFragments: AdapterSDFragments? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before any line below, since every view access goes through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_sd)
        mContext = this

        // On API 21 and above the three toolbar icons are set here in code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.ibShare.setImageResource(R.drawable.ic_share)
            mBinding.ibSave.setImageResource(R.drawable.ic_save)
            mBinding.ibDelete.setImageResource(R.drawable.ic_delete)
        }

        tvSelectedCount = mBinding.tvSelectedCount

        // The selection bar starts hidden; turnOnMultipleNew and turnOnMultipleDownloaded show it,
        // and clearing a selection hides it again.
        mBinding.menuLayoutSelect.visibility = View.GONE

        setSupportActionBar(mBinding.toolbarDashboardSd)
        // The pager and adapterDashFragments must be set up before the listeners below run,
        // because they dereference the adapter with !!.
        setVpDashboard(mBinding.vpDash)

        // Setting a click listener, even a null one, makes the view clickable, so taps on the bar
        // are consumed and do not reach the views behind it.
        mBinding.menuLayoutSelect.setOnClickListener(null)

        mBinding.ibBackButton.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            onBackPressed()
        }

        // The page is chosen by Adapter_New_Images_Videos.flagMulti and not by the pager position;
        // flagSelectAll is set to 1 to mark every item and to 2 to unmark them before the list is
        // refreshed.
        mBinding.ibSelectAll.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            if (!flagSelectAll) {
                if (Adapter_New_Images_Videos.flagMulti) {
                    Adapter_New_Images_Videos.flagSelectAll = 1
                    val fragment : Fragment_New = adapterDashFragments!!.getFragment(0) as Fragment_New
                    fragment.refreshList()
                    selectedArrayList!!.clear()
                    val fragmentNew: Fragment_New = adapterDashFragments!!.getFragment(0) as Fragment_New
                    // Copies the fragment's whole list, so with 12 recent items the list holds 12
                    // entries and the counter shows "12".
                    selectedArrayList!!.addAll(fragmentNew.arrayList)
                    flagSelectAll = true
                    selectedCount = selectedArrayList!!.size
                    tvSelectedCount?.text = selectedCount.toString()
                } else {
                    // Downloaded branch, taken whenever the Recent adapter is not in multi-select;
                    // it fills selectedDownloadedArrayList from Fragment_Downloaded's full list.
                    Adapter_Downloaded_Images_Videos.flagSelectAll = 1
                    val fragment: Fragment_Downloaded = adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
                    fragment.refreshList()
                    val fragment2nd: Fragment_Downloaded = adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
                    fragment2nd.refreshList()
                    selectedDownloadedArrayList.clear()
                    val fragment3rd: Fragment_Downloaded = adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
                    selectedDownloadedArrayList.addAll(fragment3rd.arrayList)
                    flagSelectAll = true
                    selectedCount = selectedDownloadedArrayList.size
                    tvSelectedCount?.text = selectedCount.toString()
                }

            } else {
                // Second tap: every item is unmarked, the matching list is emptied and the counter
                // shows "0".
                if (Adapter_New_Images_Videos.flagMulti) {
                    Adapter_New_Images_Videos.flagSelectAll = 2
                    val fragment : Fragment_New = adapterDashFragments!!.getFragment(0) as Fragment_New
                    fragment.refreshList()
                    selectedArrayList!!.clear()
                    selectedCount = 0
                    flagSelectAll = false
                    tvSelectedCount?.text = selectedCount.toString()
                } else {
                    Adapter_Downloaded_Images_Videos.flagSelectAll = 2
                    val fragment: Fragment_Downloaded = adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
                    fragment.refreshList()
                    selectedDownloadedArrayList.clear()
                    flagSelectAll = false
                    selectedCount = 0
                    tvSelectedCount?.text = selectedCount.toString()
                }
            }
        }

        mBinding.ibSave.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)

            // downloadFiles works only on the Recent selection; the help button is shown again
            // afterwards.
            downloadFiles()
            mBinding.ibHelp.visibility = View.VISIBLE
        }

        // Builds one ACTION_SEND_MULTIPLE intent with a content URI for each selected file, all
        // served by this package's FileProvider under the authority packageName + ".provider".
        mBinding.ibShare.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            val intent = Intent()
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Sharing by " + resources.getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)
            )
            intent.type = "*/*"

            val fileUris =
                java.util.ArrayList<Uri?>()
            var photoFile: File
            // On API 30 (R) and above the recent item's filepath is parsed as a Uri and first
            // copied into the downloader folder, so the provider can serve a file the app owns; a
            // copy that already exists under the same name is reused.
            if (mBinding.vpDash.currentItem == 0) { // Recent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    for (modelSD in selectedArrayList!!) {
                        val newFilePath: String =
                            Globals.getStatusDownloaderPath(mContext) + modelSD.name
                        photoFile = File(newFilePath)
                        if (!photoFile.exists()) {
                            val fileUri = Uri.parse(modelSD.filepath)
                            UtilsKotlin.copyFileNew(
                                fileUri,
                                File(newFilePath),
                                mContext
                            )
                            Globals.refreshGallery(mContext, photoFile)
                        }
                        fileUris.add(
                            FileProvider.getUriForFile(
                                mContext!!,
                                mContext!!.getPackageName() + ".provider", photoFile
                            )
                        )
                    }
                } else {
                    // Below API 30 the filepath is used directly as a local File.
                    for (modelSD in selectedArrayList!!) {
                        photoFile = File(modelSD.filepath)
                        fileUris.add(
                            FileProvider.getUriForFile(
                                mContext!!,
                                mContext!!.getPackageName() + ".provider", photoFile
                            )
                        )
                    }
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
                AppOpenManager.isAdShow = true
                // The URIs are built, and on API 30 and above the files copied, before this check,
                // so the count only decides whether the share target is launched.
                if (selectedCount > 0) {
                    startActivityForResult(intent, 100)
                } else {
                    Toast.makeText(
                        mContext,
                        "No files selected!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else { // Downloaded
                // Downloaded items are already local files, so their paths are wrapped as URIs
                // with no copy.
                for (modelSD in selectedDownloadedArrayList) {
                    photoFile = File(modelSD.filepath)
                    fileUris.add(
                        FileProvider.getUriForFile(
                            mContext!!,
                            mContext!!.getPackageName() + ".provider", photoFile
                        )
                    )
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
                AppOpenManager.isAdShow = true
                if (selectedCount > 0) {
                    startActivityForResult(intent, 100)
                } else {
                    Toast.makeText(
                        mContext,
                        "No files selected!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        mBinding.ibDelete.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            // Delete only works on the Downloaded selection, which is the only page whose bar
            // shows this button.
            if (selectedDownloadedArrayList.size > 0) {
                // Reuses the exit dialog layout and replaces its texts with delete wording.
                val dialogBinding: DialogExitScreenBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(
                            mContext
                        ), R.layout.dialog_exit_screen, null, false
                    )
                val dialog = Dialog(mContext!!, R.style.MyAlertDialog)
                dialog.setCancelable(true)
                dialog.setContentView(dialogBinding.root)
                dialog.show()
                dialogBinding.tvAlert.text = "Delete"
                // For example, with 3 items selected the title reads "Do you want to delete 3
                // file(s)?".
                dialogBinding.tvTitle.text =
                    "Do you want to delete " + selectedDownloadedArrayList.size + " file(s)?"

                dialogBinding.layoutCloseDialog.setOnClickListener { dialog.dismiss() }
                // A null listener on the main area marks it clickable, so taps inside the dialog
                // body do not reach layoutCloseDialog.
                dialogBinding.layoutMain.setOnClickListener(null)

                dialogBinding.tvNo.setOnClickListener {
                    Globals.playSound(mContext, R.raw.button_tap)
                    dialog.dismiss()
                }

                dialogBinding.tvYes.setOnClickListener {
                    dialog.dismiss()
                    Globals.playSound(mContext, R.raw.button_tap)
                    // For each selected item the file is deleted, the matching entry is removed
                    // from the Downloaded fragment's list by equality, and the gallery is
                    // rescanned for that path.
                    for (i in selectedDownloadedArrayList.indices) {
                        val f = File(selectedDownloadedArrayList[i].filepath)
                        f.delete()
                        val fragment: Fragment_Downloaded = adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
                        fragment.arrayList.remove(selectedDownloadedArrayList[i])
                        FileUtils.refreshGallery(mContext, f)
                    }

                    Toast.makeText(
                        mContext,
                        "Deleted successfully!",
                        Toast.LENGTH_SHORT
                    ).show()
                    // After every file is handled, the Downloaded adapter leaves multi-select
                    // mode, its list is redrawn and the Recent list is reloaded as well.
                    selectedCount = 0
                    flagSelectAll = false
                    Adapter_Downloaded_Images_Videos.flagMulti = false
                    Adapter_Downloaded_Images_Videos.flagSelectable = false
                    Adapter_Downloaded_Images_Videos.flagSelectAll = 0
                    val fragment : Fragment_Downloaded = adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
                    fragment.refreshList()
                    selectedDownloadedArrayList.clear()
                    val fragmentNew : Fragment_New = adapterDashFragments!!.getFragment(0) as Fragment_New
                    fragmentNew.getNewFiles()
                    mBinding.menuLayoutSelect.visibility = View.GONE
                    mBinding.tvAppTitle.visibility = View.VISIBLE
                    mBinding.ibHelp.visibility = View.VISIBLE
                }
            } else {
                Toast.makeText(
                    mContext,
                    "No files selected!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Rescans the Recent page's source files; the button is shown only on page 0.
        mBinding.ibRefresh.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            val fragment : Fragment_New = adapterDashFragments!!.getFragment(0) as Fragment_New
            fragment.getNewFiles()
        }

        mBinding.vpDash.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Moving to another page ends any selection mode: whichever adapter had flagMulti set
            // is reset, its list is cleared and its page reloads. An exception here, such as a
            // failed fragment cast, is silently swallowed, so the tab highlight is not updated
            // either.
            override fun onPageSelected(position: Int) {
                try {
                    mBinding.menuLayoutSelect.visibility = View.GONE
                    mBinding.tvAppTitle.visibility = View.VISIBLE
                    mBinding.ibHelp.visibility = View.VISIBLE
                    selectedCount = 0
                    flagSelectAll = false
                    if (Adapter_New_Images_Videos.flagMulti) {
                        Adapter_New_Images_Videos.flagMulti = false
                        Adapter_New_Images_Videos.flagSelectable = false
                        Adapter_New_Images_Videos.flagSelectAll = 0
                        selectedArrayList!!.clear()
                        val fragment: Fragment_New = adapterDashFragments!!.getFragment(0) as Fragment_New
                        fragment.getNewFiles()
                    } else if (Adapter_Downloaded_Images_Videos.flagMulti) {
                        Adapter_Downloaded_Images_Videos.flagMulti = false
                        Adapter_Downloaded_Images_Videos.flagSelectable = false
                        Adapter_Downloaded_Images_Videos.flagSelectAll = 0
                        selectedDownloadedArrayList.clear()
                        val fragment : Fragment_Downloaded = adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
                        fragment.refreshList()
                    }

                    // The Downloaded page is refreshed each time it becomes visible.
                    if (position == 1) {
                        val fragment : Fragment_Downloaded = adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
                        fragment.refreshList()
                    }

                    setCurrentTab(position)

                } catch (e: Exception) {
                }
            }
        })

        mBinding.ibHelp.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            val intent = Intent(mContext, AppIntroActivity::class.java)
            // CLEAR_TOP brings back an existing AppIntroActivity on the stack rather than stacking
            // a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        //Register Refresh Broadcast receiver
        brDelete = object : BroadcastReceiver() {
            // Runs when the delete action string is broadcast and reloads the Downloaded list from
            // disk through getNewDownloaded; a failure is only logged.
            override fun onReceive(context: Context, intent: Intent) {
                Log.e("BroadcastReceiver", "BroadcastonReceive")
                try {
                    val fragment : Fragment_Downloaded = adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
                    fragment.getNewDownloaded()
                } catch (e: Exception) {
                    Log.e("BroadcastReceiver", "BroadcastonReceive" + e.message)
                }
            }
        }
        registerReceiver(brDelete, IntentFilter("com.daltenix.lyricalstatus.BR_DeleteWAStatus"))

        // Starts the banner chain and the interstitial timer once per activity.
        showAdsSettings()

        if (Globals.getInstalled(mContext, "com.whatsapp"))
            howManyWhatsapp++
        if (Globals.getInstalled(mContext, "com.whatsapp.w4b"))
            howManyWhatsapp++
        if (Globals.getInstalled(mContext, "com.gbwhatsapp"))
            howManyWhatsapp++

        if (howManyWhatsapp < 2) {
            mBinding.ibWAType.visibility = View.GONE
        } else {
            popup = PopupMenu(this, mBinding.ibWAType)
            popup.menuInflater.inflate(R.menu.poupup_menu, popup.menu)
            // The tapped item's title is stored as the current choice, the Recent adapter leaves
            // selection mode and the Recent list reloads from the chosen source.
            popup.setOnMenuItemClickListener { item ->
                AppPreferences.setCurrentWhatsApp(mContext, item?.title as String)
                Adapter_New_Images_Videos.flagMulti = false
                Adapter_New_Images_Videos.flagSelectable = false
                Adapter_New_Images_Videos.flagSelectAll = 0
                selectedArrayList!!.clear()
                val fragment : Fragment_New = adapterDashFragments!!.getFragment(0) as Fragment_New
                fragment.getNewFiles()
                true
            }
            mBinding.ibWAType.visibility = View.GONE
            mBinding.ibWAType.setOnClickListener {
                openWASelectionPopup()
            }
        }

    }

    /**
     * Shows a menu item only for each installed package and ticks the one whose constant matches
     * the stored choice; popup must already be built, which happens only when at least two
     * packages are installed.
     */
    fun openWASelectionPopup() {
        if (Globals.getInstalled(mContext, "com.whatsapp")) {
            popup.menu.findItem(R.id.menuWhatsapp).isVisible = true
            if (AppPreferences.getCurrentWhatsApp(mContext) == Globals.WhatsApp) {
                popup.menu.findItem(R.id.menuWhatsapp).isChecked = true
            }
        } else {
            popup.menu.findItem(R.id.menuWhatsapp).isVisible = false
        }
        if (Globals.getInstalled(mContext, "com.whatsapp.w4b")) {
            popup.menu.findItem(R.id.menuBusinessWhatsaspp).isVisible = true
            if (AppPreferences.getCurrentWhatsApp(mContext) == Globals.Business_WhatsApp) {
                popup.menu.findItem(R.id.menuBusinessWhatsaspp).isChecked = true
            }
        } else {
            popup.menu.findItem(R.id.menuBusinessWhatsaspp).isVisible = false
        }
        if (Globals.getInstalled(mContext, "com.gbwhatsapp")) {
            popup.menu.findItem(R.id.menuGB).isVisible = true
            if (AppPreferences.getCurrentWhatsApp(mContext) == Globals.GB_WhatsApp) {
                popup.menu.findItem(R.id.menuGB).isChecked = true
            }
        } else {
            popup.menu.findItem(R.id.menuGB).isVisible = false
        }
        popup.show()
    }
    override fun onPause() {
        super.onPause()
        isOnPause = true
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
    }

    companion object {
        /**
         * Static and shared across instances; turnOnMultipleNew increments it, and the Select All,
         * clear, delete, save and page-change paths overwrite it.
         */
        var selectedCount = 0
    }

    /**
     * The first back press while selecting only leaves selection mode on the current page.
     * Otherwise flagBack is set and the interstitial path runs, and that path always ends in
     * goNextScreen calling finish.
     */
    override fun onBackPressed() {
        if (mBinding.vpDash.currentItem == 0) {
            if (Adapter_New_Images_Videos.flagMulti) {
                selectedArrayList!!.clear()
                flagSelectAll = false
                selectedCount = 0
                Adapter_New_Images_Videos.flagSelectable = false
                Adapter_New_Images_Videos.flagSelectAll = 0
                Adapter_New_Images_Videos.flagMulti = false
                val fragment : Fragment_New = adapterDashFragments!!.getFragment(0) as Fragment_New
                fragment.refreshList()
                mBinding.menuLayoutSelect.visibility = View.GONE
                mBinding.tvAppTitle.visibility = View.VISIBLE
                mBinding.ibHelp.visibility = View.VISIBLE

            } else {
                flagBack = true
                showInterstitialAd()
            }
        } else if (mBinding.vpDash.currentItem == 1) {
            if (Adapter_Downloaded_Images_Videos.flagMulti) {
                selectedDownloadedArrayList.clear()
                flagSelectAll = false
                selectedCount = 0
                Adapter_Downloaded_Images_Videos.flagSelectable = false
                Adapter_Downloaded_Images_Videos.flagSelectAll = 0
                Adapter_Downloaded_Images_Videos.flagMulti = false
                val fragment : Fragment_Downloaded = adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
                fragment.refreshList()
                mBinding.menuLayoutSelect.visibility = View.GONE
                mBinding.tvAppTitle.visibility = View.VISIBLE
                mBinding.ibHelp.visibility = View.VISIBLE
            } else {
                flagBack = true
                showInterstitialAd()
            }
        }
    }

    /**
     * Requests the banner once, then checks every 500 ms, after a first 500 ms delay, whether an
     * interstitial should be preloaded.
     */
    fun showAdsSettings() {
        requestNewBannerAd()

        timer = Timer("MyVideoActivity")
        timer!!.schedule(updateTask, 500, 500)
    }

    val updateTask: TimerTask = object : TimerTask() {
        // Runs on the Timer thread. It requests an interstitial when ads are enabled, more than
        // (ad duration − 9500) ms have passed since the last one was shown, no request is pending
        // and the activity is not paused. For example, with a 60000 ms duration the request starts
        // 50500 ms after the last ad was shown.
        override fun run() {
            if (AppPreferences.isAdShow(mContext)) {
                if (System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext)
                    > AppPreferences.getAdDuration(mContext) - 9500) {
                    if (!flagAdRequest) {
                        if (!isOnPause) {
                            // Set before the request, so the next 500 ms tick does not start
                            // another load.
                            flagAdRequest = true
                            requestNewInterstitial()
                        }
                    }
                }
            }
        }
    }

    /**
     * The FB banner is used only when preferences choose it and getInstalled finds the package;
     * otherwise the Google banner loads, and its failure goes on to a Google native ad, then, if
     * allowed, an FB native ad and finally an FB banner.
     */
    fun requestNewBannerAd() {
        if (AppPreferences.isBannerAdNetworkFB(mContext) && getInstalled()) {
            adViewFB = AdView(mContext, resources.getString(R.string.fb_sd_screen_banner), AdSize.BANNER_HEIGHT_50)
            val adContainer = findViewById<LinearLayout>(R.id.banner_container)
            adContainer.addView(adViewFB)
            val loadAdConfig: AdView.AdViewLoadConfigBuilder = adViewFB!!.buildLoadAdConfig()
            loadAdConfig.withAdListener(object : AbstractAdListener() {
                override fun onAdLoaded(ad: Ad) {
                    super.onAdLoaded(ad)
                    adContainer.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE
                    currentBannerType = "fbBanner"
                }
            })
            adViewFB!!.loadAd(loadAdConfig.build())
        } else {
            val adRequest = AdRequest.Builder().build()
            mBinding.adView.loadAd(adRequest)
            mBinding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mBinding.adView.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE
                    currentBannerType = "googleBanner"
                }

                // A failed Google banner is hidden, and the next format in the chain is tried.
                override fun onAdFailedToLoad(i: Int) {
                    super.onAdFailedToLoad(i)
                    mBinding.adView.visibility = View.GONE
                    requestGoogleNativeAsBanner()
                }
            }
        }
    }

    /**
     * The listener has to be assigned before loadGoogleNativeAsBanner runs, because every load,
     * including timer refreshes, attaches nativeAdListenerGoogle.
     */
    fun requestGoogleNativeAsBanner() {
        nativeAdListenerGoogle = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("NativeBanner>>>", "Loaded")
                mBinding.nativeTemplate.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE
                currentBannerType = "googleNative"
                try {
                    // The refresh timer is created only on the first success; refreshRate serves
                    // as both delay and period in milliseconds, and a non-positive rate makes
                    // schedule throw, which the catch logs.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        val refreshRate = AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerGoogle =
                            Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerGoogle!!.schedule(
                            refreshNativeAsBannerGoogle,
                            refreshRate,
                            refreshRate
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }

            }

            // On failure the template is hidden and the refresh timer is cancelled and set to
            // null, since a cancelled Timer cannot be scheduled again.
            override fun onAdFailedToLoad(i: Int) {
                Log.e("NativeBannerFF>>>", "" + i)
                mBinding.nativeTemplate.visibility = View.GONE
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle!!.cancel()
                    timerRefressNativeAsBannerGoogle = null
                }
                // The preference decides whether the chain goes on to the FB native ad; if not,
                // the separator is hidden and the chain stops.
                if (AppPreferences.isOptionalFbBanner(mContext)) {
                    requestFBNativeAsBanner()
                } else {
                    mBinding.separator.visibility = View.GONE
                }
            }
        }
        loadGoogleNativeAsBanner(true)
    }

    /**
     * The template layout is chosen only on the first load, from the display height in pixels:
     * 1920 is above 1280 and gets the 100_media layout, while exactly 1280 gets the 70_media
     * layout. Refreshes keep the layout already chosen.
     */
    fun loadGoogleNativeAsBanner(isFirstTime: Boolean) {
        val deviceHeight = getDeviceHeight()
        Log.i("AdSize>>>", "" + deviceHeight)
        if (isFirstTime) {
            if (deviceHeight > 1280) {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media)
            } else {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70_media)
            }
        }

        val builder = AdLoader.Builder(
            mContext,
            mContext.getString(R.string.native_banner_dashboard_sd)
        )
        // Each loaded ad replaces nativeAdAsBanner and is bound to the template with default
        // styles.
        builder.forUnifiedNativeAd { unifiedNativeAd ->
            nativeAdAsBanner = unifiedNativeAd
            val styles =
                NativeTemplateStyle.Builder().build()
            // Show the ad.
            mBinding.nativeTemplate.setStyles(styles)
            val template: TemplateView = mBinding.nativeTemplate
            template.setNativeAd(nativeAdAsBanner)
        }

        val adLoader =
            builder.withAdListener(nativeAdListenerGoogle).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Assigns the listener before loading, because loadFBNativeAsBanner, which the refresh timer
     * also calls, attaches nativeAdListenerFB.
     */
    fun requestFBNativeAsBanner() {
        val nativeAdLayout = findViewById<NativeAdLayout>(R.id.native_banner_ad_container)
        nativeAdListenerFB= object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {}
            // On error the FB native slot is hidden, its refresh timer is dropped and the chain
            // ends with requestFBBanner.
            override fun onError(ad: Ad, adError: AdError) {
                nativeAdLayout.visibility = View.GONE
                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB!!.cancel()
                    timerRefressNativeAsBannerFB = null
                }
                requestFBBanner()
            }

            override fun onAdLoaded(ad: Ad) {
                // Ignores callbacks from any ad other than the current nativeBannerAdFB, so a late
                // callback from an ad that a refresh has already replaced is dropped.
                if (nativeBannerAdFB != ad) {
                    return
                }
                currentBannerType = "fbNative"
                mBinding.separator.visibility = View.VISIBLE
                nativeAdLayout.visibility = View.VISIBLE
                // Globals.inflateAd binds the loaded ad into nativeAdLayout.
                Globals.inflateAd(nativeBannerAdFB, nativeAdLayout, this@DashboardSDActivity)

                try {
                    if (timerRefressNativeAsBannerFB == null) {
                        val refreshRate = AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerFB =
                            Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerFB!!.schedule(
                            refreshNativeAsBannerFB,
                            refreshRate,
                            refreshRate
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }

            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
        }
        loadFBNativeAsBanner()
    }

    /**
     * Runs on the Timer thread and moves the reload onto the UI thread; once a different banner
     * type is showing, each tick does nothing.
     */
    val refreshNativeAsBannerGoogle: TimerTask = object : TimerTask() {
        override fun run() {
            if (!isOnPause) {
                if (currentBannerType == "googleNative") {
                    runOnUiThread { loadGoogleNativeAsBanner(false) }
                }
            }
        }
    }

    val refreshNativeAsBannerFB: TimerTask = object : TimerTask() {
        override fun run() {
            if (!isOnPause) {
                if (currentBannerType == "fbNative") {
                    runOnUiThread { loadFBNativeAsBanner() }
                }
            }
        }
    }

    /**
     * Creates a new NativeAd on every call and replaces the field, so the identity check in
     * onAdLoaded accepts only the newest ad.
     */
    fun loadFBNativeAsBanner() {
        nativeBannerAdFB = NativeAd(
            mContext,
            resources.getString(R.string.fb_native_banner_dashboard_sd)
        )
        val loadAdConfig: NativeAdBase.NativeAdLoadConfigBuilder =
            nativeBannerAdFB.buildLoadAdConfig()
        nativeBannerAdFB.loadAd(loadAdConfig.withAdListener(nativeAdListenerFB).build())
    }

    /**
     * Last step of the chain; it uses the value "fbBanner1", which is separate from the first
     * path's "fbBanner", and on error it hides both the container and the separator.
     */
    fun requestFBBanner() {
        adViewFB = AdView(mContext, resources.getString(R.string.fb_sd_screen_banner), AdSize.BANNER_HEIGHT_50)
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)
        adContainer.addView(adViewFB)
        val loadAdConfig: AdView.AdViewLoadConfigBuilder = adViewFB!!.buildLoadAdConfig()
        loadAdConfig.withAdListener(object : AbstractAdListener() {
            override fun onAdLoaded(ad: Ad) {
                super.onAdLoaded(ad)
                adContainer.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE
                currentBannerType = "fbBanner1"
            }

            override fun onError(ad: Ad, adError: AdError) {
                super.onError(ad, adError)
                adContainer.visibility = View.GONE
                mBinding.separator.visibility = View.GONE
            }
        })
        adViewFB!!.loadAd(loadAdConfig.build())
    }

    /**
     * Returns the default display's height in pixels from its DisplayMetrics; only the template
     * choice in loadGoogleNativeAsBanner uses it.
     */
    fun getDeviceHeight(): Int {
        val display: Display =
            this.getWindowManager().getDefaultDisplay()
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        return outMetrics.heightPixels
    }

    /**
     * Called from updateTask on the Timer thread; the ad object is created there, but the load and
     * the listener setup are posted to the UI thread. Closing or dismissing the ad clears the
     * showing flag and calls goNextScreen, so a pending back press or file open resumes after the
     * ad.
     */
    fun requestNewInterstitial() {
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            interstitialAd = com.facebook.ads.InterstitialAd(
                mContext,
                resources.getString(R.string.fb_status_saver_inter)
            )
            runOnUiThread {
                val loadAdConfig: InterstitialAd.InterstitialAdLoadConfigBuilder =
                    interstitialAd!!.buildLoadAdConfig()
                loadAdConfig.withAdListener(object : AbstractAdListener() {
                    override fun onInterstitialDismissed(ad: Ad) {
                        super.onInterstitialDismissed(ad)
                        AppOpenManager.isIntersitialShowing = false
                        goNextScreen()
                    }
                })
                interstitialAd!!.loadAd(loadAdConfig.build())
            }
        } else {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(mContext)
            mInterstitialAd!!.adUnitId = mContext.getString(R.string.gl_status_saver_inter)
            runOnUiThread {
                val adRequest = AdRequest.Builder().build()
                mInterstitialAd!!.loadAd(adRequest)
                mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        AppOpenManager.isIntersitialShowing = false
                        goNextScreen()
                    }
                }
            }

        }
    }

    /**
     * Uses the same time window as updateTask. A loaded ad of the chosen network is shown,
     * flagAdRequest is cleared so the timer can preload the next one, and the show time is saved.
     * For example, with a 60000 ms duration the next show is allowed 50500 ms later.
     */
    fun showInterstitialAd() {
        if (System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext)
            > AppPreferences.getAdDuration(this) - 9500
        ) {
            if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
                if (interstitialAd != null && interstitialAd!!.isAdLoaded()) {
                    AppOpenManager.isIntersitialShowing = true
                    interstitialAd!!.show()
                    flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                } else {
                    // With no loaded ad the action goes ahead at once instead of waiting.
                    goNextScreen()
                }
            } else {
                if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
                    AppOpenManager.isIntersitialShowing = true
                    mInterstitialAd!!.show()
                    flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                } else {
                    goNextScreen()
                }

            }

        } else {
            goNextScreen()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true when getApplicationInfo finds either of the two package names, and false when
     * both throw NameNotFoundException; it gates both FB ad paths.
     */
    fun getInstalled(): Boolean {
        try {
            mContext.packageManager.getApplicationInfo("com.facebook.katana", 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
                return true
            } catch (e1: PackageManager.NameNotFoundException) {
                return false
            }
        }
    }

    /**
     * With flagBack set this only finishes the activity. Otherwise it acts only for "OpenFile" and
     * opens VideoSliderActivity with the click position and the current page's full list;
     * isDownloadScreen is false for page 0 and true for page 1.
     */
    fun goNextScreen() {
        if (!flagBack) {
            if (strClickButton.equals("OpenFile", ignoreCase = true)) {
                strClickButton = ""
                val intent = Intent(mContext, VideoSliderActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("Position", clickPosition)
                if (mBinding.vpDash.currentItem == 0) {
                    intent.putExtra("isDownloadScreen", false)
                    val fragment: Fragment = adapterDashFragments!!.getFragment(0) as Fragment
                    intent.putExtra(
                        "VideoObject",
                        (fragment as Fragment_New).arrayList
                    )
                } else {
                    intent.putExtra("isDownloadScreen", true)
                    val fragment: Fragment = adapterDashFragments!!.getFragment(1) as Fragment
                    intent.putExtra(
                        "VideoObject",
                        (fragment as Fragment_Downloaded).arrayList
                    )
                }
                intent.putExtra("isFromWAStatus", true)
                startActivity(intent)
            }
        } else {
            mContext.finish()
        }
    }

    /**
     * Two tab titles are given to the adapter. offscreenPageLimit 2 keeps both fragments alive, so
     * either page can call getFragment for the other one; the custom tab views switch pages by
     * setting currentItem.
     */
    fun setVpDashboard(ViewPagerDash: ViewPager) {
        val tabList = ArrayList<String>()
        tabList.add("Recent")
        tabList.add("Downloaded")

        adapterDashFragments = AdapterSDFragments(supportFragmentManager, tabList)

        ViewPagerDash.adapter = adapterDashFragments
        ViewPagerDash.offscreenPageLimit = 2
        mBinding.llStatus.setOnClickListener { mBinding.vpDash.currentItem = 0 }
        mBinding.llSaved.setOnClickListener { mBinding.vpDash.currentItem = 1 }
        setCurrentTab(0)
    }

    /**
     * Highlights the chosen tab in colorPrimary, draws the other in a fixed grey, and shows the
     * refresh button only on page 0.
     */
    fun setCurrentTab(position: Int) {
        when (position) {
            1 -> {
                mBinding.ivStatus.setColorFilter(Color.parseColor("#CCCCCC"))
                mBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

                mBinding.ivSaved.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary))
                mBinding.tvSaved.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))

                mBinding.ibRefresh.visibility = View.GONE
                mBinding.ibWAType.visibility = View.GONE
            }
            0 -> {
                mBinding.ivStatus.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary))
                mBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))

                mBinding.ivSaved.setColorFilter(Color.parseColor("#CCCCCC"))
                mBinding.tvSaved.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

                mBinding.ibRefresh.visibility = View.VISIBLE
                if (howManyWhatsapp < 2) {
                    mBinding.ibWAType.visibility = View.GONE
                } else {
                    mBinding.ibWAType.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Copies each selected recent item into the downloader folder and skips any whose name already
     * exists there. On API 30 and above the source is read as a content Uri; below that,
     * commons-io copies the file and keeps its name.
     */
    fun downloadFiles() {
        if (selectedArrayList != null && selectedArrayList.size > 0) {
            if (selectedArrayList.size > 0) {
                val size: Int = selectedArrayList.size
                val extFolderPath: String = Globals.getStatusDownloaderPath(mContext)
                try {
                    for (modelSD in selectedArrayList) {
                        val sourcePath = modelSD.filepath
                        val newFilePath: String =
                            Globals.getStatusDownloaderPath(mContext) + modelSD.name
                        val photoFile = File(newFilePath)
                        if (!photoFile.exists()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val newFilePath1: String =
                                    Globals.getStatusDownloaderPath(mContext) + modelSD.name
                                val fileUri = Uri.parse(modelSD.filepath)
                                UtilsKotlin.copyFileNew(
                                    fileUri,
                                    File(newFilePath1),
                                    mContext
                                )
                                Globals.refreshGallery(mContext, photoFile)
                            } else {
                                org.apache.commons.io.FileUtils.copyFileToDirectory(File(sourcePath), File(extFolderPath))
                                // For example, sourcePath "/a/b/x.mp4" gives "x.mp4", which is
                                // appended directly to extFolderPath, so the folder path has to
                                // end with a separator for the rescanned path to match the copy.
                                val fileName = sourcePath.substring(sourcePath.lastIndexOf('/') + 1)
                                val newFilePath2 = extFolderPath + fileName
                                Globals.refreshGallery(mContext, File(newFilePath2))
                            }
                        }
                    }

                    // An IOException from any copy jumps to the empty catch, so the remaining
                    // copies, this toast and the state reset below are all skipped.
                    Toast.makeText(
                        mContext,
                        "Downloaded successfully!",
                        Toast.LENGTH_SHORT
                    ).show()

                    // On success the Recent selection is cleared and its adapter leaves
                    // multi-select mode; both lists reload, so the new copies appear under
                    // Downloaded.
                    selectedArrayList.clear()
                    selectedCount = 0
                    flagSelectAll = false
                    mBinding.menuLayoutSelect.visibility = View.GONE
                    mBinding.tvAppTitle.visibility = View.VISIBLE
                    Adapter_New_Images_Videos.flagMulti = false
                    Adapter_New_Images_Videos.flagSelectable = false
                    Adapter_New_Images_Videos.flagSelectAll = 0
                    val fragment : Fragment_Downloaded = adapterDashFragments!!.getFragment(1) as Fragment_Downloaded
                    fragment.getNewDownloaded()

                    val fragmentNew : Fragment_New = adapterDashFragments!!.getFragment(0) as Fragment_New
                    fragmentNew.getNewFiles()
                } catch (e: IOException) {
                }
            } else {
                Toast.makeText(
                    mContext,
                    "No files selected!",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(mContext, "No files selected!", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Selection bar for the Downloaded page, which offers Delete but not Save.
     */
    fun turnOnMultipleDownloaded() {
        mBinding.menuLayoutSelect.visibility = View.VISIBLE
        mBinding.tvAppTitle.visibility = View.GONE
        mBinding.ibSave.visibility = View.GONE
        mBinding.ibDelete.visibility = View.VISIBLE
        mBinding.ibHelp.visibility = View.GONE
    }

    /**
     * Selection bar for the Recent page, which offers Save but not Delete; it also adds one to the
     * shared selectedCount.
     */
    fun turnOnMultipleNew() {
        mBinding.menuLayoutSelect.visibility = View.VISIBLE
        mBinding.ibSave.visibility = View.VISIBLE
        mBinding.ibHelp.visibility = View.GONE
        mBinding.tvAppTitle.visibility = View.GONE
        mBinding.ibDelete.visibility = View.GONE
        selectedCount++
    }

    override fun onDestroy() {
        super.onDestroy()
        // All three timers are cancelled, so no task posts view or ad work after the activity is
        // gone.
        timer?.cancel()
        timerRefressNativeAsBannerGoogle?.cancel()
        timerRefressNativeAsBannerFB?.cancel()
        try {
            // The receiver was registered on this context, so it is unregistered here too
            unregisterReceiver(brDelete!!)
        } catch (e: Exception) {
        }
        try {
            if (mBinding.adView != null) {
                mBinding.adView.destroy()
            }
            if (adViewFB != null) {
                adViewFB!!.destroy()
            }
            // Throws if no Google native ad was ever loaded, since the field is lateinit; the
            // catch below absorbs it.
            nativeAdAsBanner.destroy()
        } catch (ignored: Exception) {
        }

    }
}
