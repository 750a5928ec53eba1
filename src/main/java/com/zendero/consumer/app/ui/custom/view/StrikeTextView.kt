/*
 * Text view that, while addStrike is true, draws a horizontal line through its vertical middle
 * from the left edge to the measured text width. The line uses the Paint the caller supplies.
 * paint starts as null, so it must be assigned before setPaintColor is called or a strike is
 * drawn; otherwise the !! throws.
 */
package com.zendero.consumer.app.ui.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.util.measureTextWidth

class StrikeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setPaintColor(color: Int) {
        // color is a color resource id, resolved to an actual color through ContextCompat.
        paint!!.color = ContextCompat.getColor(context, color)
    }

    var paint: Paint? = null

    var addStrike: Boolean = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (addStrike) {
            val startX = 0f
            // Uses integer division, so a height of 41 puts the line at y 20.
            val startY: Float = (height / 2).toFloat()
            val endX: Float = measureTextWidth().toFloat()
            val endY: Float = (height / 2).toFloat()
            canvas.drawLine(startX, startY, endX, endY, paint!!)
        }
    }
}
