/*
 * Builds a new ProfileImageMenuDialogFragment, with no arguments, on each invocation.
 */
package com.zendero.consumer.app.ui.fragments.me

object DialogFactory2 : Function0<ProfileImageMenuDialogFragment> {
    override fun invoke(): ProfileImageMenuDialogFragment {
        return ProfileImageMenuDialogFragment()
    }
}
