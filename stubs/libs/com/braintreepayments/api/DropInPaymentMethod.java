/*
 * Stand-in for DropInPaymentMethod of Braintree drop-in (billing, not rebuilt here): the kind
 * of payment method a drop-in result holds, with the icon shown for it (a plain placeholder of
 * the stand-in's own, see res/values/zz_stubs.xml).
 */
package com.braintreepayments.api;

import androidx.annotation.DrawableRes;

import com.zendero.consumer.app.R;

public enum DropInPaymentMethod {
    CARD(R.drawable.stub_payment_card),
    GOOGLE_PAY(R.drawable.stub_payment_google_pay);

    private final int drawable;

    DropInPaymentMethod(@DrawableRes int drawable) {
        this.drawable = drawable;
    }

    @DrawableRes
    public int getDrawable() {
        return drawable;
    }
}
