/*
 * Success handler that unpacks the restaurant and optional menu into the caller's callback, then
 * clears the repository.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant

internal class NotifyCheckedItemResult(private val callback: (Restaurant, Menu?) -> Unit,
                                       private val repository: LiveCheckRepositoryImpl) : Function1<Pair<Restaurant, Menu?>, Unit> {
    override fun invoke(pair: Pair<Restaurant, Menu?>) {
        callback(pair.first, pair.second)
        // Clearing runs only after the callback returns, so it is skipped if the callback throws.
        repository.clear()
    }
}
