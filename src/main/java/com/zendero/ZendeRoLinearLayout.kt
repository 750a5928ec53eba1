/*
 * Linear layout that fades to 65% of its alpha while pressed and routes clicks through
 * clickDelegate. The delegate is released on detach.
 */
package com.zendero

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import ui.TouchClickDelegate

class ZendeRoLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var originalAlpha: Float = 0f
    private val clickDelegate = TouchClickDelegate()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clickDelegate.release()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The resting alpha is captured at each ACTION_DOWN, so alpha set between gestures
                // is kept, e.g. 0.8 dims to 0.52.
                originalAlpha = this.alpha
                this.alpha = originalAlpha * 0.65f
            }

            MotionEvent.ACTION_MOVE -> {
                this.alpha = originalAlpha * 0.65f
            }

            MotionEvent.ACTION_UP -> {
                // UP and CANCEL restore the alpha captured at the last ACTION_DOWN.
                this.alpha = originalAlpha
            }

            MotionEvent.ACTION_CANCEL -> {
                this.alpha = originalAlpha
            }
        }

        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(clickDelegate.clickListener())
        clickDelegate.setOnClickListener(l)
    }
}
