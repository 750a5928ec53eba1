/*
 * Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator), which no registry
 * here serves. It draws one dot per page of the attached ViewPager, the selected one darker.
 */
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

open class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var viewPager: ViewPager? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun attachToViewPager(pager: ViewPager?) {
        viewPager = pager
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pager = viewPager ?: return
        val count = pager.adapter?.count ?: 0
        val radius = height / 4f
        // Every page gets a full-size dot, while the library shows only a few and shrinks those
        // toward the edges.
        for (i in 0 until count) {
            paint.color = if (i == pager.currentItem) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(radius * 2 + i * radius * 4, height / 2f, radius, paint)
        }
    }
}
