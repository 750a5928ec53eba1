/*
 * Shows one referral invite slot in a list row. The row displays "#" plus the referral's order
 * number and passes its ReferralDetail to the supplied callback when the row background is
 * clicked.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class ReferralInviteFriendModel : EpoxyModelWithHolder<ReferralInviteFriendModel.ReferralInviteFriendHolder>() {
    @EpoxyAttribute
    lateinit var onClickListener: (ReferralDetail) -> Unit

    @EpoxyAttribute
    lateinit var detail: ReferralDetail

    override fun bind(holder: ReferralInviteFriendHolder) {
        // Passes every touch event on the background on to the number text, the invite text and
        // the image, so each child sees the same touch sequence. Returning false leaves the event
        // unconsumed, so the background still handles it and the click listener below can fire.
        holder.sclBackground.setOnTouchListener { v, event ->
            holder.tvNumber.onTouchEvent(event)
            holder.tvInviteFriend.onTouchEvent(event)
            holder.imgInviteFriend.onTouchEvent(event)
            return@setOnTouchListener false
        }
        holder.sclBackground.setOnClickListener {
            onClickListener.invoke(detail)
        }
        // An order of 3 displays as "#3".
        holder.tvNumber.text = "#${detail.order}"
    }

    override fun getDefaultLayout(): Int = R.layout.item_referral_invite_friend

    class ReferralInviteFriendHolder : BaseItemHolder() {
        val sclBackground by bind<ConstraintLayout>(R.id.sclBackground)
        val tvNumber by bind<ZendeRoTextView>(R.id.tvNumber)
        val tvInviteFriend by bind<ZendeRoTextView>(R.id.tvInviteFriend)
        val imgInviteFriend by bind<ZendeRoImageView>(R.id.imgInviteFriend)
    }
}
