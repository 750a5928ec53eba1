/*
 * Builds one option group of an order detail as an Epoxy row: a "# name" header, a rule text
 * derived from the restriction, and a content line made of styled pieces for each chosen item.
 * bind takes a short path for a group named "None" with no items, which shows only the name and
 * hides the content view. Otherwise buildOptionSpans returns pieces for each item that always end
 * with a ", " separator, bind collects them, drops the last one and joins the rest. Colors and
 * strikethrough follow isStrike, then the item's disabled state, then isHighlighted, in that order
 * of precedence.
 */
package com.zendero.consumer.app.ui.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.controllers.ItemController
import app.util.RangeType
import app.util.toRangeType

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class OrderDetailOptionModel : EpoxyModelWithHolder<OrderDetailOptionModel.OrderDetailOptionHolder>() {


    @EpoxyAttribute
    lateinit var optionData: ItemController

    private fun getItemTextColor(context:Context): Int {
        return ContextCompat.getColor(context, R.color.item_option_text)
    }

    /**
     * Returns a fixed literal color and does not use the context argument.
     */
    private fun getMutedColor(context:Context): Int {
        return Color.parseColor("#59363836")
    }

    private fun getBlackColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.color_fifth_black)
    }

    /**
     * Returns [qty, " ", name, ", "], or [name, ", "] when qty is empty; for example, qty "2" and
     * name "Rice" give the pieces of "2 Rice, ". In each color when, isStrike wins over
     * isDisabled, which wins over isHighlight. A disabled item's qty gets the muted color, its
     * space and name get the item text color, and its separator gets black.
     */
    private fun buildOptionSpans(
        context: Context,
        qty: String,
        name: String,
        isStrike: Boolean,
        isDisabled: Boolean,
        isHighlight: Boolean
    ): List<SpannableString> {
        val qtySpannable = SpannableString(qty)
        val spaceSpannable = SpannableString(" ")
        val nameSpannable = SpannableString(name)
        val commaSpanable = SpannableString(", ")

        // Apply colors
        qtySpannable.setSpan(
            ForegroundColorSpan(
                when {
                    isStrike -> getBlackColor(context)
                    isDisabled -> getMutedColor(context)
                    isHighlight -> getBlackColor(context)
                    else -> Color.parseColor("#B2363836")
                }
            ),
            0, qty.length, 0
        )

        spaceSpannable.setSpan(
            ForegroundColorSpan(
                when {
                    isStrike -> getBlackColor(context)
                    isDisabled -> getItemTextColor(context)
                    isHighlight -> getBlackColor(context)
                    else -> Color.parseColor("#B2363836")
                }
            ),
            0, 1, 0
        )

        nameSpannable.setSpan(
            ForegroundColorSpan(
                when {
                    isStrike -> getBlackColor(context)
                    isDisabled -> getItemTextColor(context)
                    isHighlight -> getBlackColor(context)
                    else -> Color.parseColor("#B2363836")
                }
            ),
            0, name.length, 0
        )

        commaSpanable.setSpan(
            ForegroundColorSpan(
                when {
                    isStrike -> getBlackColor(context)
                    isDisabled -> getBlackColor(context)
                    isHighlight -> getBlackColor(context)
                    else -> Color.parseColor("#B2363836")
                }
            ),
            0, 2, 0
        )

        // The medium typeface goes on qty, name and separator but not on the space, so the space
        // keeps the view's own typeface.
        qtySpannable.setSpan(
            TypefaceSpan("sans-serif-medium"),
            0, qty.length,
            0
        )
        nameSpannable.setSpan(
            TypefaceSpan("sans-serif-medium"),
            0, name.length,
            0
        )
        commaSpanable.setSpan(
            TypefaceSpan("sans-serif-medium"),
            0, 2,
            0
        )

        // Apply strikethrough if needed
        if (isStrike || isDisabled) {
            // The separator never gets a strikethrough, so the line breaks between struck items.
            qtySpannable.setSpan(StrikethroughSpan(), 0, qty.length, 0)
            spaceSpannable.setSpan(StrikethroughSpan(), 0, 1, 0)
            nameSpannable.setSpan(StrikethroughSpan(), 0, name.length, 0)
        }

        val result = mutableListOf<SpannableString>()
        // Dropping both qty and its space keeps "None" entries from starting with a stray space.
        if (qty.isNotEmpty()) {
            result.add(qtySpannable)
            result.add(spaceSpannable)
        }
        result.add(nameSpannable)
        result.add(commaSpanable)

        return result
    }


    override fun getDefaultLayout(): Int {
        return R.layout.item_order_detail_option
    }

    override fun bind(holder: OrderDetailOptionHolder){
        val content = mutableListOf<SpannableString>()
        val optionContentBuilder = SpannableStringBuilder()

        // Exact string match on the name. Views are recycled, so this path must reset every header
        // property that the full path also sets, and it must hide tvContent, which the full path
        // shows again.
        if(optionData.name== "None" && optionData.items.isEmpty()){
            holder.tvOption.text = optionData.name.toString()
            holder.tvOption.setTextColor(if(optionData.isStrike || optionData.isHighlighted) getBlackColor(holder.tvOption.context) else Color.parseColor("#59363836"))
            // Assigning paint.flags replaces every paint flag, including anti-aliasing, which is
            // why anti-aliasing is turned back on right after.
            holder.tvOption.paint.flags = if(optionData.isStrike) Paint.STRIKE_THRU_TEXT_FLAG else 0
            holder.tvOption.paint.isAntiAlias=true
            holder.tvOption.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            holder.tvOptionRule.text = ""
            holder.tvContent.visibility = View.GONE
            return
        }

        holder.tvOption.text ="# ${optionData.name}"
        holder.tvOption.setTextColor(if(optionData.isStrike || optionData.isHighlighted) getBlackColor(holder.tvOption.context) else Color.parseColor("#59363836"))
        holder.tvOption.paint.flags = if(optionData.isStrike) Paint.STRIKE_THRU_TEXT_FLAG else 0
        holder.tvOption.paint.isAntiAlias=true
        holder.tvOption.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        // Examples: BetweenType with value 0 gives "(optional)", with 3 gives "(≥3)"; ExactlyType
        // with 2 gives "(2)"; a null range type leaves the rule empty.
        holder.tvOptionRule.text = when(optionData.restrictionType.toRangeType()){
                RangeType.BetweenType -> if(optionData.restrictionValue==0) "(optional)" else "(\u2265${optionData.restrictionValue})"
                RangeType.ExactlyType -> "(${optionData.restrictionValue})"
                null -> ""
        }

        holder.tvOptionRule.setTextColor(if(optionData.isStrike || optionData.isHighlighted) getBlackColor(holder.tvOption.context) else  Color.parseColor("#59363836"))
        holder.tvOptionRule.paint.flags = if(optionData.isStrike) Paint.STRIKE_THRU_TEXT_FLAG else 0
        holder.tvOptionRule.paint.isAntiAlias=true


        if (optionData.items.isEmpty()) {
            // A group with no items still shows a single "None" piece, never marked disabled.
            content.addAll(buildOptionSpans(holder.tvContent.context, "", "None", optionData.isStrike, false, optionData.isHighlighted))
        } else {
            for (item in optionData.items) {
                // Compared with true, so a null isNone falls through to the normal item branch.
                if (item.isNone == true) {
                    content.addAll(buildOptionSpans(holder.tvContent.context, "", "None", optionData.isStrike, false, optionData.isHighlighted))
                } else {
                    // The disabled flag is the negation of item.isEnable, and it turns on
                    // strikethrough and the muted qty color inside buildOptionSpans.
                    content.addAll(buildOptionSpans(holder.tvContent.context, item.qty.toString(), item.name!!, optionData.isStrike, !item.isEnable!!,  optionData.isHighlighted))
                }
            }
        }

        // drop the trailing separator
        if(content.isNotEmpty()) {
            // Every piece list ends with ", ", so removing the last element drops only the final
            // separator; two items give "2 Rice, 1 Egg".
            content.removeAt(content.size - 1)
        }

        content.forEach {
            optionContentBuilder.append(it)
        }

        holder.tvContent.text = optionContentBuilder
        // Shown again because the "None" short path sets this view to GONE on a recycled holder.
        holder.tvContent.visibility = View.VISIBLE

    }

    class OrderDetailOptionHolder : BaseItemHolder(){
        val tvOption: AppCompatTextView by bind(R.id.tvOption)
        val tvOptionRule: AppCompatTextView by bind(R.id.tvOptionRule)
        val tvContent: AppCompatTextView by bind(R.id.tvContent)

    }

}
