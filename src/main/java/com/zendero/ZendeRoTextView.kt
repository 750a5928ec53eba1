/*
 * Text view that draws an outline-based drop shadow and fades itself while pressed. The
 * three-argument constructor reads these values from the ZendeRoView styleable: shadow geometry,
 * colour, vertical shift, a custom font and two touch flags. setupShadow then turns them into a
 * ShadowOutlineProvider and a touch filter. setupShadow also captures the current alpha, and
 * onTouchEvent dims from that resting level and restores it. Click listeners are routed through a
 * TouchClickDelegate, which is released when the view is detached.
 */
package com.zendero

import com.zendero.consumer.app.R
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ui.FontLoader
import ui.ShadowOutlineProvider
import ui.TouchClickDelegate

class ZendeRoTextView : AppCompatTextView {
    private val touchHelper = TouchClickDelegate()
    private var effectSelf: Boolean = true
    private var baseAlpha: Float = 0f
    private var shadowCorner: Float = 0f
    private var shadowScaleX: Float = 1f
    private var shadowScaleY: Float = 1f
    private var shadowColor: Int = 0
    private var shadowShiftY: Int = 0
    private var outlineProvider: ShadowOutlineProvider? = null
    var forceTouchEffect = false
    /**
     * This delegates to the three-argument constructor, which already runs setupShadow. This
     * second run replaces the provider and touch listener and re-reads alpha.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        setupShadow()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.ZendeRoView, 0, 0)) {
            try {
                forceTouchEffect = getBoolean(R.styleable.ZendeRoView_forceTouchEffect, false)
                effectSelf = getBoolean(R.styleable.ZendeRoView_effectSlef, true)
                shadowCorner = getDimension(R.styleable.ZendeRoView_shadowCorner, 0f)
                shadowColor = getColor(R.styleable.ZendeRoView_shadowColor, 0xAAFFFFFF.toInt())
                shadowScaleX = getFloat(R.styleable.ZendeRoView_shadowScaleX, 1f)
                shadowScaleY = getFloat(R.styleable.ZendeRoView_shadowScaleY, 1f)
                (getString(R.styleable.ZendeRoView_shadowShiftY) ?: "7dp").lowercase().let {
                    // A missing attribute falls back to 7dp. After lowercasing and removing "dp",
                    // only a plain signed number is accepted. For example, "7dp" at density 2.75
                    // gives 19.25, truncated to 19 px. Anything else, such as "7px", leaves the
                    // shift at 0.
                    val str = it.replace("dp", "")
                    val isDigitsOnly = "-?\\d+(\\.\\d+)?".toRegex().matches(str)
                    if (isDigitsOnly) {
                        shadowShiftY = (str.toFloat() * context.resources.displayMetrics.density).toInt()
                    }
                }

                getString(R.styleable.ZendeRoView_customFont)?.let {
                    // The font is applied only when FontLoader returns a typeface; otherwise the
                    // inherited typeface stays.
                    FontLoader.load(it, context)?.let { typeface ->
                        setTypeface(typeface)
                    }
                }
            } finally {
                // Recycling in finally hands back the TypedArray even if an attribute read throws.
                recycle()
            }

            setupShadow()
        }
    }

    private fun setupShadow() {
        with(
            ShadowOutlineProvider(shadowCorner, shadowScaleX, shadowScaleY, shadowShiftY).also {
                outlineProvider = it
            }
        ) {
            setOutlineProvider(this)
        }
        // The spot shadow colour property exists only from API 28, so older devices keep the
        // platform default.
        if (Build.VERSION.SDK_INT >= 28) {
            this.outlineSpotShadowColor = this@ZendeRoTextView.shadowColor
        }

        // This is the resting alpha for press dimming. It changes only when setupShadow runs
        // again, so call refreshShadow after changing alpha.
        baseAlpha = alpha

        // Touches are swallowed when the self effect is turned off
        this.setOnTouchListener { view, event ->
            shouldConsumeTouch(this@ZendeRoTextView, view, event)
        }

        // Makes the view rebuild its outline from the newly installed provider.
        invalidateOutline()
    }

    private fun shouldConsumeTouch(
        button: ZendeRoTextView,
        view: View,
        event: MotionEvent
    ): Boolean {
        // Returning true from the touch listener ends dispatch there, so onTouchEvent, the press
        // dimming and click handling never run.
        if (!effectSelf) {
            return true
        }
        return false
    }

    fun refreshShadow() {
        setupShadow()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        touchHelper.release()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // forceTouchEffect lets a disabled view still dim. DOWN and MOVE set 65% of the resting
        // alpha, so 1.0 becomes 0.65. UP and CANCEL restore it, and other actions leave alpha
        // unchanged.
        if (isEnabled || forceTouchEffect) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    alpha = baseAlpha * 0.65f
                }
                MotionEvent.ACTION_MOVE -> {
                    alpha = baseAlpha * 0.65f
                }
                MotionEvent.ACTION_CANCEL -> {
                    alpha = baseAlpha
                }
                MotionEvent.ACTION_UP -> {
                    alpha = baseAlpha
                }
            }
        }
        // super still handles every event, so pressed state, clicks and long clicks keep working.
        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The framework sees only the delegate's listener, which also makes the view clickable
        // even when l is null. The caller's listener is held by the delegate.
        super.setOnClickListener(touchHelper.clickListener())
        touchHelper.setOnClickListener(l)
    }
}
