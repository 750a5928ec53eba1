/*
 * Renders one shopping-cart row as an Epoxy model whose bound cart entry (cacheMenu inside
 * cacheOrder) drives the name, price, note field, quantity picker and a nested list of option
 * rows. bind picks a visual state from the quantity and the availability and daily-limit checks,
 * wires listeners that forward picker, swipe-action, tap and note events to the callback
 * attributes, then feeds option data to a nested OptionsController and ends with updateLayout,
 * which can override the styling bind set. The controller is cached in the options recycler's tag
 * so later binds and unbinds reuse it. Note editing shares lastEditTimestamp and the tags on
 * viewIcon, imgOperation and editNote across the focus, icon-click and bind paths, with delayed
 * RxJava steps held in two CompositeDisposables.
 */
package com.zendero.consumer.app.ui.viewholder

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ConstraintMarginHelper
import app.util.ioToMainThread
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.custom.view.number.picker.MyNumberPicker
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import picker.NumberPickerView

@EpoxyModelClass
abstract class ItemShoppingCartHolder : EpoxyModelWithHolder<ItemShoppingCartHolder.CartItemViewHolder>() {
    /**
     * Read for the per-menu counts in selectedMenuItems and for selectedIngredients, and handed to
     * the option controller when one is created.
     */
    @EpoxyAttribute
    lateinit var cacheOrder: CacheOrder

    @EpoxyAttribute
    lateinit var cacheMenu: CacheMenu

    /**
     * When true, bind skips the unavailable, over-limit and ingredient branches, the price is
     * multiplied by the quantity, the picker stays visible and the row alpha stays at 1.
     */
    @EpoxyAttribute
    var ignoreQtyRules = false

    /**
     * Not an Epoxy attribute; bind loads it from cacheMenu.qty, and the picker listener compares
     * against it to compute isIncreasing before storing the new value.
     */
    var quantity = 0

    /**
     * The picker and swipe layout touch listeners return !swipeAllowed, so false consumes their
     * touches.
     */
    var swipeAllowed = true

    /**
     * textDisposables holds the delayed note restore from bind; hintDisposables holds the delayed
     * icon swap and the delayed note clear, and only hintDisposables is cleared on unbind.
     */
    private val textDisposables = CompositeDisposable()
    private val hintDisposables = CompositeDisposable()

    /**
     * Starts at construction time, so a bind within 500 ms of creating the model also takes the
     * delayed note path in bind.
     */
    private var lastEditTimestamp = System.currentTimeMillis()

    /**
     * Gates only the isOverDailyQty flag passed to the quantity callbacks; the quantity itself is
     * still reported.
     */
    @EpoxyAttribute
    var overLimitWarningEnabled = true

    /**
     * Receives settled picker values that did not come from the user, plus the cart quantity
     * reported from bind for disabled menus.
     */
    @EpoxyAttribute
    lateinit var onQuantityChanged: (cacheMenu: CacheMenu, quantity: Int, isIncreasing: Boolean, isOverDailyQty: Boolean) -> Unit

    /**
     * Receives every intermediate picker value, whatever its source.
     */
    @EpoxyAttribute
    lateinit var onPreQuantityChanged: (cacheMenu: CacheMenu, quantity: Int, isIncreasing: Boolean, isOverDailyQty: Boolean) -> Unit

    @EpoxyAttribute
    lateinit var onStateChanged: (Any?) -> Unit

    @EpoxyAttribute
    lateinit var onItemDeleted: (cacheMenu: CacheMenu, qty: Int) -> Unit

    @EpoxyAttribute
    lateinit var onItemEdit: (cacheMenu: CacheMenu, qty: Int) -> Unit

    @EpoxyAttribute
    lateinit var onItemReplace: (cacheMenu: CacheMenu, qty: Int) -> Unit

    /**
     * Fires both on IME done and on focus loss, and IME done clears focus, so a single edit can
     * reach it twice.
     */
    @EpoxyAttribute
    lateinit var onChangeNoteListener: (cacheMenu: CacheMenu, note: String?) -> Unit

    /**
     * Looks up each view of the row by id through BaseItemHolder's bind delegate.
     */
    inner class CartItemViewHolder : BaseItemHolder() {
        val clShoppingItem by bind<ConstraintLayout>(R.id.clShoppingItem)
        val name by bind<ZendeRoTextView>(R.id.name)
        val amount by bind<AppCompatTextView>(R.id.amount)
        val currency by bind<AppCompatTextView>(R.id.currency)
        val editNote by bind<EditText>(R.id.editNote)
        val tvSoldOut by bind<AppCompatTextView>(R.id.tvSoldOut)
        val tvChangeOption by bind<TextView>(R.id.tvChangeOption)
        val tvNoLongerAvailable by bind<TextView>(R.id.tvNoLongerAvailable)
        val tvMenuOptionNotAvailable by bind<TextView>(R.id.tvMenuOptionNotAvailable)
        val RLayout by bind<View>(R.id.RLayout)
        val imgIcon by bind<AppCompatImageView>(R.id.imgIcon)
        val tvReplace by bind<ZendeRoTextView>(R.id.tvReplace)
        val tvDelete by bind<ZendeRoTextView>(R.id.tvDelete)
        val swipeLayout by bind<SwipeRevealLayout>(R.id.swipeLayout)
        val viewTapArea by bind<View>(R.id.viewTapArea)
        val viewIcon by bind<View>(R.id.viewIcon)
        val imgOperation by bind<AppCompatImageView>(R.id.imgOperation)
        val ervOptions by bind<EpoxyRecyclerView>(R.id.ervOptions)
        val numberPicker by bind<MyNumberPicker>(R.id.numberPicker)

        /**
         * Stores the expected result in quantity before the picker moves; for a picker value of 3,
         * quantity becomes 4 and then increment is called.
         */
        fun incrementQuantity() {
            numberPicker.prepareValueChange()
            quantity = numberPicker.value + 1
            numberPicker.increment()
        }

        fun decrementQuantity() {
            numberPicker.prepareValueChange()
            quantity = numberPicker.value - 1
            numberPicker.decrement()
        }
    }

