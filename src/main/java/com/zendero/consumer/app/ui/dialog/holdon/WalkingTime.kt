/*
 * Each case carries ready-made display text. getContent returns it, or an empty string for NONE,
 * so any case can be bound to a label directly.
 */
package com.zendero.consumer.app.ui.dialog.holdon

/**
 * How far the customer is from the restaurant, as a walk time or a distance text; NONE shows
 * nothing.
 */
sealed class WalkingTime {
    data class WALK(val time: String) : WalkingTime()
    data class DISTANCE(val distance: String) : WalkingTime()
    object NONE : WalkingTime()

    fun getContent(): String = when (this) {
        is WALK -> time
        is DISTANCE -> distance
        NONE -> ""
    }
}
