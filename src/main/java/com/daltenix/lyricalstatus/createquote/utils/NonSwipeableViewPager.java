/*
 * A ViewPager whose two touch hooks both return false, so it neither steals touches from its pages
 * nor responds to drags.
 */
package com.daltenix.lyricalstatus.createquote.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes, so its pages change only through its tabs (setCurrentItem).
 */
public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every gesture with the child views inside the current page.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false marks the event as not consumed, so it is passed back up instead of
        // moving the pager.
        return false;
    }
}
