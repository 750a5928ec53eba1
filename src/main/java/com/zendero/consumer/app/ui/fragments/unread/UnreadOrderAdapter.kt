package com.zendero.consumer.app.ui.fragments.unread

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.zendero.consumer.app.data.model.OrderDetail

class UnreadOrderAdapter(
    fm: FragmentManager,
    val orders: MutableList<OrderDetail>
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val items = mutableListOf<OrderDetailFragment2>()
    var selectionEnabled = false
    /**
     * Evaluated once at construction; orders added later by updateOrders do not change it.
     */
    val allSeenByUser = orders.all { it.seenByUser }
    private var continueListener: (() -> Unit)? = null
    private var callListener: (() -> Unit)? = null
    private var reportListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    private fun refreshItems() {
        items.clear()
        // Page numbers start at 1; each page gets the whole list.
        orders.forEachIndexed { index, order ->
            items += OrderDetailFragment2.newInstance(
                index + 1,
                orders,
                order
            )
        }
    }

    init {
        refreshItems()
    }

    fun setOnContinueListener(listener: () -> Unit) {
        continueListener = listener
    }

    fun setOnCallListener(listener: () -> Unit) {
        callListener = listener
    }

    fun setOnReportListener(listener: () -> Unit) {
        reportListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * Ids follow fragment instances, so pages rebuilt by refreshItems normally get new ids.
     */
    override fun getItemId(position: Int) = items[position].hashCode().toLong()

    override fun getCount() = orders.count()

    override fun getItem(position: Int): OrderDetailFragment2 {
        val item = items[position]
        // Listeners are forwarded through lambdas, so setters called later still take effect.
        item.setContinueListener { continueListener?.invoke() }
        item.setOnSecondaryClick { callListener?.invoke() }
        item.setReportListener { reportListener?.invoke() }
        item.setDismissListener { dismissListener?.invoke() }
        return item
    }

    // Makes the pager recreate every page when the data set changes.
    override fun getItemPosition(it: Any) = PagerAdapter.POSITION_NONE

    fun updateOrders(newOrders: List<OrderDetail>, callback: () -> Unit) {
        var incomingOrders = newOrders.toMutableList()
        if (!sameOrderIds(orders, newOrders)) {
            // Only orders whose ids are not shown yet are appended.
            orders.forEach { order ->
                incomingOrders = incomingOrders.filterNot { it.id == order.id }
                    .toMutableList()
            }
            // Existing orders stay even if absent from newOrders: old [1,2], new [2,3] gives
            // [1,2,3].
            orders.addAll(incomingOrders)
            refreshItems()
            // Runs whenever the id lists differ, even when nothing was appended.
            callback()
        } else {
            notifyDataSetChanged()
        }
    }

    private fun sameOrderIds(
        old: List<OrderDetail>,
        new: List<OrderDetail>
    ): Boolean {
        // Order matters: the same ids in another order count as different.
        return if (old.size != new.size) {
            false
        } else {
            old.forEachIndexed { index, order ->
                if (new[index].id != order.id) return false
            }
            true
        }
    }
}
