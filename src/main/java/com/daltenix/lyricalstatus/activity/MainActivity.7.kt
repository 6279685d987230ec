/*
 * Drives the app's home screen. A paged, sortable video list is fetched through one main-thread
 * coroutine scope, and a spinner or a retry panel is shown as requests start and fail. An exit
 * dialog lends out whichever native ad is preloaded, Facebook or AdMob depending on a stored
 * preference, and requests a replacement when the user stays. A policy dialog records the user's
 * choice and may request runtime permissions. Helpers subscribe to messaging topics and prepare
 * storage folders that files are copied into.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.messaging.FirebaseMessaging
import com.daltenix.lyricalstatus.MyApplication
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List
import com.daltenix.lyricalstatus.databinding.DialogLayoutExitAppBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.retrofit.RetrofitClient
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.tooltip.Tooltip
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * Implements Adapter_Video_List.ClickListner, so this activity is the click callback the list
 * adapter reports to.
 */
class MainActivity : AppCompatActivity(), Adapter_Video_List.ClickListner {

    /**
     * Sort order that both retry buttons pass back to getVideoList when they reload the list.
     */
    var mSortBy: String? = null
    var tooltip: Tooltip? = null
    /**
     * Handle to the latest list request, kept so that a newer call to getVideoList can cancel it
     * while it is still active.
     */
    var job: Job? = null
    /**
     * Which of the two ad holders below is used depends on the stored ad-network preference.
     * googleAdView is the view that gets moved into the exit dialog.
     */
    var nativeAdFB: com.facebook.ads.NativeAd? = null;
    var unifiedNativeAd: UnifiedNativeAd? = null;
    var googleAdView: UnifiedNativeAdView? = null;
    /**
     * Reset to false when a list load is abandoned because there is no connection.
     */
    var flagSwipe: Boolean = false
    lateinit var mContext: Activity
    /**
     * Coroutines launched here start on the main thread, so code inside them can touch views
     * directly.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Sends the user to the launcher, finishes this activity and then ends the process with status
     * 0. The home-screen flag is cleared first, before the process goes away.
     */
    fun exitApp() {
        try {
            MyApplication.setHomeScreen(false)
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(homeIntent)
            finish()
            exitProcess(0)
        } catch (e: Exception) {
        }
    }

    /**
     * Passing true shows only the main spinner. Passing false hides both the main spinner and the
     * load-more bar, so one call resets every indicator after a load.
     */
    fun setLoading(flag: Boolean) {
        if (flag) {
            mBinding.appBarLayout.progressVideoList.visibility = View.VISIBLE
        } else {
            mBinding.appBarLayout.progressVideoList.visibility = View.GONE
            mBinding.appBarLayout.pbLoadMore.visibility = View.GONE
        }
    }

    /**
     * Inflates the exit dialog and fills it with the ready native ad. Every way of closing it
     * without exiting destroys that ad and requests a new one.
     */
    fun showExitDialog() {
        val binding: DialogLayoutExitAppBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.dialog_layout_exit_app, null, false
        )
        val dialog = Dialog(mContext, R.style.MyAlertDialog)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        // Registered before show() so that the listener also fires for this first showing.
        dialog.setOnShowListener(::onExitDialogShow)

        // A dialog shown on a finishing activity can fail with a bad window token, so it is
        // skipped then.
        if (!isFinishing) {
            dialog.show()
        }
        // Once the dialog is gone, the shown native ad is dropped and a fresh one is requested
        dialog.setOnDismissListener {
            // Nothing is requested when the ad is already null. The Close and No buttons null it
            // before dismissing, so this branch refreshes the ad only when the dialog is dismissed
            // some other way, such as the back key.
            if (!isFinishing) {
                if (AppPreferences.getIsNativeAdNetworkFB(this) && getInstalled()) {
                    if (nativeAdFB != null) {
                        nativeAdFB!!.destroy()
                        nativeAdFB = null
                        requestFBNativeAd()
                    }
                } else {
                    if (unifiedNativeAd != null) {
                        unifiedNativeAd!!.destroy()
                        unifiedNativeAd = null
                        requestAdMobNativeAd()
                    }
                }
            }
        }
        // A Facebook ad is placed only once it has finished loading. On the AdMob side, the
        // prebuilt view is reused whatever its state.
        if (AppPreferences.getIsNativeAdNetworkFB(this) && getInstalled()) {
            if (nativeAdFB != null && nativeAdFB!!.isAdLoaded) {
                binding.frameAdContainer.visibility = View.VISIBLE
                binding.nativeAdContainer.visibility = View.VISIBLE
                showNativeAd(nativeAdFB!!, binding)
            }
        } else {
            if (googleAdView != null) {
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise. The ad view is therefore detached from any earlier container, such as
                // a previous exit dialog, before it is added here.
                if (googleAdView!!.parent != null) {
                    (googleAdView!!.parent as ViewGroup).removeView(googleAdView)
                }
                binding.admobNativeContainer.addView(googleAdView)
            }
        }
        binding.layoutDialogMain.setOnClickListener(null)

