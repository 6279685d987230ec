/*
 * Supplies the three pages of the premium images pager and recolours their tab headers. getItem
 * builds a new fragment for positions 0 to 2 and returns null for any other position. Page count
 * and titles come from the AdapterHomeFragment base, built from the header list. SetOnSelectView
 * and SetUnSelectView both go through setTabColor and differ only in the colour resource they
 * pass.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.daltenix.lyricalstatus.quotes.adapter.AdapterHomeFragment;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Premium_Category;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Premium_Stared;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Premium_Used;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Pager of the premium images screen: 0 categories, 1 starred, 2 used. It also colours the custom
 * tab views of the selected and unselected tabs.
 */
public class AdapterPremiumFragment extends AdapterHomeFragment {

    public AdapterPremiumFragment(FragmentManager fragmentManager, ArrayList<String> mTabHeader) {
        super(fragmentManager, mTabHeader);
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

    /**
     * Draws the tab at position in the selected colour (the custom_tab_view set by the activity).
     */
    public void SetOnSelectView(Activity mContext, TabLayout tabLayout, int position) {
        setTabColor(tabLayout, position, mContext.getResources().getColor(R.color.lightBlack));
    }

    /**
     * Paints the tab at position in the grey colour.
     */
    public void SetUnSelectView(Activity mContext, TabLayout tabLayout, int position) {
        setTabColor(tabLayout, position, mContext.getResources().getColor(R.color.grey));
    }

    private void setTabColor(TabLayout tabLayout, int position, int color) {
        // Throws a NullPointerException if no tab exists at position or the tab has no custom
        // view. The colour goes to the label text and, through a colour filter, to the icon.
        View tabView = tabLayout.getTabAt(position).getCustomView();
        ((TextView) tabView.findViewById(R.id.tv_custom_tab)).setTextColor(color);
        ((ImageView) tabView.findViewById(R.id.iv_custom_tab)).setColorFilter(color);
    }
}
