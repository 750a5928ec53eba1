/*
 * Holds a name with flags for validity and for whether it has data; only valid is public.
 */
package com.zendero.consumer.app.ui.fragments.me

data class NameData(private val name: String, val valid: Boolean, private val hasData: Boolean) {
}
