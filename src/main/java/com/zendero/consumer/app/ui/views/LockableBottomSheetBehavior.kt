/*
 * Extends the material bottom sheet behaviour with a switch that blocks user-driven movement. A
 * single flag, set through setInteractionEnabled, gates every overridden touch and nested-scroll
 * callback. While the flag is true each call goes straight to the base class. While it is false
 * the sheet declines to intercept or handle touches, refuses nested scrolls and flings, and leaves
 * pre-scroll distances unconsumed. State changes made from code go through base-class methods that
 * are not overridden here.
 */
package com.zendero.consumer.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    /**
     * Starts true, so a fresh instance behaves exactly like BottomSheetBehavior until it is
     * locked.
     */
    private var interactionEnabled = true

    /** Default constructor for instantiating BottomSheetBehaviors.  */
    constructor()

    /** Default constructor for inflating BottomSheetBehaviors from layout.  */
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
    }

    /**
     * Sets whether interactions should be enabled to BottomSheetBehavior
     *
     * @param enable true for enabled false for no
     */
    fun setInteractionEnabled(enable: Boolean) {
        // Read on every callback, so a change takes effect from the next touch or scroll event.
        interactionEnabled = enable
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (interactionEnabled) {
            super.onInterceptTouchEvent(parent, child, event)
        } else false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (interactionEnabled) {
            super.onTouchEvent(parent, child, event)
        } else false
    }

    /**
     * Returning false tells the coordinator this behaviour does not take part in the nested
     * scroll, so the later pre-scroll and fling calls for that scroll are not routed here.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        return if (interactionEnabled) {
            super.onStartNestedScroll(
                coordinatorLayout, child, directTargetChild, target,
                axes, type
            )
        } else false
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V,
        target: View, type: Int,
    ) {
        if (interactionEnabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: V, target: View,
        velocityX: Float, velocityY: Float,
    ): Boolean {
        return if (interactionEnabled) {
            super.onNestedPreFling(
                coordinatorLayout, child, target, velocityX,
                velocityY
            )
        } else false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: V,
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int,
    ) {
        // When locked, consumed is left as passed in, so the scrolling child keeps the whole dx
        // and dy for itself.
        if (interactionEnabled) {
            super.onNestedPreScroll(
                coordinatorLayout, child, target, dx, dy, consumed,
                type
            )
        }
    }

}
