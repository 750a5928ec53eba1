package com.zendero.consumer.app.ui.fragments.go.to

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.state.FavoriteState
import kotlin.reflect.KProperty1

/**
 * Property reference to [FavoriteState.requestFavRestaurantsWithMenu].
 */
internal val FavoriteRestaurantsProperty: KProperty1<FavoriteState, Async<*>?> =
    FavoriteState::requestFavRestaurantsWithMenu
