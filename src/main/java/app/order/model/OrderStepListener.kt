/*
 * Step callback that forwards to the fragment and calls handleFirstStep only when step is 0;
 * amount is ignored.
 */
package app.order.model

  internal class OrderStepListener(
    private val fragment: PlaceOrderFragment
  ) : (Int, Double) -> Unit {
    override fun invoke(step: Int, amount: Double) {
      fragment.onStepChanged(step, amount)
    }

    private fun PlaceOrderFragment.onStepChanged(
        step: Int,
        amount: Double
    ) {
      if (step == 0) {
        handleFirstStep()
      }
    }
  }
