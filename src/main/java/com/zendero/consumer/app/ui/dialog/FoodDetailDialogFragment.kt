/*
 * Shows one dish in a dialog, loads it through the activity's menu-item view model and lets the
 * user pick its options page by page before putting it in the cart. onViewCreated clears the
 * fields a previous showing left behind, subscribes to menu-item and favourite state, wires the
 * buttons and then asks for the dish. bindMenu fills the views and builds a pager adapter whose
 * option listener keeps the running price in the view model's temporary order. addOrder checks
 * stock, quantity, each page's restriction and the per-restaurant limit of 8 before a live status
 * check. The Mode argument decides whether the cart line is edited, replaced or newly added.
 * Liking the dish depends on the profile level and goes through the favourite view model, whose
 * results come back through the subscriptions in observeFavorite.
 */
package com.zendero.consumer.app.ui.dialog

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.dialog.OneButtonDialog
import com.airbnb.mvrx.activityViewModel
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.view_model.FavoriteViewModel
import com.zendero.consumer.app.data.view_model.RestaurantMenuItemViewModel
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.binding.RestaurantMenuItemBinding
import app.dialog.ActionDialog
import app.dialog.ThreeButtonDialog
import app.dialog.TwoButtonDialog
import app.util.ErrorHandler
import app.util.makeSnackbar
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.zendero.consumer.app.data.state.IsLastFoodData
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationViewModel
import com.zendero.consumer.app.ui.dialog.food.detail.FoodDetailPagerAdapter
import java.util.Locale
import java.util.UUID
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

/**
 * The argument-backed properties call requireArguments, so they only work after the arguments are
 * set and throw IllegalStateException before that.
 */
class FoodDetailDialogFragment : BaseApiDialogFragment()
{
    /**
     * Scoped to the activity, so its state outlives a dismissed dialog; onDismiss clears the menu
     * item data so that the next dish does not start from the last one.
     */
    internal val menuItemViewModel: RestaurantMenuItemViewModel by activityViewModel()

    /**
     * Built by FavoriteViewModelCreator in the activity's scope, keyed by the class name; MvRx's
     * lifecycleAwareLazy creates it when the fragment is created rather than on first use.
     */
    internal val favoriteViewModel: FavoriteViewModel by lifecycleAwareLazy(
        this,
        FavoriteViewModelCreator(this, FavoriteViewModel::class, ViewModelNameSource(FavoriteViewModel::class))
    )

    internal val locationViewModel: EnterLocationViewModel by lifecycleAwareLazy(
        this,
        ViewModelCreator(this, EnterLocationViewModel::class, ViewModelNameProvider(EnterLocationViewModel::class))
    )

    private val profileViewModel: ProfileViewModel by activityViewModel()

    /**
     * Resolved from this fragment's default Koin scope on first access, with no qualifier and no
     * parameters.
     */
    internal val nonceCheckerRepository: NonceCheckerRepository by lazy(NonceCheckerProvider(this, null, null))

    private val liveCheckRepository: LiveCheckRepository by lazy(LiveCheckProvider(this, null, null))

    private val goToDialog by lazy { OneButtonDialog(requireActivity()) }

    /**
     * One instance serves the restaurant-unavailable notice, the error alert and a Recreate alert,
     * so each caller sets its own title, body and listener before showing it.
     */
    private val infoDialog by lazy { OneButtonDialog(requireActivity()) }

    /**
     * A single instance; bindMenu checks isAdded so that it is not shown twice.
     */
    private val previewTutorialDialog by lazy(ActionFactory)

    private val imagePreviewDialog by lazy(EmptyStateFactory)

    /**
     * Set in onCreateView; any view access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var vb: RestaurantMenuItemBinding

    /** One page of options for each of the dish's option groups. */
    internal var adapter: FoodDetailPagerAdapter? = null

    /**
     * Set by bindMenu and reset by onViewCreated for each showing.
     */
    internal var isMenuLoaded = false

    /** Set once the dish is in the cart; a dialog closed without it gives its picked ingredients back. */
    internal var isReady = false

    /**
     * Left at 0, it makes addOrder refuse with the over-quantity snackbar and makes bindMenu show
     * the zero-quantity status and disable the pages, so it has to be set before bindMenu runs.
     */
    internal var remainingQty = 0

    /**
     * Null until a dish arrives; the like and add handlers return early while it is null.
     */
    private var menu: Menu? = null

