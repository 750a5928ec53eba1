/*
 * Pairs the restaurant fixed at construction with each check-menus response, so the next step gets
 * both unchanged.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.CheckMenusResponse
import com.zendero.consumer.app.data.model.Restaurant

internal class CurrentOrderMenuPair(private val restaurant: Restaurant) : Function1<CheckMenusResponse, Pair<Restaurant, CheckMenusResponse>> {
    override fun invoke(response: CheckMenusResponse): Pair<Restaurant, CheckMenusResponse> = Pair(restaurant, response)
}
