/*
 * Stand-in for MapView of the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry here
 * serves without Mapbox's own repository and token. It renders no map: it is a plain view that
 * keeps the MapboxMap (camera and style given to it) and the location component's settings.
 */
package com.mapbox.maps

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mapboxMap = MapboxMap()
    internal val locationComponent = LocationComponentPlugin()

    init {
        setBackgroundColor(Color.LTGRAY)
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    // Nothing is rendered, so the lifecycle calls have nothing to start, stop or free.
    fun onStart() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onLowMemory() {}
}
