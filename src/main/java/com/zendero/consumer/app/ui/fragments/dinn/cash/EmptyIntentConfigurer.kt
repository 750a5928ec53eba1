/*
 * Intent configurer that adds nothing, for starts that need no extras.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import android.content.Intent

object EmptyIntentConfigurer : (Intent) -> Unit {
    override operator fun invoke(it: Intent) {}
}
