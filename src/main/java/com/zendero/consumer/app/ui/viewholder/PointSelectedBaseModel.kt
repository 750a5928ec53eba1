/*
 * Binds a points-reward option showing the reward amount and its points cost, styled by the
 * selected attribute. A selected row is fully opaque, shows the checked icon and passes reward.id
 * to onClickListener. An unselected row drops to 0.35 alpha, shows the inactive icon and gets a
 * click listener that does nothing.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.PointRewardResponse
import app.util.formatWithCommas
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class PointSelectedBaseModel : EpoxyModelWithHolder<PointSelectedBaseModel.PointRewardOptionHolder>() {

  @EpoxyAttribute
  lateinit var reward: PointRewardResponse.Reward

  @EpoxyAttribute
  lateinit var onClickListener: (Int) -> Unit

  @EpoxyAttribute
  @get:JvmName("isSelected")
  var selected = true

  private val unselectedAlpha = 0.35F

  private val selectedAlpha = 1.0F

  override fun getDefaultLayout(): Int = R.layout.item_points_option_selected

  override fun bind(model: PointRewardOptionHolder) {
    bindView(model as PointRewardOptionHolder)
  }

  open fun bindView(holder: PointRewardOptionHolder) {
    holder.run {
      tvRedeemSGDAmount.text = reward.rewardAmount.formatWithCommas()
      amount.text = reward.points.formatWithCommas()
      if (selected) {
        setItemAlpha(this, selectedAlpha)
        // The listener is set anew on each bind, so it always reports the id of the reward
        // currently bound.
        clBackground.setOnClickListener { onClickListener(reward.id) }
        checkBox.setImageResource(R.drawable.ic_checked)
      } else {
        setItemAlpha(this, unselectedAlpha)
        // An empty listener replaces whatever listener a recycled view kept from an earlier bind,
        // so a tap on an unselected row does nothing.
        clBackground.setOnClickListener { }
        checkBox.setImageResource(R.drawable.ic_inactive_points_option)
      }
    }
  }

  /**
   * One alpha goes to all seven views so they fade together; clBackground itself is left
   * unchanged.
   */
  private fun setItemAlpha(holder: PointRewardOptionHolder, alpha: Float) {
    holder.row.alpha = alpha
    holder.tvRedeemSGDAmount.alpha = alpha
    holder.amount.alpha = alpha
    holder.checkBox.alpha = alpha
    holder.tvRedeemHead.alpha = alpha
    holder.tvRedeemTail.alpha = alpha
    holder.currencyTitle.alpha = alpha
  }

  class PointRewardOptionHolder : BaseItemHolder() {
    val clBackground: ConstraintLayout by bind(R.id.clBackground)
    val tvRedeemSGDAmount: AppCompatTextView by bind(R.id.tvRedeemSGDAmount)
    val amount: AppCompatTextView by bind(R.id.amount)
    val row: View by bind(R.id.row)
    val currencyTitle: AppCompatTextView by bind(R.id.currencyTitle)
    val checkBox: AppCompatImageView by bind(R.id.imgBox)
    val tvRedeemHead: AppCompatTextView by bind(R.id.tvRedeemHead)
    val tvRedeemTail: AppCompatTextView by bind(R.id.tvRedeemTail)
  }
}
