/*
 * Starts each app process by setting up two download libraries, the ad SDKs, Firebase crash
 * reporting and topic messaging, one notification channel and two shared color lists, then counts
 * started activities. onCreate runs these steps in a fixed order on the main thread. The companion
 * object holds the instance and the activity-count flags as process-wide state that other code
 * reads. Both color lists are appended into Globals, and the flat color list is also saved to
 * preferences as JSON. The two factory methods give media-playback code data sources that reuse
 * the user-agent string built in onCreate, so they work only after onCreate has run.
 */
package com.daltenix.lyricalstatus

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.facebook.ads.AudienceNetworkAds
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.liulishuo.filedownloader.FileDownloader
import com.daltenix.lyricalstatus.quotes.database.Globals
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R as AppR

/**
 * The platform creates one instance of this class per process and calls onCreate before any
 * activity, service or receiver of that process is created, so every process repeats the whole
 * setup below.
 */
class MyApplication : MultiDexApplication() {


    /**
     * Plain static fields with no synchronization; the lifecycle callbacks that change the
     * counters all run on the main thread.
     */
    companion object {

        /**
         * Assigned in onCreate only after AppOpenManager is built and the user agent is set.
         * Because it is lateinit, reading it earlier, directly or through getInstanceApplication,
         * throws UninitializedPropertyAccessException.
         */
        lateinit var sInstance: MyApplication
        /**
         * Returns sInstance as it is, with no lazy creation, so the same ordering rule applies.
         */
        fun getInstanceApplication(): MyApplication {
            return sInstance
        }

        /**
         * Set to true by the stop callback once the started-activity count falls to zero; nothing
         * in this class sets it back to false.
         */
        var isUserGoneOut = false
        /**
         * Equals the number of activities now between onStart and onStop. Example: A starts (1), A
         * opens B and B starts (2), A stops (1), then the user leaves from B and B stops (0),
         * which sets isUserGoneOut.
         */
        var numStarted = 0
        var isHomeScreen=false
    }

    /**
     * Read by buildHttpDataSourceFactory, and through it by buildDataSourceFactory, so calling
     * either before onCreate sets it throws, since it is lateinit.
     */
    lateinit var userAgent: String
    /**
     * lateinit, so any read before onCreate reaches its assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appOpenManager: AppOpenManager


    /**
     * Order matters here: the user agent must exist before any data-source factory is built,
     * sInstance is published before the downloaders and SDKs start, and the lifecycle callbacks
     * are registered last. No activity has started yet when they are registered, so the count
     * starts from zero correctly.
     */
    override fun onCreate() {
        super.onCreate()
        // Loads secondary dex files on runtimes without native multidex support; on runtimes that
        // load them natively the call does nothing.
        MultiDex.install(this);


        // Built before sInstance is set, with this application passed in directly as its argument.
        appOpenManager = AppOpenManager(this);
        // R and AppR both name the app's own R class.
        // Util.getUserAgent joins that name with the app's version name and the Android release
        // into one header value, and falls back to "?" for the version when package info cannot be
        // read.
        userAgent = Util.getUserAgent(this, getString(R.string.app_name))


        // Published after the user agent exists, so code that reaches the app through sInstance
        // can build data sources at once.
        sInstance = this


        // Both timeouts are in milliseconds, 30 seconds each, and apply to downloads that
        // PRDownloader starts in this process.
        val config = PRDownloaderConfig.newBuilder()
            .setReadTimeout(30000)
            .setConnectTimeout(30000)
            .build()
        // Done once per process, before any screen can start a PRDownloader request.
        PRDownloader.initialize(applicationContext, config)
        // Sets up a second download library on its own; the PRDownloader config above is not
        // passed to it, so the 30-second timeouts do not govern its downloads.
        FileDownloader.setupOnApplicationOnCreate(this)

        // The completion callback runs later, when the SDK finishes initializing, and only logs;
        // onCreate does not wait for it.
        MobileAds.initialize(this) {

            // Logs one line per adapter the SDK reports, under the tag MyApp, giving the adapter's
            // class name, its status description and its latency.
            for (adapterClass in it.adapterStatusMap.keys) {
                val status = it.adapterStatusMap[adapterClass]
                Log.d(
                    "MyApp", String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, status!!.description, status.latency
                    )
                )
            }

        }

