/*
 * Text view that shows its XML text color with a configurable alpha and dims that color while
 * pressed. The constructor reads text_alpha and an optional colors array, then applyCurrentColor
 * keeps only the RGB part as hexColor. Touch handling and setTextColorByIndex rebuild the color
 * from hexColor and textAlpha. Clicks go through clickDelegate, which is released on detach.
 */
package com.zendero

import com.zendero.consumer.app.R
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import ui.TouchClickDelegate

class ZendeRoAvocadoTextView : AppCompatTextView {
    private var currentColor: Int = 0
    /**
     * RGB of the shown color as "#RRGGBB"; every recolor is rebuilt from this string with a chosen
     * alpha.
     */
    private var hexColor: String = ""
    private var colors: IntArray = intArrayOf()
    private val clickDelegate = TouchClickDelegate()
    private var textAlpha: Float = 0f

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ZendeRoAvocadoTextView, 0, 0
        )

        try {
            textAlpha = a.getFloat(R.styleable.ZendeRoAvocadoTextView_text_alpha, 1f)

            val colorsId = a.getResourceId(R.styleable.ZendeRoAvocadoTextView_colors, 0)
            // getResourceId returns the default 0 when colors is unset, so colors stays empty.
            if (colorsId > 0) {
                colors = a.resources.getIntArray(colorsId)
            }
        } finally {
            a.recycle()
        }

        applyCurrentColor()
    }

    private fun applyCurrentColor() {
        currentColor = currentTextColor

        // Drops the alpha byte, e.g. 0x801A2B3C becomes 0x1A2B3C and is formatted as "#1A2B3C".
        val rgb = currentColor and 0x00FFFFFF

        hexColor = String.format("#%06X", rgb)

        super.setTextColor(hexToArgb(hexColor, textAlpha))

        // A non-clickable view returns false on ACTION_DOWN and would never get the UP that
        // restores the color.
        isClickable = true
    }

    private fun hexToArgb(hexColor: String, alpha: Float): Int {
        val cleanColor = hexColor.replace("#", "")
        val int = cleanColor.toInt(16)

        // The alpha fraction is scaled to 0..255 and truncated: 1f gives 255 and 0.65f gives 165.
        return Color.argb(
            (alpha * 255).toInt(),
            (int and 0xFF0000) shr 16,
            (int and 0xFF00) shr 8,
            int and 0xFF
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clickDelegate.release()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The pressed color uses 65% of textAlpha, so with textAlpha 1 the alpha channel
                // is 165.
                super.setTextColor(hexToArgb(hexColor, textAlpha *0.65f))
            }
            MotionEvent.ACTION_MOVE -> {
                super.setTextColor(hexToArgb(hexColor, textAlpha *0.65f))
            }
            MotionEvent.ACTION_UP -> {
                // UP and CANCEL restore the full textAlpha.
                super.setTextColor(hexToArgb(hexColor, textAlpha))
            }
            MotionEvent.ACTION_CANCEL -> {
                super.setTextColor(hexToArgb(hexColor, textAlpha))
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * The view registers the delegate's listener and passes l to the delegate rather than
     * registering l itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(clickDelegate.clickListener())
        clickDelegate.setOnClickListener(l)
    }

    /**
     * Only stores the value, which takes effect at the next rebuild, such as a touch or
     * setTextColorByIndex.
     */
    fun setTextAlpha(value: Float) {
        this.textAlpha = value
    }

    fun setTextColorByIndex(index: Int) {
        // Throws if index is outside colors, which is empty when no colors array was set.
        currentColor = colors[index]
        hexColor = String.format("#%06X", currentColor and 0x00FFFFFF)
        super.setTextColor(hexToArgb(hexColor, textAlpha))
    }
}
