/*
 * Exposes a RestaurantTimerState's changeRestaurantInactive value through function-call syntax.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import com.zendero.consumer.app.ui.fragments.discover.RestaurantTimerState

object ChangeRestaurantInactiveProperty {
    operator fun invoke(o: RestaurantTimerState) = o.changeRestaurantInactive
}
