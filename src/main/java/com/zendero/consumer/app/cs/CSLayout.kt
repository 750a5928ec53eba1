/*
 * A ConstraintLayout whose drawing is wrapped by a CornerShadowHelper. The helper reads its
 * settings from the XML attributes at construction and gets the view size on each size change. On
 * each pass it clips the canvas before content is drawn and draws its overlay afterwards.
 * Whichever of draw() or dispatchDraw() is the outer call does this clip and overlay pair.
 */
package com.zendero.consumer.app.cs

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.corner.CSHelperOwner
import app.ui.corner.CornerShadowHelper

class CSLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), CSHelperOwner {

    override val csHelper = CornerShadowHelper()

    init {
        csHelper.loadAttributes(context, attrs)
    }

    // Set once draw() has run; the helper then already wraps the whole drawing pass
    private var drawing = false
    override fun dispatchDraw(canvas: Canvas) {
        // When draw() is the outer call, it has already clipped, so clipping again here would
        // apply the helper a second time.
        if (drawing) {
            super.dispatchDraw(canvas)
        } else {
            csHelper.clipCanvas(canvas, isInEditMode)
            super.dispatchDraw(canvas)
            csHelper.drawOverlay(canvas, isInEditMode)
        }
    }

    override fun draw(canvas: Canvas) {
        drawing = true
        csHelper.clipCanvas(canvas, isInEditMode)
        super.draw(canvas)
        csHelper.drawOverlay(canvas, isInEditMode)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        csHelper.setSize(w, h)
    }
}
