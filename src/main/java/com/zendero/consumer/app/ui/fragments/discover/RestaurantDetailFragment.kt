/*
 * Shows a single restaurant's details and turns view-model state and user choices into navigation.
 * Each nested function-object class holds a reference to the fragment. Through it, they read its
 * view models, binding and restaurant, and then start the map, problem-report or favorites
 * screens, offer a call when WhatsApp is unavailable, reveal the error view, or hand a navigation
 * request back to the host activity. The binding is set in onViewCreated, and the restaurant must
 * be assigned before any handler reads it, because both are lateinit and throw if read first.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.airbnb.mvrx.activityViewModel
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.convertMapRestaurant
import com.zendero.consumer.app.data.state.RestaurantState
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.gps.state.LocationState
import com.zendero.consumer.app.ui.activities.FavoriteRestaurantActivity
import com.zendero.consumer.app.ui.activities.MapActivity
import com.zendero.consumer.app.ui.activities.ReportProblemActivity
import databinding.FragmentSingleRestaurantBinding
import dialog.ConfirmDialog
import app.location.state.EnterLocationState
import app.util.PhoneIntents
import app.util.ErrorCode

class RestaurantDetailFragment : BaseClosableMvRxFragment(R.layout.fragment_single_restaurant) {

    private lateinit var vb: FragmentSingleRestaurantBinding

    private lateinit var restaurant: Restaurant

    /**
     * Scoped to the host activity through MvRx, so other fragments of that activity share this
     * same instance.
     */
    private val restaurantViewModel: RestaurantViewModel by activityViewModel()

    private val consumerProfileViewModel: ProfileViewModel by activityViewModel()

    private val favoriteViewModel: FavoriteViewModel by activityViewModel()

    /**
     * Created on first use, which needs the fragment attached because requireContext throws
     * otherwise; every later prompt reconfigures and reuses this one instance.
     */
    private val dialogBuilder by lazy { ConfirmDialog(requireContext()) }

    @Suppress("FunctionName")
    internal class LocationStateHandler(private val fragment: RestaurantDetailFragment) : (LocationState, EnterLocationState) -> Unit {
        override fun invoke(location: LocationState, enterLocation: EnterLocationState) {
            // A null answer from the location service counts as permission not granted.
            val permissionsAllowed = location.locationService() ?: false
            // NONE always passes false, CURRENT passes the permission flag, and any ENTER variant
            // passes true whatever the permission; other statuses change nothing.
            when (enterLocation.enterLocationStatus) {
                EnterLocationStatus.NONE -> fragment.applyLocation(fragment.restaurant, false)
                EnterLocationStatus.CURRENT -> fragment.applyLocation(fragment.restaurant, permissionsAllowed)
                is EnterLocationStatus.ENTER -> fragment.applyLocation(fragment.restaurant, true)
                else -> {}
            }
        }
    }

    @Suppress("FunctionName")
    internal class MapLauncher(private val fragment: RestaurantDetailFragment) : (RestaurantState) -> Unit {
        override fun invoke(state: RestaurantState) {
            // Nothing happens without a current restaurant. Otherwise the map opens with the
            // converted restaurant under the FILTER_DATA extra, and then the view model is asked
            // to clear it.
            state.currentRestaurant?.let { restaurant ->
                fragment.startActivityForResult(
                    Intent(fragment.requireContext(), MapActivity::class.java).apply(MapIntentExtras(restaurant)),
                    999,
                    null
                )
                fragment.restaurantViewModel.clearCurrentRestaurant()
            }
        }

        private class MapIntentExtras(private val restaurant: Restaurant) : (Intent) -> Unit {
            override fun invoke(intent: Intent) {
                intent.putExtras(bundleOf("FILTER_DATA" to convertMapRestaurant(restaurant)))
            }
        }
    }

    @Suppress("FunctionName")
    internal class ReportProblemLauncher(private val fragment: RestaurantDetailFragment) : (RestaurantState) -> Unit? {
        /**
         * Yields null when there is no current restaurant, and Unit once the report screen has
         * been started with the restaurant's id and name.
         */
        override fun invoke(state: RestaurantState): Unit? =
            state.currentRestaurant?.let { restaurant ->
                fragment.startActivityForResult(
                    Intent(fragment.requireContext(), ReportProblemActivity::class.java).apply(ReportProblemIntentExtras(restaurant)),
                    999,
                    null
                )
                fragment.restaurantViewModel.clearCurrentRestaurant()
            }
    }

    @Suppress("FunctionName")
    private class ReportProblemIntentExtras(private val restaurant: Restaurant) : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            intent.putExtras(
                bundleOf(
                    ReportProblemActivity.restaurantIdExtra to restaurant.id,
                    ReportProblemActivity.restaurantNameExtra to restaurant.name
                )
            )
        }
    }

    @Suppress("FunctionName", "UNCHECKED_CAST")
    internal class WhatsAppPrompt(private val fragment: RestaurantDetailFragment) : (String) -> Unit {
        /**
         * The argument is ignored. The dialog offers a phone call instead, with the secondary
         * button labelled from resources and no secondary click handler set here.
         */
        override fun invoke(string: String) {
            fragment.dialogBuilder.setDialogTitle("WhatsApp?")
                .setMessage("WhatsApp is not there.\nWould you like to call us instead?")
                .setPrimaryText("Call us")
                .showSecondaryButton()
                .setSecondaryText(fragment.getString(R.string.dialog_another_time_button))
                .setPrimaryTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.dialog_text_color_blue))
                .setOnPrimaryClick(CallUsAction(fragment))
                .show()
        }

        private class CallUsAction(private val fragment: RestaurantDetailFragment) : () -> Unit {
            /**
             * Needs the fragment still attached, since requireActivity throws otherwise.
             */
            override fun invoke() = PhoneIntents.dialPhone(fragment.requireActivity())
        }
    }

    @Suppress("FunctionName")
    internal class ShowErrorView(private val fragment: RestaurantDetailFragment) : (String) -> Unit {
        override fun invoke(string: String) {
            // Only reveals the error layout and does not show the passed message; vb must already
            // be bound by onViewCreated.
            fragment.vb.somethingWentWrong.root.visibility = View.VISIBLE
        }
    }

    @Suppress("FunctionName")
    internal class ShowErrorViewAlt(private val fragment: RestaurantDetailFragment) : (String?) -> Unit {
        override fun invoke(string: String?) {
            // Same effect as ShowErrorView, but it also accepts a null message.
            fragment.vb.somethingWentWrong.root.visibility = View.VISIBLE
        }
    }

    @Suppress("FunctionName")
    internal class RestaurantOptionSelected(private val fragment: RestaurantDetailFragment) : (Int) -> Unit {
        override fun invoke(option: Int) {
            // Options close first for every value, so an option that matches none of the codes
            // below only closes them.
            fragment.restaurantViewModel.closeOptions()
            if (option == ErrorCode.ErrorCode10092.code || option == ErrorCode.ErrorCode10091.code) {
                // Return to the calling activity and let it navigate to this restaurant
                val activity = fragment.requireActivity()
                // Reuses the activity's own launch intent, adds the navigation flag and restaurant
                // id, and returns it as an OK result just before the activity finishes.
                val intent = fragment.requireActivity().intent.apply {
                    putExtra("NAVIGATE_TO_GO_TO", true)
                    putExtra("NAVIGATE_TO_GO_TO_RESTAURANT_ID", fragment.restaurant.id)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            } else if (option == ErrorCode.ErrorCode10093.code) {
                // Opens favorites under request code 6, distinct from the 999 used for the map and
                // report launches, so their results can be told apart.
                fragment.startActivityForResult(
                    Intent(fragment.requireContext(), FavoriteRestaurantActivity::class.java).apply(NoIntentExtras),
                    6,
                    null
                )
            }
        }

        /**
         * Leaves the intent unchanged, so it fits the same apply call that the other launches use
         * to add extras.
         */
        private object NoIntentExtras : (Intent) -> Unit {
            override fun invoke(intent: Intent) {}
        }
    }

    @Suppress("FunctionName")
    internal class RestaurantOptionsDismissed(private val fragment: RestaurantDetailFragment) : () -> Unit {
        override fun invoke() {
            // Dismissing closes the options just as a selection does, without any navigation.
            fragment.restaurantViewModel.closeOptions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already-inflated view; ShowErrorView and ShowErrorViewAlt depend on this
        // having run.
        vb = FragmentSingleRestaurantBinding.bind(view)
    }

    private fun applyLocation(restaurant: Restaurant, present: Boolean) {}
}
