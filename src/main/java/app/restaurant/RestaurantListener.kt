/*
 * A single-method callback contract; notifyChanged passes no data about what changed.
 */
package app.restaurant

interface RestaurantListener {
    fun notifyChanged()
}
