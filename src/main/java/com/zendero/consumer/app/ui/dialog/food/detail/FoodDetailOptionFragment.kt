/*
 * Shows one page of a menu's option items as a selectable list and keeps count of what the user
 * picked on that page. newInstance packs the page's flags, option, mode and page index into
 * arguments. onViewCreated unpacks them, and setupRecycler seeds the selection and the
 * per-ingredient counts, taking them from the saved page when the mode is Edit or Recreate. It
 * then hands both maps to an Epoxy controller. The selection handlers in the list change those
 * same maps and the shared CacheOrder ingredient counts, rebuild the models and then report to the
 * host's listener, which reads results back through the public getters.
 */
package com.zendero.consumer.app.ui.dialog.food.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerViewBinding
import app.dialog.OneButtonDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu.MenuOption
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.viewholder.FoodItemSelectedModel
import com.zendero.consumer.app.ui.viewholder.FoodItemUnselectedModel
import com.zendero.consumer.app.ui.viewholder.FoodItemWithNumberPickerSelectedModel
import com.zendero.consumer.app.ui.viewholder.FoodItemWithNumberPickerUnselectedModel
import com.zendero.consumer.app.ui.viewholder.ItemHintEmptySpace35Model

class FoodDetailOptionFragment : BaseFragment() {
    /**
     * Built on first use, so the fragment must be attached to an activity when the limit dialog
     * first opens; the same dialog object is reused after that.
     */
    private val dialogBuilder by lazy {
        OneButtonDialog(requireActivity())
    }
    /**
     * These three flags stay false until onViewCreated reads them from the arguments.
     */
    private var ignoreMultipleItemRule = false
    private var menuSoldOut = false
    private var menuZeroRemaining = false
    /**
     * Passed by value when setupRecycler builds the controller, so it only reaches the list if it
     * is set before the view is created.
     */
    private var onLongClickListener: ((String) -> Unit)? = null
    /**
     * Read through this field each time a selection changes, after the list is rebuilt, so it can
     * be set or replaced at any time.
     */
    private var onSelectedListener: ((
        option: MenuOption.MenuOptionItem,
        isSelected: Boolean,
        quantity: Int,
        selectedCount: Int
    ) -> Unit)? = null
    private lateinit var optionsController: OptionsController
    /**
     * Maps item id to chosen quantity for this page. setupRecycler replaces it once, and the
     * controller then mutates that same instance, so the getters see every tap.
     */
    private var selectedOptions: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Maps ingredient id to count for this page. Handlers in the list use key 0 for items that
     * have no ingredient.
     */
    private var selectedIngredients: MutableMap<Int, Int> = mutableMapOf()
    private lateinit var option: MenuOption
    private lateinit var mode: FoodDetailDialogFragment.Mode
    /**
     * Indexes both the saved per-page selections and the menu's option list in the mode's data.
     */
    private var pageIndex = 0
    private lateinit var binding: RecyclerViewBinding

    companion object {
        /**
         * The keys here must match the ones read in onViewCreated. bundleOf accepts option and
         * mode only if they are Parcelable or Serializable and throws otherwise.
         */
        fun newInstance(
            ignoreMultipleItemRule: Boolean,
            menuSoldOut: Boolean,
            menuZeroRemaining: Boolean,
            option: MenuOption,
            mode: FoodDetailDialogFragment.Mode,
            pageIndex: Int
        ): FoodDetailOptionFragment {

            return FoodDetailOptionFragment().apply {
                arguments = bundleOf(
                    "IGNORE_MULTIPLE_ITEM_QTY_RULE" to ignoreMultipleItemRule,
                    "IS_MENU_SOLD_OUT" to menuSoldOut,
                    "IS_MENU_ZERO_REMAINING" to menuZeroRemaining,
                    "OPTION" to option,
                    "MODE" to mode,
                    "PAGE_INDEX" to pageIndex
                )
            }
        }
    }

