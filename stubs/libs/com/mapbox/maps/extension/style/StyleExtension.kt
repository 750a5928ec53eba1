/*
 * Stand-in for the style DSL of the Mapbox Maps SDK v10 style extension
 * (com.mapbox.maps.extension.style): `style(uri) { +image(..); +geoJsonSource(..); +symbolLayer(..) }`
 * collects a style's images, sources and layers for MapboxMap.loadStyle.
 */
package com.mapbox.maps.extension.style

import com.mapbox.maps.extension.style.image.ImageExtension
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class StyleExtension(
    val styleUri: String,
    val images: List<ImageExtension>,
    val sources: List<GeoJsonSource>,
    val layers: List<SymbolLayer>
) {
    /**
     * Only images, GeoJSON sources and symbol layers can be added, while the SDK's style DSL also
     * takes other layer and source kinds, terrain and light.
     */
    class Builder(private val styleUri: String) {
        private val images = mutableListOf<ImageExtension>()
        private val sources = mutableListOf<GeoJsonSource>()
        private val layers = mutableListOf<SymbolLayer>()

        operator fun ImageExtension.unaryPlus() {
            images.add(this)
        }

        operator fun GeoJsonSource.unaryPlus() {
            sources.add(this)
        }

        operator fun SymbolLayer.unaryPlus() {
            layers.add(this)
        }

        fun build() = StyleExtension(styleUri, images.toList(), sources.toList(), layers.toList())
    }
}

fun style(styleUri: String, block: StyleExtension.Builder.() -> Unit): StyleExtension =
    StyleExtension.Builder(styleUri).apply(block).build()
