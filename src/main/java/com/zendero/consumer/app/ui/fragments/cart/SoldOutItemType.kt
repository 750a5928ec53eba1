/*
 * Maps the item count and sold-out count to a sold-out message variant, or to null when there are
 * no items.
 */
package com.zendero.consumer.app.ui.fragments.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SoldOutItemType : Parcelable {

    @Parcelize
    object ItemSoldOut : SoldOutItemType()

    @Parcelize
    object TheItemSoldOut : SoldOutItemType()

    @Parcelize
    object AllItemsSoldOut : SoldOutItemType()

    @Parcelize
    object CertainItemsSoldOut : SoldOutItemType()

    companion object {

        fun fromCounts(total: Int, soldOut: Int): SoldOutItemType? {
            // Zero total gives null and a total of 1 picks by soldOut. Any other total, negatives
            // included, compares soldOut exactly: total 3 with soldOut 3 gives AllItemsSoldOut,
            // and soldOut 2 gives CertainItemsSoldOut.
            return when (total) {
                0 -> null
                1 -> {
                    when {
                        soldOut > 1 -> ItemSoldOut
                        else -> TheItemSoldOut
                    }
                }
                else -> {
                    when (soldOut) {
                        total -> AllItemsSoldOut
                        else -> CertainItemsSoldOut
                    }
                }
            }
        }
    }
}
