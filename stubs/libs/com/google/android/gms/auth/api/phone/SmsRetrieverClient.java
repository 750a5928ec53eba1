/*
 * Stand-in for SmsRetrieverClient of play-services-auth-api-phone (see SmsRetriever): starting
 * the retriever succeeds at once.
 */
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
