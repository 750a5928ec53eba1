/*
 * Shrinks an image view's height toward a target with a quintic ease-out curve, one step per post
 * to the view's message queue. setTargetHeight must come before start, since start divides the
 * view's current bottom by the target. run then reposts itself until the computed ratio reaches 1
 * or stop sets finished.
 */
package app.util

import android.os.SystemClock
import android.view.animation.Interpolator
import androidx.appcompat.widget.AppCompatImageView

class ViewHeightAnimator(view: AppCompatImageView) : Runnable {

    private val view: AppCompatImageView? = view
    private var startTime = 0L
    private var finished = true
    private var startRatio = 0f
    private var duration: Long = 0
    private var targetHeight = 0

    private val interpolator = Interpolator { t ->
        val f = t - 1.0f
        // Eases out: 0 maps to 0 and 1 maps to 1, with most of the change happening early.
        f * f * f * f * f + 1.0f
    }

    fun stop() {
        finished = true
    }

    fun isFinished() = finished

    fun setTargetHeight(targetHeight: Int) {
        this.targetHeight = targetHeight
    }

    fun start(durationMs: Long) {
        view?.let {
            // Uptime since boot, which advances while the thread idles. run() reads the same clock.
            startTime = SystemClock.uptimeMillis()
            duration = durationMs
            // Example: a bottom of 600 and a target of 300 give a startRatio of 2. Halfway
            // through, the curve gives 0.96875, so the ratio is 1.03125 and the height is 309.
            startRatio = it.bottom.toFloat() / targetHeight
            finished = false
            it.post(this)
        }
    }

    override fun run() {
        view?.let {
            if (!finished) {
                if (startRatio > 1.0) {
                    val currentTime = SystemClock.uptimeMillis()
                    val ellapsed = (currentTime - startTime).toFloat() / duration
                    val ratio = startRatio - (startRatio - 1.0f) * interpolator.getInterpolation(ellapsed)

                    val lp = it.layoutParams
                    if (ratio > 1.0f) {
                        lp.height = (targetHeight * ratio).toInt()
                        it.layoutParams = lp
                        it.post(this)
                    } else {
                        finished = true
                    }
                }
            }
        }
    }
}
