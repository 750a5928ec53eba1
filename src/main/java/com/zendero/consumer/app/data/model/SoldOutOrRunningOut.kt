/*
 * Parcelable summary of cart items that are sold out or running low, with counts and optional
 * alert classifications.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcelable

import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.ui.fragments.cart.AlertType
import com.zendero.consumer.app.ui.fragments.cart.SoldOutItemType

import kotlinx.parcelize.Parcelize

/**
 * The Int counts are set by the caller; nothing here ties them to the two list sizes, and both
 * enum fields may be null.
 */
@Parcelize
data class SoldOutOrRunningOut(
    val soldOutItem: List<CacheMenu>,
    val runningOut: List<CacheMenu>,
    val runningOutItem: Int,
    val runningOutOption: Int,
    val soldOutOption: Int,
    val totalOfItem: Int,
    val totalOfOption: Int,
    val alertType: AlertType?,
    val soldOutItemType: SoldOutItemType?,
) : Parcelable
