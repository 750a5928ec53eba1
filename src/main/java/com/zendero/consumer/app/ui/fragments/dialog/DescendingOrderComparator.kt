/*
 * Sorts order items by pickupWaitingTimeLeftAt, largest first, because compareValues gets its
 * arguments swapped.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import app.ui.order.OrderItem

class DescendingOrderComparator: Comparator<OrderItem> {
    override fun compare(a: OrderItem, b: OrderItem): Int = compareValues(b.pickupWaitingTimeLeftAt, a.pickupWaitingTimeLeftAt)
}
