/*
 * Stand-in for CameraOptions of the Mapbox Maps SDK v10 (com.mapbox.maps): where the camera
 * looks (centre) and how close (zoom); a null part leaves the camera's own as it is.
 */
package com.mapbox.maps

import com.mapbox.geojson.Point

/**
 * Unlike the SDK's, there is no bearing, pitch, padding or anchor.
 */
class CameraOptions private constructor(val center: Point?, val zoom: Double?) {

    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun build() = CameraOptions(center, zoom)
    }
}
