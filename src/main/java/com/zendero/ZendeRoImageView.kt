/*
 * Image view with a configurable outline shadow and pressed-state fading. The constructor reads
 * corner, spot color, scale and vertical shift from the ZendeRoView attributes. applyShadow then
 * installs a ShadowOutlineProvider, sets shadow colors on API 28 and up and captures alpha as the
 * resting value. refreshShadow reruns that step, and clicks go through clickDelegate, which is
 * released on detach.
 */
package com.zendero

import com.zendero.consumer.app.R
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import ui.ShadowOutlineProvider
import ui.TouchClickDelegate

class ZendeRoImageView : AppCompatImageView {

    private var shadowCorner: Float = 0f
    private var shadowColor: Int = 0
    private var shadowScaleX: Float = 1f
    private var shadowScaleY: Float = 1f
    private var shadowShiftY: Int = 0
    private var outlineProvider: ShadowOutlineProvider? = null
    private val clickDelegate = TouchClickDelegate()
    private var originalAlpha: Float = 0f


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ZendeRoView, 0, 0
        )

        try {
            shadowCorner = a.getDimension(R.styleable.ZendeRoView_shadowCorner, 0f)
            shadowColor = a.getColor(R.styleable.ZendeRoView_shadowColor, 0xAAFFFFFF.toInt())
            shadowScaleX = a.getFloat(R.styleable.ZendeRoView_shadowScaleX, 1f)
            shadowScaleY = a.getFloat(R.styleable.ZendeRoView_shadowScaleY, 1f)

            // The shift is read as text, defaulting to "7dp"; at density 3 that default gives 21
            // px.
            val shadowShiftYStr = a.getString(R.styleable.ZendeRoView_shadowShiftY) ?: "7dp"
            val cleanShadowShiftYStr = shadowShiftYStr.lowercase().replace("dp", "")

            // Accepts an optional minus and decimals, e.g. "12.5dp" at density 2 gives 25 px.
            // Other text such as "abc" leaves shadowShiftY at 0.
            if (cleanShadowShiftYStr.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                shadowShiftY =
                    (cleanShadowShiftYStr.toFloat() * context.resources.displayMetrics.density).toInt()
            }
        } finally {
            a.recycle()
        }

        applyShadow()
    }

    private fun applyShadow() {
        outlineProvider = ShadowOutlineProvider(shadowCorner, shadowScaleX, shadowScaleY,shadowShiftY)
        setOutlineProvider(outlineProvider)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.outlineSpotShadowColor = shadowColor
            // This color's alpha byte is 00, so the ambient shadow is fully transparent.
            this.outlineAmbientShadowColor = Color.parseColor("#006e6e6e")
        }
        // ACTION_UP and ACTION_CANCEL reset alpha to this captured value.
        originalAlpha = alpha
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clickDelegate.release()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disabled views get no fading but still pass the event to the superclass.
        if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    alpha = originalAlpha * 0.65f
                }

                MotionEvent.ACTION_MOVE -> {
                    alpha = originalAlpha * 0.65f
                }

                MotionEvent.ACTION_UP -> {
                    alpha = originalAlpha
                }

                MotionEvent.ACTION_CANCEL -> {
                    alpha = originalAlpha
                }
            }
        }

        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // View.setOnClickListener also makes the view clickable, and l is handed to the delegate.
        super.setOnClickListener(clickDelegate.clickListener())
        clickDelegate.setOnClickListener(l)
    }

    /**
     * Recaptures the current alpha as the resting value. If called mid-press, the dimmed alpha
     * becomes the new resting value.
     */
    fun refreshShadow() {
        applyShadow()
    }
}
