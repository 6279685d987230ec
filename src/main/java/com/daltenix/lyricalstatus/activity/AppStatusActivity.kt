/*
 * Shows a screen with one install card that opens the link passed in the "AppLink" extra. Tapping
 * the card plays a tap sound and starts an ACTION_VIEW intent for that link. Back handling uses a
 * flag and a Handler: the first press only arms the flag and shows a message, and a second press
 * within the window sends the user home and ends the process.
 */
package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.daltenix.lyricalstatus.databinding.ActivityAppStatusBinding
import com.daltenix.lyricalstatus.globals.Globals
import kotlin.system.exitProcess
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class AppStatusActivity : AppCompatActivity() {


    private var handler: Handler? = null
    private var doubleBackToExitPressedOnce: Boolean = false
    private lateinit var mContext: Activity
    private lateinit var mBinding: ActivityAppStatusBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_status)

        // Read once at creation and captured by the click listener below, so every tap opens the
        // same link.
        val mAppLink = intent.getStringExtra("AppLink")

        mBinding.cvInstall.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            goNewApp(mAppLink!!)
        }

    }

    /**
     * A second press within 2000 ms of the first goes to the home screen and ends the process with
     * exit code 0. super is not called, so the first press leaves this screen open.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(startMain)
            exitProcess(0)
        }
        this.doubleBackToExitPressedOnce = true
        Globals.showMessage(mContext, "Please press again to exit")
        // Each press posts its own reset. With presses at 0 ms and 2500 ms, the flag has already
        // gone back to false by the second press, so that press only re-arms it and shows the
        // message again.
        handler = Handler()
        handler!!.postDelayed({ doubleBackToExitPressedOnce = false }, 2000)


    }

    fun goNewApp(link: String) {
        // The string is parsed as a URI, and the system picks an app that handles that link.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

}
