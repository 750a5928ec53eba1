package com.zendero.consumer.app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class TemporaryOrder(
    @PrimaryKey @SerializedName("id") @ColumnInfo(name = "id") val id: Int,
    @SerializedName("restaurantId") @ColumnInfo(name = "restaurantId") val restaurantId: String,
    @SerializedName("selectedIngredients") @ColumnInfo(name = "selectedIngredients") val selectedIngredients: String,
    @SerializedName("selectedMenuItems") @ColumnInfo(name = "selectedMenuItems") val selectedMenuItems: String,
    @SerializedName("menus") @ColumnInfo(name = "menus") val menus: String,
    @SerializedName("askedToKeepOrder") @ColumnInfo(name = "askedToKeepOrder")  val askedToKeepOrder: Int
)
