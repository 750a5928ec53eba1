/*
 * Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), which no registry here serves.
 * It holds two children: the first is the secondary view behind, the second the main view on top.
 * Dragging the main view to the left reveals the secondary view, at most its width; let go past
 * half of that width it opens, otherwise it closes. The listener hears each move, open and close.
 */
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

open class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface SwipeListener {
        fun onClosed(view: SwipeRevealLayout?)
        fun onOpened(view: SwipeRevealLayout?)
        fun onSlide(view: SwipeRevealLayout?, slideOffset: Float)
    }

    private var listener: SwipeListener? = null
    private var swipeEnabled = true
    private var opened = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startTranslation = 0f

    private val secondaryView: View? get() = if (childCount > 1) getChildAt(0) else null
    private val mainView: View? get() = if (childCount > 1) getChildAt(1) else getChildAt(0)
    private val revealWidth: Float get() = (secondaryView?.width ?: 0).toFloat()

    fun setSwipeListener(listener: SwipeListener) {
        this.listener = listener
    }

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    fun isOpened(): Boolean = opened

    fun open(animate: Boolean) = moveTo(-revealWidth, animate)

    fun close(animate: Boolean) = moveTo(0f, animate)

    private fun moveTo(translation: Float, animate: Boolean) {
        val main = mainView ?: return
        main.animate().cancel()
        if (animate) {
            main.animate().translationX(translation).withEndAction { settle(translation) }.start()
        } else {
            main.translationX = translation
            settle(translation)
        }
    }

    private fun settle(translation: Float) {
        val nowOpen = translation != 0f
        listener?.onSlide(this, slideOffset())
        if (nowOpen != opened) {
            opened = nowOpen
            if (nowOpen) listener?.onOpened(this) else listener?.onClosed(this)
        }
    }

    private fun slideOffset(): Float =
        if (revealWidth == 0f) 0f else -(mainView?.translationX ?: 0f) / revealWidth

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startTranslation = mainView?.translationX ?: 0f
            }
            MotionEvent.ACTION_MOVE -> return abs(ev.x - downX) > touchSlop
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnabled) return super.onTouchEvent(event)
        val main = mainView ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startTranslation = main.translationX
            }
            MotionEvent.ACTION_MOVE -> {
                main.translationX = (startTranslation + event.x - downX).coerceIn(-revealWidth, 0f)
                listener?.onSlide(this, slideOffset())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (slideOffset() > 0.5f) open(true) else close(true)
        }
        return true
    }
}
