/*
 * Registers a touch listener that sets, on each touch event, whether the parent may intercept
 * drags on this list.
 */
package app.util

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlin.math.abs

// Stops the parent from taking over mostly horizontal drags on this list.
fun EpoxyRecyclerView.attachScrollGuard() {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        // Coordinates of the previous event, updated after every action, so each move delta is
        // measured per event, not from the down point.
        private var lastX = 0f
        private var lastY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = abs(e.x - lastX)
                    val deltaY = abs(e.y - lastY)
                    // For example, a step of dx 3 and dy 12 pixels releases the parent, while dx 3
                    // and dy 8 leaves the last setting unchanged.
                    if (deltaX > deltaY) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (deltaY > 10) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            lastX = e.x
            lastY = e.y
            // Returning false leaves every event to the list's own scrolling.
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    })
}
