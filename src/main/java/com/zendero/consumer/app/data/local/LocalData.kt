/*
 * A process-wide singleton. Until init runs, userPreference is null and the API key is empty, so
 * anything read before then sees those values. The lists are plain mutable lists shared by
 * reference, and callers change them in place.
 */
package com.zendero.consumer.app.data.local

import android.content.Context
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.FoodStatus
import com.zendero.consumer.app.data.state.RestaurantStatus
import com.zendero.consumer.app.gps.EnterLocationStatus

/**
 * The app's local store: the user preferences, opened by App.onCreate through init, and the
 * in-memory caches the repositories share for the process.
 */
object LocalData {
    /**
     * Only init assigns it, and its private setter keeps it that way. resetLocation, through ?.,
     * does nothing while it is null.
     */
    var userPreference: UserPreference? = null
        private set
    private var placeApiKey = ""

    val favRestaurantWithFoods = mutableListOf<Restaurant>()
    val menusStatus = mutableListOf<FoodStatus>()
    val restaurantAcitve = mutableListOf<RestaurantStatus>()
    val unReadOrders = mutableListOf<OrderDetail>()
    val extensionOrders = mutableListOf<OrderDetail>()
    /**
     * Starts with all counts at zero and all flags false, the same as NoAMemberData.badges.
     */
    var badges = Badges(0, 0, 0, 0, 0, false, false, false, 0)

    fun init(context: Context) {
        // Calling init again replaces the wrapper but keeps the same preferences file.
        userPreference = UserPreference(context.getSharedPreferences("user_preference", Context.MODE_PRIVATE))
        placeApiKey = context.getString(R.string.google_api_key)
    }

    fun getPlaceApiKey() = placeApiKey

    /**
     * Back to the device location when GPS is on, else to no location at all.
     */
    fun resetLocation(isOpenGps: Boolean) {
        userPreference?.location = if (isOpenGps) EnterLocationStatus.CURRENT else EnterLocationStatus.NONE
    }
}
