/*
 * Makes a nav host fragment use a custom navigator for its fragment destinations.
 */
package com.zendero.consumer.app.ui.views

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.zendero.consumer.app.ui.navigation.ReusableFragmentsNavigator

/**
 * Implementation of NavHostFragment that uses a reusable fragments navigator.
 */
class ReusableNavHostFragment : NavHostFragment() {
    /**
     * requireContext throws if the fragment is not attached; the navigator is given this host's
     * child fragment manager and container id.
     */
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return ReusableFragmentsNavigator(
            requireContext(), childFragmentManager, id
        )
    }
}
