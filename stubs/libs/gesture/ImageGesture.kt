/*
 * Stand-in for a pinch-zoom image library (the app names it gesture.ImageGesture) that no
 * registry here serves: a registered view grows and shrinks with a two-finger pinch, between its
 * own size and four times that, and springs back to its size when the fingers lift.
 */
package gesture

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

object ImageGesture {

    /** Stops pinch-zoom on [view] and puts it back at its own size. */
    fun unregister(view: View) {
        view.setOnTouchListener(null)
        view.scaleX = 1f
        view.scaleY = 1f
    }

    class Builder(private val dialog: Dialog) {
        private var target: View? = null
        private var listener: GestureListener? = null

        fun target(view: View) = apply { target = view }

        fun listener(listener: GestureListener) = apply { this.listener = listener }

        @SuppressLint("ClickableViewAccessibility")
        fun register() {
            val view = target ?: return
            var zooming = false
            val detector = ScaleGestureDetector(dialog.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    if (!zooming) {
                        zooming = true
                        listener?.onGestureStarted(view)
                    }
                    return true
                }

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val scale = (view.scaleX * detector.scaleFactor).coerceIn(1f, 4f)
                    view.scaleX = scale
                    view.scaleY = scale
                    return true
                }
            })
            view.setOnTouchListener { _, event ->
                detector.onTouchEvent(event)
                val action = event.actionMasked
                if (zooming && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                    zooming = false
                    view.scaleX = 1f
                    view.scaleY = 1f
                    listener?.onGestureEnded(view)
                }
                true
            }
        }
    }
}
