package com.zendero.consumer.app.ui.dialog

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.di2.getDefaultScope
import app.location.state.EnterLocationState
import app.ui.dialog.PreviewTutorialDialog
import app.util.ErrorCode
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.App
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.ui.activities.BaseActivity
import com.zendero.consumer.app.ui.activities.FavoriteRestaurantActivity
import com.zendero.consumer.app.ui.activities.MainActivity
import com.zendero.consumer.app.ui.fragments.cart.AlertType
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass

class FoodDetailDialogFragment : Fragment()
{
    /** The screen that opened the dialog, passed as the "FROM" argument. */
    enum class From { Discover, RestaurantDetail, PlaceOrder, GoTo, OrderDetail }

    /**
     * What the dialog does with the dish, passed as the "MODE" argument; [data] is the cart line
     * being changed (an empty one when a dish is added).
     */
    sealed class Mode(val data: CacheMenu = CacheMenu.createEmpty()) : Parcelable {
        @Parcelize object None : Mode()
        @Parcelize object Add : Mode()
        @Parcelize class Edit(val menu: CacheMenu) : Mode(menu)
        @Parcelize class Replace(val menu: CacheMenu) : Mode(menu)
        @Parcelize class Recreate(val menu: CacheMenu, val quantity: Int, val alertType: AlertType?) : Mode(menu)
    }

    private val favoriteFoodStatusProperty = FavoriteState::favoriteFoodStatus

    private val unFavoriteFoodStatusProperty = FavoriteState::unFavoriteFoodStatus

    class ProfileStateHandler(
        private val menu: Menu,
        private val fragment: FoodDetailDialogFragment
    ) : Function1<ProfileState, Unit> {

        override fun invoke(state: ProfileState) {

            // Only a loaded profile with level above 0 counts. Loading, failed or
            // not-yet-requested profile info falls through to the feature dialog.
            val isProfileValid = when (val profileInfo = state.profileInfo) {
                is Success -> profileInfo().level > 0
                else -> false
            }

            if (isProfileValid) {
                // Like unless the menu item is already marked as favourite
                val shouldLike = menu.isFavourite != 1
                val viewModel = fragment.getFavoriteViewModelOf()
                viewModel.checkLikeAndLastFood(
                    foodId = menu.id,
                    restaurantId = fragment.getRestaurantOf().id,
                    shouldLike = shouldLike
                )
            } else {
                fragment.showGoToFeatureDialogFrom()
            }
        }
    }

    class ViewModelCreator<VM : BaseMvRxViewModel<EnterLocationState>>(
        private val fragment: Fragment,
        private val viewModelClass: KClass<VM>,
        private val nameProvider: () -> String
    ) : Function0<VM> {
        override fun invoke(): VM {
            // Throws if the fragment is not attached, so this may only be invoked after attach.
            val activity = fragment.requireActivity()
            // The key is the view model class name, so every request for that class within the
            // same activity returns the same activity-scoped instance.
            val vm = MvRxViewModelProvider.get(
                viewModelClass = viewModelClass.java,
                stateClass = EnterLocationState::class.java,
                viewModelContext = ActivityViewModelContext(
                    activity,
                    fragment._fragmentArgsProvider()
                ),
                key = nameProvider()
            )

            // The fragment must implement MvRxView or this cast throws on the first state
            // emission. The subscription follows the fragment's lifecycle.
            vm.subscribe(fragment) {
                (fragment as MvRxView).postInvalidate()
            }

            return vm
        }
    }

    class FavoriteViewModelCreator<VM : BaseMvRxViewModel<FavoriteState>>(
        private val fragment: Fragment,
        private val viewModelClass: KClass<VM>,
        private val nameProvider: () -> String
    ) : Function0<VM> {

        override fun invoke(): VM {
            val activity = fragment.requireActivity()
            val vm = MvRxViewModelProvider.get(
                viewModelClass = viewModelClass.java,
                stateClass = FavoriteState::class.java,
                viewModelContext = ActivityViewModelContext(
                    activity,
                    fragment._fragmentArgsProvider()
                ),
                key = nameProvider()
            )

            vm.subscribe(fragment) { state ->
                (fragment as MvRxView).postInvalidate()
            }

            return vm
        }
    }

    /**
     * Supplies the view model key. Two classes with the same qualified name would share a view
     * model.
     */
    class ViewModelNameProvider(private val viewModelClass: KClass<*>) : Function0<String> {
        override fun invoke(): String {
            return viewModelClass.java.name
        }
    }

