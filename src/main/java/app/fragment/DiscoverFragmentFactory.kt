/*
 * Function object that builds a fresh RestaurantSaveFragment on every invocation.
 */
package app.fragment

import com.zendero.consumer.app.ui.fragments.discover.RestaurantSaveFragment

internal object DiscoverFragmentFactory : () -> RestaurantSaveFragment {

    override fun invoke() = RestaurantSaveFragment()
}
