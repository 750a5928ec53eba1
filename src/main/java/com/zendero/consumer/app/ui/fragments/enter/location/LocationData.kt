/*
 * Bundles the recent and Google location lists with savedLocations, which is a count rather than a
 * list.
 */
package com.zendero.consumer.app.ui.fragments.enter.location

import com.zendero.consumer.app.data.model.SearchLocation

data class LocationData (
        val recentLocations: List<SearchLocation>,
        val savedLocations: Int,
        val googleLocations: List<SearchLocation>
)
