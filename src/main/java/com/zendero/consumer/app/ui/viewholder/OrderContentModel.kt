/*
 * Renders one option group of an order as a list row: a header with the group name, a rule such as
 * "(optional)" or "(2)", and a coloured, comma-separated line of the chosen options. bind() either
 * shows a plain "None" header and hides the content, or builds the rule from restrictionType and
 * restrictionValue. It then matches each selected entry to a reference option by id and turns each
 * into spans through buildOptionSpans. Those spans are appended into one SpannableStringBuilder.
 */
package com.zendero.consumer.app.ui.viewholder

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import app.util.RangeType
import app.util.toRangeType

@EpoxyModelClass
abstract class OrderContentModel : EpoxyModelWithHolder<OrderContentModel.OrderContentHolder>() {
    /**
     * Must be set before bind runs. bind reads its name, restrictionType, restrictionValue, the
     * referenceOption list and the selectedOption entries, which are keyed by option id.
     */
    @EpoxyAttribute
    lateinit var optionData: WarningOptionData

    private fun getWhiteMaskColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.color_white_mask)
    }

    private fun getPickupTimeColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.close_soon_pickup_time)
    }

    // Builds "<quantity> <name>, " spans; the quantity part is skipped when empty
    private fun buildOptionSpans(context: Context, quantity: String, name: String): List<SpannableString> {
        val span1 = SpannableString(quantity)
        val span2 = SpannableString(" ")
        val span3 = SpannableString(name)
        val span4 = SpannableString(", ")
        span1.setSpan(
            ForegroundColorSpan(
                getPickupTimeColor(context)
            ),
            0,
            span1.length,
            0
        )
        span2.setSpan(
            ForegroundColorSpan(
                getWhiteMaskColor(context)
            ),
            0,
            span2.length,
            0
        )
        span3.setSpan(
            ForegroundColorSpan(
                getWhiteMaskColor(context)
            ),
            0,
            span3.length,
            0
        )
        span4.setSpan(
            ForegroundColorSpan(
                getWhiteMaskColor(context)
            ),
            0,
            span4.length,
            0
        )
        // The quantity is set in the medium face and the name and separator in the regular face.
        // The single-space span gets a colour but no typeface.
        span1.setSpan(TypefaceSpan("sans-serif-medium"), 0, span1.length, 0)
        span3.setSpan(TypefaceSpan("sans-serif"), 0, span3.length, 0)
        span4.setSpan(TypefaceSpan("sans-serif"), 0, span4.length, 0)
        val listSpan: ArrayList<SpannableString> = arrayListOf()
        // With an empty quantity the list is just name then ", ", so a missing option reads "None"
        // with no leading count.
        if (quantity.isNotEmpty()) {
            listSpan.add(span1)
            listSpan.add(span2)
        }
        listSpan.add(span3)
        listSpan.add(span4)
        return listSpan
    }

    override fun bind(holder: OrderContentHolder) {
        val listSpan: ArrayList<SpannableString> = arrayListOf()
        val spannable = SpannableStringBuilder()
        // Only a group literally named "None" with no reference options gets this bare header.
        // Every view is still reset, because holders are reused across models.
        if (optionData.name == "None" && optionData.referenceOption.isEmpty()) {
            holder.tvOption.text = "${optionData.name}"
            holder.tvContent.visibility = View.GONE
            holder.tvOption.setTextColor(getWhiteMaskColor(holder.tvOption.context))
            holder.tvOptionRule.text = ""
        } else {
            // Prefixes the group name with "# ".
            holder.tvOption.text = "# ${optionData.name}"
            holder.tvOptionRule.text = when (optionData.restrictionType.toRangeType()) {
                // BetweenType with a required count of 0 reads "(optional)". A count of 2 reads
                // "(≥2)".
                RangeType.BetweenType -> if (optionData.restrictionValue == 0) "(optional)" else "(\u2265${optionData.restrictionValue})"
                RangeType.ExactlyType -> "(${optionData.restrictionValue})"
                null -> ""
            }
            holder.tvOption.setTextColor(getPickupTimeColor(holder.tvOption.context))
            holder.tvOptionRule.setTextColor(getWhiteMaskColor(holder.tvOption.context))

            // Empty selection yields spans for "None", ", ". After the trailing separator is
            // dropped, the content reads "None".
            val selectedOption = optionData.selectedOption
            if (selectedOption.isEmpty()) {
                listSpan.addAll(buildOptionSpans(holder.tvContent.context, "", "None"))
            } else {
                selectedOption.forEach {
                    //get option data
                    val value = it.value
                    // Looks up the selected key among the reference options by id. A key with no
                    // match renders as "None" without a quantity.
                    val option = optionData.referenceOption.firstOrNull { item -> item.id == it.key }
                    if (option != null) {
                        listSpan.addAll(buildOptionSpans(holder.tvContent.context, value.toString(), option.name))
                    } else {
                        listSpan.addAll(buildOptionSpans(holder.tvContent.context, "", "None"))
                    }
                }
            }

            //remove last element
            if (listSpan.isNotEmpty()) listSpan.removeAt(listSpan.lastIndex)

            listSpan.forEach { spannableString ->
                spannable.append(spannableString)
            }

            holder.tvContent.text = spannable
            // Restores visibility, since the "None" branch may have hidden this reused view.
            holder.tvContent.visibility = View.VISIBLE
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_order_content

    /**
     * Looks up the three text views of item_order_content by id through BaseItemHolder's bind
     * delegate.
     */
    class OrderContentHolder : BaseItemHolder() {
        val tvOption by bind<AppCompatTextView>(R.id.tvOption)
        val tvOptionRule by bind<AppCompatTextView>(R.id.tvOptionRule)
        val tvContent by bind<AppCompatTextView>(R.id.tvContent)
    }
}
