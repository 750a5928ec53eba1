/*
 * Shows one points-history entry as an Epoxy row: the reason, the local time, a signed amount
 * coloured green or red, an optional order prefix and a divider. The display meta type decides
 * which order number goes in the prefix. The entry's own type decides what a tap does: open an
 * order id through onClickListener, or call onReferralRewardListener.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import app.util.DateConverter
import app.util.formatWithCommas
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.PointHistory
import java.util.Locale
import kotlin.math.abs

abstract class PointHistoryModel: EpoxyModelWithHolder<PointHistoryModel.PointHistoryHolder>() {
    lateinit var point: PointHistory.PointEntire
    /**
     * When false, the divider is made invisible, but it keeps its space in the layout.
     */
    var showLine = false
    lateinit var onClickListener: (String) -> Unit
    lateinit var onReferralRewardListener: () -> Unit

    /**
     * These strings are compared with both point.type and point.displayMeta.type, and they must
     * match the incoming values exactly, because the comparison is case-sensitive.
     */
    private val rewardType = "reward"
    private val customerRewardType = "customer_reward"
    private val compensationType = "compensation"
    private val orderVoucherCompensationType = "order_voucher_compensation"
    private val referralRewardType = "referral_reward"

    override fun bind(holder: PointHistoryHolder) {
        // Falls back to the restaurant name when there is no display description.
        holder.tvReason.text = point.displayDescription ?: point.displayMeta.restaurantName
        // The result is lowercased with the device locale, so any letters in the time text show in
        // lower case.
        holder.tvTime.text = DateConverter.utcToTime(point.createdAt).lowercase(Locale.getDefault())
        // The sign comes from the amount, and the magnitude comes from abs followed by toInt, so
        // any fraction is dropped. An amount of 0 fails the > 0 test and shows as "- 0".
        holder.tvPoints.text = if (point.amount > 0) {
            "+ ${abs(point.amount).toInt().formatWithCommas()}"
        } else {
            "- ${abs(point.amount).toInt().formatWithCommas()}"
        }
        // Uses the same > 0 test as the text, so a zero amount is shown in red.
        holder.tvPoints.setTextColor(
            if (point.amount > 0) {
                ContextCompat.getColor(holder.tvPoints.context, R.color.color_green)
            } else {
                ContextCompat.getColor(holder.tvPoints.context, R.color.color_red)
            }
        )

        holder.viewLine.isInvisible = !showLine
        // Only order_voucher_compensation and customer_reward entries get a prefix, and each reads
        // a different meta field. For example, customer_reward with orderNumber 1042 gives "Order
        // #1042, ". A null number or any other type gives an empty string.
        holder.tvOrder.text =
            if (point.displayMeta.type == orderVoucherCompensationType) {
                if (point.displayMeta.referenceOrderNumber != null) {
                    "Order #${point.displayMeta.referenceOrderNumber}, "
                } else {
                    ""
                }
            } else if (point.displayMeta.type == customerRewardType) {
                if (point.displayMeta.orderNumber != null) {
                    "Order #${point.displayMeta.orderNumber}, "
                } else {
                    ""
                }
            } else {
                ""
            }


        holder.clBackground.setOnClickListener {
            // Taps are routed by point.type, not by the displayMeta.type used for the prefix.
            // reward and customer_reward open orderId, and compensation opens referenceOrderId. A
            // null id, or any type not listed here, ignores the tap.
            when (point.type) {
                rewardType,
                customerRewardType,
                    -> {
                    point.displayMeta.orderId?.let {
                        onClickListener(it)
                    }
                }

                compensationType -> {
                    point.displayMeta.referenceOrderId?.let {
                        onClickListener(it)
                    }
                }

                referralRewardType -> onReferralRewardListener()
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_point_history
    }

    class PointHistoryHolder: BaseItemHolder() {
        val clBackground by bind<ZendeRoConstraintLayout>(R.id.clBackground)
        val tvReason by bind<AppCompatTextView>(R.id.tvReason)
        val tvTime by bind<AppCompatTextView>(R.id.tvTime)
        val tvOrder by bind<AppCompatTextView>(R.id.tvOrder)
        val tvPoints by bind<AppCompatTextView>(R.id.tvPoints)
        val viewLine by bind<View>(R.id.viewLine)
    }
}
