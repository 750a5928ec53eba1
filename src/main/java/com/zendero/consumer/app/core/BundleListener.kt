/*
 * Callback interface that receives an optional Bundle from its caller.
 */
package com.zendero.consumer.app.core

import android.os.Bundle

interface BundleListener {
    fun onBundle(data: Bundle?)
}
