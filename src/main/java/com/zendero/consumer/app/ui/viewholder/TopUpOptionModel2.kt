/*
 * Renders one top-up amount choice as an Epoxy row and reports taps through a callback. Bind shows
 * the amount as a whole number and shows or hides the bonus group. It dims the row and disables it
 * when the enabled attribute is false. The click handler is set again on every bind, so it passes
 * the dincash that this model holds at that time.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class TopUpOptionModel2 : EpoxyModelWithHolder<TopUpOptionModel2.TopUpOptionHolder>() {

    @EpoxyAttribute
    @set:JvmName("dincashValue")
    lateinit var dincash: DincashOptionsResponse.Dincash

    @EpoxyAttribute
    private var enabled: Boolean = true

    /**
     * This getter and the setter below are how code outside the class reads and writes the private
     * enabled attribute.
     */
    fun getEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) { enabled = value }

    @EpoxyAttribute
    lateinit var onClickListener: (data: DincashOptionsResponse.Dincash) -> Unit

    override fun getDefaultLayout(): Int = R.layout.item_top_up_option_unselected

    override fun bind(holder: TopUpOptionHolder) {
        holder.viewBackground.setOnClickListener {
            onClickListener(dincash)
        }
        // toInt truncates toward zero, so an amount of 50.9 shows as 50. The bonus below is
        // shortened the same way.
        holder.topupAmount.text = dincash.actualAmount.toInt().toString()

        // Hidden views use INVISIBLE, so they keep their space. The bonus text is still filled in
        // while it is hidden.
        if (dincash.bonus == 0.0) {
            holder.tvExtraLabel.visibility = View.INVISIBLE
            holder.tvExtraCurrency.visibility = View.INVISIBLE
            holder.tvExtraValue.visibility = View.INVISIBLE
        } else {
            holder.tvExtraLabel.visibility = View.VISIBLE
            holder.tvExtraCurrency.visibility = View.VISIBLE
            holder.tvExtraValue.visibility = View.VISIBLE
        }
        holder.tvExtraValue.text = dincash.bonus.toInt().toString()

        // Disabling viewBackground stops its click listener from firing. The 0.3 alpha on the
        // container only changes how the row looks.
        holder.clBackground.alpha = if (enabled) 1f else 0.3f
        holder.viewBackground.isEnabled = enabled
    }

    class TopUpOptionHolder : BaseItemHolder() {
        val clBackground: ConstraintLayout by bind(R.id.clBackground)
        val viewBackground: View by bind(R.id.viewBackground)
        val topupAmount: AppCompatTextView by bind(R.id.topupAmount)
        val currencyTitle: AppCompatTextView by bind(R.id.currencyTitle)
        val checkBox: AppCompatImageView by bind(R.id.imgBox)
        val tvExtraLabel: AppCompatTextView by bind(R.id.tvExtraLabel)
        val tvExtraCurrency: AppCompatTextView by bind(R.id.tvExtraCurrency)
        val tvExtraValue: AppCompatTextView by bind(R.id.tvExtraValue)
    }
}
