/*
 * Forwards each loading flag unchanged to the fragment's showLoading.
 */
package com.zendero.consumer.app.ui.fragments.place.order

internal class LoadingDisplayer constructor(
    private val fragment: PlaceOrderFragment
):(Boolean) -> Unit {
  override fun invoke(showLoading:Boolean) {
    fragment.showLoading(showLoading)
  }
}
