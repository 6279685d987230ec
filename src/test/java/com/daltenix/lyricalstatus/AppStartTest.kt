/*
 * Robolectric tests of what the app sets up when the process starts, and of small preference and
 * path helpers. Each test reads the application Robolectric created, so MyApplication's start-up
 * code has run before the first assertion. The first test checks the "Video" notification channel
 * and the static colour tables, the second the day-change flag kept by AppPreferences, and the
 * third the two download folders Globals builds.
 */
package com.daltenix.lyricalstatus

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Calendar
import com.daltenix.lyricalstatus.quotes.database.Globals as QuoteGlobals

/** The process start (MyApplication as Android creates it) and the preference and path rules the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * A getter rather than a stored value, so each use returns the application of the running
     * test's sandbox.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun processStartSetsUpChannelAndColourTables() {
        assertSame(app, MyApplication.getInstanceApplication())
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = nm.getNotificationChannel("Video")
        assertNotNull(channel)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.importance)
        // the channel sound is the raw resource MyApplication names by number
        assertTrue(channel.sound.toString().endsWith("/2131820551"))
        // Checks that the number the sound Uri ends with is still the id of raw/alert, so a
        // changed resource id shows up here.
        assertEquals(app.resources.getIdentifier("alert", "raw", app.packageName), 2131820551)
        assertTrue(QuoteGlobals.gradientList.size >= 527)
        assertEquals(Color.parseColor("#ee9ca7"), QuoteGlobals.gradientList[0][0])
        assertEquals(-16777216, QuoteGlobals.quoteBackColorList[0])
    }

    @Test
    fun dayChangeComparesDayOfMonth() {
        // Nothing has been stored yet in a fresh test, and that counts as a new day.
        assertTrue(AppPreferences.isNewDayForApp(app))
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        AppPreferences.setTodayDate(app, today)
        assertFalse(AppPreferences.isNewDayForApp(app))
        // Any other stored day counts as new; on the 1st the test stores 2 instead of 0, so the
        // stored value stays a real day of the month.
        AppPreferences.setTodayDate(app, if (today == 1) 2 else today - 1)
        assertTrue(AppPreferences.isNewDayForApp(app))
        assertEquals(111, AppPreferences.getDayQuoteID(app))
    }

    @Test
    fun downloadFoldersAreMadeUnderDownloads() {
        val created = Globals.getPublicDownloads_AppDirPath(app)
        val downloaded = Globals.getPublicDownloadsVideo_AppDirPath(app)
        // Both folders sit under one "Lyrical Status" folder and end in a slash, so a file name
        // can be appended directly.
        assertTrue(created.endsWith("Lyrical Status/Lyrical Status Created/"))
        assertTrue(downloaded.endsWith("Lyrical Status/Lyrical Status Downloaded/"))
        // Asking for the paths also creates the folders on disk; the test never makes them itself.
        assertTrue(File(created).isDirectory && File(downloaded).isDirectory)
    }
}