    /**
     * Kept as 1 or 0 rather than a Boolean because the like handler copies it straight into
     * Menu.isFavourite.
     */
    private var favourite = 0

    /**
     * Holds the open keep-or-replace dialog so that removeAlertDialogBuilder can close it.
     */
    private var alertDialogBuilder: Dialog? = null

    /**
     * Every snackbar shown is kept here so clearSnackBars can dismiss them all at once.
     */
    private val snackBars = mutableListOf<Snackbar>()

    private var loadedRestaurant: Restaurant? = null

    internal var onAddCallback: (() -> Unit)? = null

    private var onFoodUpdated: ((Restaurant, Menu?) -> Unit)? = null

    /**
     * Filled by setOnRelatedMenuClick.
     */
    internal var onConfirmCallback: ((Int, Restaurant) -> Unit)? = null

    internal var onOptionTextCallback: ((From?) -> Unit)? = null

    /** The "RESTAURANT" argument, until the dish is loaded together with a fresh copy. */
    internal var restaurant: Restaurant
        get() = loadedRestaurant ?: requireArguments().getParcelable("RESTAURANT")!!
        set(value) {
            // Only the loaded copy changes. The argument stays, and onViewCreated nulls this field
            // so that the next showing reads the argument again. When neither is present, the
            // getter's !! throws.
            loadedRestaurant = value
        }

    /**
     * getInt gives 0 when the argument is missing.
     */
    internal val menuId: Int
        get() = requireArguments().getInt("MENU_ID")

    /**
     * False when the argument is missing, which makes MenuUpdateAction load the dish alone and
     * then check the restaurant.
     */
    internal val isReloadRestaurant: Boolean
        get() = requireArguments().getBoolean("RELOAD_RESTAURANT")

    /**
     * Mode.None stands in for a missing argument.
     */
    internal val mode: Mode
        get() = requireArguments().getParcelable("MODE") ?: Mode.None

    /**
     * Null when the argument is missing.
     */
    internal val from: From?
        get() = requireArguments().getSerializable("FROM") as From?

    internal val cacheOrder: CacheOrder
        get() = CacheOrder

    fun setOnAddCallback(callback: () -> Unit) {
        onAddCallback = callback
    }

    fun setOnFoodUpdated(listener: (Restaurant, Menu?) -> Unit) {
        onFoodUpdated = listener
    }

    fun setOnRelatedMenuClick(listener: (Int, Restaurant) -> Unit) {
        onConfirmCallback = listener
    }

    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_white

