package com.zendero.consumer.app.ui.fragments.unread

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.UnreadOrdersBinding
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.activities.ReportProblemActivity
import com.zendero.consumer.app.ui.fragments.dialog.BaseScreenDialogFragment

/**
 * The orders whose outcome the user has not read yet (saved by BaseActivity's unread pass), one
 * page each. Continue moves to the next page; on the last one all are marked read, the dialog
 * closes and the listener gets the list.
 */
class UnreadOrderDialog : BaseScreenDialogFragment() {

    private lateinit var vb: UnreadOrdersBinding
    private var adapter: UnreadOrderAdapter? = null
    private var ordersReadListener: ((List<OrderDetail>) -> Unit)? = null

    override fun getThemeResId(): Int = R.style.withoutActionBarAndAnimationScreenDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        vb = UnreadOrdersBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = null
        showUnreadOrders()
    }

    fun setOnOrdersReadListener(listener: (List<OrderDetail>) -> Unit) {
        ordersReadListener = listener
    }

    /** Shows the saved unread orders; pages already shown stay, new ones are appended. */
    fun showUnreadOrders() {
        val orders = LocalData.unReadOrders.toList()
        if (orders.isEmpty() && adapter == null) {
            dismissAllowingStateLoss()
            return
        }
        adapter?.let {
            it.updateOrders(orders) { }
            return
        }
        val pages = UnreadOrderAdapter(childFragmentManager, orders.toMutableList())
        pages.setOnContinueListener {
            val position = vb.vpUnreadOrder.currentItem
            if (position < pages.count - 1) {
                vb.vpUnreadOrder.currentItem = position + 1
                currentPage()?.seenOrder(position + 1)
            } else {
                currentPage()?.markOrdersRead(pages.orders)
            }
        }
        pages.setOnCallListener {
            val read = pages.orders.toList()
            LocalData.unReadOrders.removeAll { order -> read.any { it.id == order.id } }
            dismissAllowingStateLoss()
            ordersReadListener?.invoke(read)
        }
        pages.setOnReportListener {
            currentPage()?.let { page ->
                val intent = Intent(requireContext(), ReportProblemActivity::class.java)
                ReportProblemIntent(page)(intent)
                startActivity(intent)
            }
        }
        pages.setOnDismissListener { dismissAllowingStateLoss() }
        adapter = pages
        vb.vpUnreadOrder.adapter = pages
    }

    /** An order that came in while the dialog is open: the next unread pass brings it in. */
    fun enqueueOrder(orderNumber: Int) {
        showUnreadOrders()
    }

    private fun currentPage(): OrderDetailFragment2? = adapter?.getItem(vb.vpUnreadOrder.currentItem)
}
