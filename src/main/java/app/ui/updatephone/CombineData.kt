/*
 * Groups the mobile, email and digit input states into one immutable value.
 */
package app.ui.updatephone

data class CombineData(
    val mobileData: MobileData,
    val emailData: EmailData,
    val digitData: DigitData
)