    /**
     * attachToRoot is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = RestaurantMenuItemBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callers show one instance again and again with new arguments.
        loadedRestaurant = null
        menu = null
        adapter = null
        isMenuLoaded = false
        isReady = false
        // The running price goes back to 0 before the subscriptions start, so the amount views do
        // not show the previous dish's total.
        menuItemViewModel.setPriceToTempOrder(0.0)
        observeMenuItem()
        observeFavorite()
        setupViews()
        // Subscriptions are set up first so that the loaded dish is caught. With flag true and no
        // reload argument, the restaurant's live status is also checked.
        MenuUpdateAction(this, restaurant, true)()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A null adapter means no dish was bound, so there are no picked ingredients to give back.
        if (!isReady) adapter?.let { menuItemViewModel.clearSelectedIngredient(mode, it.sumOptionCounts()) }
        clearSnackBars()
        // The activity-scoped state would otherwise hand this dish to the next showing.
        menuItemViewModel.clearMenuItemData()
        super.onDismiss(dialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the saved restaurants the limit dialog opened: the caller opens the dish again.
        if (requestCode == 6) {
            // The result code is not looked at: any return with request code 6 closes the dish.
            // withState then reads the current menu-item state once for the callback.
            dismissDialog()
            withState(menuItemViewModel, MenuItemSelectCallback(this))
        }
    }

    private fun observeMenuItem() {
        // Runs only when the data arrives successfully, and failures go to the dialog error
        // handler. menu is assigned first so that whatever the subscriber triggers already sees
        // the new dish.
        menuItemViewModel.asyncSubscribe(RestaurantMenuItemState::menuItemData, onFail = DialogErrorHandler(this)) { item ->
            menu = item.menu
            MenuItemSubscriber(this, item)()
        }
        // RedeliverOnStart sends the last state again when the fragment restarts, together with
        // whether the dish is still loading.
        menuItemViewModel.subscribe(RedeliverOnStart) { state -> MenuItemVisibilityUpdater(this, state.menuItemData is Loading)(state) }
        menuItemViewModel.selectSubscribe(RestaurantMenuItemState::menuItemAmount) { amount ->
            val text = String.format(Locale.ENGLISH, "%.2f", amount)
            vb.amount.text = text
            vb.nextAmountText.text = text
        }
    }

    private fun observeFavorite() {
        // The favourite button observer is created with false and is given every favourite state,
        // including the one sent again on restart.
        favoriteViewModel.subscribe(RedeliverOnStart, FavoriteButtonObserver(this, false))
        // uniqueOnly stops a value that was already handled from being delivered again on restart;
        // the random id gives each subscription its own key.
        favoriteViewModel.asyncSubscribe(
            FavoriteState::isLastFoodInFavRestaurant,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                DialogErrorHandler(this)(it)
                favoriteViewModel.resetIsLastFoodInFavRestaurant()
            }
        ) { data ->
            when {
                // A like is saved at once. Unliking the last liked dish of a favourite restaurant
                // asks first, and any other unlike is saved with false.
                data.like -> favoriteViewModel.setFavoriteFood(restaurant.id, data.menuId)
                data.last -> showRemoveConfirmDialog(data)
                else -> favoriteViewModel.setUnFavoriteFood(restaurant.id, data.menuId, false)
            }
            // Resetting after each result keeps the same answer from being acted on again.
            favoriteViewModel.resetIsLastFoodInFavRestaurant()
        }
        favoriteViewModel.asyncSubscribe(favoriteFoodStatusProperty, uniqueOnly(UUID.randomUUID().toString()), ::onFavoriteFailed) {
            // The view model is shared across the activity, so only results for this dish's menuId
            // change the heart.
            if (it.menuId == menuId) setFavourite(true)
        }
        favoriteViewModel.asyncSubscribe(unFavoriteFoodStatusProperty, uniqueOnly(UUID.randomUUID().toString()), ::onFavoriteFailed) {
            if (it.menuId == menuId) setFavourite(false)
        }
    }

    private fun setupViews() {
        // The one dialog shows again for other dishes: its pages start afresh, not from the saved
        // pages of the last dish, whose fragments are gone.
        vb.optionsPager.isSaveEnabled = false
        // The back image closes the dish.
        vb.imageBackView.setOnClickListener { dismissDialog() }
        vb.likeView.setOnClickListener {
            // The copy carries the current heart state instead of the loaded one, so the profile
            // handler decides between like and unlike from what the user sees.
            menu?.let { withState(profileViewModel, ProfileStateHandler(it.copy(isFavourite = favourite), this)) }
        }
        // ViewPager clamps the index, and the button is hidden on page 0 anyway.
        vb.previousView.setOnClickListener { vb.optionsPager.currentItem = vb.optionsPager.currentItem - 1 }
        vb.nextButton.setOnClickListener {
            // Moves on only when the current page meets its restriction. Otherwise the page's hint
            // becomes the snackbar, and an empty hint shows nothing.
            if (isPageComplete(vb.optionsPager.currentItem)) vb.optionsPager.currentItem = vb.optionsPager.currentItem + 1
            else showSnackbar(vb.hintText.text.toString())
        }
        vb.addOrderButton.setOnClickListener { addOrder() }
        // Swipes and button taps both go through updatePage, so the controls always match the page
        // on screen.
        vb.optionsPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updatePage(position)
        })
    }

    /** The dish's status is checked live before it goes into the cart. */
    private fun addOrder() {
        val menu = menu ?: return
        // Old messages are cleared so that only the reason for this attempt is shown.
        clearSnackBars()
        // With no option groups the range is empty and the page check passes.
        val pages = menu.menuOptions.orEmpty().indices
        // Checks run in order and the first failure wins: sold out, then quantity, then incomplete
        // pages, then the limit of 8, which only counts when the cart already belongs to this
        // restaurant. Only a dish that passes every check reaches the live status check.
        when {
            !menu.enabled -> showSnackbar(getString(R.string.food_detail_sold_out))
            remainingQty <= 0 -> showSnackbar(getString(R.string.food_detail_over_qty))
            !pages.all { isPageComplete(it) } -> showSnackbar(vb.hintText.text.toString())
            cacheOrder.restaurantId == restaurant.id && menuItemViewModel.getCacheQtyCount() >= 8 ->
                showSnackbar(getString(R.string.all_orders_have_a_limit_of_8))
            else -> liveCheckRepository.checkItemStatus(
                restaurant, menu.id, LoadingVisibilityObserver(this), RestaurantMenuHandler(this), DialogErrorHandler(this)
            )
        }
    }

