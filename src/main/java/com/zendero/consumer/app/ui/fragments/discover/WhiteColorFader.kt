package com.zendero.consumer.app.ui.fragments.discover

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zendero.consumer.app.R

/**
 * Channel arithmetic below truncates with toInt, so results round down, never up.
 */
@Suppress("MagicNumber")
object WhiteColorFader {
    /**
     * Resolved anew on each read, so one call may look the colour up several times.
     */
    private val Context.whiteColor: Int
        get() = ContextCompat.getColor(this, R.color.color_white)

    /**
     * Returns the white color with its alpha scaled by [alpha].
     */
    fun withAlpha(context: Context, alpha: Float): Int {
        // Alpha is multiplied by [alpha] and truncated; with full alpha 255 and 0.5 the result is
        // 127. Colour channels are kept.
        return Color.argb(
            (Color.alpha(context.whiteColor) * alpha).toInt(),
            Color.red(context.whiteColor),
            Color.green(context.whiteColor),
            Color.blue(context.whiteColor),
        )
    }

    /**
     * Returns the white color darkened towards black by [amount],
     * keeping its alpha unchanged.
     */
    fun darken(context: Context, amount: Float): Int {
        // At amount 0 the colour is returned unchanged; at 1 every channel becomes 0.
        val fadesColor = context.whiteColor

        val red = (Color.red(fadesColor) * (1 - amount)).toInt()
        val green = (Color.green(fadesColor) * (1 - amount)).toInt()
        val blue = (Color.blue(fadesColor) * (1 - amount)).toInt()
        val alpha = Color.alpha(fadesColor) * 1 // Alpha stays unchanged.

        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Returns the white color darkened towards black by [amount], with its
     * alpha scaled by [amount]; when [amount] is zero the alpha is kept.
     */
    fun blend(context: Context, amount: Float): Int {
        val fadesColor = context.whiteColor

        // A channel of 255 at amount 0.5 becomes 127.
        val red = (Color.red(fadesColor) * (1 - amount)).toInt()
        val green = (Color.green(fadesColor) * (1 - amount)).toInt()
        val blue = (Color.blue(fadesColor) * (1 - amount)).toInt()
        // At zero the full alpha is kept instead of scaling it to nothing.
        val alpha = if (amount == 0f)
            Color.alpha(fadesColor) * 1
        else
            (Color.alpha(fadesColor) * amount).toInt()

        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Returns the white color darkened towards black by [amount], with its
     * alpha scaled by [amount].
     */
    fun fadeAlpha(context: Context, amount: Float): Int {
        // Same as blend except at zero, where the alpha becomes 0 instead of being kept.
        val fadesColor = context.whiteColor

        val red = (Color.red(fadesColor) * (1 - amount)).toInt()
        val green = (Color.green(fadesColor) * (1 - amount)).toInt()
        val blue = (Color.blue(fadesColor) * (1 - amount)).toInt()
        val alpha = Color.alpha(fadesColor) * amount

        return Color.argb(alpha.toInt(), red, green, blue)
    }
}
