/*
 * Only while the fragment's isProcessing is true, starts a 300 ms timer through ioToMainThread
 * that then expands the bottom sheet. Errors are ignored, and the subscription is added to the
 * fragment's disposables.
 */
package app.order.model

import app.util.ioToMainThread
import io.reactivex.Single
import java.util.concurrent.TimeUnit

  internal class ScheduleExpandSheet(
    private val fragment: PlaceOrderFragment
  ) : () -> Unit {
    override fun invoke() {
      with(fragment) {
        if (isProcessing) {
          val disposable = Single
            .timer(300, TimeUnit.MILLISECONDS)
            .ioToMainThread()
            .subscribe(
              ExpandSheetAfterDelay(fragment),
              IgnoreErrorAction
            )
          disposables.add(disposable)
        }
      }
    }
  }