    /**
     * For example, with dailyQtyLeft 5 and 3 of this dish already picked the result is 2. A dish
     * missing from the map counts as 0 picked, and the result may go below 0, which callers treat
     * like 0.
     */
    internal fun calcRemainingQty(menu: Menu, selectedMenuItems: Map<Int, Int>): Int =
        menu.dailyQtyLeft - (selectedMenuItems[menu.id] ?: 0)

    /** A changed or reordered cart line starts from its own price, a new one from the dish's. */
    internal fun restoreCacheOrder(mode: Mode) {
        // Recreate also takes the cart line's price. Otherwise a beforeGst of "12.50" gives 12.5,
        // and an unparsable value or a null menu gives 0.0.
        when (mode) {
            is Mode.Edit, is Mode.Replace, is Mode.Recreate -> menuItemViewModel.setPriceToTempOrder(mode.data.price)
            else -> menuItemViewModel.setPriceToTempOrder(menu?.beforeGst?.toDoubleOrNull() ?: 0.0)
        }
    }

    internal fun bindMenu(menu: Menu, isPreviewTutorial: Boolean) {
        this.menu = menu
        isMenuLoaded = true
        LoadingVisibilityObserver(this)(false)
        // Any value other than 1 counts as not liked.
        favourite = if (menu.isFavourite == 1) 1 else 0
        vb.imageLike.setBackgroundResource(if (favourite == 1) R.drawable.icon_goto_btn_yellow else R.drawable.icon_goto_btn_white)
        vb.menuItemName.text = menu.name
        vb.categoryText.text = menu.menuCategory?.name.orEmpty()
        // "9.9" shows as "9.90", and an unparsable price shows as "0.00".
        vb.priceText.text = String.format(Locale.ENGLISH, "%.2f", menu.beforeGst.toDoubleOrNull() ?: 0.0)
        Glide.with(this).load(menu.image).placeholder(R.drawable.food_empty).into(vb.menuItemImage)
        // Sold out takes priority over quantity. A remainingQty of 2 or more gives null, which
        // hides both the text and the blur.
        val status = when {
            !menu.enabled -> getString(R.string.food_detail_sold_out)
            remainingQty <= 0 -> getString(R.string.food_detail_0_qty)
            remainingQty == 1 -> getString(R.string.only_1_qty_remaining)
            else -> null
        }
        vb.itemStatusText.text = status
        vb.itemStatusText.isVisible = status != null
        vb.itemStatusBlur.isVisible = status != null

        val options = menu.menuOptions.orEmpty()
        // The pages are built disabled when the dish is sold out or no quantity is left.
        adapter = FoodDetailPagerAdapter(childFragmentManager, false, !menu.enabled, remainingQty <= 0, options, mode).apply {
            setOptionListener { optionItem, checked, quantity, _ ->
                menuItemViewModel.addMenuOptionItemAmountToTempOrder(optionItem.beforeGst * quantity * if (checked) 1 else -1)
            }
            setTitleListener { showImagePreview(it) }
        }
        vb.optionsPager.adapter = adapter
        // ViewPager does not call onPageSelected for the first page when an adapter is set, so
        // page 0 is set up by hand.
        updatePage(0)
        // The tutorial shows only when the caller did not ask to skip it, the dish has options and
        // it is not already on screen.
        if (!isPreviewTutorial && options.isNotEmpty() && !previewTutorialDialog.isAdded) {
            previewTutorialDialog.setParentView(vb.root)
            previewTutorialDialog.show(parentFragmentManager, "PreviewTutorialDialog")
        }
        (mode as? Mode.Recreate)?.alertType?.let { AlertType.applyAlertDetails(infoDialog, it).show() }
    }

