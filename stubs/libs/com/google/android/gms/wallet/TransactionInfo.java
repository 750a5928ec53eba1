/*
 * Stand-in for TransactionInfo of play-services-wallet (Google Pay), which no registry here
 * serves: the price of a Google Pay payment (currency, total, and how final the total is).
 */
package com.google.android.gms.wallet;

public final class TransactionInfo {

    private String currencyCode;
    private String totalPrice;
    private int totalPriceStatus;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final TransactionInfo info = new TransactionInfo();

        private Builder() {
        }

        public Builder setCurrencyCode(String currencyCode) {
            info.currencyCode = currencyCode;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            info.totalPrice = totalPrice;
            return this;
        }

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            info.totalPriceStatus = totalPriceStatus;
            return this;
        }

        public TransactionInfo build() {
            return info;
        }
    }
}
