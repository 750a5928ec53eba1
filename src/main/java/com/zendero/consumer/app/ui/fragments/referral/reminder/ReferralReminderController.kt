/*
 * Builds one ItemReferralReminder for each reminder, in list order, from its id and referral
 * detail. An empty list produces no rows.
 */
package com.zendero.consumer.app.ui.fragments.referral.reminder

import com.airbnb.epoxy.TypedEpoxyController
import com.zendero.consumer.app.data.model.CompleteReferralReminder
import com.zendero.consumer.app.ui.viewholder.ItemReferralReminder

class ReferralReminderController : TypedEpoxyController<MutableList<CompleteReferralReminder>>() {

  override fun buildModels(completeReferralReminder: MutableList<CompleteReferralReminder>) {
    // Each model is added to this controller, and Epoxy rebuilds all of them on every setData
    // call.
    return completeReferralReminder.forEach { referralReminder:CompleteReferralReminder ->
      ItemReferralReminder()
          .values(referralReminder.id)
          .detail(referralReminder.referralDetail)
          .addTo(this)
    }
  }
}
