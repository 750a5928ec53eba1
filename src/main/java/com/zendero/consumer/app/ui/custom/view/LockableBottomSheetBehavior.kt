/*
 * BottomSheetBehavior that hands touch, nested-scroll and pre-fling callbacks to the base behavior
 * only while draggable is true. Otherwise it returns false or does nothing, so the sheet ignores
 * the user's drags and flings. The two constructors match the base: the no-argument one is for
 * code, and the (Context, AttributeSet) one is for creating the behavior from layout XML.
 */
package com.zendero.consumer.app.ui.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    // While false, touch and nested scroll events are not passed to the bottom sheet
    private var draggable = false

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        // Returning false declines the nested scroll, so CoordinatorLayout sends no pre-scroll,
        // pre-fling or stop callbacks for that gesture to this behavior.
        return if (draggable) super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        ) else false
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (draggable) super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Returning false leaves the touch stream with the sheet's children instead of letting the
        // behavior claim it.
        return if (draggable) super.onInterceptTouchEvent(parent, child, event) else false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (draggable) super.onTouchEvent(parent, child, event) else false
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        return if (draggable) super.onNestedPreFling(
            coordinatorLayout,
            child,
            target,
            velocityX,
            velocityY
        ) else false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        // Without the super call the consumed array is left untouched, so the scrolling child
        // keeps the whole dy.
        if (draggable) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

}
