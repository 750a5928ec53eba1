/*
 * Holds a parcelable Type with two cases, invited and showQrcode, nested in an otherwise empty
 * class.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class AReferralInvitedDialogFragment {

    sealed class Type : Parcelable {
        @Parcelize
        object invited : Type()

        @Parcelize
        object showQrcode : Type()
    }
}
