/*
 * Feeds a ViewPager2 with one Fragment_Video_Slider per list entry, using the list only for its
 * size and passing each fragment just its position and the isFromWAStatus flag.
 */
package com.daltenix.lyricalstatus.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.daltenix.lyricalstatus.fragment.Fragment_Video_Slider
import com.daltenix.lyricalstatus.models.ModelSD

class AdapterVideoSlider2(fragmentManager: FragmentManager, lifecycle: Lifecycle, var arrayList: ArrayList<ModelSD>, var isFromWAStatus : Boolean) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun createFragment(position: Int): Fragment {

        // The page index is passed as-is, so it matches the item's index in arrayList.
        return Fragment_Video_Slider.instant(isFromWAStatus, position)

    }
}
