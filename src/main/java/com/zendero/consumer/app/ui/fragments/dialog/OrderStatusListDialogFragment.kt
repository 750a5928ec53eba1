/*
 * Shows a dialog that lists orders ready for pickup, read from one list in the companion object
 * that each newInstance call appends to. newInstance keeps the callbacks in fields and puts the
 * order and its status in the arguments. onViewCreated reads them back, and initViews fills the
 * adapter sorted by DescendingOrderComparator. Tapping an item, tapping the back area, cancelling
 * and clearAndDismiss all empty the shared list, so a later dialog starts from whatever
 * newInstance adds next.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.OrderDetail
import app.binding.OrderStatusListBinding
import kotlinx.parcelize.Parcelize
import app.ui.order.OrderItem
import app.ui.order.OrderItemAdapter

class OrderStatusListDialogFragment : BaseDialogFragment() {
    private val adapter = OrderItemAdapter()
    private var onConfirm: (() -> Unit)? = null
    private var onItemAction: ((OrderItem, OrderStatusListDialogFragment) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private var onSelectionChanged: ((OrderItem) -> Unit)? = null

    private var orderDetail: OrderDetail? = null
    private var orderStatus: Status? = null
    private lateinit var vb: OrderStatusListBinding

    /**
     * Hands the adapter the emptied shared list, so the rows vanish. Because the list is shared,
     * orders added for other instances go too.
     */
    private fun clearItems() {
        orderItems.clear()
        adapter.setItems(orderItems)
    }

    private fun initViews() {
        vb.tvOrderStatus.text = "It is ready!"
        // The list is emptied before onItemAction runs, and the dialog stays open. The callback
        // gets the tapped item and this fragment so it can close it.
        adapter.setClickListener {
            clearItems()
            onItemAction?.invoke(it, this)
        }
        vb.orderStatusListRecyclerView.adapter = adapter
        // With no animator, each setItems swap redraws the rows at once.
        vb.orderStatusListRecyclerView.itemAnimator = null
        // Forward touches on the back area to the back icon so it shows its pressed state
        vb.viewImgBack.setOnTouchListener { _, event ->
            vb.imgBack.onTouchEvent(event)
            // Not consuming the event lets the click listener below still fire.
            false
        }
        vb.viewImgBack.setOnClickListener {
            clearItems()
            onConfirm?.invoke()
            // dismiss also runs onDismiss, so this path calls onConfirm and then onDismiss.
            this.dismiss()
        }
        // A null status, as when the arguments are missing, leaves the list empty until refresh.
        // Example: waiting times 5, 9 and 2 show as 9, 5, 2.
        if (orderStatus == Status.Ready) {
            Log.d("ORDER_STATUS", "Count in fragment is ${orderItems.size}")
            adapter.setItems(orderItems.sortedWith(DescendingOrderComparator()).toMutableList())
        }
    }

    override fun dismiss() {
        // Runs before the framework closes the dialog, on every close that goes through this
        // method.
        onDismiss?.invoke()
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back key and outside taps close the dialog without going through dismiss.
        clearItems()
        onDismiss?.invoke()
        super.onCancel(dialog)
    }

    /** Shows the shared list again, sorted as initViews shows it, after its orders changed. */
    fun refresh() {
        // Sorts a copy, so the shared list keeps its append order.
        adapter.setItems(orderItems.sortedWith(DescendingOrderComparator()).toMutableList())
    }

    fun clearAndDismiss() {
        clearItems()
        this.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        vb = OrderStatusListBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_dark

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Callbacks are held only in fields set by newInstance, not in the bundle, so a sheet the
        // system recreates has none: it closes instead of ignoring taps.
        if (savedInstanceState != null) return clearAndDismiss()
        orderDetail = arguments?.getParcelable(ARG_ORDER_DETAIL)
        orderStatus = arguments?.getParcelable(ARG_ORDER_STATUS)
        initViews()
    }

    companion object {
        // Shared by all instances: every newInstance call appends its order here
        private val orderItems = mutableListOf<OrderItem>()

        private const val ARG_ORDER_DETAIL = "order_detail"
        private const val ARG_ORDER_STATUS = "order_status"

        /**
         * A missing order number becomes 0, and every other field is copied as given.
         */
        private fun createOrderItem(orderDetail: OrderDetail): OrderItem {
            return OrderItem(
                orderDetail.orderNumber ?: 0,
                orderDetail.restaurant.name,
                orderDetail.restaurant.buildingName,
                orderDetail.restaurant.distanceLabel,
                orderDetail.id,
                orderDetail.orderDate,
                orderDetail.pickupWaitingTimeLeftAt,
                orderDetail.restaurant.closingTime,
                orderDetail.restaurant.pickupCodeRequired,
                orderDetail.total,
                orderDetail.paymentType,
                orderDetail.payment
            )
        }

        fun newInstance(
            orderDetail: OrderDetail,
            orderStatus: Status,
            onConfirm: (() -> Unit)?,
            onItemAction: ((OrderItem, OrderStatusListDialogFragment) -> Unit)?,
            onDismiss: (() -> Unit)?,
            onSelectionChanged: ((OrderItem) -> Unit)?
        ): OrderStatusListDialogFragment {

            val fragment = OrderStatusListDialogFragment()
            fragment.onConfirm = onConfirm
            fragment.onItemAction = onItemAction
            fragment.onDismiss = onDismiss

            fragment.onSelectionChanged = onSelectionChanged

            val bundle = Bundle()
            bundle.putParcelable(ARG_ORDER_DETAIL, orderDetail)
            bundle.putParcelable(ARG_ORDER_STATUS, orderStatus)
            // Appends with no duplicate check, so calling this twice for one order lists it twice.
            orderItems.add(createOrderItem(orderDetail))

            fragment.arguments = bundle

            return fragment
        }

        /**
         * Parcelable so the status can travel in the arguments bundle; Ready is its only case.
         */
        sealed class Status : Parcelable {
            @Parcelize
            object Ready : Status()
        }
    }
}
