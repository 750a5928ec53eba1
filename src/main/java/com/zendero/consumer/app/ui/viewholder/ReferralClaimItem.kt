/*
 * Epoxy model for one claimable referral row, built on ContactItemModel with a holder that extends
 * ReferralItemBase.ReferralItemBaseHolder. bind first runs the base bindItem and then sets the
 * click handler. It writes the referral's order and nickname into both the front views and the
 * second-layer views, adds the formatted phone number, and marks the complete-profile and
 * place-order steps with the active icon and text colour. The two state callbacks change only the
 * front order and name labels, and they hide those labels in the alternate state.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zendero.ZendeRoConstraintLayout
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ReferralDetail
import com.github.mmin18.widget.RealtimeBlurView

@EpoxyModelClass
abstract class ReferralClaimItem : ContactItemModel<ReferralClaimItem.ReferralClaimHolder>() {

    override fun getDefaultLayout(): Int = R.layout.item_referral_claim

    @EpoxyAttribute
    lateinit var detail: ReferralDetail

    @EpoxyAttribute
    lateinit var onClickListener: NonArgReturnCallback<ReferralDetail>

    /**
     * The overridden properties bind the views that the base holder declares to this layout's ids;
     * the remaining properties belong to the claim row only.
     */
    class ReferralClaimHolder : ReferralItemBase.ReferralItemBaseHolder() {
        val tvNumber: AppCompatTextView by bind(R.id.tvNumber)
        val tvName: AppCompatTextView  by bind(R.id.tvName)
        val imgCompleteProfile: AppCompatImageView by bind(R.id.imgCompleteProfile)
        val tvCompleteProfile: AppCompatTextView by bind(R.id.tvCompleteProfile)
        val imgPlaceOrder: AppCompatImageView by bind(R.id.imgPlaceOrder)
        val tvPlaceOrder: AppCompatTextView by bind(R.id.tvPlaceOrder)

        val tvDesc: AppCompatTextView by bind(R.id.tvDesc)

        override val clContent: ZendeRoConstraintLayout by bind(R.id.clContent)
        override val imgInfo: ZendeRoImageView by bind(R.id.imgInfo)
        override val viewInfo: ZendeRoView by bind(R.id.viewInfo)
        override val tvPhone: AppCompatTextView by bind(R.id.tvPhone)
        override val rbView: RealtimeBlurView by bind(R.id.rbView)

        override val clSecondLayer: ConstraintLayout by bind(R.id.clSecondLayer)
        override val tvSecondLayerNumber: AppCompatTextView by bind(R.id.tvSecondLayerNumber)
        override val tvSecondLayerName: AppCompatTextView  by bind(R.id.tvSecondLayerName)
        override val imgSecondLayerBack: ZendeRoImageView by bind(R.id.imgSecondLayerBack)
        override val viewSecondLayerBack: ZendeRoView by bind(R.id.viewSecondLayerBack)

        val cardView: CardView by bind(R.id.cardView)

    }

    private fun invokeClickListener(view: View) {
        onClickListener.invoke(detail)
    }

    override fun bind(holder: ReferralClaimHolder) {
        // This runs before the assignments below, so any value the base binding gives these same
        // views is overwritten here.
        super.bindItem(holder)

        holder.clContent.setOnClickListener {
            invokeClickListener(it)
        }

        // For example, order 3 renders as "#3 | ", and the nickname follows in the next text view.
        holder.tvNumber.text = "#${detail.order} | "
        holder.tvName.text = detail.nickname

        holder.tvSecondLayerNumber.text = "#${detail.order} | "
        holder.tvSecondLayerName.text = detail.nickname
        // A null phone is passed as an empty string, so formatPhoneNumber always receives a
        // non-null value.
        holder.tvPhone.text = formatPhoneNumber(holder.tvPhone.context, detail.phone ?: "")

        // Both steps are always drawn as done: they get the active icon and the referral_item_text
        // colour whatever the detail contains.
        holder.imgCompleteProfile.setImageResource(R.drawable.ic_icon_referral_oval_active)
        holder.tvCompleteProfile.setTextColor(ContextCompat.getColor(holder.tvCompleteProfile.context, R.color.referral_item_text))

        holder.imgPlaceOrder.setImageResource(R.drawable.ic_icon_referral_oval_active)
        holder.tvPlaceOrder.setTextColor(ContextCompat.getColor(holder.tvCompleteProfile.context, R.color.referral_item_text))

    }

    override fun onDefaultStateShown(holder: ReferralClaimHolder) {
        holder.tvNumber.visibility = View.VISIBLE
        holder.tvName.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE rather than GONE keeps the labels' space, so the row layout does not shift between
     * the two states.
     */
    override fun onAlternateStateShown(holder: ReferralClaimHolder) {
        holder.tvNumber.visibility = View.INVISIBLE
        holder.tvName.visibility = View.INVISIBLE
    }
}
