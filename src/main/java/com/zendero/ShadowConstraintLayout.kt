/*
 * Reads the corner, scale and vertical shift from the styled attributes once, at construction. It
 * installs a ShadowOutlineProvider built from them, and on Android P and later it also sets the
 * spot shadow colour. Changing those attributes later has no effect.
 */
package com.zendero

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendero.consumer.app.R
import ui.ShadowOutlineProvider

/**
 * ConstraintLayout with the outline shadow of the ZendeRoView attributes, without the press
 * dimming of ZendeRoConstraintLayout.
 */
class ShadowConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ZendeRoView, 0, 0)
        try {
            // The shift is read as text, so "4dp" and "4" both mean 4 dp, and missing or
            // unparsable text gives 0. It is then scaled by density: 4 at density 2 gives 8 px.
            val shiftDp = (a.getString(R.styleable.ZendeRoView_shadowShiftY) ?: "0").lowercase()
                .replace("dp", "").toFloatOrNull() ?: 0f
            outlineProvider = ShadowOutlineProvider(
                a.getDimension(R.styleable.ZendeRoView_shadowCorner, 0f),
                a.getFloat(R.styleable.ZendeRoView_shadowScaleX, 1f),
                a.getFloat(R.styleable.ZendeRoView_shadowScaleY, 1f),
                (shiftDp * resources.displayMetrics.density).toInt()
            )
            // outlineSpotShadowColor exists only from API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineSpotShadowColor = a.getColor(R.styleable.ZendeRoView_shadowColor, 0xAAFFFFFF.toInt())
            }
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            a.recycle()
        }
    }
}
