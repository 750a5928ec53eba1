/*
 * Shows the user's saved restaurants in a pull-to-refresh list, where each row can be unsaved,
 * opened on a map or opened as a restaurant page. onCreate subscribes to FavoriteViewModel and
 * RestaurantTimerViewModel state. onCreateView inflates the binding, onViewCreated wires the views
 * and adapter callbacks, and onResume asks for the list again and checks authentication. Map and
 * page taps first go through LiveCheckRepository, which drives the loading overlay and then either
 * shows an unavailable dialog or starts an activity. Unsave results and timer-driven inactive ids
 * flow back into FavoriteViewModel, whose state then re-renders the adapter.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FavoriteRestaurantBinding
import app.dialog.ActionDialog
import app.dialog.InfoDialog
import app.util.dpToPx
import app.util.handleBaseFragmentError
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.convertMapRestaurant
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.FavoriteViewModel
import com.zendero.consumer.app.ui.activities.MapActivity
import com.zendero.consumer.app.ui.activities.RestaurantActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.discover.RestaurantTimerState
import com.zendero.consumer.app.ui.fragments.discover.RestaurantTimerViewModel
import com.zendero.consumer.app.ui.fragments.place.order.BasePlaceOrder
import org.koin.android.ext.android.inject

class FavoriteRestaurantFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vb: FavoriteRestaurantBinding

    /**
     * All three view models come from Mavericks fragmentViewModel and are scoped to this fragment
     * instance.
     */
    private val favoriteViewModel: FavoriteViewModel by fragmentViewModel()

    private val authenticationViewModel: AuthenticationViewModel by fragmentViewModel()

    private val restaurantTimerViewModel: RestaurantTimerViewModel by fragmentViewModel()

    /**
     * One InfoDialog is built lazily and reused, so showUnsaveDialog sets every field again before
     * each show.
     */
    private val dialogBuilder: InfoDialog by lazy {
        InfoDialog(requireActivity())
    }

    /**
     * Built lazily from vb.ervRestaurant, so the first access must come after onCreateView;
     * setupViews is that first access.
     */
    private val restaurantAdapter: FavRestaurantAdapter by lazy { FavRestaurantAdapter(vb.ervRestaurant) }

    private val liveCheckRepository: LiveCheckRepository by inject()

    private fun setupViews() {
        // Forwards the touch to imgBack so the icon shows its pressed state; returning false
        // leaves the event unconsumed so the click listener below still fires.
        vb.viewImgBack.setOnTouchListener { _, event ->
            vb.imgBack.onTouchEvent(event)
            false
        }

        vb.viewImgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        vb.refresher.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                favoriteViewModel.refreshFavoriteRestaurants()
            }
        })

        vb.ervRestaurant.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = restaurantAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // With three rows, positions 0 and 1 get a bottom offset of -12dp and position
                    // 2 keeps 0, so the list does not end under a clipped card.
                    super.getItemOffsets(outRect, view, parent, state)
                    // Overlap items by 12dp, except the last item
                    if (parent.getChildAdapterPosition(view) != restaurantAdapter.currentList.size - 1) {
                        outRect.bottom = (-12).dpToPx()
                    }
                }
            })
        }

        restaurantAdapter.apply {
            setUnsaveClickListener { restaurant ->
                showUnsaveDialog(restaurant.id)
            }

            // The first callback shows the progress bar and overlay while the status check runs,
            // the second gets the checked restaurant, and the third routes errors to the shared
            // fragment handler.
            setLocationClickListener { restaurant ->
                liveCheckRepository.checkRestaurantStatus(restaurant, { isChecking ->
                    vb.lpbLoading.isVisible = isChecking
                    vb.viewLoading.isGone = !isChecking
                }, { checkingRestaurant ->
                    if (!checkingRestaurant.isAvailable) {
                        showUnavailableDialog(checkingRestaurant)
                    } else {
                        // The checked restaurant, not the tapped one, is converted and sent as
                        // FILTER_DATA under request code 999.
                        Intent(requireContext(), MapActivity::class.java).apply {
                            putExtras(
                                bundleOf(
                                    "FILTER_DATA" to checkingRestaurant.convertMapRestaurant(),
                                )
                            )
                            startActivityForResult(this, 999, null)
                        }
                    }
                }, { error ->
                    this@FavoriteRestaurantFragment.handleBaseFragmentError(error)
                })
            }

            // Same status check as the location tap, but an available restaurant opens its page
            // instead of the map.
            setRestaurantClickListener { restaurant ->
                liveCheckRepository.checkRestaurantStatus(restaurant, { isChecking ->
                    vb.lpbLoading.isVisible = isChecking
                    vb.viewLoading.isGone = !isChecking
                }, { checkingRestaurant ->
                    if (!checkingRestaurant.isAvailable) {
                        showUnavailableDialog(checkingRestaurant)
                    } else {
                        Intent(requireContext(), RestaurantActivity::class.java).apply {
                            // CLEAR_TOP with SINGLE_TOP reuses an existing RestaurantActivity on
                            // the back stack and clears whatever sits above it.
                            flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            putExtras(
                                bundleOf(
                                    "FROM_PAGE" to BasePlaceOrder.FROM.GOTO.value,
                                    "restaurant_id" to checkingRestaurant.id,
                                    "restaurant" to checkingRestaurant
                                )
                            )
                            // Sends the entry page, the id and the checked restaurant object under
                            // request code 6.
                            startActivityForResult(this, 6, null)
                        }
                    }
                }, { error ->
                    this@FavoriteRestaurantFragment.handleBaseFragmentError(error)
                })
            }
            // The adapter asks for the next page, and the view model appends it to
            // currentRestaurants.
            setLoadMoreListener {
                favoriteViewModel.getMoreFavoriteRestaurants()
            }
            // Each row can start its own countdown; when one runs out, the timer view model
            // reports the id, which is observed in observeViewModels.
            setOrderCountdownListener { restaurantId, timeInSeconds ->
                restaurantTimerViewModel.startTimer(restaurantId, timeInSeconds)
            }
        }
    }

    private fun setEmptyStateVisible(isRestaurantsEmpty: Boolean) {
        // INVISIBLE rather than GONE keeps the empty view's layout space reserved.
        vb.clEmpty.visibility = if (isRestaurantsEmpty) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only the primary button unsaves; the secondary handler is empty.
     */
    private fun showUnsaveDialog(restaurantId: String) {
        dialogBuilder
            .setDialogTitle("Saved restaurants")
            .setMessage("The restaurant will be unsaved.\nWould you like to continue?")
            .setSecondaryText(getString(R.string.dialog_maybe_later_button))
            .setPrimaryText(getString(R.string.dialog_continue_button))
            .setPrimaryTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dialog_text_color_red
                )
            )
            .setOnPrimaryClick { favoriteViewModel.setUnFavoriteRestaurant(restaurantId) }
            .setOnSecondaryClick {}
            .show()
    }

    /**
     * A fresh ActionDialog is created on each call, and confirming unsaves the restaurant from the
     * favourites list.
     */
    private fun showUnavailableDialog(restaurant: Restaurant) {
        ActionDialog(requireActivity()).apply {
            setDialogTitle("Restaurant not available")
            setMessage("${restaurant.name} is permanently not available.")
            setActionType(ActionDialog.ItemType.UnspecifiedItemType)
            setItemType(ActionDialog.ItemType.UnspecifiedItemType)
            setConfirmText("Unsave restaurant")
            makeTitleBold()
            setBottomText("Dismiss")
            setBottomTextColor(Color.parseColor("#007AFF"))
            setOnConfirm { favoriteViewModel.setUnFavoriteRestaurant(restaurant.id) }
            show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun observeViewModels() {
        // Fail and success both end the pull-to-refresh animation; success renders from
        // currentRestaurants in state rather than from the async result value.
        favoriteViewModel.asyncSubscribe(
            FavoriteState::favRestaurants,
            onFail = { error ->
                vb.refresher.finishRefresh()
                handleBaseFragmentError(error)
            },
            onSuccess = { _ ->
                withState(favoriteViewModel) { state ->
                    setEmptyStateVisible(state.currentRestaurants.isEmpty())
                    // The load-more flag goes along with the list so the adapter can decide
                    // whether to request another page.
                    restaurantAdapter.updateRestaurants(state.currentRestaurants, state.favRestaurantsLoadMore)
                }

                vb.refresher.finishRefresh()
            }
        )

        // The same progress bar and overlay used by the status checks also follow the load-more
        // flag.
        favoriteViewModel.selectSubscribe(FavoriteState::favRestaurantsLoadMore) { isLoadMore ->
            vb.lpbLoading.visibility = if (isLoadMore) View.VISIBLE else View.INVISIBLE
            vb.viewLoading.isGone = !isLoadMore
        }

        // The success value of the unsave request is handed to removeRestaurant, which drops that
        // entry from the current list.
        favoriteViewModel.asyncSubscribe(
            FavoriteState::unFavorite,
            onFail = { handleBaseFragmentError(it) },
            onSuccess = { favoriteViewModel.removeRestaurant(it) }
        )

        restaurantTimerViewModel.selectSubscribe(RestaurantTimerState::changeRestaurantInactive) { restaurantId ->
            if (restaurantId != "") {
                favoriteViewModel.setRestaurantInactive(restaurantId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate registers the observers once per fragment instance rather than
        // once per view creation.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FavoriteRestaurantBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops every running countdown when the fragment is destroyed.
        restaurantTimerViewModel.clearAll()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from RestaurantActivity or MapActivity reloads the
        // saved list.
        favoriteViewModel.getFavoriteRestaurants()
        authenticationViewModel.checkAuthentication()
    }

}
