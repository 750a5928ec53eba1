/*
 * Stand-in for IconAnchor of the Mapbox Maps SDK v10 style extension
 * (com.mapbox.maps.extension.style.layers.properties.generated): the point of an icon that sits
 * on its coordinate.
 */
package com.mapbox.maps.extension.style.layers.properties.generated

/**
 * Only BOTTOM exists here; the SDK defines nine anchors.
 */
enum class IconAnchor {
    BOTTOM
}