    /**
     * True dims imgPlus to alpha 0.22, disables it and greys out the note controls; false restores
     * the button but leaves the note controls as they are.
     */
    private fun CartItemViewHolder.applyPlusState(z: Boolean) {
        val display = numberPicker.findViewById<EditText>(R.id.display)
        val imgPlus = numberPicker.findViewById<ZendeRoImageView>(R.id.imgPlus)
        imgPlus.setAlpha(if (z) 0.22f else 1.0f)
        imgPlus.setEnabled(!z)
        if (z) {
            setNoteDisabledStyle();
        }
    }

    /**
     * For a menu named "Soup" over its limit this shows "*Soup" in red and disables plus; bind
     * later rewrites the text from willShowStar, but the color stays.
     */
    private fun CartItemViewHolder.bindMenuName(menu: Menu, overDailyQty: Boolean) {
        val displayName = if (overDailyQty) "*" + menu.name else menu.name
        name.setText(displayName)
        val colorRes = if (overDailyQty) R.color.color_red else R.color.terms_text_color
        name.setTextColor(ContextCompat.getColor(name.context, colorRes))
        applyPlusState(overDailyQty);
    }

    /**
     * Hides the keyboard for the window holding the note field, with no flags.
     */
    private fun hideKeyboard(context: Context, text: EditText) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(text.windowToken, 0)
    }

    /**
     * Greys the note text and hint and disables the note, imgOperation and imgIcon; resetItemState
     * enables them again.
     */
    private fun CartItemViewHolder.setNoteDisabledStyle() {
        editNote.setTextColor(ContextCompat.getColor(editNote.context, R.color.see_more_color))
        editNote.setHintTextColor(ContextCompat.getColor(editNote.context, R.color.see_more_color))
        editNote.isEnabled = false
        imgOperation.isEnabled = false
        imgIcon.isEnabled = false
    }

    /**
     * A live check through LiveCheckRepository, separate from menu.isAvailable(); both gate price
     * visibility and the sold-out label.
     */
    private fun isAvailableNow(): Boolean {
        return LiveCheckRepository.isMenuAvailable(cacheMenu)
    }

    /**
     * With dailyQtyLeft 3 and 5 of this menu in the order, 3 - 5 = -2, so this is over; with 3 in
     * the order the result is 0, which is not. A menu absent from selectedMenuItems counts as 0.
     */
    private fun isOverDailyLimit(): Boolean {
        val left = cacheMenu.menu.dailyQtyLeft
        val current = cacheOrder.selectedMenuItems.get(cacheMenu.menu.id) ?: 0
        return (left - current) < 0
    }

    /**
     * Shows imgOperation and hides imgIcon, sets the long hint when the note is empty and no hint
     * otherwise, and uses 11 sp for an empty note and 12 sp once text exists.
     */
    private fun CartItemViewHolder.showNoteFocusedHint() {
        setOperationVisibility(false)
        if (editNote.text.isEmpty()) {
            editNote.hint = "When your request cannot be fulfilled,\nthe food will be prepared according to the menu"
            imgOperation.setImageResource(R.drawable.place_order_add_a_note_minus)
        } else {
            editNote.hint = ""
            imgOperation.setImageResource(R.drawable.place_order_add_a_note_minus)
        }
        editNote.setHintTextColor(ContextCompat.getColor(editNote.context, R.color.item_note_hint_color))
        // True marks an empty note; the viewIcon click handler reads this tag.
        imgOperation.tag = editNote.text.isEmpty()
        editNote.setTextColor(
            ContextCompat.getColor(
                editNote.context,
                if (editNote.text.isEmpty()) R.color.see_more_color else R.color.terms_text_color
            )
        )
        editNote.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (editNote.text.isEmpty()) 11f else 12f
        )
    }

    /**
     * Unfocused look: short hint, plus icon, grey text at 12 sp; after 500 ms imgIcon replaces
     * imgOperation if the note has text. The timer sits in hintDisposables, so unbind or a later
     * bind's clear cancels it.
     */
    private fun CartItemViewHolder.showAddNoteHint() {
        editNote.hint = "Add a note"
        editNote.setHintTextColor(ContextCompat.getColor(editNote.context, R.color.see_more_color))
        imgOperation.setImageResource(R.drawable.place_order_add_a_note_plus)
        imgOperation.tag = editNote.text.isEmpty()
        editNote.setTextColor(ContextCompat.getColor(editNote.context, R.color.see_more_color))
        editNote.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            12f
        )
        hintDisposables.add(
            Single
                .timer(500L, TimeUnit.MILLISECONDS).ioToMainThread().subscribe({
                    setOperationVisibility(editNote.text.length > 0)
                }, {})
        )
    }

    /**
     * Forces the soft keyboard open with toggleSoftInput, which toggles instead of only showing.
     */
    private fun showKeyboard(context: Context) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(
            InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    /**
     * The flag names which icon is hidden: true shows imgIcon and hides imgOperation, false does
     * the opposite, and INVISIBLE keeps each icon's layout space.
     */
    private fun CartItemViewHolder.setOperationVisibility(isVisible: Boolean) {
        imgOperation.visibility =
            if (isVisible) View.INVISIBLE else View.VISIBLE
        imgIcon.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Assigned in bind, or taken back from the recycler tag in onViewDetachedFromWindow and
     * unbind.
     */
    private lateinit var optionController: OptionsController

    /**
     * Builds one ItemOrderOptionModel_ per entry, with the id made by joining id and name, so id
     * 12 with name "Size" gives "12Size"; two entries with the same pair would share an id.
     */
    private class OptionsController(
        private val cacheOrder: CacheOrder,
        private val ignoreQtyRules: Boolean
    ) : TypedEpoxyController<List<OptionData>>() {
        override fun buildModels(data: List<OptionData>) {
            for (item in data) {
                ItemOrderOptionModel_()
                    .id("${item.id}${item.name}")
                    .cacheOrder(cacheOrder)
                    .ignoreQtyRules(ignoreQtyRules)
                    .optionData(item)
                    .addTo(this)
            }
        }
    }

    /**
     * Inflated by Epoxy for each row of this model.
     */
    override fun getDefaultLayout(): Int = R.layout.item_shopping_cart

    /**
     * Reattaches the controller cached in the tag. Without one, adapter and tag are cleared so bind
     * builds and attaches a fresh controller.
     */
    override fun onViewDetachedFromWindow(holder: CartItemViewHolder) {
        // The tag is set in bind when the controller is first attached, so a null tag means bind
        // never attached one to this recycler.
        val cachedController = holder.ervOptions.tag as OptionsController?
        if (cachedController != null) {
            holder.ervOptions.setController(cachedController)
            optionController = cachedController
        } else {
            holder.ervOptions.adapter = null
            holder.ervOptions.tag = null
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Restores the normal styling and cancels pending hint and clear timers before the view is
     * recycled; a pending note restore in textDisposables is left to run.
     */
    override fun unbind(holder: CartItemViewHolder) {
        holder.resetItemState()
        hintDisposables.clear()
        val cachedController = holder.ervOptions.tag as OptionsController?
        if (cachedController != null) {
            holder.ervOptions.setController(cachedController)
            optionController = cachedController
        } else {
            holder.ervOptions.adapter = null
            holder.ervOptions.tag = null
        }
        super.unbind(holder)
    }

    /**
     * States by quantity: 0 shows the removed or unavailable look, 1..8 chooses among unavailable,
     * over limit and ingredient short, and 9 or more skips that block and goes straight to the
     * shared steps.
     */
    override fun bind(holder: CartItemViewHolder) {
        // The listeners below capture this holder, so they act on the views of this bind.
        val finalHolder = holder

        val menu = cacheMenu.menu
        // Trimmed, so a note of "  extra sauce " is restored as "extra sauce".
        val note = cacheMenu.note.trim()
        val appearPrice = cacheMenu.price
        // Hidden at the start; applyUnavailableState shows it again when it applies.
        finalHolder.tvSoldOut.visibility = View.INVISIBLE
        quantity = cacheMenu.qty
        // Zero means the item was removed from the cart, so the keyboard is closed and the note is
        // disabled.
        if (quantity == 0) {
            hideKeyboard(finalHolder.editNote.context, finalHolder.editNote)
            // A disabled menu under enforced rules gets the struck-through unavailable look
            // instead of the removed look.
            if (!menu.enabled && !ignoreQtyRules) {
                finalHolder.applyUnavailableState(true)
            } else {
                finalHolder.showRemovedState()
                // isZero true dims and disables minus while leaving plus usable, so the item can
                // be added back.
                updateQuantityButtons(
                    finalHolder,
                    true,
                    false,
                    hasEnabledSelectedOptionItem(),
                    hasUnavailableIngredient(),
                    ignoreQtyRules
                )
            }
        } else if (quantity in 1..8) {
            // Clears styling left by a previous bind before one of the branches below applies its
            // own.
            finalHolder.resetItemState()
            if (!menu.enabled && !ignoreQtyRules) {
                // A quantity of 1 is not reported here; only 2 to 8 reach the callback, with
                // isIncreasing false.
                if (quantity > 1) {
                    // The picker still holds the value from the previous bind here, so the
                    // quantity from the cart is reported instead.
                    if (quantity > menu.dailyQtyLeft && overLimitWarningEnabled) {
                        // For quantity 3, dailyQtyLeft 2 and the warning on, 3 > 2 gives
                        // isOverDailyQty true.
                        onQuantityChanged(
                            cacheMenu, quantity, false, true
                        )
                    } else {
                        onQuantityChanged(
                            cacheMenu, quantity, false, false
                        )
                    }
                }
                finalHolder.applyUnavailableState(true)
            } else if (isOverDailyLimit() && !ignoreQtyRules) {
                finalHolder.bindMenuName(menu, true)
                // The true here lands in the isIngredientOverDailyQty parameter, which on its own
                // dims and disables plus.
                updateQuantityButtons(
                    finalHolder,
                    false,
                    true,
                    hasEnabledSelectedOptionItem(),
                    hasUnavailableIngredient(),
                    ignoreQtyRules
                )
            } else if (hasUnavailableIngredient() && !ignoreQtyRules) {
                finalHolder.applyPlusState(true)
                updateQuantityButtons(
                    finalHolder,
                    false,
                    false,
                    hasEnabledSelectedOptionItem(),
                    hasUnavailableIngredient(),
                    ignoreQtyRules
                )
            }
        }
        // Replaces the text bindMenuName set; the star appears only when the menu is enabled and
        // available as well as over its limit.
        val willShowStar =
            isOverDailyLimit() && menu.enabled && !ignoreQtyRules && menu.isAvailable()
        finalHolder.name.text = if (willShowStar) "*" + menu.name else menu.name
        // English locale keeps a decimal point and two places: price 4.5 with quantity 3 gives "
        // 13.50", while a disabled menu under enforced rules shows the unit price " 4.50".
        finalHolder.amount.text = String.format(
            Locale.ENGLISH,
            " %.2f",
            if (menu.enabled || ignoreQtyRules) appearPrice * quantity else appearPrice
        )
        // Within 500 ms of the last non-empty note commit, or of model creation, a rebind would
        // overwrite the note being edited, so the note is set after a 70 ms delay instead.
        if (System.currentTimeMillis() - lastEditTimestamp < 500) {
            // A missing tag counts as false; the viewIcon click handler sets it to true.
            val isFav = finalHolder.viewIcon.tag ?: false
            if (isFav.equals(true)) {
                hintDisposables.clear()
                // The icon was tapped right after committing text, so the note is cleared instead
                // of restored.
                hintDisposables.add(
                    Single
                        .timer(70L, TimeUnit.MILLISECONDS).ioToMainThread().subscribe({
                            finalHolder.editNote.setText("")
                            finalHolder.editNote.clearFocus()
                        }, {})
                )
            } else {
                // Cancels any earlier restore so only the latest note is written after the 70 ms
                // delay.
                hintDisposables.clear()
                textDisposables.clear()
                textDisposables.add(
                    Single
                        .timer(70L, TimeUnit.MILLISECONDS).ioToMainThread().subscribe({
                            finalHolder.editNote.setText(note)
                            finalHolder.editNote.clearFocus()
                            hideKeyboard(finalHolder.editNote.context, finalHolder.editNote)
                            // Shows imgIcon for a non-empty note and imgOperation for an empty
                            // one.
                            finalHolder.setOperationVisibility(note.length > 0)
                        }, {})
                )
            }
        }
        // Loads the cart quantity before the listener for this bind is attached.
        finalHolder.numberPicker.value = cacheMenu.qty
        finalHolder.numberPicker.setZendeRoValueChangedListener(object :
            MyNumberPicker.ValueChangedListener {
            // Reports a settled value only when it did not come from the user; values above 9 are
            // not reported, but quantity is still updated.
            override fun onValueChangeEnded(
                newValue: Int,
                numberPicker: NumberPickerView?,
                byUser: Boolean
            ) {
                finalHolder.editNote.clearFocus()
                if (newValue == 0) {
                    if (!byUser) {
                        // Zero is reported without the over-limit flag.
                        onQuantityChanged(cacheMenu, newValue, quantity < newValue, false)
                    }
                } else if (newValue in 1..9) {
                    if (!byUser) {
                        if (newValue > menu.dailyQtyLeft && overLimitWarningEnabled) {
                            onQuantityChanged(cacheMenu, newValue, quantity < newValue, true)
                        } else {
                            onQuantityChanged(cacheMenu, newValue, quantity < newValue, false)
                        }
                    }
                }
                // Kept as the base for the next isIncreasing comparison.
                quantity = newValue
            }

            // Reports every value change; with quantity 2, newValue 3, dailyQtyLeft 2 and the
            // warning on, the call is (3, true, true).
            override fun onValueChanged(
                newValue: Int,
                numberPicker: NumberPickerView?
            ) {
                finalHolder.editNote.clearFocus()
                if (newValue == 0) {
                    onPreQuantityChanged(cacheMenu, newValue, quantity < newValue, false)
                } else if (newValue in 1..9) {
                    if (newValue > menu.dailyQtyLeft && overLimitWarningEnabled) {
                        onPreQuantityChanged(cacheMenu, newValue, quantity < newValue, true)
                    } else {
                        onPreQuantityChanged(cacheMenu, newValue, quantity < newValue, false)
                    }
                }
            }
        })
        // Returning true consumes the touch, which blocks the picker and the swipe while
        // swipeAllowed is false.
        finalHolder.numberPicker.setOnTouchListener { _, _ ->
            !swipeAllowed
        }
        finalHolder.swipeLayout.setOnTouchListener { _, _ ->
            !swipeAllowed
        }
        // All swipe events are ignored; the actions are handled by the tvDelete and tvReplace
        // click listeners.
        finalHolder.swipeLayout.setSwipeListener(object : SwipeRevealLayout.SwipeListener {
            override fun onSlide(layout: SwipeRevealLayout?, slideOffset: Float) {
            }

            override fun onOpened(layout: SwipeRevealLayout?) {
            }

            override fun onClosed(layout: SwipeRevealLayout?) {
            }
        })
        // Passes the touch to the name view only for available menus, and returns false so the tap
        // area still gets the click below.
        finalHolder.viewTapArea.setOnTouchListener { _, event ->
            if (cacheMenu.menu.isAvailable()) {
                finalHolder.name.onTouchEvent(event)
            }
            false
        }
        finalHolder.viewTapArea.setOnClickListener {
            // A non-zero, enabled item opens the editor if available; a zero or disabled item goes
            // to replace.
            if (finalHolder.numberPicker.value != 0 && cacheMenu.menu.enabled) {
                if (cacheMenu.menu.isAvailable()) {
                    onItemEdit(cacheMenu, finalHolder.numberPicker.value)
                }
            } else {
                onItemReplace(cacheMenu, finalHolder.numberPicker.value)
            }
        }
        finalHolder.tvDelete.setOnClickListener {
            // The callback gets the quantity before the picker is set to 1 and the note is
            // cleared.
            onItemDeleted(cacheMenu, finalHolder.numberPicker.value)
            finalHolder.numberPicker.value = 1
            finalHolder.editNote.setText("")
            finalHolder.resetItemState()
        }
        finalHolder.tvReplace.setOnClickListener {
            if (cacheMenu.menu.isAvailable()) {
                onItemReplace(cacheMenu, finalHolder.numberPicker.value)
            }
            // Closes the swipe layout with animation even when the replace callback was skipped.
            finalHolder.swipeLayout.close(true)
        }
        // Within the 500 ms window, a tap when imgOperation.tag is false and the note has text
        // sets viewIcon.tag true and cancels the pending restore, so the next bind clears the
        // note; any other tap sets it false.
        finalHolder.viewIcon.setOnClickListener {
            if (System.currentTimeMillis() - lastEditTimestamp < 500) {
                if (finalHolder.imgOperation.tag.equals(false)) {
                    if (finalHolder.editNote.text.length > 0) {
                        textDisposables.clear()
                        finalHolder.viewIcon.tag = true
                    } else {
                        finalHolder.viewIcon.tag = false
                    }
                } else {
                    finalHolder.viewIcon.tag = false
                }
            } else {
                finalHolder.viewIcon.tag = false
            }
        }
        // Changing the option is handed to the same replace callback as the swipe action.
        finalHolder.tvChangeOption.setOnClickListener {
            onItemReplace(cacheMenu, finalHolder.numberPicker.value)
        }
        // Returning false lets the IME continue its default handling of the action.
        finalHolder.editNote.setOnEditorActionListener { view, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                finalHolder.editNote.clearFocus()
                hideKeyboard(view.context, finalHolder.editNote)
                // Clearing focus above already committed the note through the focus listener, so
                // this is a second call with the same text.
                onChangeNoteListener(cacheMenu, view.text.toString())
            }
            false
        }
        // Lets the note wrap instead of scrolling sideways, which the two-line limit in the
        // watcher depends on.
        finalHolder.editNote.setHorizontallyScrolling(false)
        // The tag holds the watcher from a previous bind of this recycled view; removing it keeps
        // watchers from stacking up.
        if (finalHolder.editNote.tag != null) {
            finalHolder.editNote.removeTextChangedListener(
                finalHolder.editNote.tag as TextWatcher
            )
        }
        // Enforces the two-line limit and keeps the note colors, hint, icon tag and text size in
        // line with the text and focus.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // Keep the note within two lines
                val lineCount: Int = finalHolder.editNote.lineCount
                // With the cursor at 10, delete(9, 10) removes the character just typed; the
                // delete fires this callback again until the note fits in two lines.
                if (lineCount > 2) {
                    finalHolder.editNote.text.delete(
                        finalHolder.editNote.selectionEnd - 1,
                        finalHolder.editNote.selectionStart
                    )
                }
                // Note styling is updated only while the picker is above zero; a removed item
                // keeps the disabled look.
                if (finalHolder.numberPicker.value > 0) {
                    if (finalHolder.editNote.text.isEmpty()) {
                        finalHolder.setOperationVisibility(false)
                    }
                    // Keeps the empty-note flag current for the viewIcon click handler.
                    finalHolder.imgOperation.tag = finalHolder.editNote.text.isEmpty()
                    if (finalHolder.editNote.isFocused) {
                        finalHolder.editNote.setTextColor(
                            ContextCompat.getColor(
                                finalHolder.editNote.context,
                                if (finalHolder.editNote.text.isEmpty()) R.color.see_more_color else R.color.terms_text_color
                            )
                        )
                    } else {
                        finalHolder.editNote.setTextColor(
                            ContextCompat.getColor(finalHolder.editNote.context, R.color.see_more_color)
                        )
                    }
                }
                // The long hint only appears on an empty, focused note; every other case shows
                // "Add a note".
                if (finalHolder.editNote.text.isEmpty() && finalHolder.editNote.isFocused) {
                    finalHolder.editNote.hint =
                        "When your request cannot be fulfilled,\nthe food will be prepared according to the menu"
                    finalHolder.imgOperation.setImageResource(R.drawable.place_order_add_a_note_minus)
                } else {
                    finalHolder.editNote.hint = "Add a note"
                }
                // 11 sp matches the size showNoteFocusedHint uses for the long hint.
                finalHolder.editNote.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    if (finalHolder.editNote.text.isEmpty() && finalHolder.editNote.isFocused) 11f else 12f
                )
            }

            override fun afterTextChanged(p0: Editable) {
            }
        }
        finalHolder.editNote.addTextChangedListener(textWatcher)
        // Stored so the next bind can remove this watcher.
        finalHolder.editNote.tag = textWatcher
        // Losing focus commits the note through onChangeNoteListener. A non-empty note also starts
        // the 500 ms window that the icon tap and bind check.
        finalHolder.editNote.setOnFocusChangeListener { view, b ->
            if (b) {
                // Gaining focus shows the editing look and forces the keyboard open.
                finalHolder.showNoteFocusedHint()
                showKeyboard(view.context)
            } else {
                // viewIcon.tag is reset so an earlier icon tap cannot clear a note committed now.
                finalHolder.imgOperation.visibility = View.INVISIBLE
                finalHolder.viewIcon.tag = false
                onChangeNoteListener(cacheMenu, finalHolder.editNote.text.toString())
                if (finalHolder.editNote.text.length > 0) {
                    lastEditTimestamp = System.currentTimeMillis()
                }
                // Switches to the unfocused look and starts the 500 ms timer that shows imgIcon
                // when text exists.
                finalHolder.showAddNoteHint()
            }
        }
        // A reused controller keeps the cacheOrder and ignoreQtyRules it was created with.
        optionController = (finalHolder.ervOptions.tag as OptionsController?)
            ?: OptionsController(cacheOrder, ignoreQtyRules)
        // A null adapter means no controller is attached yet, so the layout manager, controller,
        // animator and tag are set once.
        if (finalHolder.ervOptions.adapter == null) {
            finalHolder.ervOptions.layoutManager =
                LinearLayoutManager(finalHolder.ervOptions.context)
            finalHolder.ervOptions.setController(optionController)
            finalHolder.ervOptions.setItemAnimator(null)
            finalHolder.ervOptions.tag = optionController
        }
        // Rebuilt on each bind from the current cart entry, so option rows follow the latest
        // selections and checks.
        optionController.setData(buildOptionModels(quantity == 0))
        // Last step, because updateLayout can reset or override the styling applied above.
        updateLayout(finalHolder)
    }

    /**
     * Dims a button to alpha 0.22 when it is disabled. For isZero true and all else false, minus
     * is dimmed and disabled while plus stays at 1.0 and enabled. Callers pass
     * hasEnabledSelectedOptionItem() as isOverDailyQty and hasUnavailableIngredient() as
     * isOptionSoldOut.
     */
    private fun updateQuantityButtons(
        finalHolder: CartItemViewHolder,
        isZero: Boolean,
        isIngredientOverDailyQty: Boolean,
        isOverDailyQty: Boolean,
        isOptionSoldOut: Boolean,
        ignoreRules: Boolean
    ) {
        val minusImg =
            finalHolder.numberPicker.findViewById<ZendeRoImageView>(R.id.imgMinus)
        val plusImg =
            finalHolder.numberPicker.findViewById<ZendeRoImageView>(R.id.imgPlus)
        val display = finalHolder.numberPicker.findViewById<EditText>(R.id.display)

        minusImg.setAlpha(if (isZero || (isOverDailyQty && !ignoreRules)) 0.22f else 1.0f)
        minusImg.isEnabled = !isZero && (!isOverDailyQty || ignoreRules)

        plusImg.setAlpha(
            if (isIngredientOverDailyQty || ((isOverDailyQty || isOptionSoldOut) && !ignoreRules && !isZero)) {
                0.22f
            } else {
                1.0f
            }
        )
        // isIngredientOverDailyQty blocks plus even when rules are ignored or the quantity is
        // zero; the other two flags only block it while rules apply and the quantity is not zero.
        plusImg.isEnabled =
            !isIngredientOverDailyQty && (!isOverDailyQty && !isOptionSoldOut || ignoreRules || isZero)
        // The quantity display is dimmed only when both buttons are dimmed.
        display.setAlpha(if (minusImg.alpha == 0.22f && plusImg.alpha == 0.22f) 0.22f else 1.0f)
    }

    /**
     * A null menuOptions gives an empty list, an empty one gives a single "None" row, and
     * otherwise each option gets a row only when selectedOption has an entry at its index, so 3
     * options with 2 selection maps give 2 rows.
     */
    private fun buildOptionModels(isQuantityZero: Boolean): List<OptionData> {
        val result = mutableListOf<OptionData>()
        val isSoldOut = !cacheMenu.menu.enabled
        val isIngredientOverDailyQty = isOverDailyLimit()
        val menuOptions = cacheMenu.menu.menuOptions
        if (menuOptions != null && menuOptions.isEmpty()) {
            // The random id changes on each call, so the "None" row gets a new Epoxy id on each
            // bind.
            result.add(
                OptionData(
                    Random().nextInt(),
                    "None",
                    isQuantityZero,
                    isSoldOut,
                    if (ignoreQtyRules) true else cacheMenu.menu.isAvailable(),
                    isIngredientOverDailyQty,
                    false,
                    false,
                    "",
                    0,
                    0,
                    emptyMap(),
                    emptyList()
                )
            )
        } else {
            val isOptionOverDailyQty = hasEnabledSelectedOptionItem()
            val isOptionOverlimit = hasUnavailableIngredient()
            menuOptions?.withIndex()?.forEach { (index, option) ->
                if (cacheMenu.selectedOption.size > index) {
                    result.add(
                        OptionData(
                            option.id,
                            option.name,
                            isQuantityZero,
                            isSoldOut,
                            if (ignoreQtyRules) true else cacheMenu.menu.isAvailable(),
                            isIngredientOverDailyQty,
                            isOptionOverDailyQty,
                            isOptionOverlimit,
                            option.restrictionType,
                            option.restrictionValue,
                            option.maximumRestrictionValue ?: option.restrictionValue,
                            cacheMenu.selectedOption[index],
                            option.menuOptionItems
                        )
                    )
                }
            }
        }
        return result
    }

    /**
     * Sets visibility, constraints and alpha from two checks: availableOption (rules ignored or
     * menu.isAvailable()) and the live check in isAvailableNow().
     */
    private fun updateLayout(finalHolder: CartItemViewHolder) {
        val availableOption = ignoreQtyRules || cacheMenu.menu.isAvailable()
        val soldOutOption = !availableOption
        finalHolder.tvNoLongerAvailable.visibility =
            if (soldOutOption) View.VISIBLE else View.GONE
        finalHolder.amount.visibility =
            if (!soldOutOption && isAvailableNow()) View.VISIBLE else View.GONE
        finalHolder.currency.visibility =
            if (!soldOutOption && isAvailableNow()) View.VISIBLE else View.GONE
        // The name's end is anchored to tvNoLongerAvailable when sold out, tvChangeOption when the
        // live check fails, currency when the menu is disabled and numberPicker otherwise; the
        // first three use a margin side of 4.
        val constraintMarginHelper = ConstraintMarginHelper()
        constraintMarginHelper.applyEndConstraints(finalHolder.clShoppingItem)
        finalHolder.name.id.also { startId ->
            if (soldOutOption) {
                constraintMarginHelper.setMarginSide(4)
                constraintMarginHelper.applyEndMargin(
                    constraintMarginHelper.passThrough(Unit, startId),
                    finalHolder.tvNoLongerAvailable.id
                )
            } else {
                if (!isAvailableNow()) {
                    constraintMarginHelper.setMarginSide(4)
                    constraintMarginHelper.applyEndMargin(
                        constraintMarginHelper.passThrough(Unit, startId),
                        finalHolder.tvChangeOption.id
                    )
                } else if (!cacheMenu.menu.enabled) {
                    constraintMarginHelper.setMarginSide(4)
                    constraintMarginHelper.applyEndMargin(
                        constraintMarginHelper.passThrough(Unit, startId),
                        finalHolder.currency.id
                    )
                } else {
                    constraintMarginHelper.applyEndMargin(
                        startId,
                        finalHolder.numberPicker.id
                    )
                }
            }
        }
        // The options list ends at tvNoLongerAvailable when sold out and at numberPicker
        // otherwise.
        finalHolder.ervOptions.id.also { startId ->
            if (soldOutOption) {
                constraintMarginHelper.setMarginSide(4)
                constraintMarginHelper.applyEndMargin(
                    constraintMarginHelper.passThrough(Unit, startId),
                    finalHolder.tvNoLongerAvailable.id
                )
            } else {
                constraintMarginHelper.applyEndMargin(
                    startId,
                    finalHolder.numberPicker.id
                )
            }
        }
        finalHolder.clShoppingItem.run { constraintMarginHelper.applyStartConstraints(this) }
        // A separate helper places RLayout against ervOptions, or against tvMenuOptionNotAvailable
        // when the item is not sold out but fails the live check.
        ConstraintMarginHelper().run {
            applyEndConstraints(finalHolder.clShoppingItem)
            applyPendingMargin(
                finalHolder.RLayout.id,
                if (soldOutOption || isAvailableNow()) {
                    finalHolder.ervOptions.id
                } else {
                    finalHolder.tvMenuOptionNotAvailable.id
                }
            )
            applyStartConstraints(finalHolder.clShoppingItem)
        }
        // Full opacity needs ignored rules, or an available, enabled item with no failing option
        // checks and a non-zero quantity; a quantity of 0 gives 0.3.
        finalHolder.RLayout.alpha =
            if (ignoreQtyRules || (!soldOutOption && isAvailableNow() && cacheMenu.menu.enabled && !hasEnabledSelectedOptionItem() && !hasUnavailableIngredient() && quantity != 0)) {
                1.0f
            } else {
                0.3f
            }

        // The change-option prompt and the not-available message replace the options list while
        // the live check fails.
        if (!soldOutOption) {
            finalHolder.tvChangeOption.visibility =
                if (!isAvailableNow()) View.VISIBLE else View.GONE
            finalHolder.tvMenuOptionNotAvailable.visibility =
                if (!isAvailableNow()) View.VISIBLE else View.GONE
            finalHolder.ervOptions.visibility =
                if (isAvailableNow()) View.VISIBLE else View.GONE
        } else {
            finalHolder.tvChangeOption.visibility = View.GONE
            finalHolder.tvMenuOptionNotAvailable.visibility = View.GONE
            finalHolder.ervOptions.visibility = View.VISIBLE
        }
        // An item over its daily limit is not reset here, so the over-limit styling set in bind
        // stays.
        if (cacheMenu.menu.enabled && !soldOutOption && quantity != 0 && !isOverDailyLimit()) {
            finalHolder.resetItemState()
        } else if (soldOutOption) {
            finalHolder.applyUnavailableState(true)
        }
        // Decides the picker's final visibility, after resetItemState or applyUnavailableState may
        // have changed it.
        finalHolder.numberPicker.visibility =
            if (ignoreQtyRules || (!soldOutOption && isAvailableNow() && cacheMenu.menu.enabled)) {
                View.VISIBLE
            } else {
                View.GONE
            }

    }

    /**
     * Assigning paint.flags replaces every flag, so anti-aliasing is set again after each change.
     * tvSoldOut shows only when unavailable yet both availability checks pass, as for a disabled
     * menu.
     */
    private fun ItemShoppingCartHolder.CartItemViewHolder.applyUnavailableState(isUnavailable: Boolean) {
        numberPicker.visibility=
            if (isUnavailable) View.INVISIBLE else View.VISIBLE
        tvSoldOut.visibility =
            if (isUnavailable && cacheMenu.menu.isAvailable() && isAvailableNow()) View.VISIBLE else View.INVISIBLE

        name.paint.flags = if (isUnavailable) {
            Paint.STRIKE_THRU_TEXT_FLAG
        } else 0
        name.paint.isAntiAlias = true

        amount.paint.flags = if (isUnavailable) {
            Paint.STRIKE_THRU_TEXT_FLAG
        } else 0
        amount.paint.isAntiAlias = true

        // Setting the text again drops spans from earlier binds; the span then covers characters 0
        // to 3 when unavailable and is empty otherwise, which requires the currency string to have
        // at least three characters.
        currency.setText(currency.context.getString(R.string.local_currency), TextView.BufferType.SPANNABLE)
        val span = currency.text as Spannable
        span.setSpan(
            StrikethroughSpan(),
            if (isUnavailable) 0 else 3,
            3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // For false, resetItemState also makes the picker visible again, so the INVISIBLE set
        // above does not last.
        if (isUnavailable) {
            showRemovedState()
        } else {
            resetItemState()
        }
    }

    /**
     * Strikes through the name in the removed color and disables the note controls, but leaves the
     * price as it is.
     */
    private fun ItemShoppingCartHolder.CartItemViewHolder.showRemovedState() {
        name.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        name.paint.isAntiAlias = true
        name.setTextColor(ContextCompat.getColor(name.context, R.color.product_removed_name))
        setNoteDisabledStyle()
    }

    /**
     * Restores the normal look, then applies the current checks again: the note hint follows
     * focus, plus is enabled, and updateQuantityButtons can disable buttons again.
     */
    private fun ItemShoppingCartHolder.CartItemViewHolder.resetItemState() {
        name.paint.flags = 0
        name.paint.isAntiAlias = true
        name.setTextColor(ContextCompat.getColor(name.context, R.color.terms_text_color))

        // The note is disabled only when both checks are true; either one alone leaves it enabled.
        editNote.isEnabled = !hasUnavailableIngredient() || !hasEnabledSelectedOptionItem()
        editNote.setTextColor(ContextCompat.getColor(editNote.context, R.color.see_more_color))

        imgOperation.isEnabled = true
        imgOperation.alpha = 1.0f

        imgIcon.isEnabled = true
        imgIcon.alpha = 1.0f

        amount.alpha = 1.0f

        numberPicker.visibility = View.VISIBLE

        tvSoldOut.visibility = View.INVISIBLE
        amount.paint.flags = 0
        currency.setText(currency.context.getString(R.string.local_currency), TextView.BufferType.SPANNABLE)
        (currency.text as Spannable).setSpan(StrikethroughSpan(), 3, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (editNote.isFocused) {
            showNoteFocusedHint()
        } else {
            showAddNoteHint()
        }
        applyPlusState(false);
        updateQuantityButtons(
            this,
            false,
            false,
            hasEnabledSelectedOptionItem(),
            hasUnavailableIngredient(),
            ignoreQtyRules
        )
    }

    /**
     * Collects the ids of all selected option items, then checks each ordered ingredient against
     * the dailyQtyLeft of a matching selected item: 2 left with 3 ordered gives -1, which counts.
     * An ingredient with no matching item is compared against Int.MAX_VALUE and does not count.
     */
    private fun hasUnavailableIngredient(): Boolean {
        val allSelectedKeys = mutableListOf<Int>()
        for (idItem in cacheMenu.selectedOption) {
            allSelectedKeys.addAll(idItem.keys)
        }
        val filterMenuOptionItems = cacheMenu.menu.menuOptions?.let { options ->
            options.flatMap { it.menuOptionItems }
                .filter { allSelectedKeys.contains(it.id) }
        }
        var isDailyQtyLeft = false

        for (item in cacheOrder.selectedIngredients) {
            if ((filterMenuOptionItems?.find { item.key == it.ingredient?.id }?.ingredient?.dailyQtyLeft
                    ?: Int.MAX_VALUE) - item.value < 0
            ) {
                isDailyQtyLeft = true
            }
        }
        return isDailyQtyLeft
    }

    /**
     * True when any selected option item has enable == false; a null enable does not count, and
     * null or empty menuOptions give false.
     */
    private fun hasEnabledSelectedOptionItem(): Boolean {
        val allSelectedKeys = mutableListOf<Int>()
        var isEnable = false
        for (idItem in cacheMenu.selectedOption) {
            allSelectedKeys.addAll(idItem.keys)
        }
        val filterMenuOptionItems = cacheMenu.menu.menuOptions?.let { options ->
            options.flatMap { it.menuOptionItems }
                .filter { allSelectedKeys.contains(it.id) }
        }
        if (filterMenuOptionItems?.size != 0) {
            isEnable = filterMenuOptionItems?.find { it.enable == false } != null
        }
        return isEnable
    }
}
