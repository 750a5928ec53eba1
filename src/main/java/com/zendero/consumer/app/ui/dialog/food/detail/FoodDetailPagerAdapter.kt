/*
 * Pages through a dish's menu options, with one FoodDetailOptionFragment per option. Each page is
 * built once, at construction, from the shared display flags, the mode and the option's index. The
 * adapter keeps those instances, so it can gather selections from every page and reset a single
 * page by position. Callbacks from each page are forwarded to adapter-level listeners, which can
 * be set before or after the pages are created.
 */
package com.zendero.consumer.app.ui.dialog.food.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment

class FoodDetailPagerAdapter(
    fm: FragmentManager,
    private val showPrices: Boolean,
    private val allowMultiple: Boolean,
    private val readOnly: Boolean,
    private var menuOptions: List<Menu.MenuOption>,
    private val mode: FoodDetailDialogFragment.Mode
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Index in this list matches the index in menuOptions, and getItem returns these same
     * instances instead of creating new ones.
     */
    private var fragments = mutableListOf<FoodDetailOptionFragment>()
    private var optionListener: ((optionItem: Menu.MenuOption.MenuOptionItem, checked: Boolean, optionPosition: Int, addition: Int) -> Unit)? =
        null
    private var titleListener: ((route: String) -> Unit)? = null

    init {
        buildFragments()
    }

    private fun buildFragments() {
        fragments.clear()
        menuOptions.forEachIndexed { index, it ->
            val frag = FoodDetailOptionFragment.newInstance(
                showPrices,
                allowMultiple,
                readOnly,
                it,
                mode,
                index
            )
            fragments.add(frag)
        }
    }

    /**
     * Returns one map per page, in page order.
     */
    fun collectOptions(): List<Map<Int, Int>> {
        val data = mutableListOf<Map<Int, Int>>()
        fragments.forEach {
            data.add(it.getSelectedOptions())
        }
        return data
    }

    fun getOptionSelection(optionPosition: Int): Int {
        // There is no bounds check here, so an out-of-range position throws, unlike resetOption.
        return fragments[optionPosition].getSelectedCount()
    }

    fun resetOption(optionPosition: Int) {
        // Positions past the last built page are ignored.
        if (fragments.size > optionPosition)
            fragments[optionPosition].refreshOptions()
    }

    fun setOptionListener(listener: (optionItem: Menu.MenuOption.MenuOptionItem, checked: Boolean, optionPosition: Int, addition: Int) -> Unit) {
        optionListener = listener
    }

    fun setTitleListener(listener: (route: String) -> Unit) {
        titleListener = listener
    }

    /**
     * Sums the counts for keys that appear on several pages. For example, {5:1} and {5:2, 7:1}
     * give {5:3, 7:1}.
     */
    fun sumOptionCounts(): MutableMap<Int, Int> {
        val ingredientCount = mutableMapOf<Int, Int>()
        fragments.forEach {
            val map = it.getSelectedIngredients()
            for ((key, value) in map) {
                ingredientCount[key] = (ingredientCount[key] ?: 0).plus(value)
            }
        }
        return ingredientCount
    }

    // page for the given position, wired to this adapter's listeners
    override fun getItem(position: Int): Fragment {
        val fragment = fragments[position]
        // The lambda reads optionListener only when it is invoked, so a listener set later still
        // receives events, and a null listener drops them.
        fragment.setOnSelectedListener { optionItem, checked, optionPosition, addition ->
            optionListener?.invoke(optionItem, checked, optionPosition, addition)
        }
        fragment.setOnLongClickListener {
            titleListener?.invoke(it)
        }
        return fragment
    }

    // number of pages
    override fun getCount(): Int {
        // Equals the number of pages built in init from the same list.
        return menuOptions.size
    }
}
