/*
 * Formats with the default locale's grouping; formatDoubleAsInt truncates first, so 2.9 becomes
 * "2".
 */
package app.util

import java.text.NumberFormat
import java.util.Locale

fun Double.formatDoubleAsInt(): String = NumberFormat.getNumberInstance(Locale.getDefault()).format(this.toInt())
fun Int.formatNumber(): String = NumberFormat.getNumberInstance(Locale.getDefault()).format(this)
