/*
 * An Android input filter that judges each edit by the whole resulting text against an inclusive
 * integer range.
 */
package filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an edit through only when the whole text stays empty or a whole number from min to max.
 */
class InputFilterMinMax(min: String, max: String) : InputFilter {
    /**
     * Throws NumberFormatException here if min or max is not integer text; with min above max
     * every non-empty text fails.
     */
    private val range = min.toInt()..max.toInt()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        // null accepts the edit and "" drops it. With range 1..12 and "1" shown, typing 5 gives
        // "15" and is refused. A lone minus sign is refused too.
        return if (text.isEmpty() || text.toIntOrNull()?.let { it in range } == true) null else ""
    }
}
