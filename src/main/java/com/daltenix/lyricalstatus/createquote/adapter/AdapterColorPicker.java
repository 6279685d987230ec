package com.daltenix.lyricalstatus.createquote.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Color_Options;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Gradient_Options;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Pager of the colour picker dialog: 0 is the solid colours tab, 1 the gradients tab. getFragment
 * gives the dialog the live page.
 */
public class AdapterColorPicker extends FragmentStatePagerAdapter {

    public ArrayList<String> mTabHeader;
    public final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();

    public AdapterColorPicker(FragmentManager fragmentManager, ArrayList<String> mTabHeader) {
        super(fragmentManager);
        this.mTabHeader = mTabHeader;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new Fragment_Color_Options();
            case 1:
                return new Fragment_Gradient_Options();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mTabHeader.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records restored pages too, which super returns without calling getItem.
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
     * Returns null when the page was never instantiated, was destroyed, or has been
     * garbage-collected.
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
