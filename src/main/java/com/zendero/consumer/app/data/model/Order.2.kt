package com.zendero.consumer.app.data.model

/**
 * Copies the order's restaurant into a Restaurant. Fields the order does not carry are filled with
 * null, empty strings or fixed values such as deliveryTime 0.0 and deliveryFee 1, so those values
 * do not describe this restaurant.
 */
fun Order.Restaurant.convert(): Restaurant {
    val restaurant = this
    val toRestaurant = Restaurant(
        restaurant.id,
        restaurant.name,
        restaurant.phone,
        restaurant.address,
        mediaUrl = "",
        buildingName = restaurant.buildingName,
        latitude = restaurant.latitude.toString(),
        longitude = restaurant.longitude.toString(),
        opens = null,
        closes = null,
        tagIcons = null,
        actions = null,
        mrt = restaurant.mrt,
        schedule = "",
        category = null,
        deliveryTimeCbd = null,
        deliveryTimeHalal = null,
        deliveryTimeVegetarian = null,
        walkAway = restaurant.walkAway,
        timeSort = restaurant.timeSort.toString(),
        distanceInKm = restaurant.distanceInKm,
        deliveryTime = 0.0,
        deliveryFee = 1,
        categories = null,
        distanceLabel = distanceLabel,
        isHalal = "",
        isVegetarian = "",
        featurePic = "",
        restaurantName = "",
        isBusy = restaurant.isTooBusy,
        distance = restaurant.distance,
        country = restaurant.country,
        isDelivery = restaurant.status,
        isSaved = restaurant.isSaved,
        hasGoto = restaurant.hasGoto
    )
    return toRestaurant
}

/**
 * Keeps only name, contact and location fields; latitude and longitude become strings through
 * toString().
 */
fun Order.Restaurant.convertMapRestaurant(): MapRestaurant {
    val restaurant = this
    val toRestaurant = MapRestaurant(
        name = restaurant.name,
        address = restaurant.address,
        phone = restaurant.phone,
        mrt = restaurant.mrt,
        latitude = restaurant.latitude.toString(),
        longitude = restaurant.longitude.toString(),
        postalCode = restaurant.postalCode,
        country = restaurant.country
    )
    return toRestaurant
}
