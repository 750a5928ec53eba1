/*
 * Subclass of ConstraintSet that holds one pending margin, set by setMarginSide and used up by the
 * next applyPendingMargin or applyEndMargin. applyStartConstraints clones a layout's constraints
 * and applyEndConstraints writes the set back, so connects made between the two calls take effect.
 */
package app.util

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ConstraintMarginHelper : ConstraintSet() {

    /**
     * Null means the next connect uses the overload that takes no margin.
     */
    private var pendingValue: Int? = null
    fun setMarginSide(value: Int) {
        pendingValue = value
    }

    /**
     * Links viewId's top to targetId's bottom. The margin is taken and cleared, so only the first
     * call after setMarginSide gets it.
     */
    fun applyPendingMargin(viewId: Int, targetId: Int) {
        takePendingValue()?.let {
            connect(viewId, TOP, targetId, BOTTOM, it)
        } ?: connect(viewId, TOP, targetId, BOTTOM)
    }

    // Returns the given value, ignoring the receiver
    fun passThrough(unit: Unit, value: Int): Int = value

    fun applyStartConstraints(constraintLayout: ConstraintLayout) {
        clone(constraintLayout)
    }

    fun applyEndConstraints(constraintLayout: ConstraintLayout) {
        applyTo(constraintLayout)
    }

    fun applyEndMargin(viewId: Int, targetId: Int) {
        takePendingValue()?.let {
            connect(viewId, END, targetId, START, it)
        } ?: connect(viewId, END, targetId, START)
    }

    /**
     * Read-and-clear, so a stored margin is used by one connect only.
     */
    fun takePendingValue(): Int? {
        val value = pendingValue
        pendingValue = null
        return value
    }

    companion object
}
