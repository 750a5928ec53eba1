/*
 * Loads the stored temporary order, fetches its restaurant, and fills the shared CacheOrder object
 * from the two. It then publishes, as the async state, whether CacheOrder holds any menus.
 * getOrder runs one Rx chain: repository list, then an optional restaurant fetch, then conversion,
 * then a switch to the main thread and finally setState. reset returns the state to Uninitialized
 * so a later getOrder result is seen as new.
 */
package com.zendero.consumer.app.data.view_model

import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.TemporaryOrder
import com.zendero.consumer.app.data.model.convertToCacheOrder
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import com.zendero.consumer.app.data.state.TemporaryOrderState
import com.zendero.consumer.app.order.CacheOrder
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import org.koin.android.ext.android.inject

class TemporaryOrderViewModel(
    initialState: TemporaryOrderState,
    private val temporaryOrderRepository: TemporaryOrderRepository,
    private val restaurantsRepository: RestaurantsRepository
) : BaseViewModel<TemporaryOrderState>(initialState) {

    /**
     * Only the first entry of the stored list is used. When the list is empty the map step changes
     * nothing, so the result reflects whatever CacheOrder already held. For example, an empty list
     * and a CacheOrder with no menus give Success(false).
     */
    fun getOrder() {
        val tmpOrder = temporaryOrderRepository.getTemporaryOrder()
            .flatMap {
                if (it.isEmpty()) Observable.just(ZipTempOrder(null, null))
                else Observable.zip(
                    restaurantsRepository.getRestaurant(it[0].restaurantId, 0.0, 0.0),
                    Observable.just(it[0]),
                    BiFunction { response: RestaurantResponse, order: TemporaryOrder ->
                        ZipTempOrder(response, order)
                    })
            }
            .map {
                // Fills the cached order from the stored temporary order when both parts are present
                if (it.restaurantResponse != null
                    && it.temporaryOrder != null
                ) {
                    // If the response has no data, !! throws inside map, and the error handler
                    // below sets Fail.
                    val response = it.restaurantResponse.data!!
                    it.temporaryOrder.convertToCacheOrder(
                        restaurant = response,
                        cacheOrder = CacheOrder
                    )
                }
            }
            .ioToMainThread()
            .subscribe({
                setState {
                    // The value comes from the shared CacheOrder, not from the stream's emitted
                    // item.
                    copy(Success(CacheOrder.menus.isNotEmpty()))
                }
            }, {
                setState {
                    copy(Fail(it))
                }
            })

        tmpOrder.bindView(this)
    }

    /**
     * Pairs a restaurant response with the stored order it was fetched for. Both are null when no
     * order is stored.
     */
    internal data class ZipTempOrder(
        val restaurantResponse: RestaurantResponse?,
        val temporaryOrder: TemporaryOrder?
    )

    fun reset() {
        setState {
            copy(Uninitialized)
        }
    }

    private class NoOrderThrowable : Throwable()

    companion object : MvRxViewModelFactory<TemporaryOrderViewModel, TemporaryOrderState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: TemporaryOrderState
        ): TemporaryOrderViewModel {
            // Both repositories are resolved lazily through Koin from the context's activity.
            val temporaryOrderRepository: TemporaryOrderRepository by viewModelContext.activity.inject()
            val restaurantsRepository: RestaurantsRepository by viewModelContext.activity.inject()
            return TemporaryOrderViewModel(
                state,
                temporaryOrderRepository,
                restaurantsRepository
            )
        }
    }
}
