/*
 * Nested helper objects each wrap one fragment action behind an invoke, get or handle call. Two
 * initializers fetch activity-scoped MvRx view models, for EnterLocationState and RestaurantState,
 * from MvRxViewModelProvider under a string key. Each then subscribes the fragment to state
 * changes, so every emission calls M() on the fragment. The other helpers read or act on the
 * fragment's restaurantDialog, restaurant and restaurantViewModel, so those must be ready before
 * any helper is invoked.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.state.FoodCategoryState
import com.zendero.consumer.app.data.state.RestaurantState
import com.zendero.consumer.app.ui.activities.FavoriteRestaurantActivity
import kotlin.reflect.KClass
import app.location.state.EnterLocationState
import app.order.model.PlaceOrderFragment
import app.util.ErrorCode

class RestaurantDetailFragment : Fragment() {
    class NoOpIntentConfigurer {
        operator fun invoke(intent: Intent) {}
    }

    /**
     * Supplies the provider key; the fully qualified class name makes every lookup for the same
     * class inside one activity resolve to the same view model.
     */
    class ViewModelNameProvider(private val viewModelClass: KClass<*>) {
        operator fun invoke() = viewModelClass.java.name
    }

    // Resolves the activity-scoped view model and redraws the fragment on every state change
    class MvRxViewModelInitializer(
        private val fragment: Fragment,
        private val viewModelClass: KClass<out BaseMvRxViewModel<EnterLocationState>>,
        private val nameProvider: () -> String
    ) {
        operator fun invoke(): BaseMvRxViewModel<EnterLocationState> {
            // requireActivity throws IllegalStateException when the fragment is detached, so
            // invoke must run only while it is attached.
            val activity = fragment.requireActivity()
            return MvRxViewModelProvider.get(
                viewModelClass.java,
                EnterLocationState::class.java,
                ActivityViewModelContext(activity, fragment._fragmentArgsProvider()),
                nameProvider()
            ).apply {
                // The subscription follows the fragment's lifecycle; the cast requires the
                // fragment to implement MvRxView, or a ClassCastException is thrown.
                subscribe(fragment) { (fragment as MvRxView).M() }
            }
        }
    }

    class ActivityResultHandler(private val fragment: RestaurantDetailFragment) {
        /**
         * The dialog is dismissed for every option; the two navigation codes close the activity,
         * the favorites code opens FavoriteRestaurantActivity, and any other value only dismisses.
         */
        fun handleOption(option: Int) {
            fragment.restaurantDialog.dismiss()
            when {
                option == ErrorCode.ErrorCode10092.code || option == ErrorCode.ErrorCode10091.code -> {
                    fragment.requireActivity().run {
                        // The activity's own launching intent is reused as result data, so any
                        // extras it arrived with go back along with the flag and restaurant id.
                        setResult(Activity.RESULT_OK, fragment.requireActivity().intent.apply {
                            putExtra("NAVIGATE_TO_GO_TO", true)
                            putExtra("NAVIGATE_TO_GO_TO_RESTAURANT_ID", fragment.restaurant.id)
                        })
                        // setResult is called before finish so the launching activity receives
                        // this result.
                        finish()
                    }
                }
                option == ErrorCode.ErrorCode10093.code -> {
                    val intent =
                        Intent(fragment.requireContext(), FavoriteRestaurantActivity::class.java)
                    NoOpIntentConfigurer()(intent)
                    // The result returns to this fragment's onActivityResult with request code 6.
                    fragment.startActivityForResult(intent, 6, null)
                }
            }
        }
    }

    class RestaurantViewModelInitializer(
        private val fragment: Fragment,
        private val viewModelClass: KClass<out BaseMvRxViewModel<RestaurantState>>,
        private val nameProvider: () -> String
    ) {
        /**
         * Same steps as the EnterLocationState initializer, but for RestaurantState, so it has the
         * same attachment and MvRxView requirements.
         */
        operator fun invoke(): BaseMvRxViewModel<RestaurantState> {
            val activity = fragment.requireActivity()
            return MvRxViewModelProvider.get(
                viewModelClass.java,
                RestaurantState::class.java,
                ActivityViewModelContext(activity, fragment._fragmentArgsProvider()),
                nameProvider()
            ).apply {
                subscribe(fragment) { (fragment as MvRxView).M() }
            }
        }
    }

    class ViewModelNameProvider2(private val viewModelClass: KClass<*>) {
        operator fun invoke() = viewModelClass.java.name
    }

    class ViewModelNameProvider3(private val viewModelClass: KClass<*>) {
        operator fun invoke() = viewModelClass.java.name
    }

    class ObserveRestaurantState(private val fragment: RestaurantDetailFragment) {
        operator fun invoke(state: RestaurantState) {
            // Loading, Fail and Uninitialized values are ignored, so the categories keep whatever
            // was last set; only a Success value reaches setCategories.
            if (state.restaurantData is Success<*>) {
                fragment.setCategories(state.restaurantData()!!)
            }
        }
    }

    object NewViewModelFactory {
        /**
         * Returns a new PlaceOrderFragment on each call.
         */
        operator fun invoke() = PlaceOrderFragment()
    }

    object CategoryProperty {
        /**
         * Each of these property objects reads one field of its state, for use where a single
         * value is selected from the state.
         */
        operator fun get(state: FoodCategoryState) = state.category
    }

    object UnFavoriteProperty {
        operator fun get(state: FavoriteState) = state.unFavorite
    }

    class ObserveFavoriteState(private val fragment: RestaurantDetailFragment) {
        operator fun invoke(state: FavoriteState) {
            // Runs on every FavoriteState passed in, whatever its content: the favorite flag is
            // cleared before the dialog drops state.removeItem.
            fragment.restaurantViewModel.setFavorite(false)
            fragment.restaurantDialog.onRemoveItem(state.removeItem)
        }
    }

    object FavoriteFoodStatusProperty {
        operator fun get(state: FavoriteState) = state.favoriteFoodStatus
    }

    class RefreshAction(private val fragment: RestaurantDetailFragment) {
        operator fun invoke() = fragment.restaurantDialog.dismiss()
    }

    class FinishActivityAction(private val fragment: RestaurantDetailFragment) {
        /**
         * Finishing the host activity also destroys this fragment; like every other
         * requireActivity call here, it throws if the fragment is detached.
         */
        operator fun invoke() = fragment.requireActivity().finish()
    }

    class FinishActivityHandler(private val fragment: RestaurantDetailFragment) {
        operator fun invoke() = fragment.requireActivity().finish()
    }
}
