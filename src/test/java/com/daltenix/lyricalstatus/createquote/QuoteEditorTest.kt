package com.daltenix.lyricalstatus.createquote

import android.content.Intent
import android.os.Looper
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuoteEditorTest {
    @Test
    fun opensNew() {
        val app = RuntimeEnvironment.getApplication()
        val a = Robolectric.buildActivity(CreateQuoteActivity::class.java, Intent(app, CreateQuoteActivity::class.java)).setup().get()
        val end = System.currentTimeMillis() + 15000
        while (a.tempBitmap == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        println("pos=" + a.currentPos + " size=" + a.editQuoteArrayList.size + " tmp=" + a.tempBitmap + " wm=" + a.frameWM.measuredWidth + "x" + a.frameWM.measuredHeight)
        val b = a.mBinding; println("root=" + b.root.height + " tb=" + b.toolbarParentLayout.root.height + " rv=" + b.rvSampleImages.height + " wmopts=" + b.rlAddWmOptions.visibility)
        a.tempBitmap?.let { println("bmp " + it.width + "x" + it.height) }
        println("fonts=" + a.fontStyleArrayList.map { it.filePath })
    }
}
