/*
 * Stand-in for EasySnackBar (com.sun.easysnackbar), which no registry here serves: a snackbar
 * whose whole content is a view of the app's own layout. It hands the showing, timing, dismissal
 * and callbacks on to Material's BaseTransientBottomBar. It lives in package easysnackbar, not
 * com.sun.easysnackbar: Robolectric, the host here, loads no com.sun.* class into its Android
 * sandbox, so a view class there can't work with the sandbox's Android classes.
 */
package easysnackbar

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

class EasySnackBar private constructor(parent: ViewGroup, content: View) :
    BaseTransientBottomBar<EasySnackBar>(parent, content, NoContentAnimation) {

    private object NoContentAnimation : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {}
        override fun animateContentOut(delay: Int, duration: Int) {}
    }

    companion object {
        /** Inflates the layout that becomes a bar's content, with the anchor's context. */
        @JvmStatic
        fun inflate(anchor: View, @LayoutRes layout: Int): View =
            LayoutInflater.from(anchor.context).inflate(layout, anchor.rootView as? ViewGroup, false)

        /**
         * Makes a bar showing [content] inside [anchor] (or the anchor's parent when it is no
         * view group) for [duration] (a BaseTransientBottomBar duration), at the top of it when
         * [showOnTop] is set, else at its bottom.
         */
        @JvmStatic
        fun make(anchor: View, content: View, duration: Int, showOnTop: Boolean): EasySnackBar {
            val parent = anchor as? ViewGroup ?: anchor.parent as ViewGroup
            return EasySnackBar(parent, content).setDuration(duration).also { bar ->
                val gravity = if (showOnTop) Gravity.TOP else Gravity.BOTTOM
                when (val params = bar.view.layoutParams) {
                    is CoordinatorLayout.LayoutParams -> params.gravity = gravity
                    is FrameLayout.LayoutParams -> params.gravity = gravity
                }
            }
        }
    }
}
