/*
 * Epoxy model for an expired referral row, built on ReferralItemBase. bind hands the holder to the
 * base's bindItem, then fills both layers with the same order and nickname and marks each reward
 * step as done or pending. It also wires taps on the row and on Delete to the two callbacks and
 * shows an expiry notice, or an error message when hasError is true. The two state hooks show or
 * hide the first layer's number and name.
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
import com.zendero.ZendeRoTextView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ReferralDetail
import com.github.mmin18.widget.RealtimeBlurView

@EpoxyModelClass
abstract class ReferralExpiredItem: ReferralItemBase<ReferralExpiredItem.ReferralExpiredHolder>() {
    /**
     * The overridden members supply the view properties that ReferralItemBaseHolder declares, so
     * the base class works on this layout's ids for the default and second layers.
     */
    class ReferralExpiredHolder : ReferralItemBaseHolder() {
        val tvNumber: AppCompatTextView by bind(R.id.tvNumber)
        val tvName: AppCompatTextView by bind(R.id.tvName)
        val tvDelete: ZendeRoTextView by bind(R.id.tvDelete)
        val imgCompleteProfile: AppCompatImageView by bind(R.id.imgCompleteProfile)
        val tvCompleteProfile: AppCompatTextView by bind(R.id.tvCompleteProfile)
        val imgPlaceOrder: AppCompatImageView by bind(R.id.imgPlaceOrder)
        val tvPlaceOrder: AppCompatTextView by bind(R.id.tvPlaceOrder)
        val tvDesc: AppCompatTextView by bind(R.id.tvDesc)

        // default view
        override val clContent: ZendeRoConstraintLayout by bind(R.id.clContent)
        override val imgInfo: ZendeRoImageView by bind(R.id.imgInfo)
        override val viewInfo: ZendeRoView by bind(R.id.viewInfo)
        override val tvPhone: AppCompatTextView by bind(R.id.tvPhone)

        // second view
        override val rbView: RealtimeBlurView by bind(R.id.rbView)
        override val clSecondLayer: ConstraintLayout by bind(R.id.clSecondLayer)
        override val tvSecondLayerNumber: AppCompatTextView by bind(R.id.tvSecondLayerNumber)
        override val tvSecondLayerName: AppCompatTextView by bind(R.id.tvSecondLayerName)
        override val imgSecondLayerBack: ZendeRoImageView by bind(R.id.imgSecondLayerBack)
        override val viewSecondLayerBack: ZendeRoView by bind(R.id.viewSecondLayerBack)

        val cardView: CardView by bind(R.id.cardView)
    }

    @EpoxyAttribute
    lateinit var detail: ReferralDetail

    @EpoxyAttribute
    var hasError = false

    /**
     * Both callbacks are lateinit and must be set before bind runs; reading either one unset
     * throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var onClickListener: (ReferralDetail) -> Unit

    @EpoxyAttribute
    lateinit var onRemoveListener: (ReferralDetail) -> Unit

    /**
     * This is the counterpart of onAlternateStateShown and makes visible again the number and name
     * that the alternate state hides.
     */
    override fun onDefaultStateShown(holder: ReferralExpiredHolder) {
        holder.tvNumber.visibility = View.VISIBLE
        holder.tvName.visibility = View.VISIBLE
    }

    override fun onAlternateStateShown(holder: ReferralExpiredHolder) {
        holder.tvNumber.visibility = View.INVISIBLE
        holder.tvName.visibility = View.INVISIBLE
    }

    override fun bind(holder: ReferralExpiredHolder) {
        // The shared binding from ReferralItemBase runs before the row-specific fields below are
        // set.
        super.bindItem(holder)

        // A tap on the content area passes the current detail to onClickListener, and a tap on
        // Delete passes it to onRemoveListener.
        holder.clContent.setOnClickListener {
            onClickListener(detail)
        }
        // An order of 3 gives "#3 | " before the nickname; the second layer repeats the same pair,
        // so both states read alike.
        holder.tvNumber.text = "#${detail.order} | "
        holder.tvName.text = detail.nickname

        holder.tvSecondLayerNumber.text = "#${detail.order} | "
        holder.tvSecondLayerName.text = detail.nickname
        // A null phone is passed on as an empty string.
        holder.tvPhone.text = formatPhoneNumber(holder.tvPhone.context, detail.phone ?: "")

        // A null reward list skips the loop. A reward counts as done only when its status equals
        // "completed" exactly, with case; done steps get the active icon and full text colour, and
        // the rest get the inactive icon and masked colour.
        detail.referralRewards?.forEach {
            val isFilled = it.status == "completed"
            // Matching uses the exact reward type names, and any other name changes no view.
            when (it.rewardType.name) {
                "Complete Profile" -> {
                    holder.imgCompleteProfile.setImageResource(
                        if (isFilled) R.drawable.ic_icon_referral_oval_active
                        else R.drawable.ic_icon_referral_oval_inactive
                    )
                    holder.tvCompleteProfile.setTextColor(
                        ContextCompat.getColor(
                            holder.tvCompleteProfile.context,
                            if (isFilled) R.color.referral_item_text
                            else R.color.referral_item_text_mask
                        )
                    )
                }
                "Place Order" -> {
                    holder.imgPlaceOrder.setImageResource(
                        if (isFilled) R.drawable.ic_icon_referral_oval_active
                        else R.drawable.ic_icon_referral_oval_inactive
                    )
                    holder.tvPlaceOrder.setTextColor(
                        ContextCompat.getColor(
                            holder.tvCompleteProfile.context,
                            if (isFilled) R.color.referral_item_text
                            else R.color.referral_item_text_mask
                        )
                    )
                }
            }
        }

        holder.tvDelete.setOnClickListener {
            onRemoveListener(detail)
        }

        // hasError switches both the text and its colour: the error message in red when true, the
        // expiry notice in terms_text_color when false.
        holder.tvDesc.text =
            if (!hasError) "Expired. Please invite a different friend."
            else "Something went wrong. Please try again :)"
        holder.tvDesc.setTextColor(
            ContextCompat.getColor(
                holder.tvDesc.context,
                if (!hasError) R.color.terms_text_color
                else R.color.color_red
            )
        )
    }

    override fun getDefaultLayout(): Int = R.layout.item_referral_expired
}
