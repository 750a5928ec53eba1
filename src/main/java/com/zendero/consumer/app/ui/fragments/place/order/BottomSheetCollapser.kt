/*
 * Collapses the place-order bottom sheet by telling the fragment that the sheet has lost focus.
 */
package com.zendero.consumer.app.ui.fragments.place.order

internal class BottomSheetCollapser constructor(
    private val fragment: PlaceOrderFragment
):() -> Unit {

  override fun invoke() {
    with(fragment.vb) {
      fragment.forwardFocusChange(clBottomSheet,false)
    }
  }
}
