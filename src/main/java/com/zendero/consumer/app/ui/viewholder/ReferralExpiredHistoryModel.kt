/*
 * Shows an expired referral on top of the two-layer contact row from ContactItemModel. The holder
 * maps each of the base's role accessors, such as content, secondary layer, images, blur and
 * phone, to a view in this layout. `bindDetails` runs the base `bindItem` first, then fills in the
 * phone, the nickname on both layers and the expiry text. The state callbacks only toggle the
 * front nickname.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DateFormatter
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ReferralDetail
import com.github.mmin18.widget.RealtimeBlurView

abstract class ReferralExpiredHistoryModel: ContactItemModel<ReferralExpiredHistoryModel.ReferralExpiredHolder>() {
    /**
     * Must be set before `bind`. Its `expiresAt` must not be null, because it is force-unwrapped
     * when the expiry text is built.
     */
    lateinit var detail: ReferralDetail
    lateinit var onClickListener: (ReferralDetail) -> Unit

    private fun dispatchClick(v: View) {
        onClickListener(detail)
    }

    /**
     * In the default state, the front nickname is visible.
     */
    override fun onDefaultStateShown(itemHolder: ReferralExpiredHolder) {
        showNickname(itemHolder)
    }

    /**
     * In the alternate state, the front nickname is hidden with INVISIBLE so it keeps its space.
     * The second layer still shows its own copy in `tvSecondLayerName`.
     */
    override fun onAlternateStateShown(itemHolder: ReferralExpiredHolder) {
        hideNickname(itemHolder)
    }

    open fun bindDetails(holder: ReferralExpiredHolder) {
        // The base binding runs first, so the texts and click listener set below are applied after
        // its setup.
        super.bindItem(holder)

        // A null phone is formatted as an empty string instead of failing.
        holder.tvPhone.text = formatPhoneNumber(holder.tvPhone.context, detail.phone ?: "")
        holder.sclBackground.setOnClickListener { dispatchClick(it) }
        holder.tvName.text = detail.nickname
        holder.tvSecondLayerName.text = detail.nickname
        // The `!!` throws if `expiresAt` is null, so only details that carry an expiry date can be
        // bound.
        holder.tvDesc.text = "Expired on ${ DateFormatter.formatDate(detail.expiresAt!!) }"
    }

    open fun showNickname(holder: ReferralExpiredHolder) {
        holder.tvName.visibility = View.VISIBLE
    }

    open fun hideNickname(holder: ReferralExpiredHolder) {
        holder.tvName.visibility = View.INVISIBLE
    }

    override fun bind(holder: ReferralExpiredHolder) {
        bindDetails(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.item_referral_expired_history

    /**
     * Extends ContactItemHolder, and each getter override below hands the base class the matching
     * view of this layout.
     */
    class ReferralExpiredHolder : ContactItemHolder() {
        val sclBackground by bind<ConstraintLayout>(R.id.sclBackground)
        val tvName by bind<AppCompatTextView>(R.id.tvName)
        val tvDesc by bind<AppCompatTextView>(R.id.tvDesc)

        val clContent by bind<ConstraintLayout>(R.id.clContent)

        val imgInfo by bind<ZendeRoImageView>(R.id.imgInfo)
        val viewInfo by bind<ZendeRoView>(R.id.viewInfo)
        val tvPhone by bind<AppCompatTextView>(R.id.tvPhone)
        val rbView by bind<RealtimeBlurView>(R.id.rbView)

        val clSecondLayer by bind<ConstraintLayout>(R.id.clSecondLayer)
        val tvSecondLayerNumber by bind<AppCompatTextView>(R.id.tvSecondLayerNumber)
        val tvSecondLayerName by bind<AppCompatTextView>(R.id.tvSecondLayerName)
        val imgSecondLayerBack by bind<ZendeRoImageView>(R.id.imgSecondLayerBack)
        val viewSecondLayerBack by bind<ZendeRoView>(R.id.viewSecondLayerBack)

        val cardView by bind<CardView>(R.id.cardView)

        override fun getContentLayout(): ConstraintLayout = clContent

        override fun getSecondaryLayout(): ConstraintLayout = clSecondLayer

        override fun getPrimaryImage(): ZendeRoImageView = imgInfo

        override fun getSecondaryImage(): ZendeRoImageView = imgSecondLayerBack

        override fun getBlurView(): RealtimeBlurView = rbView

        override fun getPrimaryView(): ZendeRoView = viewInfo

        override fun getSecondaryView(): ZendeRoView = viewSecondLayerBack

        override fun getPhone(): AppCompatTextView = tvPhone
    }
}
