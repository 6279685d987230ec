/*
 * Builds the home screen pager: position 0 is a quotes fragment, position 1 a category fragment,
 * and tab count and titles come from the header list. Each page the base adapter instantiates is
 * stored by position as a weak reference and removed when destroyed, so getFragment can return the
 * live page without keeping it in memory.
 */
package com.daltenix.lyricalstatus.quotes.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltenix.lyricalstatus.quotes.fragment.Fragment_Category;
import com.daltenix.lyricalstatus.quotes.fragment.Fragment_Quotes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AdapterHomeFragment extends FragmentStatePagerAdapter {

    public ArrayList<String> mTabHeader;
    /**
     * Keyed by page position; the references are weak, so a fragment the pager has released can
     * still be collected.
     */
    public final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();

    public AdapterHomeFragment(FragmentManager fragmentManager, ArrayList<String> mTabHeader) {
        super(fragmentManager);
        this.mTabHeader = mTabHeader;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new Fragment_Quotes();
            case 1:
                return new Fragment_Category();
            default:
                // Any position past 1 returns null, so a header list with more than two entries
                // yields pages with no fragment.
                return null;
        }
    }

    @Override
    public int getCount() {
        return mTabHeader.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may hand back a fragment restored from saved state instead of calling
        // getItem, so recording here covers both cases.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Null when the page was never instantiated, has been destroyed, or its fragment was
     * collected.
     */
    public Fragment getFragment(final int position) {
        final WeakReference<Fragment> wr = instantiatedFragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabHeader.get(position);
    }
}
