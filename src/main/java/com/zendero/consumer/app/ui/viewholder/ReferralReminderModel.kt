/*
 * Epoxy model for one referral entry. It shows the order value, nickname and formatted phone. For
 * each of two reward steps found in detail.referralRewards, it sets a ticked or unticked icon and
 * a full or dimmed label.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ReferralDetail
import app.util.PhoneFormatter

abstract class ReferralReminderModel : EpoxyModelWithHolder<ReferralReminderModel.ReferralReminderHolder>() {

    lateinit var detail: ReferralDetail

    override fun getDefaultLayout(): Int {
        return R.layout.item_referral_reminder
    }

    open fun bindHolder(holder: ReferralReminderHolder) {
        super.bind(holder)
        // An order of 3 reads "#3 | ", and a null phone is formatted as an empty string.
        holder.tvNumber.text = "#${detail.order} | "
        holder.tvName.text = detail.nickname
        holder.tvPhone.text =
            PhoneFormatter.formatInternationalPhone(holder.tvPhone.context, detail.phone ?: "")

        // A null rewards list skips the loop, leaving both steps as the layout or a previous bind
        // left them. Names and status are matched exactly and case-sensitively. Other reward names
        // are ignored, and for a repeated name the last entry wins.
        detail.referralRewards?.forEach {
            val isCompleted = it.status == "completed"
            if (it.rewardType.name == "Complete Profile") {
                holder.imgCompleteProfile.setImageResource(if (isCompleted) R.drawable.icon_referral_program_reminder_ticked else R.drawable.icon_referral_program_reminder_untick)
                // Unfinished steps are drawn at 22% opacity.
                holder.tvCompleteProfile.alpha = if (isCompleted) 1f else 0.22f
            }
            if (it.rewardType.name == "Place Order") {
                holder.imgPlaceOrder.setImageResource(if (isCompleted) R.drawable.icon_referral_program_reminder_ticked else R.drawable.icon_referral_program_reminder_untick)
                holder.tvPlaceOrder.alpha = if (isCompleted) 1f else 0.22f
            }
        }
    }

    override fun bind(holder: ReferralReminderHolder) {
        bindHolder(holder)
    }

    class ReferralReminderHolder : BaseItemHolder() {
        val tvNumber: AppCompatTextView by bind(R.id.tvNumber)
        val tvName: AppCompatTextView by bind(R.id.tvName)
        val imgCompleteProfile: AppCompatImageView by bind(R.id.imgCompleteProfile)
        val tvCompleteProfile: AppCompatTextView by bind(R.id.tvCompleteProfile)
        val imgPlaceOrder: AppCompatImageView by bind(R.id.imgPlaceOrder)
        val tvPlaceOrder: AppCompatTextView by bind(R.id.tvPlaceOrder)
        val tvPhone: AppCompatTextView by bind(R.id.tvPhone)
    }

}
