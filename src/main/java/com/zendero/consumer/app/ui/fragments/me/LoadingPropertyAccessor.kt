/*
 * Exposes PaymentMethodState's loading property as a property reference.
 */
package com.zendero.consumer.app.ui.fragments.me

val LoadingPropertyAccessor
    get() = PaymentMethodState::loading
