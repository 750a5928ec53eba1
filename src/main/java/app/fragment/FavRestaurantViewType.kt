/*
 * ITEM is view type 0 and MORE is 1; reordering the constants changes them.
 */
package app.fragment

/**
 * Row kinds of the saved-restaurants list; the adapter uses the ordinals as view types.
 */
enum class FavRestaurantViewType {
    ITEM,
    MORE
}
