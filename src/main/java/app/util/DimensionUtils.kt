/*
 * Every helper, top-level function and extension here calls dpToPx, so they all convert the same
 * way.
 */
package app.util

import android.content.res.Resources

/**
 * Converts dp to whole pixels with the display density, e.g. 8 dp gives 16 px at density 2.
 */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)
}

fun dp(dp: Int): Int = DimensionUtils.dpToPx(dp)

fun dpToPx(dp: Int): Int = DimensionUtils.dpToPx(dp)

val Int.dp: Int get() = DimensionUtils.dpToPx(this)

val Int.dpToPx: Int get() = DimensionUtils.dpToPx(this)

/**
 * Without the JvmName, this extension would compile to the same static dpToPx(int) as the
 * top-level function above.
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = DimensionUtils.dpToPx(this)

fun Int.toPx(): Int = DimensionUtils.dpToPx(this)

fun Int.toPixels(): Int = DimensionUtils.dpToPx(this)
