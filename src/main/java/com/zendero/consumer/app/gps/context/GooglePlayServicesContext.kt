/*
 * Abstracts the Play Services calls the location code needs, so they can be replaced behind an
 * interface. @Throws declares the checked exceptions for Java callers.
 */
package com.zendero.consumer.app.gps.context

import com.google.android.gms.common.GoogleApiAvailability

import kotlin.Throws

import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.GooglePlayServicesNotAvailableException

interface GooglePlayServicesContext {
  @Throws(
      GooglePlayServicesRepairableException::class,
      GooglePlayServicesNotAvailableException::class
  )
  fun installPrvider()
  fun isGooglePlayServicesAvailable(api: GoogleApiAvailability): Int
}
