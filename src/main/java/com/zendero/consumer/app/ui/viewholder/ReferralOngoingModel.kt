/*
 * Renders an ongoing referral card. `bind` calls `bindReferralDetail`, which runs the base
 * `bindItem` and routes content clicks to `onClickListener`. It writes the number, nickname and
 * phone to both the front and second layers, marks the two reward steps by completion, and shows
 * the expiry countdown on a progress bar. The default and alternate state callbacks only toggle
 * the front number and name. `detail` and `onClickListener` are lateinit and must be set before
 * binding.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.zendero.ZendeRoConstraintLayout
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ReferralDetail
import com.github.mmin18.widget.RealtimeBlurView

abstract class ReferralOngoingModel : ReferralItemBase<ReferralOngoingModel.ReferralOngoingHolder>() {
    @EpoxyAttribute
    lateinit var detail: ReferralDetail

    @EpoxyAttribute
    lateinit var onClickListener: ((detail: ReferralDetail) -> Unit)

    /**
     * Called when the default state is shown; it brings the front number and name back.
     */
    override fun onDefaultStateShown(holder: ReferralOngoingHolder) {
        showContent(holder as ReferralOngoingHolder)
    }

    /**
     * Called when the alternate state is shown; it hides the front number and name.
     */
    override fun onAlternateStateShown(holder: ReferralOngoingHolder) {
        hideContent(holder as ReferralOngoingHolder)
    }

    override fun bind(holder: ReferralOngoingHolder) {
        bindReferralDetail(holder as ReferralOngoingHolder)
    }

    open fun bindReferralDetail(holder: ReferralOngoingHolder) {
        super.bindItem(holder)
        holder.clContent.setOnClickListener {
            onClickListener(detail)
        }
        // An order of 3 reads "#3 | ", so the nickname view can follow directly.
        holder.tvNumber.text = "#${detail.order} | "
        holder.tvName.text = detail.nickname
        holder.tvSecondLayerNumber.text = "#${detail.order} | "
        holder.tvSecondLayerName.text = detail.nickname
        // A null phone is passed on as an empty string.
        holder.tvPhone.text = formatPhoneNumber(holder.tvPhone.context, detail.phone ?: "")
        // When `referralRewards` is null, the loop is skipped, and the step icons and text colours
        // keep whatever they last showed.
        detail.referralRewards?.forEach { item ->
            val isCompleted = item.status == "completed"
            // Rewards are matched by exact type name; rewards whose name is neither of the two
            // checked here change nothing.
            if (item.rewardType.name == "Complete Profile") {
                holder.imgCompleteProfile.setImageResource(
                    if (isCompleted) R.drawable.ic_icon_referral_oval_active else R.drawable.ic_icon_referral_oval_inactive
                )
                holder.tvCompleteProfile.setTextColor(
                    ContextCompat.getColor(
                        holder.tvCompleteProfile.context,
                        if (isCompleted) R.color.referral_item_text else R.color.referral_item_text_mask
                    )
                )
            }
            if (item.rewardType.name == "Place Order") {
                holder.imgPlaceOrder.setImageResource(
                    if (isCompleted) R.drawable.ic_icon_referral_oval_active else R.drawable.ic_icon_referral_oval_inactive
                )
                holder.tvPlaceOrder.setTextColor(
                    ContextCompat.getColor(
                        holder.tvCompleteProfile.context,
                        if (isCompleted) R.color.referral_item_text else R.color.referral_item_text_mask
                    )
                )
            }
        }
        // The bar is scaled from 0 to 7, so the days left map straight onto the progress.
        holder.rcpbDay.max = 7f
        holder.rcpbDay.setPadding(0, 0, 0, 0)
        // For example, 5 days left gives a `selectedItem` bar at 5/7 with "5 days" in
        // `terms_text_color`, while 2 days left turns both the bar and the text red.
        if (detail.expiryDaysLeft > 0) {
            holder.rcpbDay.progressColor =
                ContextCompat.getColor(
                    holder.rcpbDay.context,
                    if (detail.expiryDaysLeft > 3) R.color.selectedItem else R.color.color_red
                )
            holder.rcpbDay.progress = detail.expiryDaysLeft.toFloat()
            holder.tvDays.text = "${detail.expiryDaysLeft} days"
            holder.tvDays.setTextColor(
                ContextCompat.getColor(
                    holder.tvCompleteProfile.context,
                    if (detail.expiryDaysLeft > 3) R.color.terms_text_color else R.color.color_red
                )
            )
        } else {
            // With no whole days left, the bar is pinned at 1 of 7 in red. The label falls back to
            // hours, so 0 days and 5 hours gives "5 hours", and with 0 hours it shows minutes
            // instead.
            holder.rcpbDay.progressColor =
                ContextCompat.getColor(holder.rcpbDay.context, R.color.color_red)
            holder.rcpbDay.progress = 1f
            holder.tvDays.setTextColor(
                ContextCompat.getColor(
                    holder.tvCompleteProfile.context,
                    R.color.color_red
                )
            )
            holder.tvDays.text =
                if (detail.expiryHoursLeft > 0) "${detail.expiryHoursLeft} hours" else "${detail.expiryMinutesLeft} mins"
        }
    }

    open fun showContent(holder: ReferralOngoingHolder) {
        holder.tvNumber.visibility = View.VISIBLE
        holder.tvName.visibility = View.VISIBLE
    }

    open fun hideContent(holder: ReferralOngoingHolder) {
        // `INVISIBLE` rather than `GONE`, so the number and name still take their space and the
        // card layout does not shift.
        holder.tvNumber.visibility = View.INVISIBLE
        holder.tvName.visibility = View.INVISIBLE
    }

    override fun getDefaultLayout(): Int = R.layout.item_referral_ongoing

    /**
     * Supplies this layout's views for the base holder's overridden properties, which `bindItem`
     * and this model both read.
     */
    class ReferralOngoingHolder : ReferralItemBaseHolder() {
        val tvNumber by bind<AppCompatTextView>(R.id.tvNumber)
        val tvName by bind<AppCompatTextView>(R.id.tvName)
        val imgCompleteProfile by bind<AppCompatImageView>(R.id.imgCompleteProfile)
        val tvCompleteProfile by bind<AppCompatTextView>(R.id.tvCompleteProfile)
        val imgPlaceOrder by bind<AppCompatImageView>(R.id.imgPlaceOrder)
        val tvPlaceOrder by bind<AppCompatTextView>(R.id.tvPlaceOrder)
        val rcpbDay by bind<RoundCornerProgressBar>(R.id.rcpbDay)
        val tvDays by bind<AppCompatTextView>(R.id.tvDays)

        override val clContent by bind<ZendeRoConstraintLayout>(R.id.clContent)
        override val imgInfo by bind<ZendeRoImageView>(R.id.imgInfo)
        override val imgSecondLayerBack by bind<ZendeRoImageView>(R.id.imgSecondLayerBack)
        override val rbView by bind<RealtimeBlurView>(R.id.rbView)
        override val viewInfo by bind<ZendeRoView>(R.id.viewInfo)
        override val viewSecondLayerBack by bind<ZendeRoView>(R.id.viewSecondLayerBack)
        override val clSecondLayer by bind<ConstraintLayout>(R.id.clSecondLayer)

        override val tvPhone by bind<AppCompatTextView>(R.id.tvPhone)
        private val cardView by bind<CardView>(R.id.cardView)
        override val tvSecondLayerNumber by bind<AppCompatTextView>(R.id.tvSecondLayerNumber)
        override val tvSecondLayerName by bind<AppCompatTextView>(R.id.tvSecondLayerName)
    }
}
