/*
 * Makes the clSomethingWentWrong layout visible; it accepts a nullable String and ignores it.
 */
package app.order.model

import android.view.View

  internal class ShowLoadingSecond(private val fragment: PlaceOrderFragment) : (String?) -> Unit {
    override fun invoke(txt: String?) {
      fragment.vb.clSomethingWentWrong.root.visibility = View.VISIBLE
    }
  }
