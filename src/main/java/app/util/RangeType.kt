/*
 * Two fixed range kinds, each carrying the lowercase name used to parse it.
 */
package app.util

sealed class RangeType(val name: String) {
    object BetweenType : RangeType("between")
    object ExactlyType : RangeType("exactly")
}
