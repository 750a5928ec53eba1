/*
 * Property reference to ProfileState.googleMerchantInfo, an Async per its getter signature; get
 * casts its receiver to ProfileState, so other types throw.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.ProfileState
import kotlin.jvm.internal.PropertyReference1Impl

internal object GoogleMerchantInfoProperty :
  PropertyReference1Impl(
    ProfileState::class.java,
    "googleMerchantInfo",
    "getGoogleMerchantInfo()Lcom/airbnb/mvrx/Async;",
    0
  ) {
  override fun get(receiver: Any?): Any? =
    (receiver as ProfileState).googleMerchantInfo
}
