/*
 * Computes a card width from the screen width once at startup; cardWidth reads 0 until
 * initScreenMetrics runs.
 */
package app.util

import android.app.Application

import kotlin.math.ceil

object ScreenMetrics {
    private var screenWidth = 0
    var cardWidth = 0
        private set

    fun initScreenMetrics(application: Application) {
        screenWidth = application.resources.displayMetrics.widthPixels
        cardWidth = computeCardWidth()
    }

    private fun computeCardWidth(): Int {
        // Example: width 1080 gives ceil(545.94) = 546, so delta is 0 and the result is dp(7).
        val preferredWidth = ceil(screenWidth * 0.5055).toInt()
        val baseWidth = preferredWidth.toFloat()
        val baseCardWidth = 546f
        val delta = (baseWidth - baseCardWidth) / baseCardWidth
        val scaled = if (baseWidth > baseCardWidth) {
            DimensionUtils.dp(7) + delta * 0.6
        } else {
            // Here delta is negative, so subtracting it raises the value: width 720 gives 364,
            // delta ≈ -0.333, result dp(7) + 0.2, then truncated.
            DimensionUtils.dp(7) - delta * 0.6
        }
        return scaled.toInt()
    }
}
