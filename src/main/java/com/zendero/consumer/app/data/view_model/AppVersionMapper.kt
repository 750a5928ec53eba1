/*
 * Reduces an app-version response to one AppUpdateObject, emitted by a single-item Observable so
 * it fits where an ObservableSource-returning function is expected.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.AppUpdateObject
import com.zendero.consumer.app.data.model.AppVersionResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object AppVersionMapper : (AppVersionResponse) -> ObservableSource<out AppUpdateObject> {
  override fun invoke(response: AppVersionResponse): ObservableSource<out AppUpdateObject> {
    // Each flag is true if any entry matches; an empty list gives all three false, and null data
    // throws here.
    val forceUpdate =
      response.data!!.any { forceUpdateApp -> forceUpdateApp.forceUpdate }
    val forceUpdateLogout =
      response.data.any { forceUpdateApp -> forceUpdateApp.forceUpdate && !forceUpdateApp.ignoreLogoutApps }
    val forceUpdateNoLogout =
      response.data.any { forceUpdateApp -> forceUpdateApp.forceUpdate && forceUpdateApp.ignoreLogoutApps }
    // Example: entries (forceUpdate=true, ignoreLogoutApps=false) and (false, true) give
    // forceUpdate true, forceUpdateAndNotIgnore true, forceUpdateAndIgnore false.
    return Observable.just(
      AppUpdateObject(
        forceUpdate = forceUpdate,
        forceUpdateAndNotIgnore = forceUpdateLogout,
        forceUpdateAndIgnore = forceUpdateNoLogout
      )
    )
  }
}
