/*
 * Pages a restaurant's menu categories with one DiscoverFragment2 per category, kept in a list
 * parallel to categories. Filter flags and listeners are held by the adapter and pushed into the
 * fragments. updateCategories rebuilds the fragments when category ids change, and otherwise feeds
 * fresh menus into the existing ones.
 */
package app.ui.order

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.fragments.discover.DiscoverFragment2

class CategoryPagerAdapter(
    fm: FragmentManager,
    private val categories: MutableList<Restaurant.Category>,
    private val restaurant: Restaurant
) :
    FragmentPagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    private val fragments = mutableListOf<DiscoverFragment2>()

    private var menuClickListener: ((Menu) -> Unit)? = null
    private var menuOrderListener: ((Menu, Restaurant) -> Unit)? = null
    private var scrolledAwayFromTopListener: (() -> Unit)? = null
    private var scrolledToTopListener: (() -> Unit)? = null
    private var includeLive: Boolean = true
    private var includeClosed: Boolean = true

    init {
        rebuildFragments()
    }

    /**
     * Ids are compared position by position only. So [A, B] against [B, A] counts as different,
     * while renamed categories with the same ids count as the same.
     */
    private fun sameCategories(old: List<Restaurant.Category>, new: List<Restaurant.Category>): Boolean {
        if (old.size != new.size) return false
        return old.withIndex().all { new[it.index].id == it.value.id }
    }

    private fun rebuildFragments() {
        fragments.clear()
        // New fragments take the current filter flags, so choices made through setFilters survive
        // a rebuild.
        categories.forEachIndexed { index, _ ->
            fragments.add(DiscoverFragment2.newInstance(index, includeLive, includeClosed))
        }
    }

    private fun refreshFragments() {
        fragments.forEach { it.updateAvailability(includeLive, includeClosed) }
    }

    /**
     * FragmentPagerAdapter tags each fragment by this id and reattaches one it already holds under
     * that tag. A rebuilt list gives new hash codes and so new tags, which makes the new fragments
     * show instead of the old ones.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun getCount(): Int = categories.size

    override fun getPageTitle(position: Int) = categories[position].name

    /**
     * Listeners are reattached on every call. Each one forwards through a nullable field read when
     * the event fires, so a listener set later still receives events, and one left unset drops
     * them.
     */
    override fun getItem(position: Int): DiscoverFragment2 {
        val discoverFragment = fragments[position]

        discoverFragment.setOnCategoryClickListener {
            menuClickListener?.invoke(it)
        }

        discoverFragment.setOnCategoryLongClickListener {
            menuOrderListener?.invoke(it, restaurant)
        }

        discoverFragment.setOnScrolledToTopListener {
            scrolledToTopListener?.invoke()
        }

        discoverFragment.setOnScrolledAwayFromTopListener {
            scrolledAwayFromTopListener?.invoke()
        }

        return discoverFragment
    }

    fun setOnScrolledAwayFromTopListener(listener: () -> Unit) {
        scrolledAwayFromTopListener = listener
    }

    fun setMenuClickListener(listener: (Menu) -> Unit) {
        this.menuClickListener = listener
    }

    fun setMenuOrderListener(listener: (Menu, Restaurant) -> Unit) {
        this.menuOrderListener = listener
    }

    fun setOnScrolledToTopListener(listener: () -> Unit) {
        this.scrolledToTopListener = listener
    }

    fun setFilters(live: Boolean, closed: Boolean) {
        includeLive = live
        includeClosed = closed
        refreshFragments()
    }

    fun updateCategories(previousList: List<Restaurant.Category>, newValue: MutableList<Restaurant.Category>, callback: () -> Unit) {
        // When the ids differ, categories (the same list object given to the constructor) is
        // refilled and the fragments are rebuilt, and only then does callback run.
        if (!sameCategories(this.categories, newValue)) {
            this.categories.clear()
            this.categories.addAll(newValue)
            rebuildFragments()
            callback()
        } else {
            // Otherwise the stored categories, and so the page titles, stay as they were. Each
            // fragment, matched to newValue by index, gets previousList and that category's
            // filtered menus.
            fragments.withIndex().forEach { data ->
                data.value.setCategories(previousList)
                // Live menus (isLive == 1) are kept. Non-live ones (0) stay only in categories
                // whose name starts with "Go-to", ignoring case, so a 0 menu stays in "go-to
                // picks" but is dropped from "Drinks". Any other isLive value is dropped.
                data.value.loadMenus(
                    newValue[data.index].menus.filter { it.isLive == 1 || (it.isLive == 0 && newValue[data.index].name.startsWith("Go-to", ignoreCase = true)) }
                )
            }
        }
    }
}
