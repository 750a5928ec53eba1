/*
 * Order and its nested Restaurant model an order as Gson builds it from JSON, with each property
 * bound to the key in its @SerializedName. Both classes implement Parcelable by hand so they can
 * be passed between Android components. A secondary constructor reads the Parcel back in exactly
 * the sequence writeToParcel writes it. Nested objects are written inline through their own
 * writeToParcel and read back through their creators. The two extension functions at the end copy
 * the order's restaurant into the app's Restaurant and MapRestaurant types.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import annotations.TypeMarker
import com.google.gson.annotations.SerializedName

/**
 * readyWaitingTimeLeft, acknowledged and late are var, so they can be changed on an existing
 * instance. All other properties are fixed once Gson or the Parcel constructor has built the
 * object.
 */
@TypeMarker
data class Order(
    @SerializedName("id")
    val id: String,
    @SerializedName("order_number")
    val orderNumber: Int,
    @SerializedName("order_reference_number")
    val orderReferenceNumber: String,
    @SerializedName("restaurant")
    val restaurant: Restaurant,
    @SerializedName("order_status")
    val orderStatus: String,
    @SerializedName("pickup_code")
    val pickupCode: String?,
    @SerializedName("sub_total")
    val sub_total: Float,
    @SerializedName("fees")
    val fees: Float,
    @SerializedName("total")
    val total: Float,
    @SerializedName("order_updated_at")
    val orderUpdatedAt: String,
    @SerializedName("order_accepted_at")
    val orderAcceptedAt: String,
    @SerializedName("order_date")
    val orderDate: String,
    @SerializedName("order_date_human")
    val orderDateHuman: String,
    @SerializedName("total_estimate_time")
    val totalEstimateTime: String?,
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lng")
    val longitude: Double,
    @SerializedName("payment_type")
    val paymentType: String,
    @SerializedName("ready_waiting_time_left")
    var readyWaitingTimeLeft: Int,
    @SerializedName("pickup_waiting_time_left")
    val pickupWaitingTimeLeft: Int,
    @SerializedName("pickup_holding_time_left")
    val pickupHoldingTimeLeft: Int,
    @SerializedName("read")
    val read: Boolean,
    @SerializedName("points")
    val points: Float,
    @SerializedName("unfulfilled_message")
    val unfulfilledMessage: String?,
    @SerializedName("compensation_value")
    val compensationValue: Int?,
    @SerializedName("acknowledged")
    var acknowledged: Boolean,
    @SerializedName("late")
    var late: Boolean,
    @SerializedName("pickup_waiting_expires_at")
    val pickupWaitingTimeLeftAt: String?,
    @SerializedName("compensated")
    val compensated: Int,
    @SerializedName("payment")
    val payment: OrderPayment
): Parcelable {
    // Reads fields in the same sequence writeToParcel writes them, so reordering either side
    // breaks every later field. Each `!!` throws a NullPointerException if a null was written for
    // a non-null string. The restaurant is read directly through Restaurant.CREATOR because
    // writeToParcel writes it inline, with no class name or null marker in front of it.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        Restaurant.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readFloat(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        OrderPayment.CREATOR.createFromParcel(parcel)
    ) {
    }

    // Returns 0 because nothing in the parcel holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The write sequence must match the Parcel constructor argument by argument. The restaurant
    // and payment are written inline through their own writeToParcel rather than writeParcelable,
    // so the reader has to call their creators directly.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(orderNumber)
        parcel.writeString(orderReferenceNumber)
        restaurant.writeToParcel(parcel, flags)
        parcel.writeString(orderStatus)
        parcel.writeString(pickupCode)
        parcel.writeFloat(sub_total)
        parcel.writeFloat(fees)
        parcel.writeFloat(total)
        parcel.writeString(orderUpdatedAt)
        parcel.writeString(orderAcceptedAt)
        parcel.writeString(orderDate)
        parcel.writeString(orderDateHuman)
        parcel.writeString(totalEstimateTime)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(paymentType)
        parcel.writeInt(readyWaitingTimeLeft)
        parcel.writeInt(pickupWaitingTimeLeft)
        parcel.writeInt(pickupHoldingTimeLeft)
        // Booleans are stored as 1 or 0 and read back with `!= 0`.
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeFloat(points)
        parcel.writeString(unfulfilledMessage)
        // presence flag, followed by the value when present
        if (compensationValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a compensationValue of 5 writes the ints 1 and 5. A null writes only 0,
            // so the reader sees 0 and skips the second readInt.
            parcel.writeInt(compensationValue)
        }
        parcel.writeInt(if(acknowledged)1 else 0)
        parcel.writeInt(if(late)1 else 0)
        parcel.writeString(pickupWaitingTimeLeftAt)
        parcel.writeInt(compensated)
        // Payment is written last, matching the final constructor argument read by
        // OrderPayment.CREATOR.
        payment.writeToParcel(parcel, flags)
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // mechanism looks up on the class.
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    // This is the restaurant snapshot embedded in an order, not the top-level Restaurant type. Its
    // mrt property uses the Mrt type from that other Restaurant, and it has its own parcel
    // pairing.
    @TypeMarker
    data class Restaurant(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("address")
        val address: String,
        @SerializedName("building_name")
        val buildingName: String,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("pickup_waiting_time")
        val pickupWaitingTime: Int,
        @SerializedName("pickup_holding_time")
        val pickupHoldingTime: Int,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("mrt")
        val mrt: com.zendero.consumer.app.data.model.Restaurant.Mrt,
        @SerializedName("walk_away")
        val  walkAway: String,
        @SerializedName("time_sort")
        val timeSort: String,
        @SerializedName("distance_in_km")
        val distanceInKm: String,
        @SerializedName("distance_label")
        val distanceLabel: String,
        @SerializedName("closing_time")
        val closingTime: String?,
        @SerializedName("postal_code")
        val postalCode: String,
        @SerializedName("is_too_busy")
        val isTooBusy: Boolean,
        @SerializedName("distance")
        val distance: Double,
        @SerializedName("country")
        val country: Country,
        @SerializedName("status")
        val status: String,
        @SerializedName("is_saved")
        val isSaved: Int,
        @SerializedName("has_goto")
        val hasGoto: Int,
        @SerializedName("pickup_code_required")
        val pickupCodeRequired: Boolean
    ): Parcelable {
        // Mrt and Country are read through kotlinx.parcelize's parcelableCreator, which fetches
        // the class's creator by its reified type. This matches how writeToParcel writes them
        // inline. closingTime is the only string read without `!!`, so it is the only one allowed
        // to be null.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcelableCreator<com.zendero.consumer.app.data.model.Restaurant.Mrt>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcelableCreator<Country>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        // The write sequence must stay aligned with the Parcel constructor above, including the
        // inline mrt and country writes.
        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(address)
            parcel.writeString(buildingName)
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            parcel.writeInt(pickupWaitingTime)
            parcel.writeInt(pickupHoldingTime)
            parcel.writeString(phone)
            // Written inline with no type header, so the reader must know the type in advance.
            mrt.writeToParcel(parcel, flags)
            parcel.writeString(walkAway)
            parcel.writeString(timeSort)
            parcel.writeString(distanceInKm)
            parcel.writeString(distanceLabel)
            parcel.writeString(closingTime)
            parcel.writeString(postalCode)
            // isTooBusy and pickupCodeRequired are stored as 1 or 0 and restored with `!= 0`.
            parcel.writeInt(if (isTooBusy) 1 else 0)
            parcel.writeDouble(distance)
            country.writeToParcel(parcel, flags)
            parcel.writeString(status)
            // isSaved and hasGoto are Int rather than Boolean, so they are written and read as raw
            // ints without conversion.
            parcel.writeInt(isSaved)
            parcel.writeInt(hasGoto)
            parcel.writeInt(if (pickupCodeRequired) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Restaurant> {
            override fun createFromParcel(parcel: Parcel): Restaurant {
                return Restaurant(parcel)
            }

            override fun newArray(size: Int): Array<Restaurant?> {
                return arrayOfNulls(size)
            }
        }
    }
}


