package com.zendero.consumer.app.data.model

/**
 * Latitude, longitude and postalCode become lat, long and postCode; other fields keep their names.
 */
fun Restaurant.convertMapRestaurant(): MapRestaurant {

    return MapRestaurant(
        name = name,
        address = address,
        phone = phone,
        mrt = mrt,
        lat = latitude,
        long = longitude,
        postCode = postalCode,
        country = country
    )
}
