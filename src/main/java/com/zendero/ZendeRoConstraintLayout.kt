/*
 * Constraint layout that casts a configurable outline shadow and fades while pressed. The
 * constructor reads corner, spot and ambient colors, scale and a vertical shift from the
 * ZendeRoView attributes. applyShadow then installs a ShadowOutlineProvider, sets shadow colors on
 * API 28 and up, and captures alpha as the resting value for touch feedback. Clicks go through
 * clickDelegate, which is released on detach.
 */
package com.zendero

import com.zendero.consumer.app.R
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import ui.ShadowOutlineProvider
import ui.TouchClickDelegate

class ZendeRoConstraintLayout : ConstraintLayout {

    private var shadowCorner: Float = 0f
    private var shadowColor: Int = 0
    private var ambientColor: Int = 0
    private var shadowScaleX: Float = 1f
    private var shadowScaleY: Float = 1f
    private var shadowShiftY: Int = 0
    private var outlineProvider: ShadowOutlineProvider? = null
    private val clickDelegate = TouchClickDelegate()
    private var originalAlpha: Float = 0f
    /**
     * When false, touches go to the superclass with no alpha change.
     */
    var forceTouchEffect: Boolean = true

    /**
     * The three-argument constructor has already run applyShadow, so this builds a second provider
     * from the same fields.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        applyShadow()
    }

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
            ambientColor = a.getColor(R.styleable.ZendeRoView_ambient, 0xAAFFFFFF.toInt())
            shadowScaleX = a.getFloat(R.styleable.ZendeRoView_shadowScaleX, 1f)
            shadowScaleY = a.getFloat(R.styleable.ZendeRoView_shadowScaleY, 1f)

            // The shift is read as text, defaulting to "7dp", and only the number before "dp" is
            // used.
            val shadowShiftYStr = a.getString(R.styleable.ZendeRoView_shadowShiftY) ?: "7dp"
            val cleanShadowShiftYStr = shadowShiftYStr.lowercase().replace("dp", "")

            // Accepts an optional minus and decimals, e.g. "-1.5dp" at density 3 gives -4.5,
            // truncated to -4 px. Text such as "4px" leaves shadowShiftY at 0.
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
        // The spot and ambient shadow color setters exist only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.outlineSpotShadowColor = shadowColor
            this.outlineAmbientShadowColor = ambientColor
        }

        // Rests at the alpha present now; ACTION_UP and ACTION_CANCEL reset alpha to it,
        // overriding changes made afterwards.
        originalAlpha = alpha

        // Keeps the layout receiving MOVE and UP after ACTION_DOWN, so the pressed alpha is
        // restored.
        isClickable = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clickDelegate.release()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (forceTouchEffect) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Pressed alpha is 65% of the resting value, e.g. 1.0 becomes 0.65.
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
        // The delegate's listener is registered, and l is handed to the delegate.
        super.setOnClickListener(clickDelegate.clickListener())
        clickDelegate.setOnClickListener(l)
    }
}
