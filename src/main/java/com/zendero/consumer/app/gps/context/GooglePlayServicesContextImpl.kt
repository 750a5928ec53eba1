/*
 * Delegates both calls to Play Services using the stored Context. ProviderInstaller may throw the
 * exceptions the interface declares.
 */
package com.zendero.consumer.app.gps.context

import android.content.Context

import com.google.android.gms.common.GoogleApiAvailability

import com.google.android.gms.security.ProviderInstaller

class GooglePlayServicesContextImpl(
  private val context: Context
) : GooglePlayServicesContext {

  override fun installPrvider() {
    ProviderInstaller.installIfNeeded(context)
  }

  override fun isGooglePlayServicesAvailable(api: GoogleApiAvailability): Int = api.isGooglePlayServicesAvailable(context)

}
