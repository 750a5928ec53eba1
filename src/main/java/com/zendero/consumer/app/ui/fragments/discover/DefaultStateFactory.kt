/*
 * Builds a new RestaurantSaveFragment on every call; no instance is cached or reused.
 */
package com.zendero.consumer.app.ui.fragments.discover

internal object DefaultStateFactory : () -> RestaurantSaveFragment {
    override fun invoke(): RestaurantSaveFragment = RestaurantSaveFragment()
}
