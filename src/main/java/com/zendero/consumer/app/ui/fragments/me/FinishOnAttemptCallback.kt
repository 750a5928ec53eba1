/*
 * Two-argument callback that, for any status and attempt, closes the activity hosting an
 * UpdateProfileFragment one second later. invoke forwards to onAttemptFinished, which posts the
 * finish through the fragment's core context.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.model.Attempt
import com.zendero.consumer.app.data.model.Status

internal class FinishOnAttemptCallback(private val fragment: UpdateProfileFragment) : Function2<Status, Attempt?, Unit> {
  override fun invoke(status: Status, attempt: Attempt?) {
    onAttemptFinished(status, attempt)
  }

  fun onAttemptFinished(status: Status, attempt: Attempt?) {
    val context = UpdateProfileFragment.getCoreContext(fragment)
    // The !! throws NullPointerException if getCoreContext returns null; the delay is 1000 ms.
    context!!.postDelayed(Runnable {
      finishActivity(fragment)
    }, 1000)
  }

  private fun finishActivity(fragment: UpdateProfileFragment) {
    // requireActivity throws IllegalStateException if the fragment is detached by the time the
    // delayed runnable runs.
    fragment.requireActivity().finish()
  }
}
