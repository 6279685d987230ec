/*
 * Supplies tab pages to a pager: position 0 gets a Fragment_New and all later positions get a
 * Fragment_Downloaded, with the count and titles taken from the header list. instantiateItem keeps
 * a weak reference to each page by position for getFragment to return.
 */
package com.daltenix.lyricalstatus.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.daltenix.lyricalstatus.fragment.Fragment_Downloaded
import com.daltenix.lyricalstatus.fragment.Fragment_New

import java.lang.ref.WeakReference

/** It is used to provide tab fragments **/
class AdapterSDFragments(manager: FragmentManager?, mTabHeader: ArrayList<String>) : FragmentStatePagerAdapter(manager!!,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private val mTabHeader: ArrayList<String> = mTabHeader
    val instantiatedFragments: SparseArray<WeakReference<Fragment?>> =
        SparseArray<WeakReference<Fragment?>>()

    override fun getItem(position: Int): Fragment {

        // Any position other than 0 falls through to Fragment_Downloaded.
        return if (position==0){
            Fragment_New()
        }else{
            Fragment_Downloaded()
        }

    }


    override fun getCount(): Int {
        return mTabHeader.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Restored fragments also pass through here, so both new and restored pages are recorded.
        val fragment = super.instantiateItem(container, position) as Fragment
        instantiatedFragments.put(position, WeakReference(fragment))
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        super.destroyItem(container, position, `object`)
    }

    /**
     * Gives null when no page was instantiated at this position or the fragment has been garbage
     * collected.
     */
    fun getFragment(position: Int): Fragment? {
        val wr = instantiatedFragments[position]
        return wr?.get()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTabHeader[position]
    }

}
