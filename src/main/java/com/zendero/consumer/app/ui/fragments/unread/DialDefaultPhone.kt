package com.zendero.consumer.app.ui.fragments.unread

import app.util.PhoneIntents

internal class DialDefaultPhone(
    private val fragment: OrderDetailFragment2
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached when invoked.
        PhoneIntents.dialPhone(fragment.requireActivity())
    }
}