    private fun updatePage(position: Int) {
        val options = menu?.menuOptions.orEmpty()
        // With 3 groups, pages 0 and 1 show Next and page 2 shows Add. With no groups size - 1 is
        // -1, so page 0 counts as the last and Add shows straight away.
        val isLast = position >= options.size - 1
        vb.previousView.isVisible = position > 0
        vb.previousText.isVisible = position > 0
        vb.nextButton.isVisible = !isLast
        vb.nextText.isVisible = !isLast
        vb.addOrderButton.isVisible = isLast
        vb.addOrder.isVisible = isLast
        val option = options.getOrNull(position)
        vb.categorySelectedText.text = option?.name.orEmpty()
        vb.hintText.text = when {
            // No restriction gives an empty hint, which showSnackbar then ignores.
            option == null || option.restrictionValue <= 0 -> ""
            option.restrictionType == "exactly" -> "${getString(R.string.add_exactly)} ${option.restrictionValue}"
            else -> "${getString(R.string.add_minimum)} ${option.restrictionValue}"
        }
        adapter?.resetOption(position)
    }

    /** The same restriction rules the cart checks its lines with (LiveCheckRepository.isMenuAvailable). */
    private fun isPageComplete(position: Int): Boolean {
        // A position with no option group counts as complete, and so does a missing adapter with
        // no restriction.
        val option = menu?.menuOptions?.getOrNull(position) ?: return true
        val count = adapter?.getOptionSelection(position) ?: 0
        return when {
            option.restrictionValue <= 0 -> true
            // With exactly 3, a count of 3 passes and a count of 2 fails. Between 2 and 4 accepts
            // counts 2 to 4, and a missing maximum is taken as 0. Other restriction types always
            // pass here.
            option.restrictionType == "exactly" -> count == option.restrictionValue
            option.restrictionType == "between" -> count in option.restrictionValue..(option.maximumRestrictionValue ?: 0)
            else -> true
        }
    }

    internal fun updateRestaurantStatus() {
        // The fresh copy goes through the restaurant setter, so later reads in this showing use
        // it.
        liveCheckRepository.checkRestaurantStatus(restaurant, LoadingVisibilityObserver(this), { checked ->
            restaurant = checked
            if (!checked.isAvailable) showRestaurantUnavailable(checked)
        }, DialogErrorHandler(this))
    }

    internal fun showRestaurantUnavailable(restaurant: Restaurant) {
        // The caller is told with a null menu, and confirming the notice closes the dish.
        onFoodUpdated?.invoke(restaurant, null)
        infoDialog.setDialogTitle(getString(R.string.restaurant_inactive))
                .setBody("This restaurant is not taking orders now.")
                .setMessage(getString(R.string.dialog_okay_button))
                .setConfirmListener { dismissDialog() }
                .show()
    }

    internal fun checkMenuAvailability(menu: Menu?, block: () -> Unit) {
        // A null menu lets the action run. Only a dish known to be unavailable or disabled is
        // stopped, and in that case the caller is told and the sold-out snackbar shows.
        if (menu == null || (menu.isAvailable() && menu.enabled)) {
            block()
        } else {
            onFoodUpdated?.invoke(restaurant, menu)
            showSnackbar(getString(R.string.food_detail_sold_out))
        }
    }

    internal fun checkItemAndAdd(
        menuState: RestaurantMenuItemState,
        toKeepCurrentOrder: Boolean = false,
        toReplaceTemporaryOrder: Boolean = false
    ) {
        // Without an adapter no options were bound, so nothing is added.
        val adapter = adapter ?: return
        // Async's invoke returns a value only for Success, so this must be called with
        // successfully loaded state or the !! throws.
        val menu = menuState.menuItemData()!!.menu
        // Edit and Replace pass the old line's uuid, dish, options and ingredients along with the
        // new picks and total. Any other mode first asks whether the cart holds a temporary order
        // for this restaurant.
        when (val mode = mode) {
            is Mode.Edit -> menuItemViewModel.editCacheOrder(
                mode.menu.uuid, mode.menu.menu, mode.menu.selectedOption, mode.menu.selectedIngredient,
                menu, adapter.collectOptions(), adapter.sumOptionCounts(), menuState.menuItemAmount, ReloadAndDismissAction(this)
            )
            is Mode.Replace -> menuItemViewModel.replaceCacheOrder(
                mode.menu.uuid, mode.menu.menu, mode.menu.selectedOption, mode.menu.selectedIngredient,
                menu, adapter.collectOptions(), adapter.sumOptionCounts(), menuState.menuItemAmount, ResetAndDismissAction(this)
            )
            else -> menuItemViewModel.isAnyTemporaryOrder(
                restaurant.id, CacheOrderUpdater(this, menuState, toKeepCurrentOrder, toReplaceTemporaryOrder)
            )
        }
    }

