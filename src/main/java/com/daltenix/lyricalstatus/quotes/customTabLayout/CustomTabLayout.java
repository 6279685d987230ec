package com.daltenix.lyricalstatus.quotes.customTabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout that also takes CustomTabItem children from XML: each one becomes a tab with its
 * text, icon and custom layout.
 */
public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child instanceof CustomTabItem) {
            CustomTabItem item = (CustomTabItem) child;
            Tab tab = newTab().setText(item.mText).setIcon(item.mIcon);
            if (item.mCustomLayout != 0) {
                tab.setCustomView(item.mCustomLayout);
            }
            addTab(tab);
        } else {
            super.addView(child, params);
        }
    }
}
