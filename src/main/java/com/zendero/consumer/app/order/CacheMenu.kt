/*
 * Holds one configured menu item (chosen options, ingredients, quantity, price and note) as a
 * Parcelable value. The uuid defaults to a fresh random string, so two items that are otherwise
 * equal still compare unequal under data-class equality. createEmpty gives a placeholder with zero
 * quantity and zero price.
 */
package com.zendero.consumer.app.order

import android.os.Parcelable
import com.zendero.consumer.app.data.model.Menu
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class CacheMenu(
    val menu: Menu,
    val selectedOption: List<Map<Int, Int>>,
    val selectedIngredient: Map<Int, Int>,
    val qty: Int,
    val price: Double,
    var note: String = "",
    val uuid: String = UUID.randomUUID().toString()
) : Parcelable {

    companion object {
        fun createEmpty(): CacheMenu {
            return CacheMenu(
                Menu.createEmpty(),
                emptyList(),
                emptyMap(),
                0,
                0.0,
                ""
            )
        }
    }
}
