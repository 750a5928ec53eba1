/*
 * Plain view that shows an outline-based shadow with separate spot and ambient colours and halves
 * its opacity while pressed. The three-argument constructor reads corner, scales, both colours and
 * a vertical shift from the ZendeRoView styleable. setupShadow then installs a
 * ShadowOutlineProvider, records the current alpha as the resting level and makes the view
 * clickable. onTouchEvent dims from and restores to that level, and clicks pass through a
 * TouchClickDelegate released on detach.
 */
package com.zendero

import com.zendero.consumer.app.R
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import ui.ShadowOutlineProvider
import ui.TouchClickDelegate

class ZendeRoView : View {
    private val touchHelper = TouchClickDelegate()
    private var baseAlpha: Float = 0f
    private var shadowCorner: Float = 0f
    private var shadowScaleX: Float = 1f
    private var shadowScaleY: Float = 1f
    private var shadowColor: Int = 0
    private var ambientShadowColor: Int = 0
    var enableTouchEffect = true
    private var shadowShiftY: Int = 0

    /**
     * The delegated constructor has already run setupShadow. This second run rebuilds the provider
     * and re-reads alpha.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        setupShadow()

    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.ZendeRoView, 0, 0)) {
            try {
                shadowCorner = getDimension(R.styleable.ZendeRoView_shadowCorner, 0f)
                shadowColor = getColor(R.styleable.ZendeRoView_shadowColor, 0xAAFFFFFF.toInt())
                shadowScaleX = getFloat(R.styleable.ZendeRoView_shadowScaleX, 1f)
                shadowScaleY = getFloat(R.styleable.ZendeRoView_shadowScaleY, 1f)
                ambientShadowColor = getColor(R.styleable.ZendeRoView_ambient, 0xAAFFFFFF.toInt())
                (getString(R.styleable.ZendeRoView_shadowShiftY) ?: "7dp").lowercase().let {
                    // The default is "7dp". After "dp" is stripped, only a signed number is scaled
                    // by density and truncated. For example, "-3" at density 1.5 gives -4.5, which
                    // becomes -4. Any other text leaves the shift at 0.
                    val str = it.replace("dp", "")
                    val isDigitsOnly = "-?\\d+(\\.\\d+)?".toRegex().matches(str)
                    if (isDigitsOnly) {
                        shadowShiftY = (str.toFloat() * context.resources.displayMetrics.density).toInt()
                    }
                }
            } finally {
                recycle()
            }

            setupShadow()

        }
    }

    private fun setupShadow() {
        outlineProvider = ShadowOutlineProvider(shadowCorner, shadowScaleX, shadowScaleY, shadowShiftY)
        setOutlineProvider(this.outlineProvider)
        // Both shadow colour properties need API 28; earlier devices keep the platform colours.
        if (Build.VERSION.SDK_INT >= 28) {
            this.outlineSpotShadowColor = this@ZendeRoView.shadowColor
            this.outlineAmbientShadowColor = this@ZendeRoView.ambientShadowColor
        }
        // Whatever alpha the view has now becomes the level that presses halve and releases
        // restore.
        baseAlpha = alpha
        // Without clickable, View.onTouchEvent returns false on DOWN. The later MOVE, UP and
        // CANCEL events that restore alpha would then not arrive.
        this.isClickable = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        touchHelper.release()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view never dims here, and enableTouchEffect can switch the effect off at
        // runtime. Pressed alpha is half the resting value, so 0.8 becomes 0.4.
        if (isEnabled && enableTouchEffect) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    alpha = baseAlpha / 2
                }
                MotionEvent.ACTION_MOVE -> {
                    alpha = baseAlpha / 2
                }
                MotionEvent.ACTION_CANCEL -> {
                    alpha = baseAlpha
                }
                MotionEvent.ACTION_UP -> {
                    alpha = baseAlpha
                }
            }
        }

        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Only the delegate's listener is registered with the framework, and the caller's listener
        // is handed to the delegate.
        super.setOnClickListener(touchHelper.clickListener())
        touchHelper.setOnClickListener(l)
    }
}
