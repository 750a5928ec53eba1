/*
 * Throwable that carries a DeleteAccountResponse.Data, so error handlers can read its details.
 */
package com.zendero.consumer.app.data.model

class DeleteAccountThrowable(val error: DeleteAccountResponse.Data) : Throwable()
