/*
 * Epoxy row for one referral entry, built on ContactItemModel's two-layer, swipe-to-delete layout.
 * Bind fills the primary and second-layer labels from the same detail. It picks the description
 * text and colour from hasError, and wires deletion and background touch handling. The state
 * callbacks hide or show the order and name labels. The detail and both listener fields are
 * lateinit and must be assigned before bind. The holder keeps most of its views private and
 * exposes them only through the base holder's overridden accessors.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.zendero.ZendeRoConstraintLayout
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.ui.controllers.ReferralController
import com.github.mmin18.widget.RealtimeBlurView

abstract class ReferralPendingModel : ContactItemModel<ReferralPendingModel.ReferralPendingHolder>() {
    lateinit var detail: ReferralDetail

    lateinit var onRemoveListener: ((ReferralDetail) -> Unit)
    lateinit var onItemClickListener: ((ReferralDetail) -> Unit)

    override fun getDefaultLayout() = R.layout.item_referral_pending

    /**
     * Restores the labels that onAlternateStateShown hides; INVISIBLE there keeps their space, so
     * the row does not reflow between states.
     */
    override fun onDefaultStateShown(holder: ReferralPendingHolder) {
        holder.tvNumber.visibility = View.VISIBLE
        holder.tvName.visibility = View.VISIBLE
    }

    override fun onAlternateStateShown(holder: ReferralPendingHolder) {
        holder.tvNumber.visibility = View.INVISIBLE
        holder.tvName.visibility = View.INVISIBLE
    }

    /**
     * The accessors only read and store the field, so a change shows only after the next bind.
     */
    var hasError: Boolean = false
        get() = field
        set(value) {
            field = value
        }

    override fun bind(holder: ReferralPendingHolder) {
        // ContactItemModel's own binding runs before the referral-specific fields below are
        // filled.
        super.bind(holder)

        // Order prefix: order 3 gives "#3 | ", with the nickname in the next label.
        holder.tvNumber.text = "#${detail.order} | "
        holder.tvName.text = detail.nickname

        // The second layer repeats the same number and name, so both layers show matching labels.
        holder.tvSecondLayerNumber.text = "#${detail.order} | "
        holder.tvSecondLayerName.text = detail.nickname

        holder.tvDesc.text =
            if (hasError) "Something went wrong. Please try again :)" else "Waiting for you friend to accept your invitation\u2026"

        holder.tvDesc.setTextColor(
            ContextCompat.getColor(
                holder.tvDesc.context,
                if (hasError) R.color.color_red
                else R.color.terms_text_color
            )
        )

        // A null phone is passed as an empty string to formatPhoneNumber.
        holder.tvPhone.text = formatPhoneNumber(holder.tvPhone.context, detail.phone ?: "")
        holder.tvDelete.setOnClickListener {
            // Closes the swipe layout without animation, then passes this row's detail to the
            // remove listener.
            holder.swipeLayout.close(false)
            onRemoveListener.invoke(detail)
        }

        // Swallow touches on the background unless the referral is still pending
        holder.ddclBackground.setOnTouchListener { _, _ ->
            detail.status != ReferralController.Status2.Pending.label
        }
    }

    class ReferralPendingHolder : ContactItemModel.ContactItemHolder() {
        private val sclBackground by bindView<ConstraintLayout>(R.id.sclBackground)
        val ddclBackground by bindView<ZendeRoConstraintLayout>(R.id.ddclBackground)
        val tvNumber by bindView<AppCompatTextView>(R.id.tvNumber)
        val tvName by bindView<AppCompatTextView>(R.id.tvName)
        val tvDesc by bindView<AppCompatTextView>(R.id.tvDesc)
        val swipeLayout by bindView<SwipeRevealLayout>(R.id.swipeLayout)
        val tvDelete by bindView<AppCompatTextView>(R.id.tvDelete)
        private val clContent by bindView<ConstraintLayout>(R.id.clContent)
        private val imgInfo by bindView<ZendeRoImageView>(R.id.imgInfo)
        private val viewInfo by bindView<ZendeRoView>(R.id.viewInfo)
        val tvPhone by bindView<AppCompatTextView>(R.id.tvPhone)
        private val rbView by bindView<RealtimeBlurView>(R.id.rbView)
        private val clSecondLayer by bindView<ConstraintLayout>(R.id.clSecondLayer)
        val tvSecondLayerNumber by bindView<AppCompatTextView>(R.id.tvSecondLayerNumber)
        val tvSecondLayerName by bindView<AppCompatTextView>(R.id.tvSecondLayerName)
        private val imgSecondLayerBack by bindView<ZendeRoImageView>(R.id.imgSecondLayerBack)
        private val viewSecondLayerBack by bindView<ZendeRoView>(R.id.viewSecondLayerBack)
        private val cardView by bindView<CardView>(R.id.cardView)

        /**
         * Each override hands the base holder one of this layout's views, for example
         * clSecondLayer as the secondary layout.
         */
        override fun getContentLayout() = clContent
        override fun getSecondaryLayout() = clSecondLayer
        override fun getPrimaryImage() = imgInfo
        override fun getSecondaryImage() = imgSecondLayerBack
        override fun getBlurView() = rbView
        override fun getPhone() = tvPhone
        override fun getPrimaryView() = viewInfo
        override fun getSecondaryView() = viewSecondLayerBack
    }
}
