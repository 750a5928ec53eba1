/*
 * Shows one selectable menu option as an Epoxy row with its name, pre-GST price and a
 * remaining-quantity badge. bind computes availableQty as the ingredient's daily quantity left
 * minus usedQty and passes it to applyQtyState, which sets the badge's visibility, icon, number,
 * wording and colors. A tap calls onClickListener; a long press passes the option's image to
 * onLongClickListener. menu, onClickListener and onLongClickListener must be set before bind
 * because they are lateinit.
 */
package com.zendero.consumer.app.ui.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu
import java.util.Locale
import kotlin.math.abs

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class SelectableFoodOptionModel : EpoxyModelWithHolder<SelectableFoodOptionModel.SelectableFoodOptionHolder>() {
    @EpoxyAttribute
    @set:JvmName("menu")
    lateinit var menu: Menu.MenuOption.MenuOptionItem

    @EpoxyAttribute
    var usedQty:Int=0

    @EpoxyAttribute
    var flagged:Boolean=false

    @EpoxyAttribute
    lateinit var onClickListener: () -> Unit

    @EpoxyAttribute
    lateinit var onLongClickListener: (image:String?) -> Unit


    private fun invokeClickListener(v:View) {
        onClickListener()
    }

    /**
     * Returning true marks the long press as handled, so the view does not treat it as a regular
     * click too.
     */
    private fun invokeLongClickListener(v:View) : Boolean {
        onLongClickListener(menu.image)
        return true
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_food_selected;
    }

    /**
     * The badge appears only when availableQty is 4 or less and the row is neither disabled nor
     * flagged. A value of 1 or more is green; 0 and below are red. Negative counts show their
     * absolute value with "over": dailyQtyLeft 3 and usedQty 5 give -2, shown in red as "2 over".
     * Zero shows as "0 left" in red.
     */
    private fun applyQtyState(holder:SelectableFoodOptionHolder, disabled:Boolean, availableQty:Int,flagged: Boolean) {
        holder.clRemaining.visibility = if (availableQty <= 4 && !disabled && !flagged) View.VISIBLE else View.GONE
        holder.imgFlag.setImageResource(if (availableQty >= 1) R.drawable.food_detail_x_left_box_green else R.drawable.food_detail_x_left_box_red)
        holder.tvRemaining.text = if (availableQty >= 0) "$availableQty" else "${abs(availableQty)}"
        holder.tvRemaining.setTextColor(ContextCompat.getColor(holder.tvRemaining.context, if (availableQty >= 1) R.color.color_second_green else R.color.color_third_red))
        holder.tvRemainingLeft.text = if (availableQty >= 0) "left" else "over"
        holder.tvRemainingLeft.setTextColor(ContextCompat.getColor(holder.tvRemaining.context, if (availableQty >= 1) R.color.color_second_green else R.color.color_third_red))
        holder.tvRemaining.alpha = 1.0f
        holder.tvRemainingLeft.alpha = 0.8f
    }

    override fun bind(holder: SelectableFoodOptionHolder) {
        holder.row.setOnClickListener(::invokeClickListener)
        holder.row.setOnLongClickListener(::invokeLongClickListener)
        holder.tvOption.text =menu.name
        // Exact comparison with 0.0; INVISIBLE keeps the price space so names stay aligned.
        holder.currency.visibility= if(menu.beforeGst==.0) View.INVISIBLE else View.VISIBLE
        holder.amount.visibility=if(menu.beforeGst==.0) View.INVISIBLE else View.VISIBLE
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, so 12.5
        // shows "12.50". A negative price shows "00.00" while the price views stay visible.
        holder.amount.text = if(menu.beforeGst>.0) String.format(Locale.ENGLISH,"%.2f", menu.beforeGst) else "00.00"
        // a missing enable flag counts as enabled
        val disabled= !(menu.enable ?: true)
        // A missing ingredient or daily quantity becomes Int.MAX_VALUE, so for a usedQty of zero
        // or more, availableQty stays far above 4 and the badge stays hidden.
        val dailyQtyLeft = menu.ingredient?.dailyQtyLeft ?: Int.MAX_VALUE
        val availableQty = dailyQtyLeft - usedQty
        applyQtyState(holder,disabled,availableQty,flagged)
    }

    class SelectableFoodOptionHolder : BaseItemHolder(){
        val clBackground: ConstraintLayout by bind(R.id.clBackground)
        val row:View by bind(R.id.row)
        val amount:AppCompatTextView by bind(R.id.amount)
        val currency:AppCompatTextView by bind(R.id.currency)

        val tvOption:AppCompatTextView by bind(R.id.tvOption)
        val checkBox:AppCompatImageView by bind(R.id.imgBox)

        val clRemaining: ConstraintLayout by bind(R.id.clRemaining)
        val imgFlag: AppCompatImageView by bind(R.id.imgFlag)
        val tvRemaining: AppCompatTextView by bind(R.id.tvRemaining)
        val tvRemainingLeft: AppCompatTextView by bind(R.id.tvRemainingLeft)
    }
}
