/*
 * With a listener set, a step tap inside min..max is only reported as a request, and the picker's
 * value stays put. Without a listener, the base picker steps as usual. When a value is finally
 * set, the one-shot prepared flag tells the listener whether the owner announced that change.
 */
package com.zendero.consumer.app.ui.custom.view.number.picker

import android.content.Context
import android.util.AttributeSet
import picker.NumberPickerView

/**
 * Number picker whose minus and plus taps only ask the listener for the new value; the value
 * moves when the owner calls increment() or decrement(), after prepareValueChange().
 */
class MyNumberPicker(context: Context, attrs: AttributeSet?) : NumberPickerView(context, attrs) {
    interface ValueChangedListener {
        /** A tap asks for newValue; the value itself is unchanged. */
        fun onValueChanged(newValue: Int, numberPicker: NumberPickerView?)

        /** The value is now newValue; byUser is false only for a change that prepareValueChange() announced. */
        fun onValueChangeEnded(newValue: Int, numberPicker: NumberPickerView?, byUser: Boolean)
    }

    private var listener: ValueChangedListener? = null
    private var prepared = false

    fun setZendeRoValueChangedListener(l: ValueChangedListener?) {
        listener = l
    }

    fun prepareValueChange() {
        prepared = true
    }

    override fun onStepClicked(proposed: Int) {
        val l = listener
        // With a listener set, a proposal outside min..max is dropped silently rather than
        // reported.
        if (l == null) super.onStepClicked(proposed) else if (proposed in min..max) l.onValueChanged(proposed, this)
    }

    override fun onValueSet(newValue: Int) {
        val byUser = !prepared
        // Reset on every set, so one prepareValueChange covers exactly the next change.
        prepared = false
        listener?.onValueChangeEnded(newValue, this, byUser)
    }
}