    /** The cart already holds an order from this restaurant. */
    internal fun showCurrentOrderDialog(keepCurrentOrder: () -> Unit, replaceNewOrder: () -> Unit) {
        // Keeping only forwards the caller's action, while replacing runs it and then clears the
        // nonce with false.
        alertDialogBuilder = TwoButtonDialog(requireActivity())
                .setDialogTitle("You have a current order here.\nAdd to it or start a new one?")
                .setDetail(getString(R.string.dialog_keep_button))
                .setMessage(getString(R.string.dialog_replace_button))
                .setLeftListener(ForwardingAction(keepCurrentOrder))
                .setRightListener(ClearNonceAction(replaceNewOrder, this))
                .also { it.show() }
    }

    /** The cart holds another restaurant's order. */
    internal fun showKeepOrReplaceDialog(keepCurrentOrder: () -> Unit, replaceNewOrder: () -> Unit) {
        // Same buttons and order of steps as showCurrentOrderDialog, for a cart that belongs to
        // another restaurant.
        alertDialogBuilder = TwoButtonDialog(requireActivity())
                .setDialogTitle("Your cart holds an order from\nanother restaurant. Replace it?")
                .setDetail(getString(R.string.dialog_keep_button))
                .setMessage(getString(R.string.dialog_replace_button))
                .setLeftListener(ForwardingActionTwo(keepCurrentOrder))
                .setRightListener(ClearNonceAction2(replaceNewOrder, this))
                .also { it.show() }
    }

    /** Closes the keep-or-replace dialog, if any, and the dish with it. */
    fun removeAlertDialogBuilder() {
        // With no dialog stored this only closes the dish.
        alertDialogBuilder?.dismiss()
        alertDialogBuilder = null
        dismissDialog()
    }

    fun dismissDialog() {
        // The isAdded check lets several paths, such as dialog listeners and onActivityResult,
        // call this without dismissing a fragment that is already gone.
        if (isAdded) dismiss()
    }

    internal fun clearSnackBars() {
        snackBars.forEach { it.dismiss() }
        snackBars.clear()
    }

    /** A long press on an option shows its image large, over the blurred dish. */
    private fun showImagePreview(imageUrl: String) {
        // Stops a second long press from showing the preview twice; the reused instance gets fresh
        // arguments before each showing.
        if (imagePreviewDialog.isAdded) return
        imagePreviewDialog.arguments = bundleOf("IMAGE_DATA" to imageUrl)
        imagePreviewDialog.setParentView(vb.root)
        imagePreviewDialog.show(parentFragmentManager, "ImagePreviewDialog")
    }

    private fun showSnackbar(message: String) {
        // An empty message, such as the hint of an unrestricted page, shows nothing and is not
        // kept.
        if (message.isNotEmpty()) snackBars += vb.snackbar.makeSnackbar(message)
    }

    fun showErrorAlert() {
        infoDialog.setDialogTitle(getString(R.string.error_those_sucks))
                .setBody("Please try again.")
                .setMessage(getString(R.string.dialog_okay_button))
                .setConfirmListener { }
                .show()
    }

    private fun setFavourite(like: Boolean) {
        // Only the heart changes here; the menu's own isFavourite stays as loaded.
        favourite = if (like) 1 else 0
        vb.imageLike.setBackgroundResource(if (like) R.drawable.icon_goto_btn_yellow else R.drawable.icon_goto_btn_white)
    }

    /** A full Go-to list offers to make room; other failures show the error alert. */
    private fun onFavoriteFailed(e: Throwable) {
        // Only a limit error with a code opens the limit dialog, whose choice goes to the
        // navigation handler while its other button does nothing.
        val (isLimit, code) = ErrorHandler.parseErrorDialog(e)
        if (isLimit && code != null) {
            ActionDialog.showLimitDialog(requireActivity(), code, NavigationResultHandler(this), NoOpAction)
        } else {
            ErrorHandler.handleFragmentError(this, e, StringRefreshHandler(this), StringEventRefreshHandler(this))
        }
    }

    private fun showRemoveConfirmDialog(data: IsLastFoodData) {
        // Sure unlikes with true, another time unlikes with false, and cancel leaves the dish
        // liked.
        ThreeButtonDialog(requireActivity())
                .setDialogTitle(getString(R.string.remove_from_go_to_page))
                .setMessage(getString(R.string.remove_from_go_to_page_content))
                .setDetail(getString(R.string.dialog_sure_button))
                .setSubtitle(getString(R.string.dialog_another_time_button))
                .setFooter(getString(R.string.cancel))
                .setBold()
                .setFirstListener { favoriteViewModel.setUnFavoriteFood(restaurant.id, data.menuId, true) }
                .setSecondListener { favoriteViewModel.setUnFavoriteFood(restaurant.id, data.menuId, false) }
                .setThirdListener { }
                .show()
    }

