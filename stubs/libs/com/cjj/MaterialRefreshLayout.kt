/*
 * Stand-in for MaterialRefreshLayout (com.cjj), which no registry here serves: a frame around
 * one scrolling child. Pulling down while the child is at its top (and the pull is enabled)
 * starts a refresh and calls the listener; finishRefresh() ends it.
 */
package com.cjj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

open class MaterialRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var listener: MaterialRefreshListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val triggerDistance = 64 * resources.displayMetrics.density
    private var downY = 0f

    /** Whether a pull starts a refresh. */
    var isPullEnabled = true

    var isRefreshing = false
        private set

    fun setMaterialRefreshListener(listener: MaterialRefreshListener) {
        this.listener = listener
    }

    /** Starts a refresh as if the user had pulled. */
    fun autoRefresh() {
        if (isRefreshing) return
        isRefreshing = true
        listener?.onRefresh(this)
    }

    fun finishRefresh() {
        isRefreshing = false
    }

    private fun childAtTop() = getChildAt(0)?.canScrollVertically(-1) != true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isPullEnabled || isRefreshing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> return ev.y - downY > touchSlop && childAtTop()
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> if (isPullEnabled && event.y - downY >= triggerDistance) autoRefresh()
        }
        return true
    }
}
