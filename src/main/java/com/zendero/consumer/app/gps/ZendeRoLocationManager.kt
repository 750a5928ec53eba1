/*
 * Holds one process-wide location that comes either from a GPS fix or from an entered
 * SearchLocation. The setters switch the type and store state that getLocation reads back later.
 */
package com.zendero.consumer.app.gps

import android.location.Location

import com.zendero.consumer.app.data.model.SearchLocation

object ZendeRoLocationManager {
  fun getLocation(): Location? {
    return when (type) {
      Type.GPS -> {
        // A GPS fix is only handed out for 10 seconds after it was set
        val t = ((System.currentTimeMillis() - timestamp) / 1000).toInt()
        // For example, a fix set 9.5 seconds ago gives t = 9 and is returned, while one set 10.2
        // seconds ago gives t = 10 and yields null.
        return if (t < 10) {
          _location
        } else {
          null
        }
      }
      Type.ENTER -> {
        return enterLocation?.place?.let { place ->
          timestamp = 0
          // Mutates the shared Location in place, so any reference obtained earlier also changes.
          _location.latitude = place.location.latitude
          _location.longitude = place.location.longitude
          _location
        }
      }
    }
  }

  fun setLocation(location: Location?) {
    type = Type.GPS
    // A null location keeps the previous fix and timestamp, but the mode still becomes GPS.
    location?.let {
      timestamp = System.currentTimeMillis()
      _location = it
    }
    enterLocation = null
  }

  fun setLocation(location: SearchLocation) {
    type = Type.ENTER
    enterLocation = location
  }

  public sealed class Type {
    object GPS : Type()
    object ENTER : Type()
  }

  private var _location: Location = Location("dummyprovider").apply {
    latitude = 0.0
    longitude = 0.0
  }

  private var enterLocation: SearchLocation? = null

  private var timestamp: Long = 0

  var type: Type = Type.GPS
}
