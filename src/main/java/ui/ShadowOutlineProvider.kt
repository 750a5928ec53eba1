/*
 * Computes a shrunken, shifted rounded rectangle from the view's current size each time the
 * outline is requested.
 */
package ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline for the elevation shadow: the view's bounds scaled by scaleX and scaleY about the
 * centre, moved down by shiftY pixels, with rounded corners of the given radius.
 */
class ShadowOutlineProvider(
    private val corner: Float,
    private val scaleX: Float,
    private val scaleY: Float,
    private val shiftY: Int
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val w = (view.width * scaleX).toInt()
        val h = (view.height * scaleY).toInt()
        // Integer division centres the box. A 200 by 100 view with scaleX 0.9 and scaleY 0.8 gives
        // a 180 by 80 box at left 10 and top 10 plus shiftY.
        val left = (view.width - w) / 2
        val top = (view.height - h) / 2 + shiftY
        outline.setRoundRect(left, top, left + w, top + h, corner)
    }
}
