/*
 * Defines the menu record that Gson fills from the JSON keys named in @SerializedName and that
 * moves between Android components through a hand-written Parcel format. Menu holds nested Image,
 * ImagePivot, MenuCategory and MenuOption values, and each MenuOption holds MenuOptionItem values.
 * Each parent calls a child's writeToParcel inline and later reads the child back through its
 * CREATOR at the same position in the parcel. Nullable numbers, objects and lists get an int
 * presence flag (0 absent, 1 present), lists also get their size, and booleans are stored as ints
 * 1 or 0. Every Parcel constructor must read fields in exactly the order its writeToParcel wrote
 * them.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import annotations.TypeMarker
import com.google.gson.annotations.SerializedName

@TypeMarker
data class Menu(
    @SerializedName("menu_id")
    val menuId: Int?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("how_it_is_prepared")
    val preparedDescription: String?,
    @SerializedName("main_ingredients")
    val ingredients: String?,
    @SerializedName("other_ingredients")
    val moreIngredients: String?,
    @SerializedName("spices_and_sauces")
    val spicesAndSauces: String?,
    @SerializedName("allergies")
    val allergies: String?,
    @SerializedName("before_gst")
    val beforeGst: String,
    @SerializedName("gst")
    val gst: String?,
    @SerializedName("after_gst")
    val afterGst: String?,
    @SerializedName("estimate_time")
    val estimateTime: String,
    @SerializedName("is_enable")
    val enabled: Boolean,
    @SerializedName("is_feature")
    val isFeature: Int,
    @SerializedName("deleted_at")
    val deletedAt: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("image")
    val image: String,
    @SerializedName("images")
    val images: List<Image>?,
    @SerializedName("is_live")
    var isLive: Int,
    @SerializedName("IsFavourite")
    val isFavourite: Int?,
    @SerializedName("description")
    val description: String,
    @SerializedName("menu_options")
    val menuOptions: List<MenuOption>?,
    @SerializedName("daily_qty_left")
    var dailyQtyLeft: Int,
    @SerializedName("menu_category")
    var menuCategory: MenuCategory?,
    var reachLimit: Boolean = false
): Parcelable {

    // True only when isLive is exactly 1 and deletedAt is null. For example, isLive = 1 with a
    // deletedAt timestamp gives false, and isLive = 0 gives false whatever deletedAt holds;
    // enabled is not consulted.
    fun isAvailable() = isLive == 1 && deletedAt == null

    @TypeMarker
    data class Image(
        @SerializedName("id")
        val id: Int,
        @SerializedName("full_name")
        val fullName: String,
        @SerializedName("path")
        val path: String,
        @SerializedName("thumb_path")
        val thumbPath: String,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("pivot")
        val pivot: ImagePivot?
    ): Parcelable {
        /**
         * Reads the seven values in writeToParcel order. The three !! reads throw if the parcel
         * held null for fullName, path or thumbPath, and the final int flag decides whether an
         * ImagePivot record follows.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ImagePivot.CREATOR.createFromParcel(parcel)
        )

        /**
         * 0 means the parcel carries no special objects such as file descriptors; every type here
         * returns the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The pivot is written as a lone flag 0 when absent, or as flag 1 followed by its two
         * ints, which is the layout the reading constructor expects.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(fullName)
            parcel.writeString(path)
            parcel.writeString(thumbPath)
            parcel.writeString(createdAt)
            parcel.writeString(updatedAt)
            if (pivot == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                pivot.writeToParcel(parcel, flags)
            }
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
         * Parcelable lookup requires on Image.
         */
        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(parcel)
            }

            /**
             * Supplies the null-filled array Parcelable needs when an Image array is unparcelled.
             */
            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    @TypeMarker
    data class ImagePivot(
        @SerializedName("menu_id")
        val menuId: Int,
        @SerializedName("image_id")
        val imageId: Int
    ): Parcelable {
        /**
         * Two ints, read in the order writeToParcel writes them: menuId, then imageId.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(menuId)
            parcel.writeInt(imageId)
        }

        companion object CREATOR : Parcelable.Creator<ImagePivot> {
            override fun createFromParcel(parcel: Parcel): ImagePivot {
                return ImagePivot(parcel)
            }

            override fun newArray(size: Int): Array<ImagePivot?> {
                return arrayOfNulls(size)
            }
        }
    }

    @TypeMarker
    data class MenuCategory(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    ): Parcelable {
        /**
         * The name read uses !!, so a null string at that position throws.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<MenuCategory> {
            override fun createFromParcel(parcel: Parcel): MenuCategory {
                return MenuCategory(parcel)
            }

            override fun newArray(size: Int): Array<MenuCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Unlike Menu.menuOptions, menuOptionItems is non-null, so its parcel form has a size but no
    // presence flag.
    @TypeMarker
    data class MenuOption(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("is_enable")
        val isEnable: Boolean,
        @SerializedName("restriction_type")
        val restrictionType: String,
        @SerializedName("restriction_value")
        val restrictionValue: Int,
        @SerializedName("maximum_restriction_value")
        val maximumRestrictionValue: Int?,
        @SerializedName("has_none")
        val hasNone: Boolean,
        @SerializedName("menu_option_items")
        val menuOptionItems: List<MenuOptionItem>
    ): Parcelable {
        /**
         * Any non-zero int reads as true. maximumRestrictionValue sits behind a flag: the ints 1,
         * 5 give 5, while a lone 0 gives null and consumes nothing more.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            mutableListOf<MenuOptionItem>().apply {
                // The count comes first; a count of 0 yields an empty list and reads no item
                // records.
                val size = parcel.readInt()
                repeat(size) {
                    add(MenuOptionItem.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeInt(if (isEnable) 1 else 0)
            parcel.writeString(restrictionType)
            parcel.writeInt(restrictionValue)
            // maximumRestrictionValue is a val, so after the null check the smart cast lets the
            // Int be written directly after flag 1.
            if (maximumRestrictionValue == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(maximumRestrictionValue)
            }
            parcel.writeInt(if (hasNone) 1 else 0)
            // The size goes first so the reader knows how many MenuOptionItem records to consume,
            // and each item then writes its own fields into the same parcel.
            parcel.writeInt(menuOptionItems.size)
            menuOptionItems.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<MenuOption> {
            override fun createFromParcel(parcel: Parcel): MenuOption {
                return MenuOption(parcel)
            }

            override fun newArray(size: Int): Array<MenuOption?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * hasQty stays an Int while hasNumber is a Boolean, so one is parcelled as the raw int and
         * the other as 1 or 0.
         */
        @TypeMarker
        data class MenuOptionItem(
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String,
            @SerializedName("before_gst")
            val beforeGst: Double,
            @SerializedName("gst")
            val gst: Double?,
            @SerializedName("after_gst")
            val afterGst: Double?,
            @SerializedName("is_enable")
            val enable: Boolean?,
            @SerializedName("has_qty")
            val hasQty: Int,
            @SerializedName("has_number")
            val hasNumber: Boolean,
            @SerializedName("restaurant_ingredient")
            val ingredient: Ingredient?,
            @SerializedName("image")
            val image: String,
            @SerializedName("deleted_at")
            val deletedAt: String?
        ): Parcelable {
            /**
             * Each nullable value has a flag int before it. enable takes two ints when present, so
             * true is 1, 1, false is 1, 0, and null is a single 0. The Ingredient creator is
             * looked up through kotlinx.parcelize parcelableCreator rather than a CREATOR
             * reference.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcelableCreator<Ingredient>().createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(name)
                parcel.writeDouble(beforeGst)
                if (gst == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeDouble(gst)
                }
                if (afterGst == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeDouble(afterGst)
                }
                if (enable == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (enable) 1 else 0)
                }
                parcel.writeInt(hasQty)
                parcel.writeInt(if (hasNumber) 1 else 0)
                // After flag 1 the ingredient writes its own fields, and the constructor hands the
                // parcel to Ingredient's creator at that exact position.
                if (ingredient == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    ingredient.writeToParcel(parcel, flags)
                }
                // deletedAt needs no flag because writeString records null itself and readString
                // returns it as null.
                parcel.writeString(image)
                parcel.writeString(deletedAt)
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
    }

    // Mirrors writeToParcel field by field, with menuId, images, isFavourite, menuOptions and
    // menuCategory behind presence flags. name, beforeGst, estimateTime, image and description are
    // read with !!, so a null at any of those positions throws.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // Example: flag 1, size 2, then two Image records give a two-element list. Flag 0
            // leaves images null, which differs from an empty list (flag 1, size 0).
            mutableListOf<Image>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(Image.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // Same layout as images: a flag, then a size, then that many MenuOption records, each
            // carrying its own item list.
            mutableListOf<MenuOption>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(MenuOption.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readInt(),
        if (parcel.readInt() != 0) MenuCategory.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
    )

    // The order here fixes the parcel layout. Adding, removing or reordering a field needs the
    // same change in the Parcel constructor, or every later read shifts onto the wrong value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeInt cannot hold null, so the nullable Int gets a presence flag first.
        if (menuId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(menuId)
        }
        parcel.writeInt(id)
        // Nullable strings such as uuid need no flag because writeString stores null directly.
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(preparedDescription)
        parcel.writeString(ingredients)
        parcel.writeString(moreIngredients)
        parcel.writeString(spicesAndSauces)
        parcel.writeString(allergies)
        parcel.writeString(beforeGst)
        parcel.writeString(gst)
        parcel.writeString(afterGst)
        parcel.writeString(estimateTime)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(isFeature)
        parcel.writeString(deletedAt)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(code)
        parcel.writeString(image)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach { image ->
                image.writeToParcel(parcel, flags)
            }
        }
        // isLive is written as its raw int, so values other than 0 and 1 survive the round trip
        // unchanged.
        parcel.writeInt(isLive)
        if (isFavourite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isFavourite)
        }
        parcel.writeString(description)
        if (menuOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(menuOptions.size)
            menuOptions.forEach { option ->
                option.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(dailyQtyLeft)
        if (menuCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // menuCategory is a var, so Kotlin will not smart-cast it after the null check and !!
            // is used instead.
            menuCategory!!.writeToParcel(parcel, flags)
        }
        // Written last, matching the constructor's final read of reachLimit.
        parcel.writeInt(if (reachLimit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Menu> = object : Parcelable.Creator<Menu> {
            override fun createFromParcel(parcel: Parcel): Menu {
                // Delegates to the Parcel constructor, which reads the nested images, options and
                // category through their own creators.
                return Menu(parcel)
            }

            override fun newArray(size: Int): Array<Menu?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a Menu with id -1, nullable fields null, required strings empty, enabled true,
         * isLive and isFeature 1, dailyQtyLeft 0, and reachLimit left at false. isAvailable()
         * returns true for it because isLive is 1 and deletedAt is null.
         */
        fun createEmpty() = Menu(
            menuId = null,
            id = -1,
            uuid = null,
            name = "",
            preparedDescription = null,
            ingredients = null,
            moreIngredients = null,
            spicesAndSauces = null,
            allergies = null,
            beforeGst = "",
            gst = null,
            afterGst = null,
            estimateTime = "",
            enabled = true,
            isFeature = 1,
            deletedAt = null,
            createdAt = null,
            updatedAt = null,
            code = null,
            image = "",
            images = null,
            isLive = 1,
            isFavourite = null,
            description = "",
            menuOptions = null,
            dailyQtyLeft = 0,
            menuCategory = null
        )
    }
}
