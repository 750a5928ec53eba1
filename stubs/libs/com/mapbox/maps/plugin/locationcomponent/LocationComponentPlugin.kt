/*
 * Stand-in for the location component plugin of the Mapbox Maps SDK v10
 * (com.mapbox.maps.plugin.locationcomponent): keeps whether the user's location puck is shown
 * and pulses on a MapView; nothing is drawn.
 */
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

class LocationComponentSettings(var enabled: Boolean = false, var pulsingEnabled: Boolean = false)

class LocationComponentPlugin {
    val settings = LocationComponentSettings()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationComponent
