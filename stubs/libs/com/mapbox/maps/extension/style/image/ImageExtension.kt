/*
 * Stand-in for the image part of the Mapbox Maps SDK v10 style DSL
 * (com.mapbox.maps.extension.style.image): a bitmap that layers name by its id.
 */
package com.mapbox.maps.extension.style.image

import android.graphics.Bitmap

class ImageExtension(val imageId: String, val bitmap: Bitmap?) {

    class Builder(private val imageId: String) {
        private var bitmap: Bitmap? = null

        fun bitmap(bitmap: Bitmap) {
            this.bitmap = bitmap
        }

        fun build() = ImageExtension(imageId, bitmap)
    }
}

fun image(imageId: String, block: ImageExtension.Builder.() -> Unit): ImageExtension =
    ImageExtension.Builder(imageId).apply(block).build()