    /**
     * Seeds the page's selection: empty for a new order, otherwise a copy of the saved page minus
     * entries that can no longer be chosen.
     */
    private fun computeSelectedOptions(
        option: MenuOption,
        mode: FoodDetailDialogFragment.Mode,
        pageIndex: Int,
        menuSoldOut: Boolean,
        menuZeroRemaining: Boolean,
        ignoreMultipleItemRule: Boolean
    ): MutableMap<Int, Int> {
        return when {
            // When the menu has zero remaining, the page starts with nothing selected unless the
            // multiple-item rule is ignored.
            menuZeroRemaining && !ignoreMultipleItemRule -> mutableMapOf()
            mode is FoodDetailDialogFragment.Mode.Edit ||
                    mode is FoodDetailDialogFragment.Mode.Recreate -> {
                // Copies the saved map, so removals below leave the saved data untouched. A page
                // with no saved entry starts empty.
                val selectedOptions = if (mode.data.selectedOption.size > pageIndex)
                    mode.data.selectedOption[pageIndex].toMutableMap()
                else
                    mutableMapOf()
                if ((mode.data.menu.menuOptions?.size ?: 0) > pageIndex && mode.data.selectedOption.size > pageIndex) {
                    // Iterates the saved map while removing from the copy, so nothing is changed
                    // during iteration.
                    mode.data.selectedOption[pageIndex].forEach {
                        val menuOptionItem = mode.data.menu.menuOptions?.get(pageIndex)?.menuOptionItems?.find { p ->
                            p.id == it.key
                        }
                        // Only saved items that carry an ingredient are checked, and only when the
                        // rule applies. Example: saved {5:2, 7:1}, where item 5's ingredient is
                        // now disabled in the current option, gives {7:1}. If the menu is sold
                        // out, every entry with an ingredient is dropped.
                        if (menuOptionItem?.ingredient != null && !ignoreMultipleItemRule) {
                            val itemOption = option.menuOptionItems.find { p ->
                                p.id == it.key
                            }

                            if ((itemOption != null && itemOption.ingredient?.isEnable == false) || menuSoldOut) {
                                selectedOptions.remove(it.key)
                            }
                        }
                    }
                }
                selectedOptions
            }
            else -> mutableMapOf()
        }
    }

    /**
     * Sums the selected quantities per ingredient id. Example: items 5 and 6 share ingredient 40,
     * and the selection {5:2, 6:1} gives {40:3}.
     */
    private fun buildIngredientCounts(
        mode: FoodDetailDialogFragment.Mode,
        pageIndex: Int,
        selectedOptions: Map<Int, Int>
    ): MutableMap<Int, Int> {
        val ingredientCounts = mutableMapOf<Int, Int>()
        // Looks items up in the menu kept in the mode, not in the fragment's option.
        val menuOptions = mode.data.menu.menuOptions ?: return ingredientCounts

        if (menuOptions.size <= pageIndex) return ingredientCounts
        for ((selectedItemId, count) in selectedOptions) {
            val menuOption = menuOptions[pageIndex]
            // Ids missing from the page are skipped, and items without an ingredient add nothing.
            val item = menuOption.menuOptionItems.firstOrNull {
                it.id == selectedItemId
            } ?: continue

            item.ingredient?.let {
                ingredientCounts[it.id] = (ingredientCounts[it.id] ?: 0) + count
            }
        }
        return ingredientCounts
    }

