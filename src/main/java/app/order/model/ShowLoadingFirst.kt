/*
 * Callback that shows the fragment's clSomethingWentWrong layout; the String argument is ignored.
 */
package app.order.model

import android.view.View

  internal class ShowLoadingFirst(private val fragment: PlaceOrderFragment) : (String) -> Unit {
    override fun invoke(string: String) {
      fragment.vb.clSomethingWentWrong.root.visibility = View.VISIBLE
    }
  }
