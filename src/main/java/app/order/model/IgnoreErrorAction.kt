/*
 * Error callback that discards any Throwable, including null, without effect.
 */
package app.order.model

  internal object IgnoreErrorAction : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
      // do nothing
    }
  }
