/*
 * Success handler that unpacks a restaurant and boolean into the caller's callback, and it does
 * not clear the repository.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Restaurant

internal class NotifyCurrentOrderResult(private val callback: (Restaurant, Boolean) -> Unit) : Function1<Pair<Restaurant, Boolean>, Unit> {
    override fun invoke(pair: Pair<Restaurant, Boolean>) {
        callback(pair.first, pair.second)
    }
}
