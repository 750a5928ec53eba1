/*
 * Stand-in for SmsRetriever of play-services-auth-api-phone. The served one asks Google Play
 * services, which a host without them (Robolectric here) doesn't have, so it always fails.
 * Here it hands out a client whose start succeeds; the app's receiver then waits for the
 * SMS_RETRIEVED_ACTION broadcast, carrying EXTRA_STATUS and EXTRA_SMS_MESSAGE, as before.
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
