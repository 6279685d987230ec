package com.daltenix.lyricalstatus.createquote.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltenix.lyricalstatus.quotes.adapter.AdapterHomeFragment;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Color_Options;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Gradient_Options;

import java.util.ArrayList;

/**
 * Pager of the colour picker dialog: 0 is the solid colours tab, 1 the gradients tab. getFragment
 * gives the dialog the live page.
 */
public class AdapterColorPicker extends AdapterHomeFragment {

    public AdapterColorPicker(FragmentManager fragmentManager, ArrayList<String> mTabHeader) {
        super(fragmentManager, mTabHeader);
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
}
