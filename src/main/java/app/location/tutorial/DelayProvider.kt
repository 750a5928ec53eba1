/*
 * Represents a delay as a Single that emits once the delay has passed.
 */
package app.location.tutorial

import io.reactivex.Single

interface DelayProvider {
    fun createDelay(): Single<Long>
}
