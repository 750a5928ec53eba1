/*
 * Interface for a yes-or-no check, queried through isSatisfied.
 */
package com.zendero.consumer.app.core

interface ConditionCheck {
    fun isSatisfied(): Boolean
}
