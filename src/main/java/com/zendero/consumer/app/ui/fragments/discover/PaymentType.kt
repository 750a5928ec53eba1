/*
 * A closed set of three payment choices, each a stateless Parcelable singleton, so they can go
 * into Bundles and be matched exhaustively in when.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.os.Parcelable
import annotations.TypeMarker
import kotlinx.parcelize.Parcelize

sealed class PaymentType : Parcelable {


    @TypeMarker
    @Parcelize
    object DinCash : PaymentType()

    @Parcelize
    @TypeMarker
    object CARD : PaymentType()

    @TypeMarker
    @Parcelize
    object NONE : PaymentType()

}
