/*
 * Stand-in for the zoom listener of a pinch-zoom image library (the app names it
 * gesture.GestureListener) that no registry here serves: told when a pinch on a registered view
 * starts and when it ends.
 */
package gesture

import android.view.View

interface GestureListener {
    fun onGestureStarted(view: View)
    fun onGestureEnded(view: View)
}
