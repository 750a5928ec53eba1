/*
 * Text helpers for checking numbers and mapping names to range types.
 */
package app.util

fun String.isNumeric(): Boolean {
    return try {
        // Accepts whatever Double parsing accepts, such as "1e3", "NaN" or " 5 ".
        toDouble()
        true
    } catch (e: NumberFormatException) {
        false
    }
}

fun String.toRangeType(): RangeType? {
    // Exact, case-sensitive match on the type names; anything else gives null.
    return when (this) {
        RangeType.BetweenType.name -> RangeType.BetweenType
        RangeType.ExactlyType.name -> RangeType.ExactlyType
        else -> null
    }
}
