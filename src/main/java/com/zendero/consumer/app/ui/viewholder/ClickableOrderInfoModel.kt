/*
 * Shows one ordered menu line as a row in an Epoxy list: its name, a two-decimal total, the
 * quantity, an optional note and a nested list of option groups. bind fills the text, gives the
 * option groups built by buildOptionGroups to this model's own OptionsController, and then calls
 * applyVisibility. applyVisibility sets the sold-out styling and passes an activated flag on to
 * applyTextColors. Both menu and onClickListener are lateinit, so they must be assigned before
 * bind runs. Touches on the clickable overlay are also sent to the background layout, and taps
 * report the bound menu through onClickListener.
 */
package com.zendero.consumer.app.ui.viewholder

import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.controllers.ItemController
import com.zendero.consumer.app.ui.controllers.OptionsController
import java.util.ArrayList
import java.util.Locale
import java.util.Random

@EpoxyModelClass(layout = R.layout.item_clickable_order_info)
abstract class ClickableOrderInfoModel : EpoxyModelWithHolder<ClickableOrderInfoModel.ClickableOrderInfoHolder>() {
    /**
     * Each model instance owns one controller, and every bind attaches it to the holder's recycler
     * again and replaces its data.
     */
    private val optionsController = OptionsController()

    override fun bind(holder: ClickableOrderInfoHolder) {
        holder.name.text = menu.name
        // Locale.ENGLISH keeps a dot as the decimal separator on any device locale, so a total of
        // 12.5 shows as "12.50".
        holder.amount.text = String.format(Locale.ENGLISH, "%.2f", menu.total)
        holder.tvQty.text = "x${menu.quantity}"

        // ===== Options =====
        val outOfStock = !menu.isEnable
        // The layout manager, controller and null animator are set on every bind because Epoxy can
        // reuse a holder that another model bound before.
        holder.ervOptions.layoutManager = LinearLayoutManager(holder.ervOptions.context)
        holder.ervOptions.setController(optionsController)
        holder.ervOptions.itemAnimator = null
        optionsController.setData(
            buildOptionGroups(outOfStock, menu.menuOptions)
        )

        // ===== Note =====
        holder.llNote.visibility = View.INVISIBLE
        // The listener returns false, so the overlay still handles the event itself and its click
        // listener fires, while clBackground is handed the same event.
        holder.viewClickAbleArea.setOnTouchListener { v, event -> forwardTouchEvent(holder, v, event) }
        holder.viewClickAbleArea.setOnClickListener { handleItemClick(this, it) }

        // A null note leaves the note row INVISIBLE, so it still takes up space. A note that is
        // only whitespace shows the row with empty text after trim.
        if (menu.note != null) {
            holder.llNote.visibility = View.VISIBLE
            holder.tvNote.text = menu.note?.trim()
        }
        holder.tvNote.maxLines = 2

        // An option item without an explicit enable flag counts as enabled
        val isOutOfStock = menu.menuOptions.any { option ->
            option.menuOptionItems.any { item -> !(item.isEnable ?: true) }
        }

        // Sold out depends only on the exact status "soldout". A disabled option item only dims
        // the colours and never strikes the name through.
        applyVisibility(holder, menu.orderStatus == "soldout", isOutOfStock)
    }

    override fun getDefaultLayout(): Int = R.layout.item_clickable_order_info

    @EpoxyAttribute
    lateinit var menu: OrderDetail.Menu

    @EpoxyAttribute
    lateinit var onClickListener: (OrderDetail.Menu) -> Unit

    // ===== BUILD OPTIONS =====
    private fun buildOptionGroups(
        outOfStock: Boolean,
        options: List<OrderDetail.MenuOption>
    ): List<ItemController> {
        val itemControllers = ArrayList<ItemController>()
        
        // True when any item of any option is explicitly disabled
        val hasDisabledItem = options.any { option ->
            option.menuOptionItems.any { !(it.isEnable ?: true) }
        }
        
        // When a menu has no options, a single placeholder group named "None" with a random id is
        // added, so the nested list always gets at least one group.
        if (options.isEmpty()) {
            itemControllers.add(
                ItemController(
                    id = Random().nextInt(),
                    name = "None",
                    isStrike = outOfStock,
                    isHighlighted = hasDisabledItem,
                    restrictionType = "",
                    restrictionValue = 0,
                    maximumRestrictionValue = 0,
                    items = emptyList()
                )
            )
        }
        
        for (option in options) {
            // When maximumRestrictionValue is null it falls back to restrictionValue: a
            // restrictionValue of 2 with no maximum gives a maximum of 2.
            val itemController = ItemController(
                id = option.id,
                name = option.name,
                isStrike = outOfStock,
                isHighlighted = hasDisabledItem,
                restrictionType = option.restrictionType,
                restrictionValue = option.restrictionValue,
                maximumRestrictionValue = option.maximumRestrictionValue ?: option.restrictionValue,
                items = option.menuOptionItems
            )
            
            itemControllers.add(itemController)
        }
        
        return itemControllers
    }

