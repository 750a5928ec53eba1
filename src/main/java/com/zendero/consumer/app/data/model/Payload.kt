/*
 * Mutable data holder for a nullable nonce, img and digits strings, and a drawable that defaults
 * to null.
 */
package com.zendero.consumer.app.data.model

data class Payload(
    var nonce: String?,
    var img: String,
    var digits: String,
    var drawable: Int? = null,
)
