/*
 * Intent-filling function that sets the FROM_PAGE extra to the GOTO value of
 * EnterLocationActivity.FROM, marking where the location screen was opened from.
 */
package app.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.EnterLocationActivity

internal object GotoLocationExtras : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        putGotoExtras(intent)
    }

    fun putGotoExtras(intent: Intent) {
        intent.putExtras(bundleOf("FROM_PAGE" to EnterLocationActivity.FROM.GOTO.value))
    }
}
