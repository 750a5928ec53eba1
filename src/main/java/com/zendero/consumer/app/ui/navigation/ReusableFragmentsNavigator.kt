/*
 * Keeps one fragment instance per navigation destination, tagged with the destination id, and
 * switches between them by hiding, detaching, showing or attaching instead of replacing them. Each
 * navigate call builds one transaction: it sets the current primary fragment aside, reuses or
 * creates the target by tag, makes the target primary, and commits. hasNavigated and currentTag
 * carry state between calls, so the first navigation skips the back stack and the detach rule can
 * tell whether the target changed.
 */
package com.zendero.consumer.app.ui.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.zendero.consumer.app.core.ConditionCheck

@Navigator.Name("reusableFragment")
class ReusableFragmentsNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val useBackStack: Boolean = false
) : FragmentNavigator(context, fragmentManager, containerId) {

    private var hasNavigated = false
    private var currentTag: String = ""

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val tag = destination.id.toString()
        val transaction = fragmentManager.beginTransaction()

        // The current fragment is detached, keeping its instance under its tag, only when it is a
        // ConditionCheck that reports satisfied and a different tag is requested; otherwise it is
        // only hidden. Navigating to the same tag hides it here and shows it again below in the
        // same transaction.
        fragmentManager.primaryNavigationFragment?.let { currentFragment ->
            if (currentFragment is ConditionCheck
                && (currentFragment as ConditionCheck).isSatisfied()
                && tag != currentTag
            ) {
                transaction.detach(currentFragment)
            } else {
                transaction.hide(currentFragment)
            }
        }

        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // Instantiate and add the fragment for the first time
            val className = destination.className
            fragment = instantiateFragment(context, fragmentManager, className, args)
            transaction.add(containerId, fragment, tag)
        } else {
            // Show the existing fragment
            if (fragment.isDetached) {
                transaction.attach(fragment)
            }
            transaction.show(fragment)
        }

        // Set the primary navigation fragment
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)

        // Add to back stack if required
        if (useBackStack && hasNavigated) {
            transaction.addToBackStack(tag)
        }

        // Commit the transaction
        transaction.commit()
        hasNavigated = true
        currentTag = tag
        return destination
    }
}
