/*
 * Binds a sold-out warning card for one cached menu: the dish name, an optional note, and a nested
 * list with one row per menu option. buildOptionItems pairs the menu's options by position with
 * the cached selections and turns them into WarningOptionData. A fresh OptionsController then
 * renders each entry as an ItemSoldOutWarningOptionModel. menu is lateinit, so it must be assigned
 * before bind runs.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DimensionUtils
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.zendero.consumer.app.R
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.ui.fragments.discover.SoldOutWarningDialogFragment
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import java.util.Random

abstract class SoldOutWarningHolder : EpoxyModelWithHolder<SoldOutWarningHolder.Holder>() {

    lateinit var menu: CacheMenu
    lateinit var warningType: SoldOutWarningDialogFragment.Companion.Type

    /**
     * Replaced with a new controller on every bind, so it always reflects the current menu.
     */
    private lateinit var optionController: OptionsController
    private val largePadding = DimensionUtils.dpToPx(15)
    private val smallPadding = DimensionUtils.dpToPx(5)

    override fun getDefaultLayout() = R.layout.item_soldout_warning

    private fun buildOptionItems(item: CacheMenu): List<WarningOptionData> = mutableListOf<WarningOptionData>().apply {
        // A menu with an empty option list shows a single placeholder row.
        if (item.menu.menuOptions?.isEmpty() == true) {
            // The placeholder gets a random id and zero restrictions, so its list id is that
            // number followed by None.
            add(
                WarningOptionData(
                    Random().nextInt(),
                    "None",
                    "",
                    0,
                    0,
                    mapOf(),
                    listOf()
                )
            )
        } else {
            // A null option list is neither empty nor iterated, so the result is an empty list and
            // the card shows no option rows.
            item.menu.menuOptions?.forEachIndexed { i, menuOption ->
                val options = item.selectedOption[i]
                // Selections are matched to each option by index i. A missing maximum restriction
                // falls back to restrictionValue, so restrictionValue 2 with no maximum gives 2
                // for both.
                add(
                    WarningOptionData(
                        menuOption.id,
                        menuOption.name,
                        menuOption.restrictionType,
                        menuOption.restrictionValue,
                        menuOption.maximumRestrictionValue ?: (menuOption.restrictionValue),
                        options,
                        menuOption.menuOptionItems
                    )
                )
            }
        }
    }

    override fun bind(holder: Holder) {
        holder.tvName.text = menu.menu.name
        // Icon and note text are shown only when the note is non-empty.
        holder.imgNote.isVisible = menu.note.isNotEmpty()
        holder.tvNote.isVisible = menu.note.isNotEmpty()
        holder.tvNote.text = menu.note

        optionController = OptionsController().apply {
            setData(buildOptionItems(menu))
        }
        holder.ervOptions.layoutManager = LinearLayoutManager(holder.ervOptions.context)
        holder.ervOptions.setController(optionController)
        // With no item animator, rows in the nested list update without change animations when the
        // card is rebound.
        holder.ervOptions.itemAnimator = null
    }

    private class OptionsController : TypedEpoxyController<List<WarningOptionData>>() {
        override fun buildModels(options: List<WarningOptionData>) {
            options.forEach {
                ItemSoldOutWarningOptionModel().apply {
                    // The model id joins option id and name, so id 12 named Size gives 12Size.
                    id("${it.id}${it.name}")
                    callback(it)
                }.addTo(this)
            }
        }
    }

    class Holder : BaseItemHolder() {
        private val viewBackground: View by bind(R.id.viewBackground)
        val tvName: AppCompatTextView by bind(R.id.tvName)
        val tvOption: AppCompatTextView by bind(R.id.tvOption)
        val imgNote: AppCompatImageView by bind(R.id.imgNote)
        val tvNote: AppCompatTextView by bind(R.id.tvNote)
        private val viewBottom: View by bind(R.id.viewBottom)
        val ervOptions: EpoxyRecyclerView by bind(R.id.ervOptions)
    }

}
