/*
 * Adds a FROM_PAGE extra set to EnterLocationActivity.FROM.RESTAURANT to an intent, replacing any
 * earlier value under that key.
 */
package app.order.model

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.EnterLocationActivity

  internal object EnterLocationIntent : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
      intent.putFromPage()
    }

    private fun Intent.putFromPage() {
      val fromPage = EnterLocationActivity.FROM.RESTAURANT
      putExtras(bundleOf("FROM_PAGE" to fromPage))
    }
  }
