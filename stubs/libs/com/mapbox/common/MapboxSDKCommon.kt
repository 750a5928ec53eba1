/*
 * Stand-in for MapboxSDKCommon of the Mapbox common SDK (com.mapbox.common): keeps the
 * application context it is created with, for the SDK's system information.
 */
package com.mapbox.common

import android.content.Context

class MapboxSDKCommon(context: Context) {
    init {
        Companion.context = context.applicationContext ?: context
    }

    companion object {
        lateinit var context: Context
            private set
    }
}
