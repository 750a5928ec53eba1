/*
 * Renders one collected-order card in an Epoxy list. `bind` delegates to `bindCollectedOrder`,
 * which first runs the base card binding and then fills the restaurant, order number, payment and
 * date views from `order`. It also turns `status` into a bottom label and wires the card and map
 * views to the caller's callbacks. All four attributes are lateinit, so each must be set before
 * the model is bound.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.Order.Restaurant
import com.zendero.consumer.app.data.repositories.CollectStatus

abstract class CollectedOrderModel : OrderCardBaseModel<CollectedOrderModel.CollectedOrderHolder>() {
    @EpoxyAttribute
    lateinit var order: Order

    @EpoxyAttribute
    lateinit var onClickListener: ((order: Order) -> Unit)

    @EpoxyAttribute
    lateinit var onClickMapListener: ((restaurant: Restaurant) -> Unit)

    @EpoxyAttribute
    lateinit var status: CollectStatus

    open fun bindCollectedOrder(holder: CollectedOrderHolder) {
        super.bindBaseHolder(holder)
        holder.tvOrderName.text = order.restaurant.name
        holder.tvOrderSubTitle.text = order.restaurant.buildingName
        // The comma prefix lets the distance follow the building name, so a label of "1.2 km"
        // shows as ", 1.2 km"; an empty label clears the view.
        holder.tvDistance.text = if (order.restaurant.distanceLabel.isNotEmpty()) ", ${order.restaurant.distanceLabel}" else ""
        // The `order_no` resource is used as a format string, and the order number is substituted
        // into it.
        holder.tvOrderId.text = String.format(holder.tvOrderName.context.getString(R.string.order_no), order.orderNumber)
        bindPaymentInfo(holder, order)
        // The formatted date arrives through the callback rather than as a return value.
        bindOrderDate(order.orderDate) {
            holder.tvOrderJustNow.text = it
        }
        holder.clBackground.setOnClickListener {
            onClickListener(order)
        }
        // As a `when` expression this must cover every `CollectStatus`, so adding a status means
        // adding a label here.
        holder.tvBottomStatus.text = when(status) {
            CollectStatus.Done -> "Collected"
            CollectStatus.DoneWithoutPickUpCode -> "Collected without pickup code"
            CollectStatus.NoShow -> "No show"
        }
        holder.viewMap.setOnClickListener {
            onClickMapListener(order.restaurant)
        }
    }

    override fun bind(holder: CollectedOrderHolder) = bindCollectedOrder(holder)

    override fun getDefaultLayout(): Int = R.layout.item_order_collected

    /**
     * Extends `PaymentMethodHolder` so that `bindPaymentInfo` can reach its payment views; each
     * view below is looked up by id through `bind`.
     */
    class CollectedOrderHolder : PaymentMethodHolder() {
        val clBackground by bind<ZendeRoConstraintLayout>(R.id.clBackground)
        val tvOrderName by bind<AppCompatTextView>(R.id.tvOrderName)
        val tvOrderSubTitle by bind<AppCompatTextView>(R.id.tvOrderSubTitle)
        val tvOrderId by bind<AppCompatTextView>(R.id.tvOrderId)
        val tvOrderJustNow by bind<AppCompatTextView>(R.id.tvOrderJustNow)
        val tvBottomStatus by bind<AppCompatTextView>(R.id.tvBottomStatus)
        val tvDistance by bind<AppCompatTextView>(R.id.tvDistance)
    }
}
