/*
 * One-argument counterpart of FinishOnAttemptCallback: on any message, null included, it posts a
 * finish of the fragment's activity 1000 ms later through the core context.
 */
package com.zendero.consumer.app.ui.fragments.me

internal class FinishOnMessageCallback(private val fragment: UpdateProfileFragment) : Function1<String?, Unit> {
  override fun invoke(message: String?) {
    val context = UpdateProfileFragment.getCoreContext(fragment)
    context!!.postDelayed(Runnable {
      finishActivity(fragment)
    }, 1000)
  }

  private fun finishActivity(fragment: UpdateProfileFragment) {
    fragment.requireActivity().finish()
  }
}
