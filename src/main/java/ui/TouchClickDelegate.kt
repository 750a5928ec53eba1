/*
 * Keeps one replaceable listener behind a fixed platform listener.
 */
package ui

import android.view.View

/**
 * Holds a view's click listener. The view registers clickListener() with the platform and hands
 * the caller's listener to setOnClickListener; release(), called when the view is detached, keeps
 * it, since a view can come back (a dialog shown again) and its caller set the listener only once.
 */
class TouchClickDelegate {
    private var listener: View.OnClickListener? = null

    fun setOnClickListener(l: View.OnClickListener?) {
        listener = l
    }

    /**
     * The wrapper reads the field at click time, so a later setOnClickListener takes effect
     * without registering again, and with no listener a tap does nothing. Each call returns a new
     * wrapper.
     */
    fun clickListener(): View.OnClickListener = View.OnClickListener { listener?.onClick(it) }

    fun release() {
    }
}
