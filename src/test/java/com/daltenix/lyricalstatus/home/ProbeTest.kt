package com.daltenix.lyricalstatus.home

import android.os.Looper
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.TemplateServer

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @Test
    fun probe() {
        val app = RuntimeEnvironment.getApplication()
        val port = TemplateServer().start(0)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        AppPreferences.setLPSUrl(app, "http://127.0.0.1:$port")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        println("PROBE: items " + main.arrayList.map { (it as? ModelVideoList)?.title ?: it?.javaClass?.simpleName })
        val frc = FirebaseRemoteConfig.getInstance()
        println("PROBE: status=" + frc.getString("app_status_lps") + " url=" + frc.getString("base_url_lps") + " pref=" + AppPreferences.getLPSUrl(app) + " firstInter=" + AppPreferences.isFirstInter(app) + " dur=" + AppPreferences.getAdDuration(app))
        val t = frc.fetch(3600)
        val e2 = System.currentTimeMillis() + 15000
        while (!t.isComplete && System.currentTimeMillis() < e2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        println("PROBE: fetch complete=" + t.isComplete + " ok=" + (t.isComplete && t.isSuccessful) + " ex=" + (if (t.isComplete) t.exception else null))
        println("PROBE: files=" + app.filesDir.list()?.toList() + " prefs=" + java.io.File(app.dataDir, "shared_prefs").list()?.toList())
        println("PROBE: started=" + generateSequence { shadowOf(main).nextStartedActivity }.toList())
        println("PROBE: services=" + shadowOf(app).nextStartedService)
        println("PROBE: insta=" + AppPreferences.isInstaSaver(app) + " policy=" + AppPreferences.isPolicy(app) + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }
}
