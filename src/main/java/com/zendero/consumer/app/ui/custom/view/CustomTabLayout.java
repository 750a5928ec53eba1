/*
 * TabLayout that, before each measure pass, gives every tab a minimum width of the screen width
 * divided by the tab count, so few tabs spread across the screen; for example 1080 pixels over 4
 * tabs gives 270 each.
 */
package com.zendero.consumer.app.ui.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup mTabStrip = (ViewGroup) getChildAt(0);
        int tabCount = mTabStrip.getChildCount();
        // Skipped when there are no tabs, avoiding division by zero.
        if (tabCount != 0) {
            int tabMinimumWidth = Integer.valueOf(getContext().getResources().getDisplayMetrics().widthPixels / tabCount);
            for (int i = 0; i < tabCount; i++) {
                View tab = mTabStrip.getChildAt(i);
                tab.setMinimumWidth(tabMinimumWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
