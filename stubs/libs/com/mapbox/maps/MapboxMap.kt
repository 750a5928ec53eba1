/*
 * Stand-in for MapboxMap of the Mapbox Maps SDK v10 (com.mapbox.maps): keeps the camera and the
 * style (its URI, images, sources and layers) it is given; nothing is rendered.
 */
package com.mapbox.maps

import com.mapbox.maps.extension.style.StyleExtension

class MapboxMap internal constructor() {

    /** The camera now: each setCamera call replaces what it sets and keeps the rest. */
    var cameraState: CameraOptions = CameraOptions.Builder().build()
        private set

    var styleUri: String? = null
        private set

    var style: StyleExtension? = null
        private set

    fun setCamera(options: CameraOptions) {
        cameraState = CameraOptions.Builder()
            .center(options.center ?: cameraState.center)
            .zoom(options.zoom ?: cameraState.zoom)
            .build()
    }

    fun loadStyleUri(styleUri: String) {
        // The style applies at once, while the SDK loads it asynchronously and reports back
        // through callbacks.
        this.styleUri = styleUri
        style = null
    }

    fun loadStyle(style: StyleExtension) {
        styleUri = style.styleUri
        this.style = style
    }
}
