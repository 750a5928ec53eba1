/*
 * Immutable snapshot of a digit field: its text plus valid and hasData flags.
 */
package app.ui.updatephone

data class DigitData(
    val digit: String,
    val valid: Boolean,
    val hasData: Boolean
)