    /** Liking a dish needs level 1 and above. */
    private fun showGoToFeatureDialog() {
        // The confirm button only closes the notice.
        goToDialog.setDialogTitle("Go-to Feature")
                .setBody("This feature only available for\nLevel 1 and above.")
                .setMessage(getString(R.string.dialog_cool_button))
                .setConfirmListener { }
                .show()
    }

    /** The screen that opened the dialog, passed as the "FROM" argument. */
    enum class From { Discover, RestaurantDetail, PlaceOrder, GoTo, OrderDetail }

    /**
     * What the dialog does with the dish, passed as the "MODE" argument; [data] is the cart line
     * being changed (an empty one when a dish is added).
     */
    sealed class Mode(val data: CacheMenu = CacheMenu.createEmpty()) : Parcelable {
        /**
         * Used when the MODE argument is missing. None and Add both carry an empty cart line, so
         * restoreCacheOrder starts them from the dish's own price.
         */
        @Parcelize object None : Mode()
        @Parcelize object Add : Mode()
        @Parcelize class Edit(val menu: CacheMenu) : Mode(menu)
        @Parcelize class Replace(val menu: CacheMenu) : Mode(menu)
        /**
         * quantity and alertType travel with the line, and bindMenu shows alertType through the
         * info dialog.
         */
        @Parcelize class Recreate(val menu: CacheMenu, val quantity: Int, val alertType: AlertType?) : Mode(menu)
    }

    /**
     * Property references for the two favourite result subscriptions in observeFavorite.
     */
    private val favoriteFoodStatusProperty = FavoriteState::favoriteFoodStatus

    private val unFavoriteFoodStatusProperty = FavoriteState::unFavoriteFoodStatus

    /**
     * A profile that is Loading, Uninitialized or Fail counts as not allowed, the same as level 0,
     * and brings up the Go-to notice.
     */
    class ProfileStateHandler(
        private val menu: Menu,
        private val fragment: FoodDetailDialogFragment
    ) : Function1<ProfileState, Unit> {

        override fun invoke(state: ProfileState) {

            val isProfileValid = when (val profileInfo = state.profileInfo) {
                is Success -> profileInfo().level > 0
                else -> false
            }

            if (isProfileValid) {
                // Like unless the menu item is already marked as favourite
                val shouldLike = menu.isFavourite != 1
                val viewModel = fragment.favoriteViewModel
                // The answer comes back through the isLastFoodInFavRestaurant subscription in
                // observeFavorite.
                viewModel.checkLikeAndLastFood(
                    menuId = menu.id,
                    restaurantId = fragment.restaurant.id,
                    like = shouldLike
                )
            } else {
                fragment.showGoToFeatureDialog()
            }
        }
    }

    /**
     * Gets the view model in the activity's scope, keyed by nameProvider, and asks the fragment to
     * invalidate on every state change; the cast means the fragment must be an MvRxView.
     */
    class ViewModelCreator<VM : BaseMvRxViewModel<EnterLocationState>>(
        private val fragment: Fragment,
        private val viewModelClass: KClass<VM>,
        private val nameProvider: () -> String
    ) : Function0<VM> {
        override fun invoke(): VM {
            val activity = fragment.requireActivity()
            val vm = MvRxViewModelProvider.get(
                viewModelClass = viewModelClass.java,
                stateClass = EnterLocationState::class.java,
                viewModelContext = ActivityViewModelContext(
                    activity,
                    fragment._fragmentArgsProvider()
                ),
                key = nameProvider()
            )

            vm.subscribe(fragment) {
                (fragment as MvRxView).postInvalidate()
            }

            return vm
        }
    }

    /**
     * Same as ViewModelCreator but for FavoriteState, so every fragment in the activity that uses
     * the same key shares one instance.
     */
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
     * The fully qualified class name serves as the view model key.
     */
    class ViewModelNameProvider(private val viewModelClass: KClass<*>) : Function0<String> {
        override fun invoke(): String {
            return viewModelClass.java.name
        }
    }

