/*
 * Checks how AppVersionMapper folds a response's app versions into an AppUpdateObject. The mapper
 * is applied through concatMap on a one-item Observable, the same way a stream would apply it.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.AppUpdateObject
import com.zendero.consumer.app.data.model.AppVersionResponse
import com.zendero.consumer.app.data.model.Status
import com.zendero.consumer.app.data.model.Version
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class AppVersionMapperTest {

    /**
     * Builds one Version per (force, ignoreLogout) pair, with ids taken from position. It wraps
     * them in a successful status and returns the mapper's first emission, blocking until there is
     * one.
     */
    private fun gate(vararg apps: Pair<Boolean, Boolean>): AppUpdateObject {
        val versions = apps.mapIndexed { i, (force, ignoreLogout) -> Version(i, "app$i", "", force, ignoreLogout) }
        return Observable.just(AppVersionResponse(Status(true, "", 200), versions))
            .concatMap(AppVersionMapper).blockingFirst()
    }

    @Test
    fun onlyForcedAppsSetTheFlagsAndIgnoreLogoutPicksWhich() {
        // No forced app leaves all flags false. Any forced app sets the first flag. A forced app
        // without ignoreLogout sets the second flag, and one with it sets the third. Unforced apps
        // never set anything, whatever their ignoreLogout value.
        assertEquals(AppUpdateObject(false, false, false), gate(false to false, false to true))
        assertEquals(AppUpdateObject(true, true, false), gate(true to false, false to true))
        assertEquals(AppUpdateObject(true, false, true), gate(true to true))
        assertEquals(AppUpdateObject(true, true, true), gate(true to false, true to true))
    }
}
