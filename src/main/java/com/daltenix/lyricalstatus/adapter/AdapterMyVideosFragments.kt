/*
 * Supplies the pages of a two-kind tab pager. Position 0 gets a CreatedFragment and every other
 * position a DownloadedFragment, while the page count and tab titles both come from the header
 * list. Each fragment handed out by instantiateItem is recorded under its position, and
 * destroyItem removes that entry, so getFragment returns the live page or null.
 */
package com.daltenix.lyricalstatus.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.daltenix.lyricalstatus.fragment.CreatedFragment
import com.daltenix.lyricalstatus.fragment.DownloadedFragment

import java.lang.ref.WeakReference

class AdapterMyVideosFragments(fm: FragmentManager, mTabHeader: ArrayList<String>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mTabHeader: ArrayList<String> = mTabHeader
    /**
     * Entries are weak so this map never keeps a destroyed fragment alive.
     */
    val instantiatedFragments: SparseArray<WeakReference<Fragment?>> =
        SparseArray<WeakReference<Fragment?>>()

    /**
     * A header list of three would yield CreatedFragment, DownloadedFragment, DownloadedFragment.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            CreatedFragment()
        } else {
            DownloadedFragment()
        }
    }

    override fun getCount(): Int {
        return mTabHeader.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may return a restored fragment without calling getItem, so recording here
        // covers both new and restored pages.
        val fragment = super.instantiateItem(container, position) as Fragment
        instantiatedFragments.put(position, WeakReference(fragment))
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        instantiatedFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getFragment(position: Int): Fragment? {
        val wr = instantiatedFragments[position]
        return wr?.get()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTabHeader[position]
    }

}