    /**
     * Chooses how the dish is loaded: with its restaurant when RELOAD_RESTAURANT is set, or alone
     * and, when flag is true, followed by a live restaurant check.
     */
    class MenuUpdateAction(
        private val fragment: FoodDetailDialogFragment,
        private val restaurant: Restaurant,
        private val flag: Boolean
    ) : Function0<Unit> {
        override fun invoke() {
            if (fragment.isReloadRestaurant) {
                fragment.menuItemViewModel.getMenuItemWithRestaurant(
                    menItemId = fragment.menuId,
                    restaurantId = restaurant.id
                )
            } else {
                fragment.menuItemViewModel.getMenuItem(fragment.menuId, restaurant.id)
                if (flag) {
                    fragment.updateRestaurantStatus()
                }
            }
        }
    }

    /**
     * The same key as ViewModelNameProvider, used for the favourite view model.
     */
    class ViewModelNameSource(private val viewModelClass: KClass<*>) : Function0<String> {
        override fun invoke(): String {
            return viewModelClass.java.name
        }
    }

    class NonceCheckerProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : Function0<NonceCheckerRepository> {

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

    /**
     * Resolves the live check repository from the default Koin scope of the given callbacks.
     */
    class LiveCheckProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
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

    /**
     * The caller's action runs first and the nonce is cleared after it.
     */
    class ClearNonceAction(
        private val action: Function0<Unit>,
        private val fragment: FoodDetailDialogFragment
    ) : Function0<Unit> {
        override fun invoke() {
            action()
            fragment.nonceCheckerRepository.clearNonce(false)
        }
    }

    /**
     * Handles the limit dialog's result code. Codes 10091 and 10092 close the dish and lead to the
     * Go-to page, and code 10093 opens the saved restaurants with request code 6, which
     * onActivityResult picks up. Other codes do nothing.
     */
    class RestaurantSelectionHandler(
        private val fragment: FoodDetailDialogFragment
    ) : Function1<Number, Unit> {
        override fun invoke(result: Number) {
            val resultCode = result.toInt()
            handleSelection(resultCode)
        }

        private fun handleSelection(resultCode: Int) {
            val shouldSkip =
                resultCode == ErrorCode.ErrorCode10092.code || resultCode == ErrorCode.ErrorCode10091.code
            if (shouldSkip) {
                fragment.dismissDialog()
                if (fragment.requireActivity() is MainActivity) {
                    // MainActivity handles the page change itself; the restaurant id is passed
                    // through App.sharedValue.
                    App.sharedValue = fragment.restaurant.id
                    (fragment.requireActivity() as MainActivity).handleEvent(
                        BaseActivity.ActivityEvent.GO_TO_GO_TO_PAGE
                    )
                } else {
                    val activity = fragment.requireActivity()
                    // The activity's own launch intent becomes the result, so its original extras
                    // go back along with the two new ones.
                    val intent = fragment.requireActivity().intent
                    intent.putExtra("NAVIGATE_TO_GO_TO", true)
                    intent.putExtra(
                        "NAVIGATE_TO_GO_TO_RESTAURANT_ID",
                        fragment.restaurant.id
                    )
                    activity.setResult(Activity.RESULT_OK, intent)
                    fragment.requireActivity().finish()
                }
            } else if (resultCode == ErrorCode.ErrorCode10093.code) {
                val newIntent = Intent(
                    fragment.requireContext(),
                    FavoriteRestaurantActivity::class.java
                ).apply(EmptyIntentConfigurer)

                fragment.startActivityForResult(newIntent, 6, null)
            }
        }

        /**
         * Applied to the intent that opens the saved restaurants, which needs no extras.
         */
        private object EmptyIntentConfigurer : (Intent) -> Unit {
            override fun invoke(intent: Intent) {
                // No extras are added to the intent
            }
        }
    }

    /**
     * The limit dialog's second action.
     */
    private object NoOpAction : Function0<Unit> {
        override fun invoke() {}
    }

    private object NoOpActionTwo : Function0<Unit> {
        override fun invoke() {}
    }

    /**
     * Creates the preview tutorial dialog for its lazy property on first access.
     */
    private object ActionFactory : Function0<PreviewTutorialDialog> {
        override fun invoke(): PreviewTutorialDialog {
            return PreviewTutorialDialog()
        }
    }

    private object NoOpActionThree : Function0<Unit> {
        override fun invoke() {}
    }

    /**
     * The keep action of the other-restaurant dialog, forwarded unchanged.
     */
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
