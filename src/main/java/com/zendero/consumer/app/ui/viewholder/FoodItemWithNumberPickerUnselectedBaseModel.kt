/*
 * Binds one menu option row with a minus/plus quantity picker, a price and a remaining-stock
 * badge. bindView wires the click handlers, computes drawLeft as the daily quantity left minus
 * reserved, and passes it to updateSelectionStyle, updateStrikeThrough and bindStockState in that
 * order. The row alpha set by updateSelectionStyle is the state that isAddable reads when the row
 * is tapped, so a tap only acts on a row that was styled as available. The count is held on the
 * model instance and changes only through the plus and minus taps.
 */
package com.zendero.consumer.app.ui.viewholder

import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import java.util.Locale
import kotlin.math.absoluteValue

@Suppress("MagicNumber")
@EpoxyModelClass
abstract class FoodItemWithNumberPickerUnselectedBaseModel : EpoxyModelWithHolder<FoodItemWithNumberPickerUnselectedBaseModel.FoodSelectNumberHolder>() {

  /**
   * Tapped quantity; it is not an Epoxy attribute, so only the minus and plus handlers change it
   * and write it into tvNumber.
   */
  private var count: Int = 0

  @EpoxyAttribute
  var maxCount: Int = 1

  @EpoxyAttribute
  var reserved: Int = 0

  @EpoxyAttribute
  var enabled: Boolean = true

  @EpoxyAttribute
  var dimmed: Boolean = false

  @EpoxyAttribute
  var unavailable: Boolean = false

  @EpoxyAttribute
  var unlimited: Boolean = false

  @EpoxyAttribute
  lateinit var onClickListener: () -> Unit

  @EpoxyAttribute
  lateinit var onLongClickListener: (String?) -> Unit

  @EpoxyAttribute
  lateinit var menu: Menu.MenuOption.MenuOptionItem

  override fun getDefaultLayout(): Int = R.layout.item_food_select_number_unselected

  override fun bind(model: FoodSelectNumberHolder) {
    bindView(model as FoodSelectNumberHolder)
  }

  open fun bindView(holder: FoodSelectNumberHolder) {
    holder.run {
      row.setOnClickListener {
        // isAddable reads the row alpha that updateSelectionStyle sets later in this same bind, so
        // the tap acts only when drawAvailableMenu was true.
        if (isAddable(this)) onClickListener.invoke()
      }
      row.setOnLongClickListener {
        onLongClickListener.invoke(menu.image)
        true
      }
      tvOption.text = menu.name
      // The price is hidden when the name wraps to exactly two lines or when the pre-GST price is
      // zero.
      if (tvOption.lineCount == 2 || menu.beforeGst == 0.0) {
        currency.visibility = View.GONE
        amount.visibility = View.GONE
      } else {
        currency.visibility = View.VISIBLE
        amount.visibility = View.VISIBLE
      }
      // For example, beforeGst 4.5 gives "4.50"; zero or a negative price gives the fixed text.
      amount.text = if (menu.beforeGst > 0) {
        String.format(Locale.ENGLISH, "%.2f", menu.beforeGst)
      } else {
        "00.00"
      }

      viewMinus.setOnClickListener {
        // The count floors at zero, and a minus tap never invokes a listener.
        if (count > 0) count -= 1
        tvNumber.text = "$count"
      }

      // With no ingredient the subtraction starts from Int.MAX_VALUE; for example, dailyQtyLeft 5
      // and reserved 3 give drawLeft 2.
      val dailyQtyLeft = menu.ingredient?.dailyQtyLeft ?: Int.MAX_VALUE

      val drawLeft = dailyQtyLeft - reserved
      viewMinus.isEnabled = menu.enable ?: false
      // Plus needs the option enabled, where a null enable counts as false, and either stock left
      // or unlimited.
      viewPlus.isEnabled = (menu.enable ?: false) && (drawLeft > 0 || unlimited)
      viewPlus.setOnClickListener {
        // Only the step from 0 to 1 invokes onClickListener, and later steps just redraw the
        // number; with maxCount 0 or below the tap does nothing.
        if (maxCount > 0) {
          count += 1
          if (count == 1) {
            onClickListener.invoke()
          }
        } else {
          return@setOnClickListener
        }
        tvNumber.text = "$count"
      }
      tvNumber.text = "$count"
      // This uses the model's enabled attribute, not menu.enable, to choose the faded or full
      // style.
      val drawAvailableMenu = enabled && (drawLeft > 0 || unlimited)

      updateSelectionStyle(this, drawAvailableMenu)
      // Here a null menu.enable counts as orderable, unlike the button enabling above, where null
      // disables.
      updateStrikeThrough(this, !(menu.enable ?: true), unlimited)
      bindStockState(this, !(menu.enable ?: true), drawLeft, unavailable, dimmed, unlimited)
    }
  }

