/*
 * Property reference that reads googleMerchantInfo from a ProfileState.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.ProfileState

private val GoogleMerchantInfoProperty = ProfileState::googleMerchantInfo
