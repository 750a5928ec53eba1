/*
 * Works through a local copy of LocalData.extensionOrders, always acting on the first order.
 * showCurrentOrder binds that order to a fresh ExtensionAdapter and refreshes the card stack, or
 * dismisses when none are left. Buttons call OrderViewModel actions for that order. The success
 * results subscribed in onCreate advance to the next order, show a confirmation, or scroll to the
 * close page. Handled orders are removed both locally and from LocalData, so a refresh does not
 * show them again.
 */
package com.zendero.consumer.app.ui.fragments.extension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentMotherOfAllBinding
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.repositories.OrderStatus
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.view_model.OrderViewModel
import com.zendero.consumer.app.ui.fragments.dialog.BaseScreenDialogFragment
import java.util.UUID

/**
 * The restaurant's prompts, one order at a time: a pickup-time extension to approve or decline,
 * or "collected without the pickup code" to confirm (it was me) or deny (not me). The orders are
 * the extension orders BaseActivity saved from the unread pass. The card stack shows the orders,
 * the top one counting down until its request expires.
 */
class ExtensionFragment : BaseScreenDialogFragment() {

    private val orderViewModel: OrderViewModel by activityViewModel()

    private lateinit var vb: FragmentMotherOfAllBinding
    /**
     * Pending orders in display order. Index 0 is the one the pager, the indicator and the timer
     * act on.
     */
    private val orders = mutableListOf<OrderDetail>()
    private val cards = OrderExtensionAdapter()
    /**
     * Invoked on every dismiss, including the automatic one once the last order is handled.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun getThemeResId(): Int = R.style.withoutActionBarAndAnimationScreenDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The customer cannot back out or tap outside; the dialog closes only through dismiss().
        isCancelable = false
        // One random base with a suffix per property keeps the four uniqueOnly ids distinct.
        val id = UUID.randomUUID().toString()
        orderViewModel.asyncSubscribe(OrderState::extension, uniqueOnly("$id-e"), onSuccess = { nextOrder() })
        orderViewModel.asyncSubscribe(OrderState::decline, uniqueOnly("$id-d"), onSuccess = { nextOrder() })
        orderViewModel.asyncSubscribe(OrderState::isMe, uniqueOnly("$id-m"), onSuccess = {
            (vb.vpExtension.adapter as ExtensionAdapter).showConfirmation { nextOrder() }
        })
        // Denying does not advance here. The pager scrolls to its close page, whose close listener
        // calls nextOrder.
        orderViewModel.asyncSubscribe(OrderState::isNotMe, uniqueOnly("$id-n"), onSuccess = {
            (vb.vpExtension.adapter as ExtensionAdapter).scrollToClose()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = FragmentMotherOfAllBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.cardStackView.layoutManager = LinearLayoutManager(requireContext())
        // Cards are never recycled (OrderExtensionAdapter), so an animated-out card would stay attached.
        vb.cardStackView.itemAnimator = null
        vb.cardStackView.adapter = cards
        vb.cardStackView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Only the card at position 0 gets a countdown, started when it attaches. On
                // expiry, that order is dropped through showOrderRemoved.
                if (vb.cardStackView.getChildAdapterPosition(view) == 0) cards.startExtensionTimer(view, cards.getOrderDetailAt(0))
            }
            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        cards.setOnExpiredListener { id -> showOrderRemoved(id) {} }
        refreshExtensionOrders()
    }

    override fun onDestroyView() {
        // Cancels every card's countdown and empties the list, so no timer outlives the view.
        cards.currentList.forEach { cards.cancelCountdown(it.id) }
        cards.updateOrders(emptyList())
        super.onDestroyView()
    }

    override fun invalidate() {
        val loading = withState(orderViewModel) { it.isMeLoading || it.extension is Loading<*> || it.decline is Loading<*> }
        vb.lpbLoading.visibility = if (loading) View.VISIBLE else View.GONE
        vb.viewLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /** Takes the saved extension orders again and shows the first. */
    fun refreshExtensionOrders() {
        orders.clear()
        orders.addAll(LocalData.extensionOrders)
        showCurrentOrder()
    }

    /** Drops an order the restaurant no longer waits on (by id or order number), then calls back. */
    fun showOrderRemoved(orderId: String, callback: () -> Unit) {
        // Matches the id or the order number as text, so "1042" also removes the order whose
        // orderNumber is 1042. The same match is dropped from LocalData, so a later refresh won't
        // bring it back.
        orders.removeAll { it.id == orderId || it.orderNumber?.toString() == orderId }
        LocalData.extensionOrders.removeAll { it.id == orderId || it.orderNumber?.toString() == orderId }
        showCurrentOrder()
        callback()
    }

    private fun nextOrder() {
        // The finished order leaves LocalData by id before it is dropped locally. With no orders
        // left, this only re-runs showCurrentOrder, which dismisses.
        orders.firstOrNull()?.let { done -> LocalData.extensionOrders.removeAll { it.id == done.id } }
        if (orders.isNotEmpty()) orders.removeAt(0)
        showCurrentOrder()
    }

    private fun showCurrentOrder() {
        // Before onViewCreated there is nothing to draw; refreshExtensionOrders there shows the
        // current order.
        if (!this::vb.isInitialized) return
        val order = orders.firstOrNull()
        if (order == null) {
            dismiss()
            return
        }
        vb.tvIndicator.text = getString(R.string.order_no, order.orderNumber ?: 0)
        cards.updateOrders(orders.toList())
        val lastOrder = orders.size == 1
        // Any status other than ExtensionAutoRequested is treated as a collect prompt.
        val isCollect = order.orderStatus != OrderStatus.ExtensionAutoRequested.value
        // A new adapter per order starts the pager on that order's first page. Its listeners
        // capture this order's id and whether it was the last one pending.
        val adapter = ExtensionAdapter(
            vb.vpExtension, childFragmentManager,
            if (isCollect) ExtensionAdapter.Companion.Type.Collect else ExtensionAdapter.Companion.Type.Extension
        )
        adapter.setPromptPrimaryListener { orderViewModel.setExtension(order.id, lastOrder) }
        adapter.setOptionPrimaryListener { orderViewModel.setDecline(order.id, lastOrder) }
        adapter.setConfirmListener { orderViewModel.setIsMe(order.id) }
        adapter.setNoticeAcknowledgeListener { orderViewModel.setIsNotMe(order.id) }
        adapter.setCloseListener { nextOrder() }
        vb.vpExtension.adapter = adapter
    }

    override fun dismiss() {
        // The listener runs even when the fragment is not added. dismissAllowingStateLoss lets the
        // dialog close after the state has been saved.
        dismissListener?.invoke()
        if (isAdded) super.dismissAllowingStateLoss()
    }
}
