/*
 * Persists the order in progress through the Room database's temporary order DAO, returning the
 * DAO's Completable or Observable directly.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context

import com.zendero.consumer.app.data.model.TemporaryOrder
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.room.ZendeRoDatabase

import io.reactivex.Completable
import io.reactivex.Observable

class TemporaryOrderRepositoryImpl(
    context: Context,
    private val database: ZendeRoDatabase
) : BaseRepositoryImpl(context),
    TemporaryOrderRepository {

    override fun clearTemporaryOrder(): Completable {
        return database.getTemporaryOrderDao().clear()
    }

    override fun updateTemporaryOrder(cacheOrder: CacheOrder): Completable {
        // An order with no menus clears the stored order instead of saving an empty one.
        if (cacheOrder.menus.isEmpty()){
            return database.getTemporaryOrderDao().clear()
        }
        // This is called on the CacheOrder type, not on the passed instance, and runs before that
        // instance is converted for storage.
        CacheOrder.calculateSelectedIngredientAndMenuQty()

        return database.getTemporaryOrderDao().updateOrder(cacheOrder.convertToTemporaryOrder())
    }

    override fun getTemporaryOrder(): Observable<List<TemporaryOrder>> {
        return database.getTemporaryOrderDao().getOrder()
    }
}
