/*
 * Marks an intent as coming from the restaurant page by adding the RESTAURANT value under
 * FROM_PAGE to its extras.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.EnterLocationActivity

internal object FromPageExtrasAdder:(Intent) -> Unit {
  override fun invoke(intent:Intent) {
    val extras = bundleOf(
        "FROM_PAGE" to EnterLocationActivity.FROM.RESTAURANT.value)
    intent.putExtras(extras)
  }
}
