/*
 * Reports a vertical scroll offset by adding up the remembered heights of all items above the
 * first attached child. onLayoutCompleted records each laid-out child's height by adapter
 * position, and computeVerticalScrollOffset reads those heights, so any position that has never
 * been laid out counts as zero.
 */
package com.zendero.consumer.app.ui.custom.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear Layout Manager with accurate offset
 */
class LinearLayoutManagerAccurateOffset(context: Context) : LinearLayoutManager(context) {
    // Last known height of each laid out item, keyed by adapter position
    private val itemHeights = LinkedHashMap<Int, Int>()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val firstVisibleChild = getChildAt(0)!!
        val position = getPosition(firstVisibleChild)
        // Starts from how far the first child sits above the top. For example, a child at y = -30
        // with three 100-pixel items above it gives 30 + 300 = 330.
        var offset = -firstVisibleChild.y.toInt()
        for (i in 0 until position) {
            offset += itemHeights[i] ?: 0
        }
        return offset
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            itemHeights[getPosition(child)] = child.height
        }
    }
}
