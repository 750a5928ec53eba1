/*
 * Current comment text; valid is set when it is non-empty.
 */
package com.zendero.consumer.app.ui.fragments.orders.report

data class CommentData(
    val comment: String,
    val valid: Boolean)
