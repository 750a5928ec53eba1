/*
 * Selected option id; valid is set when the id is non-null.
 */
package com.zendero.consumer.app.ui.fragments.orders.report

data class OptionData(
    val id: Int?,
    val valid: Boolean)
