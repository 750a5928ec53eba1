/*
 * Lists orders as cards, each showing its menus through an Epoxy controller and a progress bar
 * that drains until the order expires. A CompositeDisposable per order id holds that order's
 * one-second countdown: bindItem creates it, startExtensionTimer clears and refills it, and
 * cancelCountdown or reaching zero clears it. startExtensionTimer looks it up with !!, so it must
 * follow a bind of that order; at zero the expired callback gets the order id.
 */
package com.zendero.consumer.app.ui.fragments.extension

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.custom.view.progressbar.RoundedHorizontalProgressBar
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import app.util.DateFormatter2
import app.util.DimensionUtils
import app.util.ioToMainThread

/**
 * Lists orders with a pending extension request. Each card shows the order's items and a progress
 * bar counting down until the request expires.
 */
class OrderExtensionAdapter
    : ListAdapter<OrderDetail, OrderExtensionAdapter.OrderExtensionViewHolder>(
        OrderExtensionAdapter.OrderDetailDiffCallback()
    ) {

  private var extendListener: ((String) -> Unit)? = null
  private var expiredListener: ((String) -> Unit)? = null
  // One container per order id; clear() disposes its subscriptions but leaves the container usable
  // for the next startExtensionTimer.
  private val disposables = HashMap<String, CompositeDisposable>()

  fun getOrderDetailAt(position: Int): OrderDetail = getItem(position)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderExtensionViewHolder {
    return OrderExtensionViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.fragment_order_extension_content,
            parent,
            false
        )
    )
  }

  // Restarts the progress bar animation and the countdown for the given order
  fun startExtensionTimer(view: View, orderDetail: OrderDetail) {
    val viewHolder = OrderExtensionViewHolder(view)
    // Stops any countdown already running for this order so two timers never report the same
    // expiry; throws if the order was never bound.
    disposables[orderDetail.id]!!.clear()
    // Bar scale is 600 steps per unit of extensionRequestTime, matching ten steps per second
    // below, e.g. 5 gives a max of 3000, the same as 300 seconds.
    viewHolder.waitProgressBar.max = orderDetail.extensionRequestTime * 600
    // Prefers cwopcTimeout and falls back to extensionRequestExpiresAt; throws if both are null.
    val expiryDateString = (orderDetail.cwopcTimeout ?: orderDetail.extensionRequestExpiresAt)!!
    val timeTillExpires = DateFormatter2.secondsUntil(expiryDateString)
    // Animates from the remaining tenths of a second down to zero, e.g. 90 seconds left starts at
    // 900 of a max of 3000 and drains linearly over 90000 ms.
    val animation = ObjectAnimator.ofInt(viewHolder.waitProgressBar, "progress", timeTillExpires * 10, 0)
        .apply {
          duration = (timeTillExpires*1000.0).toLong()
          interpolator = LinearInterpolator()
        }
    animation.start()
    startCountdown(orderDetail.id, DateFormatter2.secondsUntil(expiryDateString)) { countdownRemaining ->
      if (countdownRemaining <= 0) {
        disposables[orderDetail.id]!!.clear()
        expiredListener?.invoke(orderDetail.id)
      }
    }
  }

  fun cancelCountdown(orderId: String) {
    disposables[orderId]?.clear()
  }

  fun updateOrders(data: List<OrderDetail>) {
    submitList(data)
  }

  fun setOnExtendListener(onExtendListener: (String) -> Unit) {
    this.extendListener = onExtendListener
  }

  fun setOnExpiredListener(onExpiredListener: (String) -> Unit) {
    this.expiredListener = onExpiredListener
  }

  override fun onBindViewHolder(holder: OrderExtensionViewHolder, position: Int) {
    bindItem(holder, position)
  }

  fun bindItem(holder: OrderExtensionViewHolder, position: Int) {
    holder.setIsRecyclable(false)
    val data = getItem(position)
    if (!disposables.containsKey(data.id)) {
      disposables[data.id] = CompositeDisposable()
    }
    bindOrderDetail(holder, data)
  }

  /*
   * Starts the countdown timer. Every second the listener receives the number of seconds left.
   */
  private fun startCountdown(id: String, durationInSeconds: Int, listener: (Int) -> Unit) {
    // interval starts at 0 with no delay, so the listener first gets durationInSeconds and then
    // one less each second, e.g. 3, 2, 1, 0; ticks the subscriber cannot keep up with are dropped,
    // not queued.
    disposables[id]!!
        .add(Flowable.interval(0, 1, TimeUnit.SECONDS)
            .onBackpressureDrop()
            .ioToMainThread()
            .subscribe {
              listener.invoke((durationInSeconds - it).toInt())
            }
        )
  }

  private fun bindOrderDetail(holder: OrderExtensionViewHolder, orderDetail: OrderDetail) {
    val epoxyController = OrderExtensionController()

    /*
     Binding data from OrderDetail object to XML
     */
    // Restaurant name and Order number
    holder.restaurantNameView.text = orderDetail.restaurant.name
    holder.orderIdView.text = String.format(
        holder.itemsRecycler.context.getString(R.string.order_no), orderDetail.orderNumber
    )

    // Items list
    holder.itemsRecycler.setController(epoxyController)
    holder.itemsRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
          outRect: Rect,
          view: View,
          parent: RecyclerView,
          state: RecyclerView.State
      ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position: Int = parent.getChildAdapterPosition(view)

        outRect.top = DimensionUtils.dp(20)
        // Every child gets 20dp on top and all but the child at position menus.size + 1 get 10dp
        // below, e.g. with 3 menus position 4 has no bottom gap.
        if (position!=orderDetail.menus.size + 1) {
          outRect.bottom = DimensionUtils.dp(10)
        }
      }
    })
    epoxyController.setData(orderDetail)

  } // End of bindOrderDetail


  class OrderExtensionViewHolder constructor(view: View)
    : RecyclerView.ViewHolder(view) {
    val itemsRecycler: EpoxyRecyclerView
    var restaurantNameView: AppCompatTextView
    var waitProgressBar: RoundedHorizontalProgressBar
    val orderIdView: AppCompatTextView

    init {

        itemsRecycler = view.findViewById<EpoxyRecyclerView>(R.id.ervItems)
        restaurantNameView = view.findViewById<AppCompatTextView>(R.id.tvRestaurantName)
        waitProgressBar = view.findViewById<RoundedHorizontalProgressBar>(R.id.rcpbWait)
        orderIdView = view.findViewById<AppCompatTextView>(R.id.tvOrderId)
    }
  }

  class OrderDetailDiffCallback : DiffUtil.ItemCallback<OrderDetail>() {
    /**
     * Same order id means the same row, so DiffUtil moves or updates it instead of removing and
     * inserting it.
     */
    override fun areItemsTheSame(
        oldItem: OrderDetail,
        newItem: OrderDetail
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: OrderDetail,
        newItem: OrderDetail
    ): Boolean = oldItem == newItem
  }
}
