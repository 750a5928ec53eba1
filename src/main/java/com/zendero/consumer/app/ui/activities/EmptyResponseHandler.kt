/*
 * Success callback for calls returning EmptyResponse; the received value is ignored.
 */
package com.zendero.consumer.app.ui.activities

import com.zendero.consumer.app.data.model.EmptyResponse

internal object EmptyResponseHandler : (EmptyResponse) -> Unit {
    override fun invoke(it: EmptyResponse) {
        // ninguna responsabilidad
    }
}
