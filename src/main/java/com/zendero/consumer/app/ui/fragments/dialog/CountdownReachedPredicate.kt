/*
 * Tells whether elapsed seconds, narrowed to Int, have reached the limit.
 */
package com.zendero.consumer.app.ui.fragments.dialog

internal class CountdownReachedPredicate(
    private val limit: Int
) : (Long) -> Boolean {
    override fun invoke(seconds: Long): Boolean = seconds.toInt() >= limit
}
