/*
 * Edit text that, while enabled, fades to 65% of its starting alpha during a press. Clicks go
 * through clickDelegate, which is released on detach.
 */
package com.zendero

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import ui.TouchClickDelegate

class ZendeRoEditext(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private val clickDelegate = TouchClickDelegate()
    /**
     * Initialized after the superclass constructor, so this is the alpha from XML or the default.
     * ACTION_UP and ACTION_CANCEL reset alpha to it, overriding later changes.
     */
    private var originalAlpha: Float = alpha

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clickDelegate.release()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disabled fields get no fading but still pass the event to the superclass.
        if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    alpha = originalAlpha * 0.65f
                }

                MotionEvent.ACTION_MOVE -> {
                    alpha = originalAlpha * 0.65f
                }

                MotionEvent.ACTION_UP -> {
                    alpha = originalAlpha
                }

                MotionEvent.ACTION_CANCEL -> {
                    alpha = originalAlpha
                }
            }
        }

        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(clickDelegate.clickListener())
        clickDelegate.setOnClickListener(l)
    }
}
