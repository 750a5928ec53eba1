/*
 * ViewPager whose swipe paging stays off until setScrollable(true); while off, both touch handlers
 * return false, so touches pass on without moving the pages.
 */
package com.zendero.consumer.app.ui.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Starts false, so a new pager ignores swipes.
     */
    private boolean scrollable = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollable ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollable ? super.onTouchEvent(event) : false;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
