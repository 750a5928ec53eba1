/*
 * Shows one menu item as a floating dialog with its image and name, a Go-to toggle and a "view
 * detail" action. The menu and restaurant come from the fragment arguments in onViewCreated, and
 * setupViews wires the taps. A like tap first checks the profile level through ProfileViewModel,
 * then asks FavoriteViewModel.checkLikeAndLastFood. The answer comes back through the subscription
 * opened in onCreate, which favourites, unfavourites or asks for confirmation. The public
 * setFavourite updates the shared favourite flag, the icon and a snackbar.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.state.IsLastFoodData
import com.zendero.consumer.app.data.view_model.FavoriteViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import easysnackbar.EasySnackBar
import app.binding.FragmentFoodFloatingBinding
import app.dialog.OneButtonDialog
import app.dialog.ThreeButtonDialog
import app.util.handleDialogError
import app.util.toPixels
import java.util.UUID

/**
 * The suppression covers deprecated platform calls used below, such as Bundle.get for reading the
 * arguments.
 */
@Suppress("DEPRECATION")
class FavoriteFoodDialogFragment : BaseApiDialogFragment() {
    private lateinit var binding: FragmentFoodFloatingBinding
    private lateinit var menu: Menu
    private lateinit var restaurant: Restaurant
    private val profileViewModel: ProfileViewModel by activityViewModel()
    private val favoriteViewModel: FavoriteViewModel by activityViewModel()
    /**
     * Holds 1 when the food is in Go-to and 0 otherwise; the like tap always requests the opposite
     * of this value.
     */
    private var favourite = 0
    /**
     * Both builders are lazy, so requireActivity runs only when a dialog is first needed, after
     * the fragment is attached, and not at construction when it would throw.
     */
    private val infoDialogBuilder: OneButtonDialog by lazy { OneButtonDialog(requireActivity()) }
    private val confirmDialogBuilder: ThreeButtonDialog by lazy { ThreeButtonDialog(requireActivity()) }
    /**
     * If no listener is set, the detail tap only dismisses the dialog.
     */
    private var onMenuSelectedListener: ((Menu) -> Unit)? = null

