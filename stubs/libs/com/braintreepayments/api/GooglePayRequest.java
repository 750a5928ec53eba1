/*
 * Stand-in for GooglePayRequest of Braintree drop-in (billing, not rebuilt here): what a Google
 * Pay payment asks for (price, accepted cards, which contact details and addresses). The
 * stand-in shows no Google Pay sheet, so it only keeps them.
 */
package com.braintreepayments.api;

import com.google.android.gms.wallet.ShippingAddressRequirements;
import com.google.android.gms.wallet.TransactionInfo;

public class GooglePayRequest {

    private TransactionInfo transactionInfo;
    private ShippingAddressRequirements shippingAddressRequirements;
    private boolean allowPrepaidCards;
    private int billingAddressFormat;
    private boolean billingAddressRequired;
    private boolean emailRequired;
    private boolean phoneNumberRequired;
    private boolean shippingAddressRequired;

    public void setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public void setShippingAddressRequirements(ShippingAddressRequirements requirements) {
        this.shippingAddressRequirements = requirements;
    }

    public void setAllowPrepaidCards(boolean allowPrepaidCards) {
        this.allowPrepaidCards = allowPrepaidCards;
    }

    public void setBillingAddressFormat(int billingAddressFormat) {
        this.billingAddressFormat = billingAddressFormat;
    }

    public void setBillingAddressRequired(boolean billingAddressRequired) {
        this.billingAddressRequired = billingAddressRequired;
    }

    public void setEmailRequired(boolean emailRequired) {
        this.emailRequired = emailRequired;
    }

    public void setPhoneNumberRequired(boolean phoneNumberRequired) {
        this.phoneNumberRequired = phoneNumberRequired;
    }

    public void setShippingAddressRequired(boolean shippingAddressRequired) {
        this.shippingAddressRequired = shippingAddressRequired;
    }
}
