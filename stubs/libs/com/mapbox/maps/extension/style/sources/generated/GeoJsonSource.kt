/*
 * Stand-in for the GeoJSON source of the Mapbox Maps SDK v10 style DSL
 * (com.mapbox.maps.extension.style.sources.generated): a geometry that layers name by the
 * source's id.
 */
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Geometry

class GeoJsonSource(val sourceId: String, val geometry: Geometry?) {

    /**
     * Only a geometry can be set here; the SDK's source also takes URLs, features and collections.
     */
    class Builder(private val sourceId: String) {
        private var geometry: Geometry? = null

        fun geometry(geometry: Geometry) {
            this.geometry = geometry
        }

        fun build() = GeoJsonSource(sourceId, geometry)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
