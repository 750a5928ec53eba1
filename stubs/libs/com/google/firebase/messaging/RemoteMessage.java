/*
 * Stand-in for RemoteMessage of firebase-messaging (see FirebaseMessagingService): a push
 * message, whose data are the string extras it was delivered with.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            // Every string extra is kept, while the library leaves its reserved keys, such as
            // from, out of the data.
            if (value != null) {
                data.put(key, value);
            }
        }
        return data;
    }
}
