/*
 * Returns the pixel width of the text's tight bounds under the view's paint, without padding.
 */
package app.util

import android.graphics.Rect

import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.measureTextWidth(): Int {
    val text = this.text.toString()
    val bounds = Rect()
    paint.getTextBounds(text, 0, text.length, bounds)
    return bounds.width()
}
