/*
 * Reads the start percent, start angle, colors and stroke width from XML attributes once;
 * afterwards only setPercent changes anything and triggers a redraw. Each draw paints the full
 * ring in bgColor, then a foreground arc over it. That arc uses a sweep gradient rotated so the
 * gradient begins at startAngle rather than at 3 o'clock.
 */
package com.zendero.consumer.app.ui.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.zendero.consumer.app.R

/**
 * A ring: the whole circle in bgColor, and over it an arc of percent (0-100) of the circle from
 * startAngle, shaded from fgColorStart to fgColorEnd.
 */
class ColorfulRingProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var percent: Float
    private val startAngle: Float
    private val bgColor: Int
    private val fgColorStart: Int
    private val fgColorEnd: Int
    /**
     * One stroked Paint with round caps serves both arcs. onDraw swaps its shader and color
     * between them.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val oval = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ColorfulRingProgressView)
        try {
            percent = a.getFloat(R.styleable.ColorfulRingProgressView_percent, 0f)
            startAngle = a.getFloat(R.styleable.ColorfulRingProgressView_startAngle, 0f)
            bgColor = a.getColor(R.styleable.ColorfulRingProgressView_bgColor, Color.LTGRAY)
            fgColorStart = a.getColor(R.styleable.ColorfulRingProgressView_fgColorStart, Color.YELLOW)
            fgColorEnd = a.getColor(R.styleable.ColorfulRingProgressView_fgColorEnd, Color.RED)
            // The default stroke is 8dp in pixels, for example 24px at density 3.
            paint.strokeWidth = a.getDimension(
                R.styleable.ColorfulRingProgressView_strokeWidth, 8 * resources.displayMetrics.density
            )
        } finally {
            a.recycle()
        }
    }

    fun getPercent(): Float = percent

    fun setPercent(percent: Float) {
        this.percent = percent
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the stroke's outer edge inside the padding instead of
        // clipped at the view's bounds.
        val inset = paint.strokeWidth / 2
        oval.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        // Clears the gradient left by the previous draw. Otherwise the background ring would be
        // painted with it instead of bgColor.
        paint.shader = null
        paint.color = bgColor
        canvas.drawArc(oval, 0f, 360f, false, paint)
        val gradient = SweepGradient(oval.centerX(), oval.centerY(), fgColorStart, fgColorEnd)
        gradient.setLocalMatrix(Matrix().apply { setRotate(startAngle, oval.centerX(), oval.centerY()) })
        paint.shader = gradient
        // Percent is clamped to 0..100 and scaled by 3.6 degrees, so 25 gives a 90-degree arc.
        // Values below 0 draw nothing; values above 100 fill the ring.
        canvas.drawArc(oval, startAngle, percent.coerceIn(0f, 100f) * 3.6f, false, paint)
    }
}