/**
 * Copies the order's restaurant into a Restaurant. Fields the order does not carry are filled with
 * null, empty strings or fixed values such as active 1 and distanceBetweenZoneAndCustomer 0.0, so
 * those values do not describe this restaurant.
 */
fun Order.Restaurant.convert(): Restaurant {
    val restaurant = this
    // The first four arguments are positional and passed as id, name, phone, address. This differs
    // from the property order in Order.Restaurant, so reordering them would silently swap phone
    // and address. Coordinates become strings through Double.toString, so a latitude of 1.3
    // becomes "1.3". pickupWaitingTime becomes a string the same way, so 15 becomes "15".
    val toRestaurant = Restaurant(
        restaurant.id,
        restaurant.name,
        restaurant.phone,
        restaurant.address,
        postalCode = restaurant.postalCode,
        buildingName = restaurant.buildingName,
        latitude = restaurant.latitude.toString(),
        longitude = restaurant.longitude.toString(),
        nearMrt = null,
        avgPriceFrom = null,
        avgPriceTo = null,
        isFavourite = null,
        mrt = restaurant.mrt,
        image = "",
        restaurantCategory = null,
        category = null,
        menus = null,
        menuCount = null,
        walkAway = restaurant.walkAway,
        timeSort = restaurant.timeSort,
        distanceInKm = restaurant.distanceInKm,
        distanceBetweenZoneAndCustomer = 0.0,
        active = 1,
        operationHours = null,
        distanceLabel = restaurant.distanceLabel,
        lateOrderTime = null,
        closingTime = restaurant.closingTime,
        orderEndTime = null,
        pickupWaitingTime = restaurant.pickupWaitingTime.toString(),
        isTooBusy = restaurant.isTooBusy,
        distanceBetweenRestaurantAndCustomer = restaurant.distance,
        country = restaurant.country,
        status = restaurant.status,
        isSaved = restaurant.isSaved,
        hasGoto = restaurant.hasGoto
    )
    return toRestaurant
}

/**
 * Builds a MapRestaurant carrying only name, address, phone, mrt, postal code, country and the
 * coordinates, with the coordinates converted to strings through Double.toString. The restaurant
 * id and all other fields are dropped.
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