        //////////firebase crash///////////
        FirebaseApp.initializeApp(this); //Initialize Firebase
        // The returned Crashlytics instance is not kept; getting it once here after FirebaseApp
        // exists starts crash reporting with default settings.
        FirebaseCrashlytics.getInstance() //Initialize Crashlytics
        // Any Exception in this block is caught and dropped, and the steps after the one that
        // threw are skipped, so a failure in the WebView step also skips both ad initializations
        // below it.
        try {
            // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28
            // (P), hence the guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The main process is named after the package, so this branch runs only in other
                // processes of the app; the match ignores case.
                if (!packageName.equals(Application.getProcessName(), ignoreCase = true)) {
                    // On API 28 and later, each process that uses WebView needs its own data
                    // directory, and the suffix must be set before that process first uses
                    // WebView. The process name used here comes from scanning the running
                    // processes.
                    WebView.setDataDirectorySuffix(
                        getProcessName(this)!!
                    )
                }
            }
            // Initializes the Google Mobile Ads SDK once more, this time without a completion
            // listener.
            MobileAds.initialize(this)
            // Sits in the same try, so it runs only when nothing above it in the block threw.
            AudienceNetworkAds.initialize(this);

        } catch (e: Exception) {
        }

        // On API levels below O this only builds the sound URI and returns.
        setNotificationChannel()

        //////////////firebase topic//////////////////
        var pref_topic = getString(AppR.string.topic_all)
        // Three topics named by string resources are subscribed in turn. Each subscription
        // finishes asynchronously and on its own, so one failing does not stop the next.
        subscribeTopic(pref_topic)
        // The variable is reused for each topic name; subscribeTopic has already received the
        // previous value, so reassigning it does not change an earlier subscription.
        pref_topic = getString(AppR.string.topic_all_quote)
        subscribeTopic(pref_topic)
        pref_topic = getString(AppR.string.topic_all_news)
        subscribeTopic(pref_topic)

        // Both list builders append without clearing first, so a second call in the same process
        // would add every entry again.
        setGradientList()
        // Also saves the resulting color list to preferences, so it must run after setGradientList
        // only if callers care about order; the two lists are independent.
        setColorList()

        // Counts started activities to know when the user leaves the app
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Only the start and stop callbacks do anything; the others are left empty.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                // Lifecycle callbacks run on the main thread, so these updates do not race with
                // each other.
                numStarted++
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // When one activity starts before the previous one stops, the count stays above
                // zero during the switch.
                numStarted--
                if (numStarted == 0) {
                    // Set only at the exact moment the count reaches zero after a stop.
                    isUserGoneOut = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        });


    }

    /**
     * DefaultDataSourceFactory serves file, asset and content URIs itself and passes http and
     * https URIs to the factory built below. The same listener, which may be null, goes to both,
     * so transfer events come from whichever source handles the URI. Each call builds new factory
     * objects and shares none between callers.
     */
    fun buildDataSourceFactory(listener: TransferListener?): DataSource.Factory {
        return DefaultDataSourceFactory(
            this, listener,
            buildHttpDataSourceFactory(listener)
        )
    }

    /**
     * Every request made by the returned factory sends userAgent as its User-Agent header;
     * timeouts and redirect handling are the library's defaults because only the agent and
     * listener are given.
     */
    fun buildHttpDataSourceFactory(listener: TransferListener?): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent, listener)
    }

    /**
     * Creates the Video notification channel on API 26 and later, once only, because the check
     * below skips it when the channel already exists.
     */
    fun setNotificationChannel() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Built on every API level, though only the O-and-later branch uses it; it points at a
        // resource of this package by a fixed numeric id.
        val soundUri =
            Uri.parse("android.resource://" + packageName + "/2131820551")

        // Notification channels exist only from API 26 (O); earlier versions take sound and
        // importance from each notification instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = notificationManager.notificationChannels
            // The channel is created only when the list of this app's channels is non-null and
            // holds no channel with the id "Video". Channels with other ids do not affect this.
            if (channel != null && channel.none { it.id == "Video" }) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // The id Video is what the existence check and notifications use; New Video and
                // the description are what the user sees in system settings.
                val mChannel = NotificationChannel(
                    "Video",
                    "New Video",
                    importance
                )
                mChannel.description = "Show recently added video."
                mChannel.importance = importance
                // After the system creates a channel, its importance, sound, lights and vibration
                // are under the user's control, and the app cannot change them by creating it
                // again. Changes to these settings therefore reach only fresh installs, or a
                // channel with a new id.
                mChannel.enableLights(true)
                mChannel.enableVibration(true)
                // The sound plays with notification usage and a music content type; these audio
                // attributes are fixed with the channel once it is created.
                mChannel.setSound(
                    soundUri, AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                // Creating a channel with an id that already exists would only update its name and
                // description, a case the check above avoids.
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }

    /**
     * Subscribes this device to one messaging topic and logs the result; it returns at once
     * without waiting for the subscription to finish.
     */
    fun subscribeTopic(topic: String) {
        // Makes sure a default FirebaseApp exists before FirebaseMessaging.getInstance, which
        // needs one; in onCreate it has already been set up.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "Subscribed"
                // A failed task, such as one with no network, only changes the log text; the
                // failure is neither retried nor rethrown.
                if (!task.isSuccessful) {
                    msg = "Not subscribed!"
                }
                // Example log under the tag FCM>>>: "Subscribed: " followed by the topic name, or
                // "Not subscribed!: " followed by it on failure.
                Log.d("FCM>>>", "$msg: $topic")
            }
    }

    // Looks up the name of the current process
    fun getProcessName(context: Context): String? {
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Looks through this app's running processes and returns the first name whose pid equals
        // the current process's pid.
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName
            }
        }
        // Reached when no listed process has the current pid; the caller in onCreate applies !! to
        // the result.
        return null
    }


    /**
     * Appends 527 two-color pairs to Globals.gradientList, each an IntArray of start and end color
     * parsed from a #RRGGBB string, which Color.parseColor gives full opacity. Many pairs appear
     * at more than one position and nothing removes repeats, so an entry is identified by its
     * index rather than its colors. A badly formed string would make parseColor throw
     * IllegalArgumentException during onCreate.
     */
    fun setGradientList() {
        // Index 0 when the list starts empty; this same pair is added again at several later
        // positions.
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ee9ca7"), Color.parseColor("#ffdde1")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#b92b27"), Color.parseColor("#1565C0")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c31432"), Color.parseColor("#240b36")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f12711"), Color.parseColor("#f5af19")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#659999"), Color.parseColor("#f4791f")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#dd3e54"), Color.parseColor("#6be585")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#009FFF"), Color.parseColor("#ec2F4B")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#654ea3"), Color.parseColor("#eaafc8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FF416C"), Color.parseColor("#FF4B2B")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ED213A"), Color.parseColor("#93291E")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FDC830"), Color.parseColor("#F37335")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DA4453"), Color.parseColor("#89216B")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#333333"), Color.parseColor("#dd1818")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#bc4e9c"), Color.parseColor("#f80759")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#108dc7"), Color.parseColor("#ef8e38")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FC5C7D"), Color.parseColor("#6A82FB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FC466B"), Color.parseColor("#3F5EFB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c94b4b"), Color.parseColor("#4b134f")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#23074d"), Color.parseColor("#cc5333")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fffbd5"), Color.parseColor("#b20a2c")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fc4a1a"), Color.parseColor("#f7b733")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#e1eec3"), Color.parseColor("#f05053")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ff9966"), Color.parseColor("#ff5e62")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#642B73"), Color.parseColor("#C6426E")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#CB356B"), Color.parseColor("#BD3F32")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EF3B36"), Color.parseColor("#FFFFFF")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c0392b"), Color.parseColor("#8e44ad")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F2994A"), Color.parseColor("#F2C94C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EB5757"), Color.parseColor("#000000")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#E44D26"), Color.parseColor("#F16529")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#30E8BF"), Color.parseColor("#FF8235")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#D66D75"), Color.parseColor("#E29587")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#C33764"), Color.parseColor("#1D2671")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#200122"), Color.parseColor("#6f0000")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FFAFBD"), Color.parseColor("#ffc3a0")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#E8CBC0"), Color.parseColor("#636FA4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DBE6F6"), Color.parseColor("#C5796D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3494E6"), Color.parseColor("#EC6EAD")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F3904F"), Color.parseColor("#3B4371")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ee0979"), Color.parseColor("#ff6a00")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ff7e5f"), Color.parseColor("#feb47b")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#de6161"), Color.parseColor("#2657eb")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3a6186"), Color.parseColor("#89253e")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f85032"), Color.parseColor("#e73827")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#cb2d3e"), Color.parseColor("#ef473a")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F00000"), Color.parseColor("#DC281E")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2C3E50"), Color.parseColor("#FD746C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#e96443"), Color.parseColor("#904e95")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#0B486B"), Color.parseColor("#F56217")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2196f3"), Color.parseColor("#f44336")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FF5F6D"), Color.parseColor("#FFC371")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ff4b1f"), Color.parseColor("#ff9068")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#16BFFD"), Color.parseColor("#CB3066")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EECDA3"), Color.parseColor("#EF629F")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1D4350"), Color.parseColor("#A43931")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ff4b1f"), Color.parseColor("#1fddff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#BA5370"), Color.parseColor("#F4E2D8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#0099F7"), Color.parseColor("#F11712")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#5A3F37"), Color.parseColor("#2C7744")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2F7336"), Color.parseColor("#AA3A38")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#114357"), Color.parseColor("#F29492")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fd746c"), Color.parseColor("#ff9068")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#B24592"), Color.parseColor("#F15F79")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#C02425"), Color.parseColor("#F0CB35")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#403A3E"), Color.parseColor("#BE5869")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#8E0E00"), Color.parseColor("#1F1C18")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f46b45"), Color.parseColor("#eea849")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#e53935"), Color.parseColor("#e35d5b")))
        // Same colors as index 0; equal arrays at different indexes are separate entries of the
        // list.
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ee9ca7"), Color.parseColor("#ffdde1")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#7b4397"), Color.parseColor("#dc2430")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FFA17F"), Color.parseColor("#00223E")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fe8c00"), Color.parseColor("#f83600")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#556270"), Color.parseColor("#FF6B6B")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#780206"), Color.parseColor("#061161")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#000000"), Color.parseColor("#e74c3c")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FF4E50"), Color.parseColor("#F9D423")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#C9FFBF"), Color.parseColor("#FFAFBD")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#870000"), Color.parseColor("#190A05")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#D3959B"), Color.parseColor("#BFE6BA")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f2709c"), Color.parseColor("#ff9472")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ddd6f3"), Color.parseColor("#faaca8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c21500"), Color.parseColor("#ffc500")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DE6262"), Color.parseColor("#FFB88C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#d53369"), Color.parseColor("#cbad6d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#a73737"), Color.parseColor("#7a2828")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f857a6"), Color.parseColor("#ff5858")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FC354C"), Color.parseColor("#0ABFBC")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#e43a15"), Color.parseColor("#e65245")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#C04848"), Color.parseColor("#480048")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EC6F66"), Color.parseColor("#F3A183")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DAE2F8"), Color.parseColor("#D6A4A4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ED4264"), Color.parseColor("#FFEDBC")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DC2424"), Color.parseColor("#4A569D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EB3349"), Color.parseColor("#F45C43")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DD5E89"), Color.parseColor("#F7BB97")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FF512F"), Color.parseColor("#F09819")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FF512F"), Color.parseColor("#DD2476")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#E55D87"), Color.parseColor("#5FC3E4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#D31027"), Color.parseColor("#EA384D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#603813"), Color.parseColor("#b29f94")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#e52d27"), Color.parseColor("#b31217")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ff6e7f"), Color.parseColor("#bfe9ff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#e65c00"), Color.parseColor("#F9D423")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#cc2b5e"), Color.parseColor("#753a88")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ec008c"), Color.parseColor("#fc6767")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#B79891"), Color.parseColor("#94716B")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f12711"), Color.parseColor("#f5af19")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#544a7d"), Color.parseColor("#ffd452")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FDC830"), Color.parseColor("#F37335")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3E5151"), Color.parseColor("#DECBA4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3C3B3F"), Color.parseColor("#605C3C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#CAC531"), Color.parseColor("#F3F9A7")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fc4a1a"), Color.parseColor("#f7b733")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#6D6027"), Color.parseColor("#D3CBB8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#22c1c3"), Color.parseColor("#fdbb2d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F2994A"), Color.parseColor("#F2C94C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F7971E"), Color.parseColor("#FFD200")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ffd89b"), Color.parseColor("#19547b")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fceabb"), Color.parseColor("#f8b500")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f79d00"), Color.parseColor("#64f38c")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FF5F6D"), Color.parseColor("#FFC371")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EECDA3"), Color.parseColor("#EF629F")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4DA0B0"), Color.parseColor("#D39D38")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#5614B0"), Color.parseColor("#DBD65C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#eacda3"), Color.parseColor("#d6ae7b")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#C02425"), Color.parseColor("#F0CB35")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FFB75E"), Color.parseColor("#ED8F03")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f46b45"), Color.parseColor("#eea849")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#BA8B02"), Color.parseColor("#181818")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#004FF9"), Color.parseColor("#FFF94C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#D1913C"), Color.parseColor("#FFD194")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ffb347"), Color.parseColor("#ffcc33")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#D38312"), Color.parseColor("#A83279")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fe8c00"), Color.parseColor("#f83600")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#70e1f5"), Color.parseColor("#ffd194")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F0C27B"), Color.parseColor("#4B1248")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FF4E50"), Color.parseColor("#F9D423")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#649173"), Color.parseColor("#DBD5A4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DAD299"), Color.parseColor("#B0DAB9")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c21500"), Color.parseColor("#ffc500")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#e9d362"), Color.parseColor("#333333")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#d53369"), Color.parseColor("#cbad6d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3D7EAA"), Color.parseColor("#FFE47A")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FF8008"), Color.parseColor("#FFC837")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FF512F"), Color.parseColor("#F09819")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F09819"), Color.parseColor("#EDDE5D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3CA55C"), Color.parseColor("#B5AC49")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EDE574"), Color.parseColor("#E1F5C4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#16A085"), Color.parseColor("#F4D03F")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#e65c00"), Color.parseColor("#F9D423")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FFE000"), Color.parseColor("#799F0C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ffe259"), Color.parseColor("#ffa751")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#334d50"), Color.parseColor("#cbcaa5")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FFE000"), Color.parseColor("#799F0C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#636363"), Color.parseColor("#a2ab58")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00b09b"), Color.parseColor("#96c93d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#CAC531"), Color.parseColor("#F3F9A7")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#e1eec3"), Color.parseColor("#f05053")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#43C6AC"), Color.parseColor("#F8FFAE")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DCE35B"), Color.parseColor("#45B649")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00c3ff"), Color.parseColor("#ffff1c")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fffc00"), Color.parseColor("#ffffff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#56ab2f"), Color.parseColor("#a8e063")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f7ff00"), Color.parseColor("#db36a4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c2e59c"), Color.parseColor("#64b3f4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#CCCCB2"), Color.parseColor("#757519")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#6A9113"), Color.parseColor("#141517")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F1F2B5"), Color.parseColor("#135058")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FDFC47"), Color.parseColor("#24FE41")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ADD100"), Color.parseColor("#7B920A")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EFEFBB"), Color.parseColor("#D4D3DD")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FFEEEE"), Color.parseColor("#DDEFBB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#666600"), Color.parseColor("#999966")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#414d0b"), Color.parseColor("#727a17")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#403B4A"), Color.parseColor("#E7E9BB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#003973"), Color.parseColor("#E5E5BE")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FFE000"), Color.parseColor("#799F0C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#799F0C"), Color.parseColor("#ACBB78")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F7F8F8"), Color.parseColor("#ACBB78")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FFE000"), Color.parseColor("#799F0C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#dd3e54"), Color.parseColor("#6be585")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#a8ff78"), Color.parseColor("#78ffd6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#11998e"), Color.parseColor("#38ef7d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00F260"), Color.parseColor("#0575E6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#000000"), Color.parseColor("#0f9b0f")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#283c86"), Color.parseColor("#45a247")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DCE35B"), Color.parseColor("#45B649")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#67B26F"), Color.parseColor("#4ca2cd")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#A1FFCE"), Color.parseColor("#FAFFD1")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f79d00"), Color.parseColor("#64f38c")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#56ab2f"), Color.parseColor("#a8e063")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#a80077"), Color.parseColor("#66ff00")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#5A3F37"), Color.parseColor("#2C7744")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2F7336"), Color.parseColor("#AA3A38")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#76b852"), Color.parseColor("#8DC26F")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00C9FF"), Color.parseColor("#92FE9D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FDFC47"), Color.parseColor("#24FE41")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#52c234"), Color.parseColor("#061700")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#B3FFAB"), Color.parseColor("#12FFF7")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#AAFFA9"), Color.parseColor("#11FFBD")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#D3959B"), Color.parseColor("#BFE6BA")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DAD299"), Color.parseColor("#B0DAB9")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#134E5E"), Color.parseColor("#71B280")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1D976C"), Color.parseColor("#93F9B9")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3CA55C"), Color.parseColor("#B5AC49")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#348F50"), Color.parseColor("#56B4D3")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00467F"), Color.parseColor("#A5CC82")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#BBD2C5"), Color.parseColor("#536976")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2193b0"), Color.parseColor("#6dd5ed")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1f4037"), Color.parseColor("#99f2c8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#659999"), Color.parseColor("#f4791f")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#8360c3"), Color.parseColor("#2ebf91")))

        // Repeats a pair added earlier; both positions stay in the list as separate entries.
        Globals.gradientList.add(intArrayOf(Color.parseColor("#009FFF"), Color.parseColor("#ec2F4B")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#a8ff78"), Color.parseColor("#78ffd6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00B4DB"), Color.parseColor("#0083B0")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#005AA7"), Color.parseColor("#FFFDE4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#11998e"), Color.parseColor("#38ef7d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#108dc7"), Color.parseColor("#ef8e38")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00b09b"), Color.parseColor("#96c93d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#74ebd5"), Color.parseColor("#ACB6E5")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#22c1c3"), Color.parseColor("#fdbb2d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#06beb6"), Color.parseColor("#48b1bf")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1c92d2"), Color.parseColor("#f2fcfe")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#36D1DC"), Color.parseColor("#5B86E5")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#159957"), Color.parseColor("#155799")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#000046"), Color.parseColor("#1CB5E0")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#007991"), Color.parseColor("#78ffd6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#56CCF2"), Color.parseColor("#2F80ED")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4AC29A"), Color.parseColor("#BDFFF3")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#B2FEFA"), Color.parseColor("#0ED2F7")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#30E8BF"), Color.parseColor("#FF8235")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#34e89e"), Color.parseColor("#0f3443")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#44A08D"), Color.parseColor("#093637")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#43C6AC"), Color.parseColor("#191654")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#093028"), Color.parseColor("#237A57")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#43C6AC"), Color.parseColor("#F8FFAE")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c0c0aa"), Color.parseColor("#1cefff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3494E6"), Color.parseColor("#EC6EAD")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#67B26F"), Color.parseColor("#4ca2cd")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00c3ff"), Color.parseColor("#ffff1c")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ef32d9"), Color.parseColor("#89fffd")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4ECDC4"), Color.parseColor("#556270")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#BE93C5"), Color.parseColor("#7BC6CC")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ffd89b"), Color.parseColor("#19547b")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#808080"), Color.parseColor("#3fada8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#000428"), Color.parseColor("#004e92")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2C3E50"), Color.parseColor("#4CA1AF")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#0B486B"), Color.parseColor("#F56217")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3a7bd5"), Color.parseColor("#3a6073")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00d2ff"), Color.parseColor("#928DAB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2196f3"), Color.parseColor("#f44336")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#16BFFD"), Color.parseColor("#CB3066")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1D4350"), Color.parseColor("#A43931")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ff4b1f"), Color.parseColor("#1fddff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4CA1AF"), Color.parseColor("#C4E0E5")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4B79A1"), Color.parseColor("#283E51")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#0099F7"), Color.parseColor("#F11712")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2980b9"), Color.parseColor("#2c3e50")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4DA0B0"), Color.parseColor("#D39D38")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#114357"), Color.parseColor("#F29492")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#457fca"), Color.parseColor("#5691c8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c2e59c"), Color.parseColor("#64b3f4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00C9FF"), Color.parseColor("#92FE9D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#005C97"), Color.parseColor("#363795")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fc00ff"), Color.parseColor("#00dbde")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2c3e50"), Color.parseColor("#3498db")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#304352"), Color.parseColor("#d7d2cc")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F1F2B5"), Color.parseColor("#135058")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#135058"), Color.parseColor("#267871")))
        // Both colors of this pair are the same, so it holds a single color at both ends.
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00bf8f"), Color.parseColor("#00bf8f")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#43cea2"), Color.parseColor("#185a9d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#360033"), Color.parseColor("#0b8793")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#73C8A9"), Color.parseColor("#373B44")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00c6ff"), Color.parseColor("#0072ff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#70e1f5"), Color.parseColor("#ffd194")))

        // Also added earlier in the list; repeats like this one change the count and indexes, not
        // the set of colors.
        Globals.gradientList.add(intArrayOf(Color.parseColor("#B3FFAB"), Color.parseColor("#12FFF7")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#AAFFA9"), Color.parseColor("#11FFBD")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00d2ff"), Color.parseColor("#3a7bd5")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#E6DADA"), Color.parseColor("#274046")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#5D4157"), Color.parseColor("#A8CABA")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#616161"), Color.parseColor("#9bc5c3")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#50C9C3"), Color.parseColor("#96DEDA")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FC354C"), Color.parseColor("#0ABFBC")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#5f2c82"), Color.parseColor("#49a09d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#7474BF"), Color.parseColor("#348AC7")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#24C6DC"), Color.parseColor("#514A9D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3D7EAA"), Color.parseColor("#FFE47A")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1CD8D2"), Color.parseColor("#93EDC7")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#5C258D"), Color.parseColor("#4389A2")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#134E5E"), Color.parseColor("#71B280")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2BC0E4"), Color.parseColor("#EAECC6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#085078"), Color.parseColor("#85D8CE")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#16222A"), Color.parseColor("#3A6073")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1D976C"), Color.parseColor("#93F9B9")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4CB8C4"), Color.parseColor("#3CD3AD")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1A2980"), Color.parseColor("#26D0CE")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#E55D87"), Color.parseColor("#5FC3E4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#348F50"), Color.parseColor("#56B4D3")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#02AAB0"), Color.parseColor("#00CDAC")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#16A085"), Color.parseColor("#F4D03F")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#314755"), Color.parseColor("#26a0da")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2b5876"), Color.parseColor("#4e4376")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2193b0"), Color.parseColor("#6dd5ed")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1488CC"), Color.parseColor("#2B32B2")))

        // Another pair that already appears earlier; adding or removing lines anywhere shifts the
        // index of every later entry.
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00467F"), Color.parseColor("#A5CC82")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#076585"), Color.parseColor("#ffffff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#acb6e5"), Color.parseColor("#86fde8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00416A"), Color.parseColor("#E4E5E6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#334d50"), Color.parseColor("#cbcaa5")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00416A"), Color.parseColor("#E4E5E6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#bdc3c7"), Color.parseColor("#2c3e50")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#b92b27"), Color.parseColor("#1565C0")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#373B44"), Color.parseColor("#4286f4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#8E2DE2"), Color.parseColor("#4A00E0")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#8360c3"), Color.parseColor("#2ebf91")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#544a7d"), Color.parseColor("#ffd452")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#654ea3"), Color.parseColor("#eaafc8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#a8c0ff"), Color.parseColor("#3f2b96")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4e54c8"), Color.parseColor("#8f94fb")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FC5C7D"), Color.parseColor("#6A82FB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FC466B"), Color.parseColor("#3F5EFB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#D3CCE3"), Color.parseColor("#E9E4F0")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00F260"), Color.parseColor("#0575E6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#74ebd5"), Color.parseColor("#ACB6E5")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#396afc"), Color.parseColor("#2948ff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#36D1DC"), Color.parseColor("#5B86E5")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#283c86"), Color.parseColor("#45a247")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#159957"), Color.parseColor("#155799")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#56CCF2"), Color.parseColor("#2F80ED")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#C33764"), Color.parseColor("#1D2671")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#6190E8"), Color.parseColor("#A7BFE8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#0575E6"), Color.parseColor("#021B79")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4568DC"), Color.parseColor("#B06AB3")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#43C6AC"), Color.parseColor("#191654")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#E8CBC0"), Color.parseColor("#636FA4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F3904F"), Color.parseColor("#3B4371")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ff00cc"), Color.parseColor("#333399")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#de6161"), Color.parseColor("#2657eb")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3a6186"), Color.parseColor("#89253e")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#bdc3c7"), Color.parseColor("#2c3e50")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#141E30"), Color.parseColor("#243B55")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2C3E50"), Color.parseColor("#FD746C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2C3E50"), Color.parseColor("#4CA1AF")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3a7bd5"), Color.parseColor("#3a6073")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2980b9"), Color.parseColor("#2c3e50")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#5614B0"), Color.parseColor("#DBD65C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1e3c72"), Color.parseColor("#2a5298")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#457fca"), Color.parseColor("#5691c8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#673AB7"), Color.parseColor("#512DA8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#005C97"), Color.parseColor("#363795")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2c3e50"), Color.parseColor("#3498db")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#525252"), Color.parseColor("#3d72b4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#004FF9"), Color.parseColor("#FFF94C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#6441A5"), Color.parseColor("#2a0845")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#43cea2"), Color.parseColor("#185a9d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#83a4d4"), Color.parseColor("#b6fbff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00c6ff"), Color.parseColor("#0072ff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#9D50BB"), Color.parseColor("#6E48AA")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#780206"), Color.parseColor("#061161")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#606c88"), Color.parseColor("#3f4c6b")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#B993D6"), Color.parseColor("#8CA6DB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00d2ff"), Color.parseColor("#3a7bd5")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4b6cb7"), Color.parseColor("#182848")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#7474BF"), Color.parseColor("#348AC7")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DC2424"), Color.parseColor("#4A569D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#24C6DC"), Color.parseColor("#514A9D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#283048"), Color.parseColor("#859398")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4776E6"), Color.parseColor("#8E54E9")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#614385"), Color.parseColor("#516395")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1D2B64"), Color.parseColor("#F8CDDA")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1A2980"), Color.parseColor("#26D0CE")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#003973"), Color.parseColor("#E5E5BE")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2b5876"), Color.parseColor("#4e4376")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1488CC"), Color.parseColor("#2B32B2")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#9796f0"), Color.parseColor("#fbc7d4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#536976"), Color.parseColor("#292E49")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#acb6e5"), Color.parseColor("#86fde8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FF0099"), Color.parseColor("#493240")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#8E2DE2"), Color.parseColor("#4A00E0")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f953c6"), Color.parseColor("#b91d73")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DA4453"), Color.parseColor("#89216B")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ad5389"), Color.parseColor("#3c1053")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#bc4e9c"), Color.parseColor("#f80759")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c94b4b"), Color.parseColor("#4b134f")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#800080"), Color.parseColor("#ffc0cb")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#7F00FF"), Color.parseColor("#E100FF")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#d9a7c7"), Color.parseColor("#fffcdc")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#642B73"), Color.parseColor("#C6426E")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c0392b"), Color.parseColor("#8e44ad")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#20002c"), Color.parseColor("#cbb4d4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4568DC"), Color.parseColor("#B06AB3")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#41295a"), Color.parseColor("#2F0743")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f4c4f3"), Color.parseColor("#fc67fa")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ff00cc"), Color.parseColor("#333399")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ef32d9"), Color.parseColor("#89fffd")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#BE93C5"), Color.parseColor("#7BC6CC")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#42275a"), Color.parseColor("#734b6d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#e96443"), Color.parseColor("#904e95")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#a80077"), Color.parseColor("#66ff00")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f7ff00"), Color.parseColor("#db36a4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#834d9b"), Color.parseColor("#d04ed6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#6a3093"), Color.parseColor("#a044ff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#B24592"), Color.parseColor("#F15F79")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fc00ff"), Color.parseColor("#00dbde")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#7b4397"), Color.parseColor("#dc2430")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ff0084"), Color.parseColor("#33001b")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#D38312"), Color.parseColor("#A83279")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#9D50BB"), Color.parseColor("#6E48AA")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FBD3E9"), Color.parseColor("#BB377D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#B993D6"), Color.parseColor("#8CA6DB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#5f2c82"), Color.parseColor("#49a09d")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#5C258D"), Color.parseColor("#4389A2")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#AA076B"), Color.parseColor("#61045F")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DA22FF"), Color.parseColor("#9733EE")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#cc2b5e"), Color.parseColor("#753a88")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ec008c"), Color.parseColor("#fc6767")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ee9ca7"), Color.parseColor("#ffdde1")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FFEFBA"), Color.parseColor("#FFFFFF")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#005AA7"), Color.parseColor("#FFFDE4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fffbd5"), Color.parseColor("#b20a2c")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#D3CCE3"), Color.parseColor("#E9E4F0")))

        // Same pair as an earlier entry; its index here is separate from the earlier one.
        Globals.gradientList.add(intArrayOf(Color.parseColor("#800080"), Color.parseColor("#ffc0cb")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#C9D6FF"), Color.parseColor("#E2E2E2")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#d9a7c7"), Color.parseColor("#fffcdc")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1c92d2"), Color.parseColor("#f2fcfe")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EF3B36"), Color.parseColor("#FFFFFF")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4AC29A"), Color.parseColor("#BDFFF3")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F0F2F0"), Color.parseColor("#000C40")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DBE6F6"), Color.parseColor("#C5796D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#f4c4f3"), Color.parseColor("#fc67fa")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fffc00"), Color.parseColor("#ffffff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#A1FFCE"), Color.parseColor("#FAFFD1")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#fceabb"), Color.parseColor("#f8b500")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#BA5370"), Color.parseColor("#F4E2D8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#E0EAFC"), Color.parseColor("#CFDEF3")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ee9ca7"), Color.parseColor("#ffdde1")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#8e9eab"), Color.parseColor("#eef2f3")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#abbaab"), Color.parseColor("#ffffff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#83a4d4"), Color.parseColor("#b6fbff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FBD3E9"), Color.parseColor("#BB377D")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#C9FFBF"), Color.parseColor("#FFAFBD")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#E6DADA"), Color.parseColor("#274046")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ddd6f3"), Color.parseColor("#faaca8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#215f00"), Color.parseColor("#e4e4d9")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FFEEEE"), Color.parseColor("#DDEFBB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ECE9E6"), Color.parseColor("#FFFFFF")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#DAE2F8"), Color.parseColor("#D6A4A4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ED4264"), Color.parseColor("#FFEDBC")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#757F9A"), Color.parseColor("#D7DDE8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#2BC0E4"), Color.parseColor("#EAECC6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1D2B64"), Color.parseColor("#F8CDDA")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EDE574"), Color.parseColor("#E1F5C4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ff6e7f"), Color.parseColor("#bfe9ff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#076585"), Color.parseColor("#ffffff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#9796f0"), Color.parseColor("#fbc7d4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00416A"), Color.parseColor("#E4E5E6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F7F8F8"), Color.parseColor("#ACBB78")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00416A"), Color.parseColor("#E4E5E6")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#bdc3c7"), Color.parseColor("#2c3e50")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#373B44"), Color.parseColor("#4286f4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FF0099"), Color.parseColor("#493240")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#636363"), Color.parseColor("#a2ab58")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#333333"), Color.parseColor("#dd1818")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3E5151"), Color.parseColor("#DECBA4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#3C3B3F"), Color.parseColor("#605C3C")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c0c0aa"), Color.parseColor("#1cefff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4ECDC4"), Color.parseColor("#556270")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#bdc3c7"), Color.parseColor("#2c3e50")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#808080"), Color.parseColor("#3fada8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00d2ff"), Color.parseColor("#928DAB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#000000"), Color.parseColor("#434343")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#403A3E"), Color.parseColor("#BE5869")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#304352"), Color.parseColor("#d7d2cc")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#525252"), Color.parseColor("#3d72b4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#8e9eab"), Color.parseColor("#eef2f3")))

        // A pair not added earlier in the list.
        Globals.gradientList.add(intArrayOf(Color.parseColor("#948E99"), Color.parseColor("#2E1437")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1e130c"), Color.parseColor("#9a8478")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#73C8A9"), Color.parseColor("#373B44")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#abbaab"), Color.parseColor("#ffffff")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#485563"), Color.parseColor("#29323c")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#556270"), Color.parseColor("#FF6B6B")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#606c88"), Color.parseColor("#3f4c6b")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#649173"), Color.parseColor("#DBD5A4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#5D4157"), Color.parseColor("#A8CABA")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#616161"), Color.parseColor("#9bc5c3")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EFEFBB"), Color.parseColor("#D4D3DD")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#e9d362"), Color.parseColor("#333333")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#283048"), Color.parseColor("#859398")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#232526"), Color.parseColor("#414345")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#757F9A"), Color.parseColor("#D7DDE8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1F1C2C"), Color.parseColor("#928DAB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#403B4A"), Color.parseColor("#E7E9BB")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#603813"), Color.parseColor("#b29f94")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#BBD2C5"), Color.parseColor("#536976")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#B79891"), Color.parseColor("#94716B")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#536976"), Color.parseColor("#292E49")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1f4037"), Color.parseColor("#99f2c8")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#c31432"), Color.parseColor("#240b36")))

        // Repeats a pair added near the start of the list.
        Globals.gradientList.add(intArrayOf(Color.parseColor("#23074d"), Color.parseColor("#cc5333")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#000000"), Color.parseColor("#0f9b0f")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#000046"), Color.parseColor("#1CB5E0")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#EB5757"), Color.parseColor("#000000")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#20002c"), Color.parseColor("#cbb4d4")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#34e89e"), Color.parseColor("#0f3443")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#44A08D"), Color.parseColor("#093637")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#200122"), Color.parseColor("#6f0000")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#093028"), Color.parseColor("#237A57")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#F0F2F0"), Color.parseColor("#000C40")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#41295a"), Color.parseColor("#2F0743")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#000428"), Color.parseColor("#004e92")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#141E30"), Color.parseColor("#243B55")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#000000"), Color.parseColor("#434343")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#8E0E00"), Color.parseColor("#1F1C18")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#BA8B02"), Color.parseColor("#181818")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#6A9113"), Color.parseColor("#141517")))
        // Starts from the same color as the single-color pair earlier but ends on a different one,
        // so the two entries differ.
        Globals.gradientList.add(intArrayOf(Color.parseColor("#00bf8f"), Color.parseColor("#001510")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#ff0084"), Color.parseColor("#33001b")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#6441A5"), Color.parseColor("#2a0845")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#FFA17F"), Color.parseColor("#00223E")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#870000"), Color.parseColor("#190A05")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#215f00"), Color.parseColor("#e4e4d9")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#4b6cb7"), Color.parseColor("#182848")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#414d0b"), Color.parseColor("#727a17")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#C04848"), Color.parseColor("#480048")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#232526"), Color.parseColor("#414345")))
        Globals.gradientList.add(intArrayOf(Color.parseColor("#1F1C2C"), Color.parseColor("#928DAB")))
        // Last entry, at index 526 when the list started empty.
        Globals.gradientList.add(intArrayOf(Color.parseColor("#16222A"), Color.parseColor("#3A6073")))

    }

    /**
     * Appends 36 integer color values to Globals.quoteBackColorList in a fixed order, then saves
     * the whole list, including anything already in it, to preferences as a JSON array.
     */
    fun setColorList() {
        // Values are added exactly as written; readers find a value by its position in the list.
        Globals.quoteBackColorList.add(-16777216)
        Globals.quoteBackColorList.add(-1)
        Globals.quoteBackColorList.add(-13730510)
        Globals.quoteBackColorList.add(-15374912)
        Globals.quoteBackColorList.add(-11652050)
        Globals.quoteBackColorList.add(-6382300)
        Globals.quoteBackColorList.add(-11171025)
        Globals.quoteBackColorList.add(-13154481)
        Globals.quoteBackColorList.add(-16615491)
        Globals.quoteBackColorList.add(-4246004)
        Globals.quoteBackColorList.add(-12245088)
        Globals.quoteBackColorList.add(-16743537)
        Globals.quoteBackColorList.add(-9823334)
        Globals.quoteBackColorList.add(-5434281)
        Globals.quoteBackColorList.add(-14142061)
        Globals.quoteBackColorList.add(-3790808)
        Globals.quoteBackColorList.add(-16750244)
        Globals.quoteBackColorList.add(-769226)
        // Negative values are ordinary signed ints here; they are stored and serialized without
        // change.
        Globals.quoteBackColorList.add(-1499549)
        Globals.quoteBackColorList.add(-6543440)
        Globals.quoteBackColorList.add(-10011977)
        Globals.quoteBackColorList.add(-12627531)
        Globals.quoteBackColorList.add(-14575885)
        Globals.quoteBackColorList.add(-16537100)
        Globals.quoteBackColorList.add(-16728876)
        Globals.quoteBackColorList.add(-16738680)
        Globals.quoteBackColorList.add(-11751600)
        Globals.quoteBackColorList.add(-7617718)
        Globals.quoteBackColorList.add(-3285959)
        Globals.quoteBackColorList.add(-5317)
        Globals.quoteBackColorList.add(-16121)
        Globals.quoteBackColorList.add(-26624)
        Globals.quoteBackColorList.add(-43230)
        Globals.quoteBackColorList.add(-8825528)
        Globals.quoteBackColorList.add(-6381922)
        Globals.quoteBackColorList.add(-10453621)
        // Gson writes a List<Int> as JSON array text, for example [1,2,3]. The list holds every
        // value added so far, so a repeated call would store each value twice.
        val json = Gson().toJson(Globals.quoteBackColorList)
        // Replaces the saved list on every process start; the saved order matches the order in
        // memory.
        AppPreferences.setColorList(
            applicationContext,
            json
        )

    }
}
