/*
 * Models a restaurant parsed by Gson from JSON, with each @SerializedName binding a property to
 * its JSON key, and made Parcelable through @Parcelize so it can travel in an Intent or Bundle.
 * Nested types for opening hours, MRT stations and categories are Parcelable too. The isAvailable
 * getter derives availability from the status string, and convertMapRestaurant copies a subset of
 * fields into a MapRestaurant.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isFavourite, active and status are var and can change after parsing; the data class equals and
 * hashCode include them, so such a change alters equality.
 */
@Parcelize
data class Restaurant(
	@SerializedName("id")
	val id: String,
	@SerializedName("name")
	val name: String,
	@SerializedName("phone")
	val phone: String,
	@SerializedName("address")
	val address: String,
	@SerializedName("postal_code")
	val postalCode: String,
	@SerializedName("building_name")
	val buildingName: String,
	@SerializedName("latitude")
	val latitude: String,
	@SerializedName("longitude")
	val longitude: String,
	@SerializedName("nearest_mrt")
	val nearMrt: String?,
	@SerializedName("avg_price_from")
	val avgPriceFrom: String?,
	@SerializedName("avg_price_to")
	val avgPriceTo: String?,
	@SerializedName("IsFavourite")
	var isFavourite: Int?,
	@SerializedName("mrt")
	val mrt: Mrt,
	@SerializedName("image")
	val image: String,
	@SerializedName("restaurant_category")
	val restaurantCategory: MutableList<RestaurantCategory>?,
	@SerializedName("category")
	val category: MutableList<Category>?,
	@SerializedName("menus")
	val menus: MutableList<Menu>?,
	@SerializedName("menu_count")
	val menuCount: Int?,
	@SerializedName("walk_away")
	val walkAway: String,
	@SerializedName("time_sort")
	val timeSort: String,
	@SerializedName("distance_in_km")
	val distanceInKm: String,
	@SerializedName("distance_between_zone_and_customer")
	val distanceBetweenZoneAndCustomer: Double,
	@SerializedName("active")
	var active: Int,
	@SerializedName("operation_hours")
	val operationHours: MutableList<OpenHours>?,
	@SerializedName("distance_label")
	val distanceLabel: String?,
	@SerializedName("late_order_time")
	val lateOrderTime: String?,
	@SerializedName("closing_time")
	val closingTime: String?,
	@SerializedName("order_end_time")
	val orderEndTime: String?,
	@SerializedName("pickup_waiting_time")
	val pickupWaitingTime: String?,
	@SerializedName("is_too_busy")
	val isTooBusy: Boolean,
	@SerializedName("distance_between_restaurant_and_customer")
	val distanceBetweenRestaurantAndCustomer: Double,
	@SerializedName("country")
	val country: Country,
	@SerializedName("status")
	var status: String,
	@SerializedName("is_saved")
	val isSaved: Int,
	@SerializedName("has_goto")
	val hasGoto: Int
): Parcelable {
	// The check is exact and case-sensitive: "pending" gives false, but "Pending" or "approved"
	// give true. As a body getter it is not parcelled and is recomputed from the current status.
	val isAvailable: Boolean
		get() = status != "rejected" && status != "pending"

	// The JSON "name" key fills day, and one day can hold several Time windows.
	@Parcelize
	data class OpenHours(
		@SerializedName("id")
		val id: Int,
		@SerializedName("name")
		val day: String,
		@SerializedName("time")
		val time: List<Time>
	): Parcelable {

		/**
		 * Times stay raw strings; nothing here parses or checks them.
		 */
		@Parcelize
		data class Time(
			@SerializedName("order_start_time")
			val orderStartTime: String,
			@SerializedName("order_end_time")
			val orderEndTime: String,
			@SerializedName("start_time_human")
			val startTimeHuman: String,
			@SerializedName("end_time_human")
			val endTimeHuman: String
		): Parcelable
	}

	@Parcelize
	data class Mrt(
		@SerializedName("id")
		val id: Int,
		@SerializedName("name")
		val name: String,
		@SerializedName("mrt_headers")
		val mrtHeaders: List<MrtHeader>
	): Parcelable

	// colorHex is kept as text, not converted to a colour value.
	@Parcelize
	data class MrtHeader(
		@SerializedName("id")
		val id: Int,
		@SerializedName("name")
		val name: String,
		@SerializedName("code")
		val code: String,
		@SerializedName("color_hex")
		val colorHex: String,
		@SerializedName("station_no")
		val stationNo: String
	): Parcelable

	@Parcelize
	data class RestaurantCategory(
		@SerializedName("name")
		val name: String
	): Parcelable

	// Each category carries its own menus, separate from the restaurant's top-level menus list.
	@Parcelize
	data class Category(
		@SerializedName("id")
		val id: Int,
		@SerializedName("name")
		val name: String,
		@SerializedName("menus")
		val menus: List<Menu>
	): Parcelable

	// The mixed-case key "mrtHeader_id" must match the JSON exactly for Gson to fill mrtHeadersId.
	@Parcelize
	data class MrtPivot(
		@SerializedName("mrt_id")
		val mrtId: Int,
		@SerializedName("mrtHeader_id")
		val mrtHeadersId: Int,
		@SerializedName("station_no")
		val stationNo: String
	): Parcelable
}

/**
 * Every field keeps its name.
 */
fun Restaurant.convertMapRestaurant(): MapRestaurant {

    // Only eight fields are copied; menus, distances, status and the other fields are dropped.
    return MapRestaurant(
        name = name,
        address = address,
        phone = phone,
        mrt = mrt,
        latitude = latitude,
        longitude = longitude,
        postalCode = postalCode,
        country = country
    )
}
