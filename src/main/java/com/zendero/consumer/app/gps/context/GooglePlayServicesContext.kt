package com.zendero.consumer.app.gps.context

import com.google.android.gms.common.GoogleApiAvailability

import kotlin.Throws

import r5.ServicesRepairableException
import r5.ServicesNotAvailableException

interface GooglePlayServicesContext {
  @Throws(
      ServicesRepairableException::class,
      ServicesNotAvailableException::class
  )
  /**
   * Callers must handle both declared exceptions.
   */
  fun installPrvider()
  /**
   * Returns the GoogleApiAvailability status code.
   */
  fun isGooglePlayServicesAvailable(api: GoogleApiAvailability): Int
}
