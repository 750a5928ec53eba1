/*
 * Shows one selectable choice of a feedback question as a checkbox row. Bind writes the title and
 * draws the checked or unchecked style from the bound flag. A click on the row flips a local copy
 * of that flag, reports the row position, choice id and new state to the listener, and restyles
 * the row at once. The model's own flag does not change, so the row shows the bound value again on
 * the next bind.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.OrderFeedbackOption
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class OrderFeedbackOptionModel : EpoxyModelWithHolder<OrderFeedbackOptionModel.OrderFeedbackOptionHolder>() {
    /**
     * Passed back unchanged as the first listener argument; it stays -1 if the caller never sets
     * it.
     */
    @field:EpoxyAttribute
    var position = -1

    @field:EpoxyAttribute
    var checked = false

    @field:EpoxyAttribute
    lateinit var onCheckedChangeListener: (Int, Int, Boolean) -> Unit

    @field:EpoxyAttribute
    lateinit var choice: OrderFeedbackOption.Question.Choice

    private fun updateCheckbox(checked: Boolean, holder: OrderFeedbackOptionHolder){
        if (checked) {
            holder.imgCb.setImageResource(R.drawable.ic_checkbox_selected)
            holder.imgCb.setBackgroundResource(R.drawable.check_box_full_border)
            holder.tvTitle.setTextColor(ContextCompat.getColor(holder.tvTitle.context, R.color.terms_text_color))
        } else {
            // Resource id 0 clears the tick image, leaving only the border background.
            holder.imgCb.setImageResource(0)
            holder.imgCb.setBackgroundResource(R.drawable.check_box_border)
            holder.tvTitle.setTextColor(ContextCompat.getColor(holder.tvTitle.context, R.color.color_light_term_text_color))
        }
    }

    override fun bind(holder: OrderFeedbackOptionHolder) {

        holder.tvTitle.text = choice.title

        updateCheckbox(checked, holder)

        // Forwards each touch on the row to the title and the checkbox image so they receive the
        // same events. Returning false lets the row still handle the click below.
        holder.viewCb.setOnTouchListener { _, event ->
            holder.tvTitle.onTouchEvent(event!!)
            holder.imgCb.onTouchEvent(event)
            false
        }
        var isChecked = checked
        holder.viewCb.setOnClickListener {
            // This toggles the row's bound state, reports it, then redraws locally without waiting
            // for a rebind.
            isChecked = !isChecked
            onCheckedChangeListener.invoke(position, choice.id, isChecked)
            updateCheckbox(isChecked, holder)
        }
    }

    class OrderFeedbackOptionHolder : BaseItemHolder() {
        val imgCb: ZendeRoImageView by bind(R.id.imgCb)
        val viewCb: View by bind(R.id.viewCb)
        val tvTitle: ZendeRoTextView by bind(R.id.tvTitle)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_order_report_problem
    }
}
