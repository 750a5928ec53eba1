/*
 * Builds one row per favourite restaurant, plus a load-more row when loadMore is true. Each row's
 * callbacks go to the listeners set on this controller, and a listener that was never set is
 * skipped. When the row of a restaurant is bound, the restaurant is active (active == 1) and
 * OpenHoursChecker says its order end time is due soon, the clock listener gets the restaurant id
 * and the seconds left.
 */
package com.zendero.consumer.app.ui.controllers

import app.util.OpenHoursChecker
import com.airbnb.epoxy.Typed2EpoxyController
import com.zendero.consumer.app.data.model.FavRestaurant
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.viewholder.FavRestaurantItemHolder
import com.zendero.consumer.app.ui.viewholder.LoadMoreHolder_

class FavRestaurantController : Typed2EpoxyController<List<FavRestaurant>, Boolean>() {

    /**
     * Listeners are read when a callback fires, not when models are built, so setting one after a
     * build still takes effect.
     */
    private var onUnsaveClickListener: ((Restaurant) -> Unit)? = null
    private var onShowDetailClickListener: ((Restaurant) -> Unit)? = null
    private var onLocationClickListener: ((Restaurant) -> Unit)? = null
    private var onLoadMoreListener: (() -> Unit)? = null
    private var onShowBlurListener: ((Boolean, FavRestaurant) -> Unit)? = null
    private var onRestaurantClockListener: ((String, Int) -> Unit)? = null

    fun setOnUnsaveClickListener(listener: (Restaurant) -> Unit) {
        onUnsaveClickListener = listener
    }

    fun setOnShowDetailClickListener(listener: (Restaurant) -> Unit) {
        onShowDetailClickListener = listener
    }

    fun setOnLocationClickListener(listener: (Restaurant) -> Unit) {
        onLocationClickListener = listener
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMoreListener = listener
    }

    fun setOnShowBlurListener(listener: (Boolean, FavRestaurant) -> Unit) {
        onShowBlurListener = listener
    }

    fun setOnRestaurantClockListener(listener: (String, Int) -> Unit) {
        onRestaurantClockListener = listener
    }

    override fun buildModels(restaurants: List<FavRestaurant>, loadMore: Boolean) {
        restaurants.forEach { res ->
            FavRestaurantItemHolder().apply {
                // The restaurant id is the model id, so two favourites with the same restaurant id
                // would share one id.
                id(res.restaurant.id)
                setRestaurant(res)
                setOnFavoriteChanged { unsaveRestaurant ->
                    this@FavRestaurantController.onUnsaveClickListener?.invoke(unsaveRestaurant)
                }
                // The row's remove callback goes to the show-detail listener, not to the unsave
                // listener.
                setOnRemove { showRestaurant ->
                    this@FavRestaurantController.onShowDetailClickListener?.invoke(showRestaurant)
                }
                // The row's click callback goes to the location listener.
                setOnClick { location ->
                    this@FavRestaurantController.onLocationClickListener?.invoke(location)
                }
                setOnItemSelected { showBlur, restaurant ->
                    this@FavRestaurantController.onShowBlurListener?.invoke(showBlur, restaurant)
                }
                // Runs on every bind, so the clock listener can be called many times for the same
                // restaurant as its row scrolls back into view. Restaurants without an order end
                // time are skipped.
                onBind { _, _, _ ->
                    res.restaurant.orderEndTime?.let { endTime ->
                        if (res.restaurant.active == 1 && OpenHoursChecker.isDueSoon(endTime)) {
                            this@FavRestaurantController.onRestaurantClockListener?.invoke(res.restaurant.id, OpenHoursChecker.secondsUntil(endTime))
                        }
                    }
                }
            }.addTo(this)
        }

        if (loadMore) {
            LoadMoreHolder_().apply {
                id("loadmore")
                // Asks for the next page each time this row is bound.
                onBind { _, _, _ ->
                    onLoadMoreListener?.invoke()
                }
            }.addTo(this)
        }
    }
}
