/*
 * Stand-in for DropInRequest of Braintree drop-in (billing, not rebuilt here): the options a
 * drop-in launch is asked for. The stand-in shows no sheet, so it only keeps them.
 */
package com.braintreepayments.api;

public class DropInRequest {

    private final boolean collectDeviceData;
    private GooglePayRequest googlePayRequest;
    private boolean googlePayDisabled;
    private boolean maskCardNumber;
    private boolean maskSecurityCode;
    private boolean payPalDisabled;
    private boolean vaultManagerEnabled;
    private boolean venmoDisabled;

    public DropInRequest(boolean collectDeviceData) {
        this.collectDeviceData = collectDeviceData;
    }

    public void setGooglePayRequest(GooglePayRequest googlePayRequest) {
        this.googlePayRequest = googlePayRequest;
    }

    public void setGooglePayDisabled(boolean googlePayDisabled) {
        this.googlePayDisabled = googlePayDisabled;
    }

    public void setMaskCardNumber(boolean maskCardNumber) {
        this.maskCardNumber = maskCardNumber;
    }

    public void setMaskSecurityCode(boolean maskSecurityCode) {
        this.maskSecurityCode = maskSecurityCode;
    }

    public void setPayPalDisabled(boolean payPalDisabled) {
        this.payPalDisabled = payPalDisabled;
    }

    public void setVaultManagerEnabled(boolean vaultManagerEnabled) {
        this.vaultManagerEnabled = vaultManagerEnabled;
    }

    public void setVenmoDisabled(boolean venmoDisabled) {
        this.venmoDisabled = venmoDisabled;
    }
}
