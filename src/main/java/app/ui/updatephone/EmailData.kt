/*
 * Immutable snapshot of an email field: its text plus valid and hasData flags.
 */
package app.ui.updatephone

data class EmailData(
    val email: String,
    val valid: Boolean,
    val hasData: Boolean
)
