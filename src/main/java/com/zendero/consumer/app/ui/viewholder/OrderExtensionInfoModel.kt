/*
 * Binds one ordered menu line: its name, total, quantity, optional note and a nested list of its
 * chosen options. bind fills the text views, attaches this model's OptionsController to the inner
 * EpoxyRecyclerView and feeds it the ItemController list built by buildMenuOptions. Tapping the
 * background passes the bound menu to onClickListener, which must be assigned before any tap.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.controllers.ItemController
import com.zendero.consumer.app.ui.controllers.OptionsController
import java.util.Locale

@EpoxyModelClass
abstract class OrderExtensionInfoModel : EpoxyModelWithHolder<OrderExtensionInfoModel.OrderExtensionInfoHolder>() {

  /**
   * This controller is created with each model instance, so every bound row drives its inner list
   * through its own controller.
   */
  private val optionsController = OptionsController()

  lateinit var onClickListener: (OrderDetail.Menu) -> Unit

  @EpoxyAttribute
  lateinit var menu: OrderDetail.Menu

  override fun getDefaultLayout(): Int = R.layout.item_extension_order_info

  override fun bind(holder: OrderExtensionInfoHolder) {

    holder.name.text = menu.name

    // Locale.ENGLISH fixes the dot as the decimal separator whatever the device locale; for
    // example, a total of 12.5 shows as 12.50.
    holder.amount.text = String.format(Locale.ENGLISH, "%.2f", menu.total)
    holder.tvQty.text = "x${menu.quantity}"
    holder.ervOptions.layoutManager = LinearLayoutManager(holder.ervOptions.context)
    holder.ervOptions.setController(optionsController)
    // With no item animator, the inner options list redraws at once instead of animating on each
    // rebind.
    holder.ervOptions.itemAnimator = null

    optionsController.setData(buildMenuOptions(menu.menuOptions))

    // The note is reset first because holders are recycled; without this, a note shown for an
    // earlier menu would stay visible on a row whose menu has none.
    holder.llNote.visibility = View.INVISIBLE

    holder.clBackground.setOnClickListener {
      onClickListener(menu)
    }

    if (menu.note != null) {
      holder.llNote.visibility = View.VISIBLE
      holder.tvNote.text = menu.note?.trim()
    }

    holder.tvNote.maxLines = 2
  }

  /**
   * Maps each MenuOption to one ItemController that is never struck or highlighted. A missing
   * maximumRestrictionValue falls back to restrictionValue; for example, a restrictionValue of 2
   * with no maximum gives a maximum of 2.
   */
  private fun buildMenuOptions(menuOptions: List<OrderDetail.MenuOption>): List<ItemController> {
    val items = mutableListOf<ItemController>()
    menuOptions.forEach {
      if (it.menuOptionItems.isEmpty()) {
        val optionItemController =
          ItemController(
            id = it.id,
            name = it.name,
            isStrike = false,
            isHighlighted = false,
            restrictionType = it.restrictionType,
            restrictionValue = it.restrictionValue,
            maximumRestrictionValue = it.maximumRestrictionValue ?: it.restrictionValue,
            items = it.menuOptionItems
          )

        items.add(optionItemController)
      } else {
        val optionItemController =
          ItemController(
            id = it.id,
            name = it.name,
            isStrike = false,
            isHighlighted = false,
            restrictionType = it.restrictionType,
            restrictionValue = it.restrictionValue,
            maximumRestrictionValue = it.maximumRestrictionValue ?: it.restrictionValue,
            items = it.menuOptionItems
          )

        items.add(optionItemController)
      }
    }
    return items
  }

  class OrderExtensionInfoHolder : BaseItemHolder() {
    val clBackground: ConstraintLayout by bind(R.id.clBackground)
    val name: AppCompatTextView by bind(R.id.name)
    val amount: AppCompatTextView by bind(R.id.amount)
    val ervOptions: EpoxyRecyclerView by bind(R.id.ervOptions)
    val tvQty: AppCompatTextView by bind(R.id.tvQty)
    val tvNote: AppCompatTextView by bind(R.id.tvNote)
    val llNote: LinearLayout by bind(R.id.llNote)
    val currency: AppCompatTextView by bind(R.id.currency)
    val tvQtyLabel: AppCompatTextView by bind(R.id.tvQtyLabel)
    val imgIcon: AppCompatImageView by bind(R.id.imgIcon)
  }
}