  private fun bindStockState(
    holder: FoodSelectNumberHolder,
    cantOrder: Boolean,
    drawLeft: Int,
    unavailable: Boolean,
    dimmed: Boolean,
    unlimited: Boolean
  ) {
    holder.run {
      // The badge shows only when drawLeft is 1 or less, the item is orderable and it is not
      // unlimited; for example, 1 shows green "1 left", 0 shows red "0 left" and -2 shows red "2
      // over".
      clRemaining.visibility = if ((drawLeft > 1).or(cantOrder).or(unlimited)) View.GONE else View.VISIBLE
      imgFlag.setImageResource(
        if (drawLeft >= 1) {
          R.drawable.food_detail_x_left_box_green
        } else {
          R.drawable.food_detail_x_left_box_red
        }
      )
      tvRemaining.text = if (drawLeft >= 0) drawLeft.toString() else drawLeft.absoluteValue.toString()
      tvRemaining.setTextColor(
        ContextCompat.getColor(
          tvRemaining.context,
          if (drawLeft >= 1) R.color.color_second_green else R.color.color_third_red
        )
      )
      tvRemainingLeft.text = if (drawLeft >= 0) "left" else "over"
      tvRemainingLeft.setTextColor(
        ContextCompat.getColor(
          tvRemaining.context,
          if (drawLeft >= 1) R.color.color_second_green else R.color.color_third_red
        )
      )
      // dimmed lowers both remaining texts, while the flag also fades when unavailable.
      tvRemaining.alpha = if (!dimmed) 1.0f else 0.3f
      tvRemainingLeft.alpha = if (!dimmed) 0.8f else 0.3f
      imgFlag.alpha = if (dimmed || unavailable) 0.3f else 1.0f
    }
  }

  // The row is fully opaque only while the option can still be selected
  private fun isAddable(holder: FoodSelectNumberHolder): Boolean {
    // This is an exact float comparison against the 1.0F written by updateSelectionStyle.
    return holder.row.alpha == 1.0F
  }

  private fun updateSelectionStyle(holder: FoodSelectNumberHolder, enabled: Boolean) {
    holder.run {
      // The name and price stay at half opacity even in the enabled style.
      tvOption.alpha = if (enabled) 0.5f else 0.22f
      amount.alpha = if (enabled) 0.5f else 0.22f
      tvNumber.alpha = if (enabled) 1.0f else 0.3f
      row.alpha = if (enabled) 1.0f else 0.3f
      imgMinus.alpha = if (enabled) 1.0f else 0.3f
      imgPlus.alpha = if (enabled) 1.0f else 0.3f
      // Only the images' isEnabled changes here; the tappable viewMinus and viewPlus are enabled
      // in bindView.
      imgMinus.isEnabled = enabled
      imgPlus.isEnabled = enabled
    }
  }

  /**
   * The paint flags are replaced entirely, and both branches keep anti-aliasing.
   */
  private fun updateStrikeThrough(holder: FoodSelectNumberHolder, unavailable: Boolean, unlimited: Boolean) {
    holder.run {
      // The name and currency use this condition, and the amount uses its negation with swapped
      // branches, so all three strike through together.
      tvOption.paint.flags = if (unavailable and unlimited.not()) {
        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
      } else {
        Paint.ANTI_ALIAS_FLAG
      }
      currency.paint.flags = if (unavailable and unlimited.not()) {
        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
      } else {
        Paint.ANTI_ALIAS_FLAG
      }
      amount.paint.flags = if (unavailable.not() or unlimited) {
        Paint.ANTI_ALIAS_FLAG
      } else {
        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
      }
    }
  }

  /**
   * Views are resolved lazily through bind from BaseItemHolder.
   */
  class FoodSelectNumberHolder : BaseItemHolder() {
    val clBackground: ConstraintLayout by bind(R.id.clBackground)
    val row: View by bind(R.id.row)
    val amount: AppCompatTextView by bind(R.id.amount)
    val currency: AppCompatTextView by bind(R.id.currency)
    val tvOption: AppCompatTextView by bind(R.id.tvOption)
    val imgMinus: AppCompatImageView by bind(R.id.imgMinus)
    val tvNumber: AppCompatTextView by bind(R.id.tvNumber)
    val imgPlus: AppCompatImageView by bind(R.id.imgPlus)
    val viewMinus: View by bind(R.id.viewMinus)
    val viewPlus: View by bind(R.id.viewPlus)
    val clRemaining: ConstraintLayout by bind(R.id.clRemaining)
    val imgFlag: AppCompatImageView by bind(R.id.imgFlag)
    val tvRemaining: AppCompatTextView by bind(R.id.tvRemaining)
    val tvRemainingLeft: AppCompatTextView by bind(R.id.tvRemainingLeft)
  }
}
