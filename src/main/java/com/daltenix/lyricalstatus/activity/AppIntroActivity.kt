/*
 * Runs the first-run intro as five slides, each built by SampleSlide.newInstance from a layout,
 * shown in immersive mode with the flow animation. Skip and Done both end in onBackPressed.
 */
package com.daltenix.lyricalstatus.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.paolorotolo.appintro.AppIntro
import com.daltenix.lyricalstatus.fragment.SampleSlide
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class AppIntroActivity : AppIntro() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpIntro()
    }

    fun setUpIntro() {
        isImmersiveMode = true

        // Slides appear in the order they are added, intro1 through intro5.
        addSlide(SampleSlide.newInstance(R.layout.intro1))
        addSlide(SampleSlide.newInstance(R.layout.intro2))
        addSlide(SampleSlide.newInstance(R.layout.intro3))
        addSlide(SampleSlide.newInstance(R.layout.intro4))
        addSlide(SampleSlide.newInstance(R.layout.intro5))
        setFlowAnimation()
    }

    override fun onSkipPressed(currentFragment: Fragment) {
        super.onSkipPressed(currentFragment)
        // Skipping and finishing take the same way out, through back navigation instead of a
        // direct finish.
        onBackPressed()
    }

    override fun onDonePressed(currentFragment: Fragment) {
        super.onDonePressed(currentFragment)
        onBackPressed()
    }
}
