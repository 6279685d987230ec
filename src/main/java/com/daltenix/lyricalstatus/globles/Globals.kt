/*
 * A singleton of shared helpers used across the app: key strings, a storage permission list, sound
 * playback that depends on a preference, a permission check, a gallery refresh, a store link, a
 * network check, toasts, dp and pixel conversion, and a video-fitting size calculation. The only
 * state is the mutable fields. getLayoutParams uses dpToPx for its margins and for a 16dp band.
 * Both conversions read the system display metrics, so no method needs another to be called first.
 */
package com.daltenix.lyricalstatus.globles

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.daltenix.lyricalstatus.utils.AppPreferences
import java.io.File
import kotlin.math.roundToInt

object Globals {
    @JvmField
    var isSplashAdShowing : Boolean = false
    /**
     * These key strings are vars, so any caller can reassign one for the whole process. Each is
     * exposed as a static field.
     */
    @JvmField
    var lps_url: String = "base_url_lps"

    @JvmField
    var ad_network_lps: String = "ad_network_lps"

    @JvmField
    var native_ad_network_lps: String = "native_ad_network_lps"

    @JvmField
    var new_app_link_lps: String = "new_app_link_lps"

    @JvmField
    var app_status_lps: String = "app_status_lps"

    @JvmField
    var sdkx_lps: String = "sdkx_lps"

    @JvmField
    var show_lps: String = "show_lps"

    /**
     * Can be passed straight into the vararg of hasPermissions with the spread operator.
     */
    @JvmField
    val permissionList: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @JvmField
    var duration_lps: String = "duration_lps"


    /**
     * Each call creates a new player, so calls that overlap play at the same time. Any failure,
     * including a null from MediaPlayer.create for a bad resource, is caught and ignored, so no
     * sound plays.
     */
    fun playSound(mContext: Context, soundResId: Int) {
        try {
            if (AppPreferences.isSoundOn(mContext)) {
                var mediaPlayer = MediaPlayer.create(mContext, soundResId)
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                    mediaPlayer.release()
                    mediaPlayer = MediaPlayer.create(mContext, soundResId)
                    mediaPlayer.start()
                } else {
                    mediaPlayer.start()
                }
                // Releases each player's native resources once its playback ends.
                mediaPlayer.setOnCompletionListener { obj: MediaPlayer -> obj.release() }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 0 is PERMISSION_GRANTED, so any other result fails the whole check. Below API 23 it returns
     * true without checking, and it also returns true for an empty list.
     */
    fun hasPermissions(mContext: Context, vararg permissions: String): Boolean {
        if (Build.VERSION.SDK_INT >= 23) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != 0) {
                    return false
                }
            }
        }
        return true
    }

    fun refreshGallery(mContext: Activity, file: File) {
        // Asks the media scanner to index this one file so gallery apps can show it.
        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        intent.data = Uri.fromFile(file)
        mContext.sendBroadcast(intent)
    }

    /**
     * Tries the market scheme first and falls back to the web page when no activity handles it.
     * The fallback launch is not wrapped, so its exception reaches the caller.
     */
    fun rateMyApp(mContext: Activity) {
        try {
            mContext.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical")
                )
            )
        } catch (e: ActivityNotFoundException) {
            mContext.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical")
                )
            )
        }
    }

    /**
     * Only checks that a default network exists, because activeNetworkInfo is null when none is
     * active. Its connected state is not read.
     */
    fun checkConnection(context: Context): Boolean {
        val activeNetworkInfo =
            (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null
    }

    fun showMessage(mContext: Activity, message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * Uses the system density rather than a context's, and rounds to the nearest int. For example,
     * 16dp at density 2.0 gives 32px.
     */
    fun dpToPx(dp: Double): Int {
        return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    /**
     * The inverse of dpToPx, also rounded. For example, 45px at density 2.0 gives 22.5, which
     * rounds to 23.
     */
    fun pixelToDip(px: Int): Int {
        return (px / Resources.getSystem().displayMetrics.density).roundToInt()
    }

    // Fits a w x h video into the screen minus the given margins; returns [width, height].
    fun getLayoutParams(
        w: Int,
        h: Int,
        marginHor: Double,
        marginVer: Double
    ): ArrayList<Double> {

        // The full physical screen size from the system metrics, before the margins are taken off.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val width: Int = (screenWidth - dpToPx(marginHor))
        val height: Int = (screenHeight - dpToPx(marginVer))
        // A 16dp band kept out of the aspect scaling: it is subtracted before scaling and added
        // back after.
        val minHeight = dpToPx(16.0)

        var mWidth = width.toDouble()
        var mHeight = height.toDouble()

        // Portrait video. Example at density 2, with a 1080x1920 screen, zero margins and a
        // 1080x1920 video: the ratio is 0.5625, so the width is (1920-32)*0.5625+32 = 1094, which
        // is wider than 1080.
        if (h > w) {
            mHeight = height.toDouble()
            // height*w/h is integer division done before the double division, so the ratio is w/h
            // after truncation to a whole pixel count.
            val videoAspectRatio = (height * w / h) / mHeight
            mWidth = (mHeight - minHeight) * videoAspectRatio + minHeight
            // Too wide for the space left after the margins, so width is pinned and height
            // recomputed; in the example, (1080-32)/0.5625+32 is about 1895.
            if (width < mWidth) {
                mWidth = width.toDouble()
                mHeight = (mWidth - minHeight) / videoAspectRatio + minHeight
            }
        } else if (h < w) {
            mWidth = width.toDouble()
            val videoAspectRatio: Double = mWidth / (width * h / w)
            mHeight = (mWidth - minHeight) / videoAspectRatio + minHeight
        } else {
            mWidth = width.toDouble()
            mHeight = mWidth
        }
        val size = arrayListOf<Double>()
        size.add(mWidth)
        size.add(mHeight)
        return size
    }
}
