/*
 * Exposes MenuTagCheckState.checkedRestaurantFoodTag as a read-only property reference; get casts
 * its receiver, so any other receiver type throws ClassCastException.
 */
package com.zendero.consumer.app.ui.fragments.discover

import kotlin.jvm.internal.PropertyReference1Impl

internal object CheckedFoodTagProperty : PropertyReference1Impl(
    MenuTagCheckState::class.java,
    "checkedRestaurantFoodTag",
    "getCheckedRestaurantFoodTag()Lcom/airbnb/mvrx/Async;",
    0,
) {
    override fun get(
        receiver: Any?,
    ): Any? = (receiver as MenuTagCheckState).checkedRestaurantFoodTag
}