    class MenuUpdateAction(
        private val fragment: FoodDetailDialogFragment,
        private val restaurant: Restaurant,
        private val flag: Boolean
    ) : Function0<Unit> {
        override fun invoke() {
            // The reload path fetches the menu item together with its restaurant and never
            // refreshes restaurant status. Only the plain fetch does that, and only when flag is
            // set.
            if (fragment.isReloadRestaurantOf()) {
                fragment.getMenuItemViewModelOf().getMenuItemWithRestaurant(
                    menuId = fragment.getMenuIdOf(),
                    restaurantId = restaurant.id
                )
            } else {
                fragment.getMenuItemViewModelOf().getMenuItem(fragment.getMenuIdOf(), restaurant.id)
                if (flag) {
                    fragment.updateRestaurantStatusFrom()
                }
            }
        }
    }

    class ViewModelNameSource(private val viewModelClass: KClass<*>) : Function0<String> {
        override fun invoke(): String {
            return viewModelClass.java.name
        }
    }

    class NonceCheckerProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier,
        private val parameters: ParametersDefinition?
    ) : Function0<NonceCheckerRepository> {

        /**
         * Resolves a repository from the callbacks' default scope on every call. Parameters may be
         * null.
         */
        override fun invoke(): NonceCheckerRepository {
            return callbacks.getDefaultScope().get(
                clazz = NonceCheckerRepository::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }

    class ForwardingAction(private val action: Function0<Unit>) : Function0<Unit> {
        override fun invoke() {
            action()
        }
    }

    class LiveCheckProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier,
        private val parameters: ParametersDefinition?
    ) : Function0<LiveCheckRepository> {

        override fun invoke(): LiveCheckRepository {
            return callbacks.getDefaultScope().get(
                clazz = LiveCheckRepository::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }

    class ClearNonceAction(
        private val action: Function0<Unit>,
        private val fragment: FoodDetailDialogFragment
    ) : Function0<Unit> {
        /**
         * The wrapped action always runs before the nonce is cleared.
         */
        override fun invoke() {
            action()
            fragment.getNonceCheckerRepositoryOf().clearNonce(false)
        }
    }

    class RestaurantSelectionHandler(
        private val fragment: FoodDetailDialogFragment
    ) : Function1<Number, Unit> {
        override fun invoke(result: Number) {
            // Non-integer numbers are truncated before comparison with the error codes.
            val resultCode = result.toInt()
            handleSelection(resultCode)
        }

        private fun handleSelection(resultCode: Int) {
            // ErrorCode10091 and ErrorCode10092 both lead to the same navigation. Any code other
            // than these and ErrorCode10093 is ignored.
            val shouldSkip =
                resultCode == ErrorCode.ErrorCode10092.code || resultCode == ErrorCode.ErrorCode10091.code
            if (shouldSkip) {
                fragment.dismissDialog()
                if (fragment.requireActivity() is MainActivity) {
                    // Must be set before the event is sent, so the handler can read the restaurant
                    // id.
                    App.sharedValue = fragment.getRestaurantOf().id
                    (fragment.requireActivity() as MainActivity).handleEvent(
                        BaseActivity.ActivityEvent.GO_TO_GO_TO_PAGE
                    )
                } else {
                    val activity = fragment.requireActivity()
                    // Reuses the launching intent, so its existing extras are returned to the
                    // caller alongside the two added here.
                    val intent = fragment.requireActivity().intent
                    intent.putExtra("NAVIGATE_TO_GO_TO", true)
                    intent.putExtra(
                        "NAVIGATE_TO_GO_TO_RESTAURANT_ID",
                        fragment.getRestaurantOf().id
                    )
                    // The result has to be set before finish(), or the caller will not receive it.
                    activity.setResult(Activity.RESULT_OK, intent)
                    fragment.requireActivity().finish()
                }
            } else if (resultCode == ErrorCode.ErrorCode10093.code) {
                val newIntent = Intent(
                    fragment.requireContext(),
                    FavoriteRestaurantActivity::class.java
                ).apply(EmptyIntentConfigurer)

                // The outcome comes back through onActivityResult with request code 6.
                fragment.startActivityForResult(newIntent, 6, null)
            }
        }

        private object EmptyIntentConfigurer : (Intent) -> Unit {
            override fun invoke(intent: Intent) {
                // No extras are added to the intent
            }
        }
    }

    private object NoOpAction : Function0<Unit> {
        override fun invoke() {}
    }

    private object NoOpActionTwo : Function0<Unit> {
        override fun invoke() {}
    }

    private object ActionFactory : Function0<PreviewTutorialDialog> {
        override fun invoke(): PreviewTutorialDialog {
            return PreviewTutorialDialog()
        }
    }

    private object NoOpActionThree : Function0<Unit> {
        override fun invoke() {}
    }

    class ForwardingActionTwo(private val action: Function0<Unit>) : Function0<Unit> {
        override fun invoke() {
            action()
        }
    }

    private object UnusedIntentConfigurer : Function1<Intent, Unit> {
        override fun invoke(intent: Intent) {
            // No extras are added to the intent
        }
    }
}