    override fun onDialogStarted() {

    }

    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_dark
    }

    /**
     * Updates the go-to state of the food and shows the matching snackbar
     */
    fun setFavourite(like: Boolean) = with(binding) {
        showFavoriteSnackBar(like)
        // Storing the new state makes the next tap request its reverse: like = true gives 1, so
        // the next tap sends like = false.
        favourite = if (like) 1 else 0
        imgLike.setBackgroundResource(if (like) R.drawable.icon_goto_btn_yellow else R.drawable.icon_goto_btn_white)

    }

    fun setOnMenuSelectedListener(listener: (Menu) -> Unit) {
        this.onMenuSelectedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here, before any view exists, means the result of a like tap is handled
        // whenever it arrives.
        observeFavoriteResults()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFoodFloatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are required: a missing value fails on !!, and a value of another type
        // fails on the cast.
        menu = (arguments!!.get("EXTRA_DATA") as Menu?)!!
        restaurant = (arguments!!.get("EXTRA_RESTAURANT_DATA") as Restaurant?)!!

        // isFavourite must be non-null here; setupViews then reduces it to 1 or 0.
        favourite = menu.isFavourite!!
        setupViews()
    }

    private fun setupViews() = with(binding) {
        imageBur.setOnClickListener {
            dismiss()
        }
        // Consumes taps on the card
        clCardBackground.setOnClickListener {

        }

        // While loading, the placeholder shows; on failure, food_empty is loaded with the same
        // CenterCrop and RoundedCorners transform, so the fallback keeps the image's shape.
        val iamgeRequestBuilder = Glide.with(sclImage)
            .load(menu.image)
            .placeholder(R.drawable.food_empty)
        iamgeRequestBuilder
            .error(
                Glide.with(sclImage)
                    .load(R.drawable.food_empty)
                    .transform(
                        CenterCrop(),
                        RoundedCorners((8.toPixels()))
                    )
            ).transform(
                CenterCrop(),
                RoundedCorners((8.toPixels()))
            ).into(imgFood)

        // Any value other than 1, for example 2, becomes 0, so later checks only ever see 1 or 0.
        favourite = if (favourite == 1) 1 else 0
        imgLike.setBackgroundResource(if (favourite == 1) R.drawable.icon_goto_btn_yellow else R.drawable.icon_goto_btn_white)
        // Touches on the larger hit area are passed to imgLike so its pressed state follows them;
        // returning false leaves the event unconsumed, so the click listener still fires.
        viewLike.setOnTouchListener { v, event ->
            imgLike.onTouchEvent(event!!)
            false
        }
        viewLike.setOnClickListener {
            // With favourite = 0 this sends like = true; with 1 it sends false.
            checkLevelAndLike(this@FavoriteFoodDialogFragment.menu, this@FavoriteFoodDialogFragment.restaurant.id, favourite != 1)
        }
        viewViewDetail.setOnTouchListener { v, event ->
            tvViewDetail.onTouchEvent(event!!)
            false
        }
        // The listener gets the menu before the dialog is dismissed.
        viewViewDetail.setOnClickListener {
            onMenuSelectedListener?.let { listener ->
                listener(this@FavoriteFoodDialogFragment.menu)
            }
            dismiss()
        }
        tvFoodName.text = menu.name
    }

    private fun observeFavoriteResults() {
        // A random id is made for each subscription, so each fragment instance is keyed
        // separately. On failure, the error shows only if the dialog is visible, but the state is
        // reset either way, so a stale result is not handled again.
        favoriteViewModel.asyncSubscribe(
            FavoriteState::isLastFoodInFavRestaurant,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                if (isVisible) handleDialogError(it)
                favoriteViewModel.resetIsLastFoodInFavRestaurant()
            },
            onSuccess = { isLastFoodData ->
                val like = isLastFoodData.like
                if (!like) {
                    // Removing the restaurant's last food needs the user's choice, so nothing is
                    // sent until a dialog button is tapped.
                    if (isLastFoodData.last) {
                        showRemoveConfirmDialog(restaurant, isLastFoodData)
                    } else {
                        // When this is not the last food, the unfavourite is sent at once with
                        // last = false.
                        favoriteViewModel.setUnFavoriteFood(restaurant.id, isLastFoodData.menuId, isLastFoodData.last)
                    }
                } else {
                    favoriteViewModel.setFavoriteFood(restaurant.id, isLastFoodData.menuId)
                }
                favoriteViewModel.resetIsLastFoodInFavRestaurant()
            }
        )
    }

    private fun checkLevelAndLike(menu: Menu, restaurantID: String, like: Boolean) {
        withState(profileViewModel) {
            // A profile that is still loading or has failed also shows the level dialog, as does
            // level 0.
            if (it.profileInfo is Success && it.profileInfo()!!.level > 0) {
                favoriteViewModel.checkLikeAndLastFood(menu.id, restaurantID, like)
            } else {
                showLevelRequiredDialog()
            }
        }
    }

    /**
     * Show a snackbar telling whether the food was added to or removed from Go-to
     */
    private fun showFavoriteSnackBar(fav: Boolean) {
        // When the dialog is not visible, no snackbar is shown, so view!! is reached only while
        // the view exists.
        if (isVisible) {
            val snackBar =
                EasySnackBar.inflate(view!!, R.layout.custom_snackbar_view)
            val txtMessage: AppCompatTextView = snackBar.findViewById(R.id.tvTxt)
            txtMessage.text = if (fav) {
                "Added to Go-to"
            } else {
                "Removed from Go-to"
            }
            val textColor = ContextCompat.getColor(
                requireContext(),
                if (fav) R.color.terms_text_color else R.color.color_red
            )
            txtMessage.setTextColor(textColor)
            EasySnackBar.make(this.binding.clFoodSnackbar, snackBar, 0, false).show()
        }
    }

    /**
     * Show dialog telling the user that the feature needs Level 1 or above
     */
    private fun showLevelRequiredDialog() {
        infoDialogBuilder
            .setDialogTitle("Go-to Feature")
            .setBody("This feature only available for\nLevel 1 and above.")
            .setMessage(getString(R.string.dialog_cool_button))
            .setNormalStyle()
            .setConfirmListener {}
            .show()
    }

    /**
     * The first button sends last = true and the second sends false; the third does nothing. The
     * restaurant parameter shadows the field of the same name.
     */
    private fun showRemoveConfirmDialog(restaurant: Restaurant, isLastFoodData: IsLastFoodData) {
        confirmDialogBuilder
            .setDialogTitle(getString(R.string.remove_from_go_to_page))
            .setMessage(getString(R.string.remove_from_go_to_page_content))
            .setDetail(getString(R.string.dialog_sure_button))
            .setSubtitle(getString(R.string.dialog_another_time_button))
            .setFooter(getString(R.string.cancel))
            .setBold()
            .setFirstListener { favoriteViewModel.setUnFavoriteFood(restaurant.id, isLastFoodData.menuId, true) }
            .setSecondListener { favoriteViewModel.setUnFavoriteFood(restaurant.id, isLastFoodData.menuId, false) }
            .setThirdListener {}
            .show()
    }


    companion object {

    }
}
