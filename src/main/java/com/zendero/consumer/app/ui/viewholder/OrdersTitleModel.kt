/*
 * Shows a section header in the orders list: a title and a tappable history label. bind hands the
 * holder to bindTitleHolder, which sets the title text and visibility and shows or hides the
 * history label together with its touch area. It then wires touch and click handling on
 * viewHistory, and onClickListener is lateinit, so it must be set before binding.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoTextView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R

/**
 * [OrdersTitleModel] epoxy model holder for displaying orders_history.
 */
abstract class OrdersTitleModel : EpoxyModelWithHolder<OrdersTitleModel.OrdersTitleHolder>() {

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var historyVisible: Boolean = true

    @EpoxyAttribute
    var titleVisible: Boolean = true

    @EpoxyAttribute
    lateinit var onClickListener: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.item_orders_title

    override fun bind(o: OrdersTitleHolder) {
        bindTitleHolder(o as OrdersTitleHolder)
    }

    fun bindTitleHolder(holder: OrdersTitleHolder) {
        holder.apply {
            tvTitle.text = title
            // INVISIBLE keeps the title's space, so the header layout does not shift when it is
            // hidden.
            tvTitle.visibility = if (titleVisible) View.VISIBLE else View.INVISIBLE
            tvHistory.visibility = View.INVISIBLE
            viewHistory.visibility = View.INVISIBLE
            tvHistory.visibility = if (historyVisible) View.VISIBLE else View.INVISIBLE
            viewHistory.visibility = if (historyVisible) View.VISIBLE else View.INVISIBLE
            // Forward touches so the history label shows the pressed state
            viewHistory.setOnTouchListener { v, event ->
                tvHistory.onTouchEvent(event!!)
                // Returning false leaves the event unconsumed, so viewHistory still processes it
                // and fires its click listener. The !! on event throws if the event is ever null.
                false
            }
            // The tap calls this model's onClickListener, which is set again on every bind.
            viewHistory.setOnClickListener {
                onClickListener()
            }
        }

    }

    class OrdersTitleHolder : BaseItemHolder() {
        val tvTitle: AppCompatTextView by bind(R.id.tvTitle)
        val clBackground: ConstraintLayout by bind(R.id.clBackground)
        val tvHistory: ZendeRoTextView by bind(R.id.tvHistory)
        val viewHistory: ZendeRoView by bind(R.id.viewHistory)
    }

}
