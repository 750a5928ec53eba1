/*
 * Maps a location status to availability: Normal emits true, while NoPermission and NotEnable
 * throw messages that CheckItemStatusCallback matches to fall back to
 * LocationHelper.dummyLocation.
 */
package com.zendero.consumer.app.data.repositories

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object LocationStatusToAvailability : Function1<LocationStatus, ObservableSource<out Boolean>> {
  override fun invoke(locationStatus: LocationStatus): ObservableSource<out Boolean> {
    return when (locationStatus.status) {
      Status.Normal -> Observable.just(true)
      Status.NoPermission -> throw Throwable("Location service permission denied")
      Status.NotEnable -> throw Throwable("Location service is turned off")
    }
  }
}
