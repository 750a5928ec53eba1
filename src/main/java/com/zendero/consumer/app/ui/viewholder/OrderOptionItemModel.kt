/*
 * Renders one option group of a cached order as an Epoxy row. The row has a header with the group
 * name and its selection rule, and a line that lists each chosen option with its quantity. Bind
 * walks the map of selected options and looks up each id among the group's reference options. It
 * checks the option's ingredient against the whole order's total, then passes these flags to
 * buildOptionSpans. That helper returns styled spans that end in a comma; bind joins them and
 * removes the last comma. The optionData, cacheOrder and selected attributes must all be set
 * before bind runs.
 */
package com.zendero.consumer.app.ui.viewholder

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
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import app.util.RangeType
import app.util.toRangeType

@EpoxyModelClass
abstract class OrderOptionItemModel : EpoxyModelWithHolder<OrderOptionItemModel.OrderOptionHolder>() {

    /**
     * This supplies the group name and rule, the selected option ids with their quantities, the
     * reference options those ids are looked up in, and the sold-out, running-out and availability
     * flags.
     */
    @EpoxyAttribute
    lateinit var optionData: OptionData

    /**
     * Only selectedIngredients is read from it, to find how much of one ingredient the whole order
     * already uses.
     */
    @EpoxyAttribute
    lateinit var cacheOrder: CacheOrder

    /**
     * When this is true, most warning colors and strikes are skipped. An empty menu quantity or an
     * unavailable menu still fades and strikes the text.
     */
    @EpoxyAttribute
    var selected = false

    override fun getDefaultLayout(): Int = R.layout.item_order_content

    private fun Context.getSecondaryTextColor() = Color.parseColor("#B2363836")
    private fun Context.getPrimaryTextColor() = Color.parseColor("#B2363836")

    /**
     * Builds one option as four parts: quantity, space, name and comma. The quantity and the space
     * are dropped when quantity is empty. Each color comes from a when whose branches are tried
     * from the top, so their order sets which one wins. For example, a shortage with running out
     * and no selection colors the quantity #4DFF2E00, but if the item is also sold out, the
     * earlier faded branch wins.
     */
    private fun buildOptionSpans(
        context: Context,
        quantity: String,
        optionName: String,
        isItemSoldOut: Boolean,
        isMenuAvailable: Boolean,
        isItemRunningOut: Boolean,
        isOptionDisabled: Boolean,
        isAnySoldOut: Boolean,
        isAnyRunningOut: Boolean,
        isShortage: Boolean,
        selected: Boolean,
        isMenuQtyZero: Boolean
    ): List<SpannableString> {
        // Quantities of options that run short are marked with an asterisk
        val quantityText = if (isShortage && !isOptionDisabled && !isMenuQtyZero && !isItemSoldOut && !selected) {
            "*$quantity"
        } else {
            quantity
        }
        // The spans below measure quantityText, not quantity, so an added asterisk is colored,
        // styled and struck along with the number.
        val quantityOptionsInString = SpannableString(quantityText)
        val spacer = SpannableString(" ")
        val optionNameInString = SpannableString(optionName)
        val comma = SpannableString(", ")

        // An empty menu quantity or an unavailable menu fades the quantity whatever the selection
        // is. Every later warning branch needs the option to be unselected, so a selected option
        // falls through to the primary color.
        val colorMainQty = ForegroundColorSpan(
            when {
                isMenuQtyZero || !isMenuAvailable -> context.getFadedTextColor()
                isItemSoldOut && !selected -> context.getFadedTextColor()
                isOptionDisabled && !selected -> context.getPrimaryTextColor()
                isShortage && !selected && (isItemRunningOut || isAnySoldOut) -> Color.parseColor("#4DFF2E00")
                isShortage && !selected -> context.getRedColor()
                isItemRunningOut && !selected -> context.getFadedTextColor()
                (isAnySoldOut || isAnyRunningOut) && !selected -> context.getFadedTextColor()
                else -> context.getPrimaryTextColor()
            }
        )

        // The spacer's list is shorter than the others. It has no #4DFF2E00 branch, so a shortage
        // with running out takes red here. It also has no branch for the any-sold-out or
        // any-running-out flags.
        val colorSpacer = ForegroundColorSpan(
            when {
                isMenuQtyZero || !isMenuAvailable -> context.getFadedTextColor()
                isItemSoldOut && !selected -> context.getFadedTextColor()
                isOptionDisabled && !selected -> context.getSecondaryTextColor()
                isShortage && !selected -> context.getRedColor()
                isItemRunningOut && !selected -> context.getFadedTextColor()
                else -> Color.parseColor("#B2363836")
            }
        )

        // The name and comma use the quantity's branch order, but a disabled option and the
        // fallback case both take the secondary color.
        val colorOptionName = ForegroundColorSpan(
            when {
                isMenuQtyZero || !isMenuAvailable -> context.getFadedTextColor()
                isItemSoldOut && !selected -> context.getFadedTextColor()
                isOptionDisabled && !selected -> context.getSecondaryTextColor()
                isShortage && !selected && (isItemRunningOut || isAnySoldOut) -> Color.parseColor("#4DFF2E00")
                isShortage && !selected -> context.getRedColor()
                isItemRunningOut && !selected -> context.getFadedTextColor()
                (isAnySoldOut || isAnyRunningOut) && !selected -> context.getFadedTextColor()
                else -> context.getSecondaryTextColor()
            }
        )

        val colorComma = ForegroundColorSpan(
            when {
                isMenuQtyZero || !isMenuAvailable -> context.getFadedTextColor()
                isItemSoldOut && !selected -> context.getFadedTextColor()
                isOptionDisabled && !selected -> context.getSecondaryTextColor()
                isShortage && !selected && (isItemRunningOut || isAnySoldOut) -> Color.parseColor("#4DFF2E00")
                isShortage && !selected -> context.getRedColor()
                isItemRunningOut && !selected -> context.getFadedTextColor()
                (isAnySoldOut || isAnyRunningOut) && !selected -> context.getFadedTextColor()
                else -> context.getSecondaryTextColor()
            }
        )

        // Each end offset matches its string's length: one for " " and two for ", ".
        quantityOptionsInString.setSpan(colorMainQty, 0, quantityText.length, 0)
        spacer.setSpan(colorSpacer, 0, 1, 0)
        optionNameInString.setSpan(colorOptionName, 0, optionName.length, 0)
        comma.setSpan(colorComma, 0, 2, 0)

        quantityOptionsInString.setSpan(TypefaceSpan("sans-serif-medium"), 0, quantityText.length, 0)
        optionNameInString.setSpan(TypefaceSpan("sans-serif-medium"), 0, optionName.length, 0)
        comma.setSpan(TypefaceSpan("sans-serif-medium"), 0, 2, 0)

        // && binds tighter than ||, so this reads as: (sold out or disabled, and not selected), or
        // an empty menu quantity, or an unavailable menu. The comma is never struck.
        if ((isItemSoldOut || isOptionDisabled) && !selected || isMenuQtyZero || !isMenuAvailable) {
            quantityOptionsInString.setSpan(StrikethroughSpan(), 0, quantityText.length, 0)
            spacer.setSpan(StrikethroughSpan(), 0, 1, 0)
            optionNameInString.setSpan(StrikethroughSpan(), 0, optionName.length, 0)
        }

        // The comma is always last, and bind depends on that to remove the final separator.
        val spans = mutableListOf<SpannableString>()
        if (quantity.isNotEmpty()) {
            spans.add(quantityOptionsInString)
            spans.add(spacer)
        }
        spans.add(optionNameInString)
        spans.add(comma)
        return spans
    }

