/*
 * Single-method callback interface for signalling that an action occurred.
 */
package com.zendero.consumer.app.core

interface ActionCallback {
    fun onAction()
}
