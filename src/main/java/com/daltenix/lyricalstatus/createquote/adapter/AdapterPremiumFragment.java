package com.daltenix.lyricalstatus.createquote.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Premium_Category;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Premium_Stared;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Premium_Used;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Pager of the premium images screen: 0 categories, 1 starred, 2 used. It also colours the custom
 * tab views of the selected and unselected tabs.
 */
public class AdapterPremiumFragment extends FragmentStatePagerAdapter {

    public ArrayList<String> mTabHeader;
    public final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();

    public AdapterPremiumFragment(FragmentManager fragmentManager, ArrayList<String> mTabHeader) {
        super(fragmentManager);
        this.mTabHeader = mTabHeader;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new Fragment_Premium_Category();
            case 1:
                return new Fragment_Premium_Stared();
            case 2:
                return new Fragment_Premium_Used();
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

    /**
     * Draws the tab at position in the selected colour (the custom_tab_view set by the activity).
     */
    public void SetOnSelectView(Activity mContext, TabLayout tabLayout, int position) {
        setTabColor(tabLayout, position, mContext.getResources().getColor(R.color.lightBlack));
    }

    public void SetUnSelectView(Activity mContext, TabLayout tabLayout, int position) {
        setTabColor(tabLayout, position, mContext.getResources().getColor(R.color.grey));
    }

    private void setTabColor(TabLayout tabLayout, int position, int color) {
        View tabView = tabLayout.getTabAt(position).getCustomView();
        ((TextView) tabView.findViewById(R.id.tv_custom_tab)).setTextColor(color);
        ((ImageView) tabView.findViewById(R.id.iv_custom_tab)).setColorFilter(color);
    }
}
