package com.daltenix.lyricalstatus.home

import android.content.Intent
import android.os.Looper
import com.daltenix.lyricalstatus.activity.FirstActivity
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppPreferences
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.TemplateServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val port = TemplateServer().start(0)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        AppPreferences.setLPSUrl(app, "http://127.0.0.1:$port")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("START: launch " + launch)
        val first = Robolectric.buildActivity(FirstActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val next = shadowOf(first).nextStartedActivity
        println("START: next " + next)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end && main.arrayList.count { it is ModelVideoList } < 2) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        println("START: items " + main.arrayList.map { (it as? ModelVideoList)?.title ?: it?.javaClass?.simpleName })
        println("START: cats " + main.categoryArrayList.map { it.title })
        println("START: started " + shadowOf(main).nextStartedActivity)
    }
}