        // The ad is destroyed and nulled before dismiss(). As a result, the dismiss listener finds
        // null and does not fire a second request. Example: one Close tap leads to exactly one
        // call to requestFBNativeAd.
        binding.layoutCloseDialog.setOnClickListener {
            if (AppPreferences.getIsNativeAdNetworkFB(mContext) && getInstalled()) {
                if (nativeAdFB != null) {
                    nativeAdFB!!.destroy()
                    nativeAdFB = null
                    requestFBNativeAd()
                }
            } else {
                if (unifiedNativeAd != null) {
                    unifiedNativeAd!!.destroy()
                    unifiedNativeAd = null
                    requestAdMobNativeAd()
                }
            }
            dialog.dismiss()
        }
        binding.cvNo.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            if (AppPreferences.getIsNativeAdNetworkFB(mContext) && getInstalled()) {
                if (nativeAdFB != null) {
                    nativeAdFB!!.destroy()
                    nativeAdFB = null
                    requestFBNativeAd()
                }
            } else {
                if (unifiedNativeAd != null) {
                    unifiedNativeAd!!.destroy()
                    unifiedNativeAd = null
                    requestAdMobNativeAd()
                }
            }
            dialog.dismiss()
        }
        // No ad refresh happens here, because exitApp ends the process.
        binding.cvYes.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            dialog.dismiss()
            exitApp()
        }
    }

    /**
     * The tooltip appears 250 ms after this call and is dismissed 3000 ms after it appears, so it
     * is visible for about three seconds.
     */
    fun showTooltip() {
        if (getInstalledWA()) {
            tooltip = Tooltip.Builder(mBinding.appBarLayout.rlPayTm).setArrowEnabled(true)
                .setCornerRadius(Globals.dpToPx(5.0)).setPadding(Globals.dpToPx(7.0))
                .setText("Whatsapp Status Downloader!").setTextColor(Color.WHITE)
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.tooltipBack)).build()

            Handler().postDelayed({
                tooltip?.show()
                Handler().postDelayed({
                    tooltip?.dismiss()
                }, 3000)
            }, 250)
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons. Both
     * buttons record the policy as handled.
     */
    fun showPolicyDialog() {
        val dialog = Dialog(mContext, R.style.MyAlertDialog)
        dialog.setContentView(R.layout.dialog_privacy_pliocy)
        dialog.setCancelable(false)

        try {
            if (!isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
        }
        // The views are looked up even if show() was skipped. They still resolve, because the
        // content view was already set.
        val tvDecline = dialog.findViewById<TextView>(R.id.tv_policy_decline)
        val tvAccept = dialog.findViewById<TextView>(R.id.tv_give_per_dialog)

        tvDecline.setOnClickListener {
            dialog.dismiss()
            AppPreferences.setPolicy(mContext, true)
            showTooltip()
        }
        // Permissions are requested only when at least one listed permission is missing. The
        // result comes back with request code 12345.
        tvAccept.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            dialog.dismiss()
            AppPreferences.setPolicy(mContext, true)
            if (!Globals.hasPermissions(mContext, *Globals.getPermissionList())) {
                setStrClickButton("PermissionAccept")
                ActivityCompat.requestPermissions(
                    mContext, Globals.getPermissionList(), 12345
                )
            }
        }
    }

    /**
     * Starts an asynchronous list load when a connection exists. Otherwise it stops swipe refresh,
     * hides the loaders and shows the no-internet panel through showPopup(false).
     */
    fun getVideoList(pagination: String?, sortBy: String?) {
        if (Globals.checkConnection(mContext)) {
            val retrofit = RetrofitClient.makeRetrofitService(mContext)
            // Only one list request runs at a time
            if (job != null && job!!.isActive) {
                job?.cancel()
            }
            // The new job replaces the old reference, so only the most recent request can be
            // cancelled later.
            job = scope.launch {
                getVideoListRequest(retrofit, sortBy, pagination, mContext)
            }
        } else {
            Log.e("VideoList>>>", "No internet")
            if (mBinding.appBarLayout.swipeVideoList.isRefreshing) {
                mBinding.appBarLayout.swipeVideoList.isRefreshing = false
            }
            setLoading(false)
            showPopup(false)
            flagSwipe = false
        }
    }

    /**
     * Sends the version check only when a connection exists. When offline, nothing happens and
     * nothing is reported.
     */
    @SuppressLint("DefaultLocale")
    fun updateAppVersion(appId: String?) {
        if (Globals.checkConnection(mContext)) {
            try {
                val retrofit = RetrofitClient.getRetrofitService(mContext)
                scope.launch {
                    updateAppVersionRequest(retrofit, appId, mContext)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Passing false shows the no-internet panel and passing true shows the connection-problem
     * panel. On every call, both retry buttons are wired to hide their panel, show the spinner and
     * reload with an empty pagination value and the current mSortBy.
     */
    @SuppressLint("SetTextI18n")
    fun showPopup(flag: Boolean) {
        if (!flag) {
            mBinding.appBarLayout.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
        } else {
            mBinding.appBarLayout.layoutConnectionProb.layoutTryAgain.visibility = View.VISIBLE
        }

        mBinding.appBarLayout.layoutNoInternet.cvTryAgain.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.appBarLayout.layoutNoInternet.layoutTryAgain.visibility = View.GONE
            setLoading(true)
            getVideoList("", mSortBy)
        }
        mBinding.appBarLayout.layoutConnectionProb.cvTryAgain.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.appBarLayout.layoutConnectionProb.layoutTryAgain.visibility = View.GONE
            setLoading(true)
            getVideoList("", mSortBy)
        }
    }

    /**
     * The outcome is only logged. A failed subscription is neither retried nor shown to the user.
     */
    fun subscribeTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
            var msg = "Subscribed"
            if (!task.isSuccessful) {
                msg = "Not subscribed!"
            }
            Log.d("FCM>>>", msg)
        }
    }

    /**
     * Builds a folder under the external storage root, named by a string resource, and creates it
     * with any missing parents. The returned path ends in a separator so callers can append a file
     * name directly.
     */
    fun getBooTempDirectoryPath(context: Context): String {
        val booDirectoryPath = Environment.getExternalStorageDirectory().toString() + File.separator + context.resources.getString(R.string.oreo_zip_directory)

        val direct = File(booDirectoryPath)

        if (!direct.exists()) {
            direct.mkdirs()
        }
        return direct.absolutePath + File.separator

    }

    /**
     * Same as above, but rooted in the app's own external files directory. getExternalFilesDir
     * returns null when that storage is unavailable, and the !! then throws.
     */
    fun getZipDirectoryPath(context: Context): String {
        val booDirectoryPath = context.getExternalFilesDir("")!!.absolutePath + File.separator + context.resources.getString(R.string.zip_directory)

        val direct = File(booDirectoryPath)

        if (!direct.exists()) {
            direct.mkdirs()
        }
        return direct.absolutePath + File.separator

    }


    // Copies every file of the folder into the zip directory and makes it visible to the gallery
    fun moveAllFiles(fileOrFolder: File) {
        // Anything that is not a directory is ignored. Each entry is handled inside its own try,
        // so one failed copy does not stop the others.
        if (fileOrFolder.isDirectory) {
            val files: Array<File> = fileOrFolder.listFiles()

            for (file in files) {
                try {
                    // The target keeps the source name. For example, a file named a.mp4 is copied
                    // to the zip directory path followed by a.mp4. The folder is checked and
                    // created again for each file.
                    copyFileToStorage(file.absoluteFile, File(getZipDirectoryPath(mContext) + file.name))
                    refreshGallery(mContext, file)

                } catch (e: java.lang.Exception) {

                }
            }
        }
    }


}
