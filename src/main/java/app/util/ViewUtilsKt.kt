/*
 * Animates a view's height between a given size and the full screen height over 100 ms, running
 * callbacks when the animation starts and once it passes set fractions, and shows styled
 * snackbars. Each height animation passes every frame to a private update handler, which writes
 * the value into the view's layout params through setViewHeight. Callers must be on a thread that
 * can run animators and touch views.
 */
package app.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat.getColor
import androidx.core.widget.ContentLoadingProgressBar
import com.zendero.consumer.app.R
import com.google.android.material.snackbar.Snackbar
import easysnackbar.EasySnackBar

/**
 * Generic view utility extensions used across the UI layer.
 */


fun animateHeightExpand(view: View, startHeight: Int, start: () -> Unit, less78percent: () -> Unit) {
    // Runs from startHeight up to the full screen height, one screen of pixels; every frame goes
    // through onCollapseUpdate.
    val va = ValueAnimator.ofInt(startHeight, sizeFor(1))
    va.addUpdateListener { onCollapseUpdate(less78percent, view, it) }
    va.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator) {

        }

        override fun onAnimationEnd(p0: Animator) {

        }

        override fun onAnimationCancel(p0: Animator) {

        }

        // Only the start callback does anything; the repeat, end and cancel hooks are empty, so
        // callers get no signal when the animation finishes.
        override fun onAnimationStart(p0: Animator) {
            start()
        }


    })

    va.duration = 100 // milliseconds
    va.start()
}

// The height of the given number of screens, in pixels: sizeFor(1) is the full screen height.
private fun sizeFor(screens: Int): Int = Resources.getSystem().displayMetrics.heightPixels * screens

private fun onCollapseUpdate(less78percent: () -> Unit, view: View, animation: ValueAnimator) {
    // less78percent is called on every frame once the animated fraction passes 0.22, not just
    // once, so it must tolerate repeated calls.
    if (animation.animatedFraction > 0.22) {
        less78percent()
    }
    val value = animation.animatedValue as Int
    setViewHeight(view, value)
}

fun animateHeightCollapse(view: View, size: Int, start: () -> Unit, over78percent: () -> Unit) {
    // Runs from the full screen height down to size; every frame goes through onExpandUpdate.
    val va = ValueAnimator.ofInt(sizeFor(1), size)
    va.addUpdateListener { onExpandUpdate(view, over78percent, it) }
    va.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator) {

        }

        override fun onAnimationEnd(p0: Animator) {

        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationStart(p0: Animator) {
            start()
        }


    })

    va.duration = 100 // milliseconds
    va.start()

}

private fun onExpandUpdate(view: View, over78percent: () -> Unit, animation: ValueAnimator) {
    // The view is made visible on each frame, so it shows even if it started hidden.
    view.visibility = View.VISIBLE
    val value = animation.animatedValue as Int
    val size = value
    // over78percent fires on every frame after the fraction passes 0.78, so it may run several
    // times.
    if (animation.animatedFraction > 0.78) {
        over78percent()
    }
    setViewHeight(view, size)
}

fun ContentLoadingProgressBar.resetProgressBar() {
    // Intentionally left empty.
}

/**
 * Reassigning layoutParams rather than only changing the height makes the view request a new
 * layout; the view must already have layout params or this throws.
 */
private fun setViewHeight(inner: View, value: Int) {
    // get the layoutParams for the view
    val lp = inner.layoutParams
    // update the layoutParams height with the new value
    lp.height = value
    // assign the new layoutParams
    inner.layoutParams = lp
}

/**
 * Shows the snackbar at once with centered text and the snack_bar background color, then returns
 * it so the caller can still dismiss it.
 */
fun View.makeSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar {
    val snackbar = Snackbar.make(this, message, duration)
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).textAlignment = View.TEXT_ALIGNMENT_CENTER
    snackbar.view.setBackgroundColor(getColor(context, R.color.snack_bar))
    snackbar.show()
    return snackbar
}

fun View.showTimeoutSnackbar() {
    // Create the snackbar using the custom view in /layout.
    val customView = EasySnackBar.inflate(this, R.layout.custom_snackbar_view)
    // Both views must exist in custom_snackbar_view, or the text and background calls below throw.
    val tvTxt = customView.findViewById<AppCompatTextView>(R.id.tvTxt)
    val rlBackground = customView.findViewById<RelativeLayout>(R.id.rlBackground)
    tvTxt.text = context.getString(R.string.timeout_please_try_again)
    tvTxt.setTextColor(getColor(context, R.color.color_white))
    rlBackground.setBackgroundColor(getColor(context, R.color.color_red))
    val easySnackBar = EasySnackBar.make(
        this, customView,
        0, false
    )
    easySnackBar.show()

}
