/*
 * Pages restaurants with one RestaurantDetailFragment2 per restaurant, kept in a list parallel to
 * restaurants. getItem routes fragment callbacks to listeners held by the adapter. The
 * position-based methods forward page events from the caller to the matching fragment.
 * updateRestaurants rebuilds the fragments when ids change and otherwise updates them in place.
 */
package app.ui.order

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.fragment.RestaurantDetailFragment2
import com.zendero.consumer.app.data.model.Restaurant

class RestaurantPagerAdapter(fm: FragmentManager, private val restaurants: MutableList<Restaurant>) :
        FragmentPagerAdapter(
                fm,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

    private val fragments = mutableListOf<RestaurantDetailFragment2>()

    private var restaurantOptionListener: ((Restaurant, Int) -> Unit)? = null
    private var restaurantClickListener: ((Restaurant) -> Unit)? = null
    private var retryListener: (() -> Unit)? = null

    init {
        rebuildFragments()
    }

    /**
     * Ids are compared by position, so a mere reordering counts as a change and forces a rebuild.
     */
    private fun sameRestaurants(old: List<Restaurant>, new: List<Restaurant>): Boolean {
        if (old.size != new.size) return false
        return old.withIndex().all { new[it.index].id == it.value.id }
    }

    private fun rebuildFragments() {
        fragments.clear()
        restaurants.forEach { fragments.add(RestaurantDetailFragment2.newInstance(it)) }
    }

    /**
     * Hash-based ids give each rebuilt fragment a fresh FragmentPagerAdapter tag, so fragments
     * held under old tags are not reattached.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): RestaurantDetailFragment2 {
        val fr = fragments[position]

        fr.setOnRestaurantClickListener { restaurantClickListener?.invoke(it) }
        fr.setOnMenuClickListener { restaurant, i -> restaurantOptionListener?.invoke(restaurant, i) }
        fr.setOnRefreshListener { retryListener?.invoke() }

        return fr
    }

    fun onPageVisible(position: Int) {
        // Only the fragment at position dismisses its dialog; a position outside the list matches
        // none.
        fragments.withIndex().forEach { if (it.index == position) it.value.dismissDotDialog() }
    }

    fun getRestaurant(position: Int): Restaurant? {
        return if (restaurants.size > position) restaurants[position] else null
    }

    fun getRestaurants() = restaurants

    fun releaseFragment(position: Int) {
        if (fragments.size > position) fragments[position].notifyChanged()
    }

    /**
     * Unlike releaseFragment, this method and pauseFragment do not check bounds, so a position
     * outside the list throws IndexOutOfBoundsException.
     */
    fun resumeFragment(position: Int) {
        fragments[position].refreshFavorite()
    }

    fun pauseFragment(position: Int) {
        fragments[position].unfavorite()
    }

    fun setRestaurantOptionListener(listener: (Restaurant, Int) -> Unit) {
        restaurantOptionListener = listener
    }

    fun setRetryListener(listener: () -> Unit) {
        this.retryListener = listener
    }

    fun setRestaurantClickListener(listener: (Restaurant) -> Unit) {
        this.restaurantClickListener = listener
    }

    fun setActivePage(currentPosition: Int) {
        // The current page's fragment schedules a scroll update, and every other fragment clears
        // its animations.
        fragments.withIndex().forEach {
            if (it.index == currentPosition) it.value.scheduleScrollUpdate()
            else it.value.clearAnimations()
        }
    }

    fun updateRestaurants(input: List<Restaurant>, callback: () -> Unit) {
        // With the same ids, for example [1, 2] to [1, 2] carrying new data, each stored
        // restaurant is replaced and handed to its fragment, with no rebuild and no callback.
        // Going from [1, 2] to [2, 1] rebuilds and then calls callback.
        if (!sameRestaurants(restaurants, input)) {
            restaurants.clear()
            restaurants.addAll(input)
            rebuildFragments()
            callback()
        } else {
            fragments.withIndex().forEach {
                restaurants[it.index] = input[it.index]
                it.value.setRestaurant(input[it.index])
            }
        }
    }

    /**
     * Refreshes the favorite state of the fragment at index; an index outside the list throws.
     */
    fun updateRestaurant(index: Int, restaurant: Restaurant) =
            fragments[index].refreshFavorite()
}
