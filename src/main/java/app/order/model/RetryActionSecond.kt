/*
 * Holds an action and two flags, and each time it is called hands all three to the fragment's
 * confirmAndProceed.
 */
package app.order.model

  internal class RetryActionSecond(
    private val fragment: PlaceOrderFragment,
    private val action: () -> Unit,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean
  ) : () -> Unit {
    override fun invoke() {
      fragment::confirmAndProceed.invoke(
        action,
        firstFlag,
        secondFlag
      )
    }
  }
