/*
 * Button that fades to 65% of its opacity while pressed and restores it on release or cancel.
 */
package com.zendero

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton

class ZendeRoWhiteButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    private var baseAlpha: Float = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The resting alpha is captured on each DOWN, so alpha changes made between
                // presses are respected. For example, 0.8 dims to 0.52 and returns to 0.8 on UP.
                baseAlpha = alpha
                alpha = baseAlpha * 0.65f
            }
            MotionEvent.ACTION_MOVE -> {
                alpha = baseAlpha * 0.65f
            }
            MotionEvent.ACTION_CANCEL -> {
                alpha = baseAlpha
            }
            MotionEvent.ACTION_UP -> {
                alpha = baseAlpha
            }
        }

        // The background always stays fully opaque
        this.background.alpha = 255
        // super handles the event afterwards, so pressed state and click handling are unchanged.
        return super.onTouchEvent(event)
    }
}
