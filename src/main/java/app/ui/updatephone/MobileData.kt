package app.ui.updatephone

/**
 * The valid and hasData flags are stored, not derived from phone here. phone is the full number,
 * country code, a space and the digits, as the API takes it.
 */
data class MobileData(
    val phone: String,
    val valid: Boolean,
    val hasData: Boolean
)
