/*
 * Never intercepts RecyclerView touches: onInterceptTouchEvent always returns false, so
 * onTouchEvent is never called, and disallow requests are ignored.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class RecyclerTouchListener:
    RecyclerView.OnItemTouchListener {
  override fun onInterceptTouchEvent(
      rv:RecyclerView,
      motionEvent:MotionEvent) = false

  override fun onTouchEvent(
      rv:RecyclerView, e:MotionEvent
  ) {
  }

  override fun onRequestDisallowInterceptTouchEvent(
      disallowIntercept: Boolean
  ) {

  }
}
