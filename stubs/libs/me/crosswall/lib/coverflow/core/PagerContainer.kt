/*
 * Stand-in for PagerContainer of the coverflow library (me.crosswall.lib.coverflow), which no
 * registry here serves: a frame around a ViewPager that lets neighbouring pages show beside the
 * current one. It hands out the ViewPager laid out inside it, or makes one when it holds none.
 */
package me.crosswall.lib.coverflow.core

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager

open class PagerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        clipChildren = false
    }

    val viewPager: ViewPager
        get() = children.filterIsInstance<ViewPager>().firstOrNull()
            ?: ViewPager(context).also {
                // A pager is made when none exists, while the library's container throws unless
                // its first child is a ViewPager.
                it.id = generateViewId()
                addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
}
