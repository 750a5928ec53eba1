/*
 * Text view that signals a press by switching its text to a mask colour resource, then back to
 * white on release or cancel. Its clicks are routed through a TouchClickDelegate that is released
 * when the view leaves the window.
 */
package com.zendero

import com.zendero.consumer.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ui.TouchClickDelegate

class ZendeRoWhiteTextView : AppCompatTextView {

    private val touchHelper = TouchClickDelegate()

    /**
     * The delegated constructor already calls setupView, so it runs twice; setting clickable again
     * has no further effect.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        setupView()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupView()
    }

    private fun setupView() {
        // A clickable view keeps receiving MOVE, UP and CANCEL after DOWN, and those are the
        // events where the white colour is restored.
        this.isClickable = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        touchHelper.release()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The colour changes whether or not the view is enabled. Any text colour set elsewhere is
        // replaced by white after each gesture ends.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setTextColor(ContextCompat.getColor(context, R.color.color_white_mask))
            }
            MotionEvent.ACTION_MOVE -> {
                setTextColor(ContextCompat.getColor(context, R.color.color_white_mask))
            }
            MotionEvent.ACTION_CANCEL -> {
                setTextColor(ContextCompat.getColor(context, R.color.color_white))
            }
            MotionEvent.ACTION_UP -> {
                setTextColor(ContextCompat.getColor(context, R.color.color_white))
            }
        }

        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks reach the caller's listener only through the delegate registered here.
        super.setOnClickListener(touchHelper.clickListener())
        touchHelper.setOnClickListener(l)
    }
}
