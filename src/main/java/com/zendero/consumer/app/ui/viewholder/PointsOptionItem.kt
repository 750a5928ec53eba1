/*
 * Epoxy model for one points-to-reward redemption option: bind writes the reward amount and the
 * points cost, formatted with commas, into the holder, then styles and wires the row from the
 * selected flag. When the flag is set, the option's views are fully opaque and a tap on
 * clBackground sends reward.id to onClickListener. Otherwise the views are dimmed to 0.35 alpha
 * and taps do nothing. The flag takes effect only when bind runs.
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
import com.zendero.consumer.app.data.model.PointRewardResponse
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import app.util.formatWithCommas

@EpoxyModelClass
abstract class PointsOptionItem : EpoxyModelWithHolder<PointsOptionItem.PointsOptionHolder>() {

    override fun getDefaultLayout(): Int = R.layout.item_points_option_unselected

    /**
     * The setter is exposed to Java as rewardValue rather than setReward.
     */
    @EpoxyAttribute
    @set:JvmName("rewardValue")
    lateinit var reward: PointRewardResponse.Reward
    @EpoxyAttribute
    lateinit var onClickListener: NonArgReturnCallback<Any>
    /**
     * Defaults to true, so an option that is never toggled is shown opaque and clickable.
     */
    @EpoxyAttribute
    private var selected = true

    private val unselectedAlpha = 0.35f
    private val selectedAlpha = 1.0f

    class PointsOptionHolder : BaseItemHolder() {

        val clBackground: ConstraintLayout by bind(R.id.clBackground)
        val tvRedeemSGDAmount: AppCompatTextView by bind(R.id.tvRedeemSGDAmount)
        val amount: AppCompatTextView by bind(R.id.amount)
        val row: View by bind(R.id.row)
        val currencyTitle: AppCompatTextView by bind(R.id.currencyTitle)
        val checkBox: AppCompatImageView by bind(R.id.imgBox)
        val tvRedeemHead: AppCompatTextView by bind(R.id.tvRedeemHead)
        val tvRedeemTail: AppCompatTextView by bind(R.id.tvRedeemTail)
    }

    private fun onRewardClick(view: View) {
        onClickListener.invoke(reward.id)
    }

    // Swallows clicks while the option is not selectable.
    private fun onUnselectedClick(view: View) { }

    /**
     * Gives every content view the same alpha; clBackground is not in the list, so only the row's
     * contents fade.
     */
    private fun applyAlpha(holder: PointsOptionHolder, alpha: Float) {
        holder.run {
            row.alpha = alpha
            tvRedeemSGDAmount.alpha  = alpha
            amount.alpha  = alpha
            checkBox.alpha  = alpha
            tvRedeemHead.alpha  = alpha
            tvRedeemTail.alpha  = alpha
            currencyTitle.alpha  = alpha
        }
    }

    /**
     * Both branches assign a click listener, which replaces any listener a previous model left on
     * a recycled view.
     */
    override fun bind(holder: PointsOptionHolder) {
        holder.run {
            tvRedeemSGDAmount.text = reward.rewardAmount.formatWithCommas()
            amount.text = reward.points.formatWithCommas()
            if (selected) {
                applyAlpha(this, selectedAlpha)
                clBackground.setOnClickListener {
                    onRewardClick(it)
                }
            } else {
                applyAlpha(this, unselectedAlpha)
                clBackground.setOnClickListener {
                    onUnselectedClick(it)
                }
            }
        }
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun isSelected() = selected
}
