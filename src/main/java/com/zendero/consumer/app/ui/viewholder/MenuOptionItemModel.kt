/*
 * Binds one selectable menu option row. It shows the name and price, then works out the portions
 * remaining as the ingredient's daily quantity minus the quantity already chosen. From that it
 * sets row opacity, strike-through and a remaining-stock badge. Opacity also gates clicks: the
 * click handler fires only while the row alpha is exactly 1.0, and that alpha is set during bind.
 */
package com.zendero.consumer.app.ui.viewholder

import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import java.util.Locale

@EpoxyModelClass
abstract class MenuOptionItemModel : EpoxyModelWithHolder<MenuOptionItemModel.Holder>() {

    @EpoxyAttribute lateinit var menu: Menu.MenuOption.MenuOptionItem
    @EpoxyAttribute var selected: Boolean = false
    @EpoxyAttribute var dimmed: Boolean = false
    @EpoxyAttribute var highlighted: Boolean = false
    @EpoxyAttribute lateinit var onClickListener: () -> Unit
    @EpoxyAttribute lateinit var onLongClickListener: (imageUrl: String?) -> Unit
    @EpoxyAttribute var amountEnabled = true
    /**
     * Portions already chosen, subtracted from dailyQtyLeft to get the remaining count.
     */
    @EpoxyAttribute var selectedQuantity = 0

    override fun getDefaultLayout() = R.layout.item_food_unselected

    override fun bind(holder: Holder) {
        holder.row.setOnClickListener {
            if (isClickable(holder)) {
                onClickListener.invoke()
            }
        }
        holder.row.setOnLongClickListener {
            onLongClickListener.invoke(menu.image)
            true
        }
        holder.tvOption.text = menu.name
        // A price of exactly 0.0 hides currency and amount. The amount is formatted with two
        // decimals in an English locale, so 4.5 becomes 4.50 with a dot separator.
        holder.currency.isInvisible = menu.beforeGst == 0.0
        holder.amount.isInvisible = menu.beforeGst == 0.0
        holder.amount.text = if (menu.beforeGst > 0) String.format(Locale.ENGLISH,"%.2f", menu.beforeGst) else "00.00"
        // True only when enable is explicitly false, so a null flag counts as available. This
        // value drives the strike-through.
        val enable = menu.enable == false
        val ingredient = menu.ingredient
        // Without an ingredient the stock is treated as unlimited, so remaining stays positive.
        // With dailyQtyLeft 3 and selectedQuantity 2, remaining is 1.
        val quantity = ingredient?.dailyQtyLeft ?: Integer.MAX_VALUE
        val remaining = quantity - selectedQuantity
        // The row stays fully opaque, and so clickable, when amounts are enabled and either stock
        // remains or the item is already selected.
        applyRowAlpha(holder, amountEnabled && (remaining > 0 || selected))
        applyStrikeThrough(holder, enable, selected)
        // The badge is suppressed under the same explicit-false condition as the strike-through.
        applyRowStyle(holder, !(menu.enable ?: true), remaining, highlighted, dimmed, selected)
    }

    // A row only reacts to clicks while it is shown fully opaque.
    private fun isClickable(holder: Holder) = holder.row.alpha == 1.0f

    /**
     * The paint flags are replaced entirely, and both branches keep anti-aliasing.
     */
    private fun applyStrikeThrough(holder: Holder, strikeThrough: Boolean, selected: Boolean) {
        // Text is struck through only for an unavailable item that is not selected.
        holder.tvOption.paint.flags = if (strikeThrough && !selected) {
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            Paint.ANTI_ALIAS_FLAG
        }
        holder.currency.paint.flags = if (strikeThrough && !selected) {
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            Paint.ANTI_ALIAS_FLAG
        }
        holder.amount.paint.flags = if (strikeThrough && !selected) {
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            Paint.ANTI_ALIAS_FLAG
        }
    }

    private fun applyRowAlpha(holder: Holder, enable: Boolean) {
        // Name and amount stay half transparent even when enabled. When disabled, every part fades
        // and the row drops to 0.3.
        holder.tvOption.alpha = if (enable) 0.5f else 0.22f
        holder.checkBox.alpha = if (enable) 1.0f else 0.22f
        holder.amount.alpha = if (enable) 0.5f else 0.22f
        holder.row.alpha = if (enable) 1.0f else 0.3f
    }

    private fun applyRowStyle(
        holder: Holder,
        hideRemaining: Boolean,
        remaining: Int,
        highlighted: Boolean,
        dimmed: Boolean,
        selected: Boolean
    ) = with(holder) {
        // The badge appears once remaining falls below 2, for items that are neither selected nor
        // hidden. Remaining 1 reads green 1 left, 0 reads red 0 left, and -2 reads red 2 over.
        clRemaining.isVisible = remaining < 2 && !hideRemaining && !selected
        imgFlag.setImageResource(
            if (remaining >= 1) {
                R.drawable.food_detail_x_left_box_green
            } else {
                R.drawable.food_detail_x_left_box_red
            }
        )
        // Overshoot is shown as a positive count, paired with the word over below.
        tvRemaining.text = if (remaining >= 0) {
            remaining.toString()
        } else {
            Math.abs(remaining).toString()
        }
        tvRemaining.setTextColor(
            ContextCompat.getColor(
                tvRemaining.context,
                if (remaining >= 1) {
                    R.color.color_second_green
                } else {
                    R.color.color_third_red
                }
            )
        )
        tvRemainingLeft.text = if (remaining >= 0) {
            "left"
        } else {
            "over"
        }
        tvRemainingLeft.setTextColor(
            ContextCompat.getColor(
                tvRemaining.context,
                if (remaining >= 1) {
                    R.color.color_second_green
                } else {
                    R.color.color_third_red
                }
            )
        )
        // Dimming fades both labels to 0.3, and the flag also fades when the row is highlighted.
        tvRemaining.alpha = if (!dimmed) {
            1.0f
        } else {
            0.3f
        }
        tvRemainingLeft.alpha = if (!dimmed) {
            0.8f
        } else {
            0.3f
        }
        imgFlag.alpha = if (!dimmed && !highlighted) {
            1.0f
        } else {
            0.3f
        }
    }

    /**
     * Each view is obtained through BaseItemHolder's bind using its layout id.
     */
    class Holder : BaseItemHolder() {
        private val clBackground: ConstraintLayout by bind(R.id.clBackground)
        val row: View by bind(R.id.row)
        val amount: AppCompatTextView by bind(R.id.amount)
        val currency: AppCompatTextView by bind(R.id.currency)
        val tvOption: AppCompatTextView by bind(R.id.tvOption)
        val checkBox: AppCompatImageView by bind(R.id.imgBox)
        val clRemaining: ConstraintLayout by bind(R.id.clRemaining)
        val imgFlag: AppCompatImageView by bind(R.id.imgFlag)
        val tvRemaining: AppCompatTextView by bind(R.id.tvRemaining)
        val tvRemainingLeft: AppCompatTextView by bind(R.id.tvRemainingLeft)
    }
}
