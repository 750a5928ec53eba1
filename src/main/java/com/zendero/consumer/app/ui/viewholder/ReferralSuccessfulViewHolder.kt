/*
 * Shows one successful referral as a list card, with the order number and nickname on both the
 * front content and the second layer, plus a formatted phone number. Epoxy's bind goes to
 * bindReferral, which first runs the base bindItem and then sets the text and click handling. The
 * two state overrides show or hide the number and name. detail and onClickListener must be set
 * before the card is bound or clicked.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendero.ZendeRoConstraintLayout
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.ui.viewholder.ReferralItemBase.ReferralItemBaseHolder
import com.github.mmin18.widget.RealtimeBlurView

abstract class ReferralSuccessfulViewHolder : ReferralItemBase<ReferralSuccessfulViewHolder.ReferralSuccessfulHolder>() {

   /**
    * Supplies the views that ReferralItemBaseHolder declares as overridable, along with this
    * layout's own number, name, description and card views.
    */
   class ReferralSuccessfulHolder : ReferralItemBaseHolder() {
      val tvNumber: AppCompatTextView by bind(R.id.tvNumber)
      val tvName: AppCompatTextView by bind(R.id.tvName)
      val tvDesc: AppCompatTextView by bind(R.id.tvDesc)
      override val clContent: ZendeRoConstraintLayout by bind(R.id.clContent)
      override val imgInfo: ZendeRoImageView by bind(R.id.imgInfo)
      override val viewInfo: ZendeRoView by bind(R.id.viewInfo)
      override val tvPhone: AppCompatTextView by bind(R.id.tvPhone)
      override val rbView: RealtimeBlurView by bind(R.id.rbView)
      override val clSecondLayer: ConstraintLayout by bind(R.id.clSecondLayer)
      override val tvSecondLayerNumber: AppCompatTextView by bind(R.id.tvSecondLayerNumber)
      override val tvSecondLayerName: AppCompatTextView by bind(R.id.tvSecondLayerName)
      override val imgSecondLayerBack: ZendeRoImageView by bind(R.id.imgSecondLayerBack)
      override val viewSecondLayerBack: ZendeRoView by bind(R.id.viewSecondLayerBack)
      val cardView: CardView by bind(R.id.cardView)
   }

   lateinit var onClickListener: (detail: ReferralDetail) -> Unit

   lateinit var detail: ReferralDetail

   override fun onDefaultStateShown(holder: ReferralSuccessfulHolder) {
      showNumberAndName(holder as ReferralSuccessfulHolder)
   }

   override fun onAlternateStateShown(holder: ReferralSuccessfulHolder) {
      hideNumberAndName(holder as ReferralSuccessfulHolder)
   }

   open fun bindReferral(holder: ReferralSuccessfulHolder) {
      // The base binding runs first, so the text and listeners set below are applied on top of it.
      super.bindItem(holder)

      // Set phone number
      holder.tvPhone.text = formatPhoneNumber(holder.tvPhone.context, detail.phone ?: "")

      // Pass touch events on to the text views
      holder.clContent.setOnTouchListener { _, motionEvent ->
         holder.tvNumber.onTouchEvent(motionEvent)
         holder.tvName.onTouchEvent(motionEvent)
         holder.tvDesc.onTouchEvent(motionEvent)

         // Returning false keeps the event unconsumed, so the click listener on clContent still
         // fires.
         return@setOnTouchListener false
      }

      holder.clContent.setOnClickListener {
         this.onClickListener.invoke(detail)
      }

      // An order of 3 gives "#3 | ", and the second layer gets the same text so both faces match.
      holder.tvNumber.text = "#${detail.order} | "
      holder.tvName.text = detail.nickname
      holder.tvSecondLayerNumber.text = "#${detail.order} | "
      holder.tvSecondLayerName.text = detail.nickname
   }

   override fun bind(holder: ReferralSuccessfulHolder) {
      bindReferral(holder as ReferralSuccessfulHolder)
   }

   open fun showNumberAndName(holder: ReferralSuccessfulHolder) {
      holder.tvNumber.visibility = View.VISIBLE
      holder.tvName.visibility = View.VISIBLE
   }

   open fun hideNumberAndName(holder: ReferralSuccessfulHolder) {
      // INVISIBLE rather than GONE keeps the space these views take, so the layout does not shift
      // when they are hidden.
      holder.tvNumber.visibility = View.INVISIBLE
      holder.tvName.visibility = View.INVISIBLE
   }

   override fun getDefaultLayout(): Int = R.layout.item_referral_successful
}
