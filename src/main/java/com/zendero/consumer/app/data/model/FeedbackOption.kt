/*
 * Sealed base for feedback choices; its id and title fields are transient.
 */
package com.zendero.consumer.app.data.model

sealed class FeedbackOption(
    @Transient open val id: Int,
    @Transient open val title: String,
)
