/*
 * Property reference that reads referralData from a ReferralState through Kotlin's
 * property-reference interface.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.ReferralState
import kotlin.jvm.internal.PropertyReference1Impl

internal object ReferralDataProperty : PropertyReference1Impl(ReferralState::class.java,
    "referralData", "getReferralData()Lcom/airbnb/mvrx/Async;", 0) {
  override fun get(receiver: Any?): Any? {
    // The cast fails for any receiver that is not a ReferralState.
    return (receiver as ReferralState).referralData
  }
}
