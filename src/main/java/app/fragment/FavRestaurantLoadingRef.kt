/*
 * Singleton KProperty1 that forwards to FavoriteState's favRestaurantLoading flag.
 */
package app.fragment

import com.zendero.consumer.app.data.state.FavoriteState
import kotlin.reflect.KProperty1

internal object FavRestaurantLoadingRef : KProperty1<FavoriteState, Boolean> by FavoriteState::favRestaurantLoading