    // ===== APPLY VISIBILITY =====
    private fun applyVisibility(
        holder: ClickableOrderInfoHolder,
        isSoldOut: Boolean,
        isOutOfStock: Boolean
    ) {
        holder.tvSoldOut.visibility = if (isSoldOut) View.VISIBLE else View.INVISIBLE
        holder.tvQtyLabel.visibility = if (isSoldOut) View.INVISIBLE else View.VISIBLE
        holder.tvQty.visibility = if (isSoldOut) View.INVISIBLE else View.VISIBLE
        
        if (isSoldOut) {
            // Assigning flags replaces every paint flag, which clears anti-aliasing, so it is
            // turned back on after this branch.
            holder.name.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.name.paint.flags = 0
        }
        holder.name.paint.isAntiAlias = true

        // The row counts as activated only when it is neither sold out nor holds a disabled option
        // item. One disabled item dims the row even though it is not sold out.
        val isActivated = !isSoldOut && !isOutOfStock
        applyTextColors(holder, isActivated)
    }

    private fun applyTextColors(holder: ClickableOrderInfoHolder, isActivated: Boolean) {
        holder.tvNote.setTextColor(ContextCompat.getColor(holder.tvNote.context,
            if (isActivated) R.color.see_more_color else R.color.product_removed_note))
        holder.tvNote.setHintTextColor(ContextCompat.getColor(holder.tvNote.context,
            if (isActivated) R.color.see_more_color else R.color.product_removed_note))

        // An inactive row draws the icon at 22% opacity.
        holder.imgIcon.alpha = if (isActivated) 1f else 0.22f

        holder.amount.setTextColor(ContextCompat.getColor(holder.amount.context,
            if (isActivated) R.color.terms_text_color else R.color.color_fifth_black))
        holder.name.setTextColor(ContextCompat.getColor(holder.amount.context,
            if (isActivated) R.color.terms_text_color else R.color.color_fifth_black))
        holder.tvQty.setTextColor(ContextCompat.getColor(holder.amount.context,
            if (isActivated) R.color.terms_text_color else R.color.color_fifth_black))
    }

    // ===== EVENTS =====
    private fun forwardTouchEvent(holder: ClickableOrderInfoHolder, view: View, event: MotionEvent): Boolean {
        holder.clBackground.onTouchEvent(event)
        return false
    }

    /**
     * The view argument is not used; the listener receives the menu that is currently bound.
     */
    private fun handleItemClick(model: ClickableOrderInfoModel, view: View) {
        model.onClickListener(model.menu)
    }

    /**
     * Each property looks up its view by id in the item_clickable_order_info layout through the
     * bind delegate that BaseItemHolder provides.
     */
    class ClickableOrderInfoHolder : BaseItemHolder() {
        val clBackground: ZendeRoConstraintLayout by bind(R.id.clBackground)
        val name: AppCompatTextView by bind(R.id.name)
        val amount: AppCompatTextView by bind(R.id.amount)
        val ervOptions: com.airbnb.epoxy.EpoxyRecyclerView by bind(R.id.ervOptions)
        val tvQty: AppCompatTextView by bind(R.id.tvQty)
        val tvNote: AppCompatTextView by bind(R.id.tvNote)
        val llNote: LinearLayout by bind(R.id.llNote)
        val tvSoldOut: AppCompatTextView by bind(R.id.tvSoldOut)
        val currency: AppCompatTextView by bind(R.id.currency)
        val tvQtyLabel: AppCompatTextView by bind(R.id.tvQtyLabel)
        val imgIcon: AppCompatImageView by bind(R.id.imgIcon)
        val viewClickAbleArea: View by bind(R.id.viewClickAbleArea)
    }
}
