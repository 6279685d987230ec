/*
 * Maps pager positions to the two watermark shadow fragments and creates a new fragment on every
 * getItem call. getCount and getPageTitle both read the header list given to the constructor. If
 * that list has more than two entries, getItem returns null for the extra positions.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltenix.lyricalstatus.createquote.fragment.Fragment_WM_Font_Shadows;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_WM_Shadow_Color;

import java.util.ArrayList;

/**
 * Pager of the watermark shadow dialog: 0 shadow size, 1 shadow colour.
 */
public class AdapterWMShadowFragment extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so later changes the caller makes to this list show up in the page count
     * and titles.
     */
    public ArrayList<String> mTabHeader;

    public AdapterWMShadowFragment(FragmentManager fragmentManager, ArrayList<String> mTabHeader) {
        super(fragmentManager);
        this.mTabHeader = mTabHeader;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new Fragment_WM_Font_Shadows();
            case 1:
                return new Fragment_WM_Shadow_Color();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mTabHeader.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must lie within the header list, or get throws.
        return mTabHeader.get(position);
    }
}
