/*
 * Renders one selected menu option row with its name, pre-GST price, a minus/plus quantity stepper
 * and a remaining-stock badge, and passes user actions to lambdas supplied by the owner. bind
 * fills the views from the attributes and wires the clicks. The click handlers call the listeners
 * and update only the number text. Stock left is dailyQtyLeft minus pendingQty, where a missing
 * ingredient means unlimited stock, and it drives both the plus button state and the badge.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu
import java.util.Locale
import kotlin.math.abs

@EpoxyModelClass
abstract class FoodSelectNumberModel : EpoxyModelWithHolder<FoodSelectNumberModel.FoodSelectHolder>() {

  @EpoxyAttribute
  @set:JvmName("menu")
  lateinit var menu: Menu.MenuOption.MenuOptionItem

  @EpoxyAttribute
  lateinit var onUnSelectListener: (number: Int) -> Unit

  @EpoxyAttribute
  lateinit var onDismissListener: () -> Unit

  @EpoxyAttribute
  lateinit var onChangeNumberListener: (newNumber: Int, isAdd: Boolean) -> Unit

  /**
   * Quantity already committed elsewhere, subtracted from the ingredient's daily stock: with 10
   * left and 3 pending, 7 remain.
   */
  @EpoxyAttribute
  var pendingQty = 0

  /**
   * When true, plus stays enabled and the badge is hidden whatever the stock or enable state.
   */
  @EpoxyAttribute
  var unlimited = false

  @EpoxyAttribute
  lateinit var onLongClickListener: (imageUri: String?) -> Unit

  @EpoxyAttribute
  var quantity = 1

  /**
   * Plus is allowed only while quantity + 1 <= quantity + step, which holds for any step of 1 or
   * more.
   */
  @EpoxyAttribute
  var step = 1

  override fun getDefaultLayout(): Int = R.layout.item_food_select_number_selected

  override fun bind(holder: FoodSelectHolder) {
    holder.row.setOnClickListener(this::onRowClick)
    holder.row.setOnLongClickListener(this::onRowLongClick)

    holder.tvOption.text = menu.name

    // The price is hidden for a zero price or for an option name laid out on two lines.
    if (holder.tvOption.lineCount == 2 || menu.beforeGst == 0.00) {
      holder.currency.visibility = GONE
      holder.amount.visibility = GONE
    } else {
      holder.currency.visibility = VISIBLE
      holder.amount.visibility = VISIBLE
    }

    // The English locale keeps a dot as the decimal mark, so 4.5 becomes "4.50"; zero or negative
    // prices show "00.00".
    holder.amount.text = if (menu.beforeGst > 0.00) String.format(Locale.ENGLISH, "%.2f", menu.beforeGst) else "00.00"

    holder.viewMinus.setOnClickListener { onMinusClick(holder, it) }
    holder.viewPlus.setOnClickListener { onPlusClick(holder, it) }

    holder.tvNumber.text = quantity.toString()
    bindPlusButton(holder, canAddMore())
    // A null enable counts as enabled. A null ingredient gives Int.MAX_VALUE minus pendingQty,
    // which keeps the badge hidden.
    bindRemaining(
      holder,
      !(menu.enable ?: true),
      (menu.ingredient?.dailyQtyLeft ?: Int.MAX_VALUE) - pendingQty,
      unlimited
    )
  }

  private fun onRowClick(view: View) {
    onUnSelectListener(quantity)
  }

  /**
   * Returning true consumes the long press, so the short-click handler does not fire as well.
   */
  private fun onRowLongClick(view: View): Boolean {
    onLongClickListener(menu.image)
    return true
  }

  /**
   * Only the number text is refreshed here. The plus button state and the remaining badge change
   * on the next bind. The bound model is left as it is (Epoxy refuses a changed one): the
   * listener's rebuild brings a model with the new quantity.
   */
  private fun onMinusClick(holder: FoodSelectHolder, view: View) {
    onChangeNumberListener(quantity - 1, false)
    holder.tvNumber.text = (quantity - 1).toString()
  }

  private fun onPlusClick(holder: FoodSelectHolder, view: View) {
    // added is true whenever step is at least 1, and in that case the listener gets quantity + 1.
    val added = quantity + 1 <= quantity + step
    if (added) {
      onChangeNumberListener(quantity + 1, true)
    }
    holder.tvNumber.text = (if (added) quantity + 1 else quantity).toString()
  }

  /**
   * i is the stock left after pending orders: 3 shows a green "3 left", 0 a red "0 left", and -2 a
   * red "2 over". Above 4, or when disabled or unlimited, the badge is hidden.
   */
  private fun bindRemaining(holder: FoodSelectHolder, isDisabled: Boolean, i: Int, unlimited: Boolean) {
    holder.clRemaining.visibility = if (i > 4 || isDisabled || unlimited) GONE else VISIBLE
    holder.imgFlag.setImageResource(if (i >= 1) R.drawable.food_detail_x_left_box_green else R.drawable.food_detail_x_left_box_red)
    holder.tvRemaining.text = if (i >= 0) i.toString() else abs(i).toString()
    holder.tvRemaining.setTextColor(ContextCompat.getColor(holder.tvRemaining.context, if (i >= 1) R.color.color_second_green else R.color.color_third_red))
    holder.tvRemainingLeft.text = if (i >= 0) "left" else "over"
    holder.tvRemainingLeft.setTextColor(ContextCompat.getColor(holder.tvRemaining.context, if (i >= 1) R.color.color_second_green else R.color.color_third_red))
    holder.tvRemaining.alpha = 1F
    holder.tvRemainingLeft.alpha = 0.8F
  }

  private fun bindPlusButton(holder: FoodSelectHolder, enabled: Boolean) {
    holder.imgPlus.setImageResource(if (enabled) R.drawable.food_detail_icon_plus_white_active else R.drawable.food_detail_icon_plus_white_inactive)
    holder.viewPlus.isEnabled = enabled
  }

  /**
   * && binds tighter than ||, so unlimited alone enables plus. Otherwise the option must be
   * enabled (null counts as enabled), step must be at least 1, and stock left after pending must
   * be above zero.
   */
  private fun canAddMore(): Boolean {
    return (menu.enable ?: true) && (quantity + 1 <= quantity + step) && ((menu.ingredient?.dailyQtyLeft
      ?: Int.MAX_VALUE) - pendingQty) > 0 || unlimited
  }

  class FoodSelectHolder : BaseItemHolder() {
    val clBackground by bind<ConstraintLayout>(R.id.clBackground)
    val row by bind<View>(R.id.row)
    val amount by bind<AppCompatTextView>(R.id.amount)
    val currency by bind<AppCompatTextView>(R.id.currency)
    val tvOption by bind<AppCompatTextView>(R.id.tvOption)
    val imgMinus by bind<AppCompatImageView>(R.id.imgMinus)
    val tvNumber by bind<AppCompatTextView>(R.id.tvNumber)
    val imgPlus by bind<AppCompatImageView>(R.id.imgPlus)
    val viewMinus by bind<View>(R.id.viewMinus)
    val viewPlus by bind<View>(R.id.viewPlus)
    val clRemaining by bind<ConstraintLayout>(R.id.clRemaining)
    val imgFlag by bind<AppCompatImageView>(R.id.imgFlag)
    val tvRemaining by bind<AppCompatTextView>(R.id.tvRemaining)
    val tvRemainingLeft by bind<AppCompatTextView>(R.id.tvRemainingLeft)
  }
}
