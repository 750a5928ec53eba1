/*
 * Exposes PaymentMethodState's throwable property as a property reference.
 */
package com.zendero.consumer.app.ui.fragments.me

val ThrowablePropertyAccessor
    get() = PaymentMethodState::throwable
