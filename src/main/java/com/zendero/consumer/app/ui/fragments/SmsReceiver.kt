/*
 * On a successful SMS Retriever broadcast, finds the last six-digit run in the message text and
 * passes it to the callback stored by setOtpListener; if no callback is set on this registered
 * instance, the code is dropped.
 */
package com.zendero.consumer.app.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SmsReceiver : BroadcastReceiver() {

    private var otpListener: ((String) -> Unit)? = null

    fun setOtpListener(otpListener: (String) -> Unit) {
        this.otpListener = otpListener
    }

    override fun onReceive(context: Context, intent: Intent) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras!!
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status?
            val statusCode: Int? = status?.statusCode
            // A null status or any code other than SUCCESS does nothing.
            when (statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                    val pattern = Pattern.compile("(|^)\\d{6}")
                    var otp = ""
                    val matcher = pattern.matcher(message!!)
                    // Keeps the last match: "code 123456, ref 654321" yields 654321; no match
                    // leaves an empty string, which fails the length check.
                    while (matcher.find()) {
                        otp = matcher.group()
                    }
                    otp = otp.trim()
                    if (otp.length == 6) {
                        otpListener?.invoke(otp)
                    }
                }
            }
        }
    }
}
