/*
 * Wraps SmsRetriever.getClient behind a static call so Java and Kotlin callers both get a client
 * tied to the activity they pass.
 */
package app.sms

import android.app.Activity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient

/**
 * Hands out the SMS retriever client that the OTP requests start before they are sent.
 */
object SmsRetrieverProvider {
    @JvmStatic
    fun getClient(activity: Activity): SmsRetrieverClient = SmsRetriever.getClient(activity)
}
