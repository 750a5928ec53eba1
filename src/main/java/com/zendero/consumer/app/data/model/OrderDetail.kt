/*
 * Holds one order as Gson parses it from snake_case JSON, with nested menu lines, options and
 * option items, and lets it be passed between Android components as a Parcelable. Each Parcelable
 * class writes its fields in a fixed sequence in writeToParcel and reads them back in the same
 * sequence in its Parcel constructor, so the two must always change together. Nullable numbers,
 * booleans and objects are preceded by a 0/1 presence flag, and lists are sent as a count followed
 * by each element. The top-level extension functions turn a stored order line into the
 * package-level Menu type and into a CacheMenu that carries the chosen options, ingredient totals,
 * quantity and unit price.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import annotations.TypeMarker
import com.google.gson.annotations.SerializedName
import com.zendero.consumer.app.order.CacheMenu

/**
 * Most Kotlin names follow their JSON keys, but lat, lng and pickup_waiting_expires_at map to
 * latitude, longitude and pickupWaitingTimeLeftAt. readyWaitingTimeLeft and late are var, so they
 * can be changed after parsing. Because they are data class properties, such changes also affect
 * equals, hashCode and any parcel written afterwards.
 */
@TypeMarker
data class OrderDetail(
        @SerializedName("id")
        val id: String,

        @SerializedName("order_number")
        val orderNumber: Int?,

        @SerializedName("order_reference_number")
        val orderReferenceNumber: String?,

        @SerializedName("restaurant")
        val restaurant: Order.Restaurant,

        @SerializedName("order_status")
        val orderStatus: String,

        @SerializedName("pickup_code")
        val pickupCode: String?,

        @SerializedName("sub_total")
        val subTotal: Float,

        @SerializedName("fees")
        val fees: Double,

        @SerializedName("total")
        val total: Float,

        @SerializedName("total_before_gst")
        val totalBeforeGst: Float,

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

        @SerializedName("extension_request_time_left")
        val extensionRequestTimeLeft: Int,

        @SerializedName("extension_request_expires_at")
        val extensionRequestExpiresAt: String?,

        @SerializedName("extension_request_time")
        val extensionRequestTime: Int,

        @SerializedName("menus")
        val menus: List<Menu>,

        @SerializedName("payment")
        val payment: OrderPayment,

        @SerializedName("read")
        val read: Boolean,

        @SerializedName("points")
        val points: Int,

        @SerializedName("unfulfilled_message")
        val unfulfilledMessage: String?,

        @SerializedName("walk_away")
        val walkAway: String,

        @SerializedName("time_sort")
        val timeSort: String,

        @SerializedName("distance_in_km")
        val distanceInKm: String,

        @SerializedName("distance_label")
        val distanceLabel: String,

        @SerializedName("is_failed")
        val isFailed: Int?,

        @SerializedName("compensation_value")
        val compensationValue: Int?,

        @SerializedName("late")
        var late: Boolean,

        @SerializedName("pickup_waiting_expires_at")
        val pickupWaitingTimeLeftAt: String?,

        @SerializedName("can_get_points")
        val canGetPoints: Boolean,

        @SerializedName("cash_balance")
        val cashBalance: Double,

        @SerializedName("already_requested_for_cwopc")
        val alreadyRequestedForCwopc: Boolean,

        @SerializedName("cwopc_status")
        val cwopcStatus: String?,

        @SerializedName("cwopc_timeout")
        val cwopcTimeout: String?,
        
        @SerializedName("compensated")
        val compensated: Int,

        @SerializedName("seen_by_user")
        val seenByUser: Boolean


) : Parcelable {

    // Rebuilds an order from a parcel produced by writeToParcel below. Kotlin evaluates arguments
    // left to right, so each read consumes the next value in exactly the order the writer produced
    // it; inserting, removing or reordering one argument shifts every later read. The !! on
    // readString asserts the non-null String fields. For a nullable Int the first readInt is the
    // presence flag: 1 then 42 gives orderNumber 42, while a lone 0 gives null. Restaurant and
    // OrderPayment are read in place by their own creators, which must consume exactly what their
    // writeToParcel wrote.
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            Order.Restaurant.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readFloat(),
            parcel.readDouble(),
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
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            mutableListOf<Menu>().apply {
                // The count written before the menus tells repeat how many entries to read; a
                // count of 0 gives an empty list.
                repeat(parcel.readInt()) { add(Menu.createFromParcel(parcel)) }
            },
            OrderPayment.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0
    )

    // Writes every property in the constructor's read order; a new field must be added here and in
    // the Parcel constructor at the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A nullable Int is written as a 0 flag alone for null, or as a 1 flag followed by the
        // value, which matches the conditional read in the constructor.
        if (orderNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderNumber)
        }
        parcel.writeString(orderReferenceNumber)
        // The restaurant writes its fields inline, with no flag or wrapper, so the reader calls
        // Restaurant's creator directly at this point.
        restaurant.writeToParcel(parcel, flags)
        parcel.writeString(orderStatus)
        parcel.writeString(pickupCode)
        // subTotal, total and totalBeforeGst are Float and are written as floats, while fees is a
        // Double; the reader must use readFloat and readDouble in the same places.
        parcel.writeFloat(subTotal)
        parcel.writeDouble(fees)
        parcel.writeFloat(total)
        parcel.writeFloat(totalBeforeGst)
        parcel.writeString(orderUpdatedAt)
        parcel.writeString(orderAcceptedAt)
        parcel.writeString(orderDate)
        parcel.writeString(orderDateHuman)
        parcel.writeString(totalEstimateTime)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(paymentType)
        // readyWaitingTimeLeft is a var, so the value written here is its current value, which may
        // differ from the one parsed.
        parcel.writeInt(readyWaitingTimeLeft)
        parcel.writeInt(pickupWaitingTimeLeft)
        parcel.writeInt(pickupHoldingTimeLeft)
        parcel.writeInt(extensionRequestTimeLeft)
        parcel.writeString(extensionRequestExpiresAt)
        parcel.writeInt(extensionRequestTime)
        // The count comes first, then each menu inline, so the reader knows how many to read back.
        parcel.writeInt(menus.size)
        menus.forEach { it.writeToParcel(parcel, flags) }
        payment.writeToParcel(parcel, flags)
        // Booleans are stored as 1 for true and 0 for false; the reader treats any non-zero value
        // as true.
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeInt(points)
        parcel.writeString(unfulfilledMessage)
        parcel.writeString(walkAway)
        parcel.writeString(timeSort)
        parcel.writeString(distanceInKm)
        parcel.writeString(distanceLabel)
        if (isFailed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isFailed)
        }
        if (compensationValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(compensationValue)
        }
        // late is also a var, so whatever value it holds at write time is what the receiving side
        // sees.
        parcel.writeInt(if (late) 1 else 0)
        parcel.writeString(pickupWaitingTimeLeftAt)
        parcel.writeInt(if (canGetPoints) 1 else 0)
        parcel.writeDouble(cashBalance)
        parcel.writeInt(if (alreadyRequestedForCwopc) 1 else 0)
        parcel.writeString(cwopcStatus)
        parcel.writeString(cwopcTimeout)
        parcel.writeInt(compensated)
        parcel.writeInt(if(seenByUser) 1 else 0)
    }

    // 0 means the parcel carries no special objects such as file descriptors; the nested classes
    // return the same value.
    override fun describeContents(): Int {
        return 0
    }


    // One ordered line of the order, with its prices before and after GST, its selected options
    // and the quantity ordered. It is parcelled by the same sequence rules as OrderDetail.
    @TypeMarker
    data class Menu(
            @SerializedName("id")
            val id: Int,

            @SerializedName("name")
            val name: String,

            @SerializedName("code")
            val code: String?,

            @SerializedName("estimate_time")
            val estimateTime: String,

            @SerializedName("total")
            val total: Double,

            @SerializedName("quantity")
            val quantity: Int,

            @SerializedName("note")
            val note: String?,

            @SerializedName("order_status")
            val orderStatus: String,

            @SerializedName("is_enable")
            val isEnable: Boolean,

            @SerializedName("description")
            val description: String,

            @SerializedName("menu_type")
            val menuType: Int,

            @SerializedName("before_gst")
            val beforeGstPrice: Double,

            @SerializedName("gst")
            val gstPrice: Double,

            @SerializedName("after_gst")
            val afterGstPrice: Double,

            @SerializedName("menu_options")
            val menuOptions: List<MenuOption>,

            @SerializedName("daily_qty_left")
            val dailyQtyLeft: Int


    ) : Parcelable {

        /**
         * Reads fields in the order writeToParcel writes them; the !! calls assert the String
         * fields declared non-null, while code and note may come back null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                mutableListOf<MenuOption>().apply {
                    // Reads the option count first, then that many options through MenuOption's
                    // creator.
                    repeat(parcel.readInt()) { add(MenuOption.createFromParcel(parcel)) }
                },
                parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(code)
            parcel.writeString(estimateTime)
            parcel.writeDouble(total)
            parcel.writeInt(quantity)
            parcel.writeString(note)
            parcel.writeString(orderStatus)
            parcel.writeInt(if (isEnable) 1 else 0)
            parcel.writeString(description)
            parcel.writeInt(menuType)
            parcel.writeDouble(beforeGstPrice)
            parcel.writeDouble(gstPrice)
            parcel.writeDouble(afterGstPrice)
            // menuOptions is written as a count followed by each option inline, and dailyQtyLeft
            // comes after the list, so the reader must finish the list before reading it.
            parcel.writeInt(menuOptions.size)
            menuOptions.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(dailyQtyLeft)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelled as an Int id followed by a non-null String name.
         */
        @TypeMarker
        data class MenuCategory(
                @SerializedName("id")
                val id: Int,
                @SerializedName("name")
                val name: String
        ) : Parcelable {

            constructor(parcel: Parcel) : this(
                    parcel.readInt(),
                    parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(name)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * A companion object named CREATOR becomes the static CREATOR field that Android's
             * Parcelable machinery looks up; newArray returns an array of nulls of the requested
             * size.
             */
            companion object CREATOR : Parcelable.Creator<MenuCategory> {
                override fun createFromParcel(parcel: Parcel): MenuCategory {
                    return MenuCategory(parcel)
                }

                override fun newArray(size: Int): Array<MenuCategory?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * OrderDetail's Parcel constructor calls this creator as Menu.createFromParcel for each
         * menu entry.
         */
        companion object CREATOR : Parcelable.Creator<Menu> {
            override fun createFromParcel(parcel: Parcel): Menu {
                return Menu(parcel)
            }

            override fun newArray(size: Int): Array<Menu?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Parcelled as the id followed by the three path strings, each of which is required to be
         * non-null on read.
         */
        @TypeMarker
        data class Image(
                @SerializedName("id")
                val id: Int,
                @SerializedName("full_name")
                val fullName: String,
                @SerializedName("path")
                val path: String,
                @SerializedName("thumb_path")
                val thumbPath: String
        ) : Parcelable {

            constructor(parcel: Parcel) : this(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(fullName)
                parcel.writeString(path)
                parcel.writeString(thumbPath)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                    return Image(parcel)
                }

                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Option group of a menu line. maximumRestrictionValue may be null, so in the parcel it
    // carries a presence flag, while the other scalar fields do not.
    @TypeMarker
    data class MenuOption(
            @SerializedName("id")
            val id: Int,

            @SerializedName("name")
            val name: String,

            @SerializedName("restriction_type")
            val restrictionType: String,

            @SerializedName("restriction_value")
            val restrictionValue: Int,

            @SerializedName("maximum_restriction_value")
            val maximumRestrictionValue: Int?,

            @SerializedName("menu_option_items")
            val menuOptionItems: List<MenuOptionItem>
    ) : Parcelable {
        /**
         * Reads id, name, restrictionType, restrictionValue, then the flagged
         * maximumRestrictionValue, and finally a counted list of items, matching writeToParcel
         * below.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                mutableListOf<MenuOptionItem>().apply {
                    repeat(parcel.readInt()) { add(MenuOptionItem.createFromParcel(parcel)) }
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(restrictionType)
            parcel.writeInt(restrictionValue)
            // A null maximum writes only 0; a maximum of 3 writes 1 then 3.
            if (maximumRestrictionValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maximumRestrictionValue)
            }
            parcel.writeInt(menuOptionItems.size)
            menuOptionItems.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MenuOption> {
            override fun createFromParcel(parcel: Parcel): MenuOption {
                return MenuOption(parcel)
            }

            override fun newArray(size: Int): Array<MenuOption?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Every property is nullable, so each non-String field is preceded by a 0/1 presence flag.
    // name and deletedAt use writeString, which can carry null by itself.
    @TypeMarker
    data class MenuOptionItem(
            @SerializedName("id")
            val id: Int?,

            @SerializedName("name")
            val name: String?,

            @SerializedName("before_gst")
            val beforeGstPrice: Double?,

            @SerializedName("gst")
            val gstPrice: Double?,

            @SerializedName("after_gst")
            val afterGstPrice: Double?,

            @SerializedName("qty")
            val qty: Int?,

            @SerializedName("total_qty")
            val totalQty: Int?,

            @SerializedName("is_enable")
            val isEnable: Boolean?,

            @SerializedName("restaurant_ingredient")
            val ingredient: Ingredient?,

            @SerializedName("is_none")
            val isNone: Boolean?,

            @SerializedName("deleted_at")
            val deletedAt: String?

    ) : Parcelable {
        /**
         * Each conditional reads the flag first and only then the value. For the booleans the
         * value int is compared with 0, so flag 1 then 0 gives false, while a flag of 0 gives
         * null.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<Ingredient>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
        )

        /**
         * Mirrors the constructor: a flag and then a value for each nullable number, boolean or
         * ingredient, and a plain writeString for the two strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            if (beforeGstPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(beforeGstPrice)
            }
            if (gstPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(gstPrice)
            }
            if (afterGstPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(afterGstPrice)
            }
            if (qty == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(qty)
            }
            if (totalQty == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(totalQty)
            }
            if (isEnable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isEnable) 1 else 0)
            }
            // The ingredient is written inline by its own writeToParcel after the flag and read
            // back with parcelableCreator<Ingredient>, so both sides depend on Ingredient's parcel
            // layout.
            if (ingredient == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                ingredient.writeToParcel(parcel, flags)
            }
            if (isNone == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isNone) 1 else 0)
            }
            parcel.writeString(deletedAt)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MenuOptionItem> {
            override fun createFromParcel(parcel: Parcel): MenuOptionItem {
                return MenuOptionItem(parcel)
            }

            override fun newArray(size: Int): Array<MenuOptionItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Android uses this creator to rebuild an OrderDetail from a parcel; newArray supports typed
    // arrays.
    companion object CREATOR : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel: Parcel): OrderDetail {
            return OrderDetail(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Builds the package-level Menu from this order line. Only the named arguments carry order data:
 * id, name, the three prices, estimateTime, isEnable, the converted options and dailyQtyLeft. The
 * remaining positional values are fixed. Kotlin lets named and positional arguments mix only when
 * each named argument sits in its own position, so reordering Menu's constructor parameters would
 * break this call or change its meaning.
 */
fun OrderDetail.Menu.convertNewMenu(): Menu {
    // Prices become text via Double.toString, so 12.5 becomes "12.5" and 10.0 becomes "10.0".
    return Menu(
            null,
            id = id,
            null,
            name = name,
            null,
            null,
            null,
            null,
            null,
            beforeGst = beforeGstPrice.toString(),
            gst = gstPrice.toString(),
            afterGst = afterGstPrice.toString(),
            estimateTime = estimateTime,
            enabled = isEnable,
            1,
            null,
            null,
            null,
            null,
            "",
            null,
            1,
            null,
            "",
            menuOptions = menuOptions.map {
                // Options are converted in list order, so option indexes in the new Menu match
                // those in this line.
                it.convertToMenuOption()
            },
            dailyQtyLeft = dailyQtyLeft,
            null
    )
}

/**
 * Copies id, name, the restriction fields and the converted items. The two unnamed true values are
 * passed by position, so their meaning depends on Menu.MenuOption's parameter order.
 */
fun OrderDetail.MenuOption.convertToMenuOption(): Menu.MenuOption {
    return Menu.MenuOption(
            id = id,
            name = name,
            true,
            restrictionType = restrictionType,
            restrictionValue = restrictionValue,
            maximumRestrictionValue = maximumRestrictionValue,
            true,
            menuOptionItems = menuOptionItems.map {
                it.convertToMenuOptionItem()
            }
    )
}

/**
 * Maps a possibly incomplete item onto Menu.MenuOption.MenuOptionItem and fills the required
 * fields with defaults: a null id becomes -1, a null name becomes "None" and a null beforeGstPrice
 * becomes 0.0. gst, afterGst, enable and ingredient pass through unchanged and may stay null.
 * hasQty is always 1 and hasNumber is always true.
 */
fun OrderDetail.MenuOptionItem.convertToMenuOptionItem(): Menu.MenuOption.MenuOptionItem {
    return Menu.MenuOption.MenuOptionItem(
            id = id ?: -1,
            name = name ?: "None",
            beforeGst = beforeGstPrice ?: 0.0,
            gst = gstPrice,
            afterGst = afterGstPrice,
            enable = isEnable,
            hasQty = 1,
            hasNumber = true,
            ingredient = ingredient,
            "",
            deletedAt
    )
}

/**
 * Rebuilds a CacheMenu for this line from the converted Menu, one item-id-to-quantity map per
 * option, the ingredient totals, the line quantity, the unit price and the note, which becomes an
 * empty string when none was given.
 */
fun OrderDetail.Menu.convertToSelectedMenu(): CacheMenu {

    // Holds one map per option, in option order.
    val list = mutableListOf<Map<Int, Int>>()
    // Ingredient totals across all options, keyed by ingredient id.
    val map = mutableMapOf<Int, Int>()

    for (indexMenuOption: Int in menuOptions.indices) {
        val tempMap = mutableMapOf<Int, Int>()
        for (indexMenuOptionItem: Int in menuOptions[indexMenuOption].menuOptionItems.indices) {
            val currentMenuOptionItem =
                    menuOptions[indexMenuOption].menuOptionItems[indexMenuOptionItem]
            when {
                // An item with a null id is skipped entirely, including its ingredient. An item
                // that has an id must also have a qty, or the !! throws NullPointerException.
                currentMenuOptionItem.id != null -> {
                    // If the same item id appears twice in one option, only the last qty is kept.
                    tempMap[currentMenuOptionItem.id] =
                            currentMenuOptionItem.qty!!
                    run {
                        currentMenuOptionItem.ingredient?.let {
                            // Quantities accumulate per ingredient: items in two options that
                            // share ingredient 7, with qty 2 and 1, give map[7] = 3.
                            map[it.id] = (map[it.id] ?: 0) + currentMenuOptionItem.qty!!
                        }
                    }
                }
            }
        }
        // The map is added even when empty, so list index i always corresponds to menuOptions[i].
        list.add(tempMap)
    }

    // price is the unit price derived from the line total: a total of 15.0 with quantity 3 gives
    // 5.0. Because total is a Double, a quantity of 0 yields Infinity or NaN rather than an
    // exception.
    return CacheMenu(
            menu = this.convertNewMenu(),
            selectedOption = list,
            selectedIngredient = map,
            qty = this.quantity,
            price = this.total / this.quantity,
            note = this.note ?: ""
    )
}
