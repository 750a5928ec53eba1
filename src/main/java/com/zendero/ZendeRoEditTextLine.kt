/*
 * Compound view, inflated from EditTextLineBinding, that dims its primary and secondary views
 * together while primaryView, secondaryView or touchArea is touched. Initialisation records both
 * views' starting alpha and makes all three views clickable. Their touch listeners all feed one
 * handler that scales or restores those alphas.
 */
package com.zendero

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.EditTextLineBinding

class ZendeRoEditTextLine(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs) {

    /**
     * Resting alphas captured right after inflation; setAlpha scales from them and restores to
     * them.
     */
    private var firstAlpha: Float = 0f
    private var secondAlpha: Float = 0f

    private lateinit var binding: EditTextLineBinding

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet) {
        binding = EditTextLineBinding.inflate(LayoutInflater.from(context), this, true)

        firstAlpha = binding.primaryView.alpha
        secondAlpha = binding.secondaryView.alpha

        // Clickable views return true from onTouchEvent on ACTION_DOWN, so they keep receiving the
        // MOVE and UP that restore alpha.
        binding.primaryView.isClickable = true
        binding.secondaryView.isClickable = true
        binding.touchArea.isClickable = true

        binding.primaryView.setOnTouchListener(::onFirstTouch)
        binding.secondaryView.setOnTouchListener(::onSecondTouch)
        binding.touchArea.setOnTouchListener(::onThirdTouch)
    }

    private fun onFirstTouch(v: View, event: MotionEvent): Boolean {
        setAlpha(event)

        // Returning false lets the view's own onTouchEvent still process the event.
        return false
    }

    private fun onSecondTouch(v: View, event: MotionEvent): Boolean {
        setAlpha(event)

        return false
    }

    private fun onThirdTouch(v: View, event: MotionEvent): Boolean {
        setAlpha(event)

        return false
    }

    private fun setAlpha(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Any of the three views dims both, e.g. a resting alpha of 1.0 becomes 0.65.
                binding.primaryView.alpha = (firstAlpha * 0.65f)
                binding.secondaryView.alpha = (secondAlpha * 0.65f)
            }

            MotionEvent.ACTION_MOVE -> {
                binding.primaryView.alpha = (firstAlpha * 0.65f)
                binding.secondaryView.alpha = (secondAlpha * 0.65f)
            }

            MotionEvent.ACTION_UP -> {
                // UP and CANCEL restore both views to their captured alphas.
                binding.primaryView.alpha = firstAlpha
                binding.secondaryView.alpha = secondAlpha
            }

            MotionEvent.ACTION_CANCEL -> {
                binding.primaryView.alpha = firstAlpha
                binding.secondaryView.alpha = secondAlpha
            }
        }
    }


}
