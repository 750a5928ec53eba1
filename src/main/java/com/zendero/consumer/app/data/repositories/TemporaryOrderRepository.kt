/*
 * Declares storage of the order in progress: clearing it, reading it as a list of TemporaryOrder
 * rows, and replacing it from a CacheOrder.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.TemporaryOrder
import com.zendero.consumer.app.order.CacheOrder

import io.reactivex.Completable
import io.reactivex.Observable

interface TemporaryOrderRepository : BaseRepository {
    fun clearTemporaryOrder(): Completable
    fun getTemporaryOrder(): Observable<List<TemporaryOrder>>
    fun updateTemporaryOrder(cacheOrder: CacheOrder): Completable
}
