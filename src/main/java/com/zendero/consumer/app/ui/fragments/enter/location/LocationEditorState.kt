/*
 * Holds the immutable MvRx state for the location editor screen, so each change is a new copy of
 * this data class. The defaults describe an idle screen: empty lists, zero saved locations and no
 * search in progress.
 */
package com.zendero.consumer.app.ui.fragments.enter.location

import app.util.toOneTimeBoolean
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.state.GlobalState

data class LocationEditorState(
        val pageType: GlobalState.OneTime<SearchState>? = null,
        val recentLocations: List<SearchLocation> = emptyList(),
        val googleLocations: List<SearchLocation> = emptyList(),
        val savedLocations: Int = 0,
        val isSearchStatus: Boolean = false,
        val detailLocation: Async<SearchLocation> = Uninitialized,
        val save: Boolean = false,
        val gpsRestaurant: Async<Restaurant> = Uninitialized,
        val typeRestaurant: Async<Restaurant> = Uninitialized,
        val noResult: GlobalState.OneTime<Boolean> = false.toOneTimeBoolean(),
        val isSearching: Boolean = false
): MvRxState
