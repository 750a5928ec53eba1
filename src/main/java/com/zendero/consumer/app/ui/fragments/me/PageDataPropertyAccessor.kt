/*
 * Exposes PaymentMethodState's pageData property as a property reference.
 */
package com.zendero.consumer.app.ui.fragments.me

val PageDataPropertyAccessor
    get() = PaymentMethodState::pageData