    private fun Context.getRedColor() = ContextCompat.getColor(this, R.color.color_red)

    private fun Context.getFadedTextColor() = Color.parseColor("#4D363836")

    /**
     * This strikes the header and the rule through paint flags. It does not check whether an
     * option is disabled; that state is only known for each option inside buildOptionSpans.
     */
    private fun shouldShowStrikethrough(): Boolean =
        (optionData.isItemSoldOut && !selected) ||
            optionData.isMenuQtyZero ||
            !optionData.isMenuAvailable

    override fun bind(holder: OrderOptionHolder) {
        val contentList = mutableListOf<SpannableString>()

        val optionsContentInText = SpannableStringBuilder()

        // Assigning flags replaces every paint flag, so setting them to 0 also drops
        // anti-aliasing; the next line turns it back on. This runs before the when, so the None
        // header gets the same strike.
        holder.tvOption.paint.flags = if (shouldShowStrikethrough()) Paint.STRIKE_THRU_TEXT_FLAG else 0

        holder.tvOption.paint.isAntiAlias = true
        when {
            // A group named None with no reference options shows only its name, with an empty rule
            // and the content line hidden.
            optionData.name == "None" && optionData.referenceOption.isEmpty() -> {
                holder.tvOption.text = optionData.name
                holder.tvOption.setTextColor(Color.parseColor("#59363836"))
                holder.tvOption.typeface = Typeface.create("sans-serif", Typeface.NORMAL)

                holder.tvOptionRule.text = ""
                holder.tvContent.visibility = View.GONE
            }

            else -> {
                val optionText = "# ${optionData.name}"
                holder.tvOption.text = optionText
                holder.tvOption.setTextColor(Color.parseColor("#59363836"))
                holder.tvOption.typeface = Typeface.create("sans-serif", Typeface.NORMAL)

                // For example, a between rule with value 0 reads (optional) and with 2 reads (≥2).
                // An exactly rule with 3 reads (3), and a type that maps to null leaves the rule
                // blank.
                holder.tvOptionRule.text = when (optionData.restrictionType.toRangeType()) {
                    RangeType.BetweenType -> if (optionData.restrictionValue == 0) "(optional)" else "(≥${optionData.restrictionValue})"
                    RangeType.ExactlyType -> "(${optionData.restrictionValue})"
                    null -> ""
                }
                holder.tvOptionRule.setTextColor(Color.parseColor("#59363836"))
                // This is the same flag reset as on tvOption, so anti-aliasing is turned back on
                // right after it.
                holder.tvOptionRule.paint.flags = if (shouldShowStrikethrough()) Paint.STRIKE_THRU_TEXT_FLAG else 0
                holder.tvOptionRule.paint.isAntiAlias = true

                val selectedOptions = optionData.selectedOption

                // With nothing selected, the content line still shows one None, styled only by the
                // item-level flags.
                if (selectedOptions.isEmpty()) {
                    val cookedMenuOptionSpans = buildOptionSpans(
                        context = holder.tvContent.context,
                        quantity = "",
                        optionName = "None",
                        isItemSoldOut = optionData.isItemSoldOut,
                        isMenuAvailable = optionData.isMenuAvailable,
                        isItemRunningOut = optionData.isItemRunningOut,
                        isOptionDisabled = false,
                        isAnySoldOut = optionData.isAnySoldOut,
                        isAnyRunningOut = optionData.isAnyRunningOut,
                        isShortage = false,
                        selected = selected,
                        isMenuQtyZero = optionData.isMenuQtyZero
                    )
                    contentList.addAll(cookedMenuOptionSpans)
                } else {
                    for ((optionItemId, quantity) in selectedOptions) {
                        // An id that is not among the reference options shows as None instead of
                        // failing, so a stale id adds a None entry beside the others.
                        val menuOptionItem = optionData.referenceOption.find { it.id == optionItemId }

                        if (menuOptionItem != null) {
                            // When there is no ingredient or no daily limit, the limit becomes
                            // Int.MAX_VALUE, so a non-negative total never counts as a shortage.
                            // For example, 3 left and 5 used across the order gives 3 - 5 = -2,
                            // which is a shortage; 5 left and 5 used is not.
                            val dailyQtyLeft = menuOptionItem.ingredient?.dailyQtyLeft
                                ?: Int.MAX_VALUE
                            val quantityInTotal = cacheOrder.selectedIngredients[menuOptionItem.ingredient?.id] ?: 0
                            val isShortage = dailyQtyLeft - quantityInTotal < 0

                            // A null enable counts as enabled, so only an explicit false marks the
                            // option as disabled.
                            val cookedMenuOptionSpans = buildOptionSpans(
                                context = holder.tvContent.context,
                                quantity = quantity.toString(),
                                optionName = menuOptionItem.name,
                                isItemSoldOut = optionData.isItemSoldOut,
                                isMenuAvailable = optionData.isMenuAvailable,
                                isItemRunningOut = optionData.isItemRunningOut,
                                isOptionDisabled = !(menuOptionItem.enable ?: true),
                                isAnySoldOut = optionData.isAnySoldOut,
                                isAnyRunningOut = optionData.isAnyRunningOut,
                                isShortage = isShortage,
                                selected = selected,
                                isMenuQtyZero = optionData.isMenuQtyZero
                            )
                            contentList.addAll(cookedMenuOptionSpans)
                        } else {
                            val cookedMenuOptionSpans = buildOptionSpans(
                                context = holder.tvContent.context,
                                quantity = "",
                                optionName = "None",
                                isItemSoldOut = optionData.isItemSoldOut,
                                isMenuAvailable = optionData.isMenuAvailable,
                                isItemRunningOut = optionData.isItemRunningOut,
                                isOptionDisabled = false,
                                isAnySoldOut = optionData.isAnySoldOut,
                                isAnyRunningOut = optionData.isAnyRunningOut,
                                isShortage = false,
                                selected = selected,
                                isMenuQtyZero = optionData.isMenuQtyZero
                            )
                            contentList.addAll(cookedMenuOptionSpans)
                        }
                    }
                }

                // Drop the trailing comma
                if (contentList.isNotEmpty()) {
                    contentList.removeAt(contentList.size - 1)
                }

                // For example, options A×2 and B×1 join as "2 A, 1 B" once the last comma span has
                // been removed.
                contentList.forEach {
                    optionsContentInText.append(it)
                }
                holder.tvContent.text = optionsContentInText
                holder.tvContent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * tvContent is the only view whose text carries spans. The header and rule views use plain
     * text with paint flags.
     */
    class OrderOptionHolder : BaseItemHolder() {
        val tvOption: AppCompatTextView by bind(R.id.tvOption)
        val tvOptionRule: AppCompatTextView by bind(R.id.tvOptionRule)
        val tvContent: AppCompatTextView by bind(R.id.tvContent)
    }
}
