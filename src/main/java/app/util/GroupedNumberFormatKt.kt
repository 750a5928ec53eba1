/*
 * Formats an Int with comma grouping by widening it to Long and applying English "%,d", so 1234567
 * becomes "1,234,567".
 */
package app.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

private var plainFormat: NumberFormat = DecimalFormat("#,###")
private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance()
private val currencySymbols: DecimalFormatSymbols = (currencyFormat as DecimalFormat).decimalFormatSymbols

fun Int.formatWithCommas() = String.format(Locale.ENGLISH, "%,d", this.toLong())