    /**
     * Turns one MenuOption into list rows. It reads and writes the fragment's selection and
     * ingredient maps directly, mirrors every change into cacheOrder and then calls
     * onSelectedListener, which the fragment uses to rebuild the models.
     */
    inner class OptionsController(
        private val itemOptions: EpoxyRecyclerView,
        private val ignoreMultipleItemRule: Boolean,
        private val selectedOption: MutableMap<Int, Int>,
        private val selectedIngredient: MutableMap<Int, Int>,
        private val cacheOrder: CacheOrder,
        private val isMenuSoldOut: Boolean,
        private val isMenuZeroRemaining: Boolean,
        private val onOver2Listener: () -> Unit,
        private val onSelectedListener: (
            option: MenuOption.MenuOptionItem,
            isSelected: Boolean,
            quantity: Int,
            selectedCount: Int
        ) -> Unit,
        private val onLongClickListener: ((ingredientDesc: String) -> Unit)?
    ) : TypedEpoxyController<MenuOption?>() {

        var restaurant: Restaurant? = null

        /**
         * Sums quantities, not entries: {5:2, 7:1} gives 3. This total is what the option's
         * maximum is measured against.
         */
        private fun getSelectCount(selectedOption: Map<Int, Int>): Int {

            var count = 0
            selectedOption.forEach {
                count += it.value
            }

            return count
        }

        /**
         * Cleared once the first post-clear insertion at the top has scrolled the list, so later
         * rebuilds keep the user's position.
         */
        private var scrollToTop: Boolean = true

        /**
         * Clears only the option selection; ingredient counts and cacheOrder are left as they are.
         * Each call registers one more observer on the adapter.
         */
        fun clearCache() {
            selectedOption.clear()
            scrollToTop = true
            // Scroll back to the first item once models are inserted at the top again
            adapter.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {

                override fun onItemRangeInserted(
                    positionStart: Int,
                    itemCount: Int
                ) {
                    if (positionStart == 0 && scrollToTop) {
                        itemOptions.scrollToPosition(0)
                        scrollToTop = false
                    }
                }
            })
        }

