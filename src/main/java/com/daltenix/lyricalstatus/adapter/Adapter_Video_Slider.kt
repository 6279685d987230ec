/*
 * Pages through a list of ModelSD entries, one page per entry, each a new Fragment_Video_Slider.
 * Live pages are tracked in a SparseArray of weak references keyed by position. instantiateItem
 * adds to it and destroyItem removes from it, so getFragment can reach the page currently shown at
 * a position.
 */
package com.daltenix.lyricalstatus.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.daltenix.lyricalstatus.fragment.Fragment_Video_Slider
import com.daltenix.lyricalstatus.model.ModelSD

import java.lang.ref.WeakReference
import java.util.ArrayList

class Adapter_Video_Slider(
    fm: FragmentManager?,
    private val arrayList: ArrayList<ModelSD>
) :
    FragmentStatePagerAdapter(fm!!, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val instantiatedFragments = SparseArray<WeakReference<Fragment>>()

    override fun getCount(): Int {
        return arrayList.size
    }

    /**
     * The page fragment gets no arguments here, so nothing from arrayList reaches it through this
     * method.
     */
    override fun getItem(position: Int): Fragment {
        return Fragment_Video_Slider()
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Super returns the fragment it still holds for the position, or otherwise one from
        // getItem with any saved state applied.
        val fragment = super.instantiateItem(container, position) as Fragment
        instantiatedFragments.put(position, WeakReference(fragment))
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        instantiatedFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Returns null if the position was never instantiated, has been destroyed, or its fragment was
     * garbage collected.
     */
    fun getFragment(position: Int): Fragment? {
        return if (instantiatedFragments[position] != null) {
            instantiatedFragments[position]!!.get()
        } else null
    }

}
