/*
 * Stand-in for the symbol layer of the Mapbox Maps SDK v10 style DSL
 * (com.mapbox.maps.extension.style.layers.generated): draws a source's geometry with an image,
 * anchored at one of the image's points.
 */
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

class SymbolLayer(
    val layerId: String,
    val sourceId: String,
    val iconImage: String?,
    val iconAnchor: IconAnchor?
) {
    /**
     * Only the icon image and anchor can be set here, unlike the SDK's many layout and paint
     * properties.
     */
    class Builder(private val layerId: String, private val sourceId: String) {
        private var iconImage: String? = null
        private var iconAnchor: IconAnchor? = null

        fun iconImage(imageId: String) {
            iconImage = imageId
        }

        fun iconAnchor(anchor: IconAnchor) {
            iconAnchor = anchor
        }

        fun build() = SymbolLayer(layerId, sourceId, iconImage, iconAnchor)
    }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.Builder.() -> Unit): SymbolLayer =
    SymbolLayer.Builder(layerId, sourceId).apply(block).build()