        override fun buildModels(option: MenuOption?) {

            // "exactly" caps the total at restrictionValue. Otherwise the cap is
            // maximumRestrictionValue, falling back to restrictionValue when that is null.
            // Example: a non-exact option with maximum 3 gives 3.
            val maxQty = if (option?.restrictionType == "exactly") {
                option.restrictionValue
            } else {
                option?.maximumRestrictionValue ?: option?.restrictionValue
            }

            // A null option produces no item rows; only the spacer below can still be added.
            option?.menuOptionItems?.forEach { menuOptionItem ->
                val isSelected = selectedOption.containsKey(menuOptionItem.id)

                when {
                    // An item counts as selected when its id is a key in the map, whatever the
                    // quantity.
                    isSelected -> {
                        if (menuOptionItem.hasNumber) {
                            FoodItemWithNumberPickerSelectedModel().apply {
                                id("${menuOptionItem.id}number")
                                setIgnoreMultipleItemRule(ignoreMultipleItemRule)
                                setMenu(menuOptionItem)
                                setSelectedQty(selectedOption[menuOptionItem.id]!!)
                                // The picker's limit is the capacity left on the whole page.
                                // Example: maxQty 3 with {5:2} selected gives 1. maxQty must be
                                // non-null for any number-picker item.
                                setMaximumNumber(
                                    maxQty!!.minus(
                                        getSelectCount(
                                            selectedOption
                                        )
                                    )
                                )
                                // The number is this add-on's own count, the one its + and - step from.
                                setNumber(selectedOption[menuOptionItem.id]!!)
                                setOnNumberChanged {
                                    // it is the number of units being removed, so ingredient
                                    // counts drop by one per unit in both cacheOrder and the local
                                    // map before the item is dropped.
                                    for (i: Int in 0 until it!!) {
                                        cacheOrder.minusIngredient(menuOptionItem.ingredient?.id ?: 0)
                                        val countIngredients =
                                            selectedIngredient[menuOptionItem.ingredient?.id ?: 0] ?: 0
                                        selectedIngredient[menuOptionItem.ingredient?.id ?: 0] =
                                            countIngredients - 1
                                    }
                                    selectedOption.remove(menuOptionItem.id)

                                    // Reports a deselection, with the removed count as the
                                    // quantity.
                                    onSelectedListener(menuOptionItem, false, it, getSelectCount(selectedOption))
                                }
                                setOnClick {
                                    // Opens the limit dialog through the fragment.
                                    onOver2Listener()
                                }
                                // Every step moves the ingredient count by exactly one in both
                                // cacheOrder and the local map, before the item's own quantity is
                                // stored.
                                setOnSelectedQtyChanged { q, added ->
                                    val countIngredients = selectedIngredient[menuOptionItem.ingredient?.id ?: 0] ?: 0
                                    if (added!!) {
                                        cacheOrder.plusIngredient(menuOptionItem.ingredient?.id ?: 0)
                                        selectedIngredient[menuOptionItem.ingredient?.id ?: 0] = countIngredients + 1
                                    } else {
                                        cacheOrder.minusIngredient(menuOptionItem.ingredient?.id ?: 0)
                                        selectedIngredient[menuOptionItem.ingredient?.id ?: 0] = countIngredients - 1
                                    }
                                    // A quantity of 0 removes the item, so a selected item never
                                    // holds 0. Both branches report a quantity of 1, matching the
                                    // single step.
                                    if (q == null || q != 0) {
                                        selectedOption[menuOptionItem.id] = q!!
                                        onSelectedListener(menuOptionItem, added, 1, getSelectCount(selectedOption))
                                    } else {
                                        selectedOption.remove(menuOptionItem.id)

                                        onSelectedListener(menuOptionItem, added, 1, getSelectCount(selectedOption))
                                    }
                                }
                                setOnItemClick {
                                    // Qualified because the fragment has a field with the same
                                    // name; this uses the listener captured by the controller.
                                    this@OptionsController.onLongClickListener?.invoke(it!!)
                                }
                                setOnBoundListener { _, _, _ ->

                                }
                            }.addTo(this)
                        } else {
                            FoodItemSelectedModel().apply {
                                setIds(menuOptionItem.id)
                                setIgnoreMultipleItemRule(ignoreMultipleItemRule)
                                setMenu(menuOptionItem)
                                // Shows CacheOrder's count for the item's ingredient, so items
                                // that share an ingredient show the same number.
                                setSelectedQty(cacheOrder.selectedIngredients[menuOptionItem.ingredient?.id] ?: 0)
                                // Deselects the item and takes one unit off its ingredient,
                                // locally and in cacheOrder.
                                setOnSelect {
                                    selectedOption.remove(menuOptionItem.id)
                                    val countIngredients =
                                        selectedIngredient[menuOptionItem.ingredient?.id ?: 0] ?: 0
                                    selectedIngredient[menuOptionItem.ingredient?.id ?: 0] = countIngredients - 1
                                    cacheOrder.minusIngredient(menuOptionItem.ingredient?.id ?: 0)
                                    onSelectedListener.invoke(menuOptionItem, false, 1, getSelectCount(selectedOption))
                                }
                                setOnChange {
                                    this@OptionsController.onLongClickListener?.invoke(it!!)
                                }
                                setBoundListener { _, _, _ ->

                                }
                            }.addTo(this)
                        }
                    }
                    else -> {
                        if (menuOptionItem.hasNumber) {
                            FoodItemWithNumberPickerUnselectedModel().apply {
                                id("${menuOptionItem.id}number")
                                ignoreMultipleItemRule(ignoreMultipleItemRule)
                                menu(menuOptionItem)
                                menuZeroRemaining(isMenuZeroRemaining)
                                menuItemSoldOut(isMenuSoldOut)
                                maximumNumber(maxQty!!.minus(getSelectCount(selectedOption)))
                                // Decides whether the item can be picked. Zero remaining blocks it
                                // unless the rule is ignored. No capacity left blocks it even when
                                // the rule is ignored. A sold-out menu or a disabled item blocks
                                // it unless the rule is ignored. Example: maxQty 2 with 2 already
                                // selected gives false.
                                selectable(
                                    when {
                                        isMenuZeroRemaining && !ignoreMultipleItemRule -> false
                                        maxQty!!.minus(getSelectCount(selectedOption)) <= 0 -> false
                                        (isMenuSoldOut || menuOptionItem.enable == false) && !ignoreMultipleItemRule -> false
                                        else -> true
                                    }
                                )
                                selectedQty(cacheOrder.selectedIngredients[menuOptionItem.ingredient?.id] ?: 0)
                                onClickListener {
                                    // A new pick always starts at quantity 1, adding one unit to
                                    // its ingredient.
                                    selectedOption[menuOptionItem.id] = 1
                                    val countIngredients =
                                        selectedIngredient[menuOptionItem.ingredient?.id ?: 0] ?: 0
                                    selectedIngredient[menuOptionItem.ingredient?.id ?: 0] = countIngredients + 1
                                    cacheOrder.plusIngredient(menuOptionItem.ingredient?.id ?: 0)
                                    onSelectedListener.invoke(
                                        menuOptionItem,
                                        true,
                                        1,
                                        getSelectCount(selectedOption)
                                    )
                                }
                                onLongClickListener {
                                    this@OptionsController.onLongClickListener?.invoke(it!!)
                                }
                                onBind { _, _, _ ->

                                }
                            }.addTo(this)
                        } else {
                            FoodItemUnselectedModel().apply {
                                setVariants(menuOptionItem.id)
                                // Receives the same flags, menu item and selectability rule as the
                                // picker rows, under this model's own setter names.
                                setEnabled(ignoreMultipleItemRule)
                                setMenuOption(menuOptionItem)
                                setShowDivider(isMenuZeroRemaining)
                                setShowImage(isMenuSoldOut)
                                setShowPrice(
                                    when {
                                        isMenuZeroRemaining && !ignoreMultipleItemRule -> false
                                        maxQty!!.minus(getSelectCount(selectedOption)) <= 0 -> false
                                        (isMenuSoldOut || menuOptionItem.enable == false) && !ignoreMultipleItemRule -> false
                                        else -> true
                                    }
                                )
                                setSpanSize(cacheOrder.selectedIngredients[menuOptionItem.ingredient?.id] ?: 0)
                                setOnCountChanged {
                                    // Same selection path as the picker row: quantity 1, one
                                    // ingredient unit, then a report.
                                    selectedOption[menuOptionItem.id] = 1
                                    val countIngredients =
                                        selectedIngredient[menuOptionItem.ingredient?.id ?: 0] ?: 0
                                    selectedIngredient[menuOptionItem.ingredient?.id ?: 0] = countIngredients + 1
                                    cacheOrder.plusIngredient(menuOptionItem.ingredient?.id ?: 0)
                                    onSelectedListener(menuOptionItem, true, 1, getSelectCount(selectedOption))
                                }
                                setOnClick {

                                    this@OptionsController.onLongClickListener?.invoke(it!!)
                                }
                                setOnBindListener { _, _, _ ->

                                }
                            }.addTo(this)
                        }
                    }
                }
            }

            // A spacer row is appended after the items only when the multiple-item rule is
            // ignored.
            if (ignoreMultipleItemRule) {
                ItemHintEmptySpace35Model().apply {
                    id("emptySpace")
                }.addTo(this)
            }
        }
    }

    /**
     * Same sum as the controller's getSelectCount: quantities, not distinct items.
     */
    private fun countSelected(selectedOption: Map<Int, Int>): Int {
        var count = 0
        selectedOption.forEach {
            count += it.value
        }
        return count
    }

    /**
     * The selection must be computed before the ingredient counts, which are derived from it. The
     * controller must exist before setData, because its listener calls back into
     * optionsController.
     */
    private fun setupRecycler() {
        selectedOptions = computeSelectedOptions(
            option, mode, pageIndex, menuSoldOut, menuZeroRemaining, ignoreMultipleItemRule
        )
        selectedIngredients = buildIngredientCounts(mode, pageIndex, selectedOptions)
        optionsController = OptionsController(
            itemOptions = binding.recyclerView,
            ignoreMultipleItemRule = ignoreMultipleItemRule,
            selectedOption = selectedOptions,
            selectedIngredient = selectedIngredients,
            cacheOrder = CacheOrder,
            isMenuSoldOut = menuSoldOut,
            isMenuZeroRemaining = menuZeroRemaining,
            onOver2Listener = { this.showLimitDialog() },
            onSelectedListener = { optionItem: MenuOption.MenuOptionItem, isSelected: Boolean, qty: Int, selectedCount: Int ->
                optionsController.setData(option)
                onSelectedListener?.invoke(optionItem, isSelected, qty, selectedCount)
            },
            onLongClickListener = onLongClickListener
        )
        optionsController.setData(option)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setController(optionsController)
        }
    }

    /**
     * Builds a one-button notice. Its confirm listener does nothing more, and the same builder is
     * reused on every call.
     */
    private fun showLimitDialog() {
        dialogBuilder
            .setDialogTitle(getString(R.string.limit_reached))
            .setBody("Individual menu option has 2 qty." + " limit.")
            .setMessage("Okay")
            .setMessageColor(ContextCompat.getColor(requireContext(), R.color.dialog_text_color_blue))
            .setConfirmListener {

            }
            .show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, so the fragment manager adds the view to container.
        binding = RecyclerViewBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read here rather than in onCreate, so option and mode stay uninitialized
        // until the view exists. arguments!! throws if the fragment was not made through
        // newInstance.
        ignoreMultipleItemRule = arguments!!.getBoolean("IGNORE_MULTIPLE_ITEM_QTY_RULE")
        menuSoldOut = arguments!!.getBoolean("IS_MENU_SOLD_OUT")
        menuZeroRemaining = arguments!!.getBoolean("IS_MENU_ZERO_REMAINING")
        option = arguments!!.get("OPTION") as MenuOption
        mode = arguments!!.get("MODE") as FoodDetailDialogFragment.Mode
        pageIndex = arguments!!.getInt("PAGE_INDEX")

        // Runs only after every field above is set, because setupRecycler reads all of them.
        setupRecycler()
    }

    /**
     * Keeps only the entries whose ids still exist in the given option. Example: {5:1, 9:2} with
     * items 5 and 6 gives {5:1}.
     */
    private fun retainSelectedItems(selectedOption: Map<Int, Int>, options: MenuOption): MutableMap<Int, Int> {
        val result = mutableMapOf<Int, Int>()
        for (menuOptionItem in options.menuOptionItems) {
            if (selectedOption.containsKey(menuOptionItem.id)) {
                result.put(menuOptionItem.id, selectedOption[menuOptionItem.id]!!)
            }
        }
        return result
    }

    /**
     * Returns the live map the controller mutates, not a copy; before setupRecycler it is the
     * initial empty map.
     */
    fun getSelectedIngredients(): Map<Int, Int> = selectedIngredients

    /**
     * A non-empty selection comes back as a filtered new map. An empty one, or any call before
     * option is set, returns the live map itself.
     */
    fun getSelectedOptions(): Map<Int, Int> {
        if (selectedOptions.isNotEmpty() && ::option.isInitialized) {
            return retainSelectedItems(selectedOptions, option)
        }
        return selectedOptions
    }

    /**
     * The total of quantities, not the number of selected items.
     */
    fun getSelectedCount() = countSelected(selectedOptions)

    fun refreshOptions() {
        // Does nothing before the view is created, because the controller does not exist yet.
        if (::optionsController.isInitialized) {
            optionsController.setData(option)
        }
    }

    /**
     * Must be called before the view is created to take effect, because setupRecycler passes the
     * current value into the controller.
     */
    fun setOnLongClickListener(listener: (ingredientDesc: String) -> Unit) {
        onLongClickListener = listener
    }

    fun setOnSelectedListener(
        listener: (
            option: MenuOption.MenuOptionItem,
            isSelected: Boolean,
            quantity: Int,
            selectedCount: Int
        ) -> Unit
    ) {
        // Takes effect immediately, because the controller's callback reads this field on every
        // change.
        onSelectedListener = listener
    }
}
