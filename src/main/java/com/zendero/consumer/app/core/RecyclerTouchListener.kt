/*
 * Item touch listener that intercepts every touch while touchEnabled is true, so neither the
 * RecyclerView's children nor its scrolling receive it.
 */
package com.zendero.consumer.app.core

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchListener : RecyclerView.OnItemTouchListener {

    private var touchEnabled = true

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return touchEnabled
    }

    /**
     * Intercepted events end here and are dropped.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
