/*
 * Broadcast receiver that reads incoming SMS messages and passes each message body to onSms when
 * its sender matches an entry in the sms_sender string array. Each protocol data unit in the
 * intent is decoded using the intent's format extra. The sender comparison ignores surrounding
 * whitespace and letter case.
 */
package com.zendero.consumer.app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.SmsMessage
import com.zendero.consumer.app.R

class SmsListener(private val onSms: (String) -> Unit = {}) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Ensure it's the correct intent
        if (intent.action != "android.provider.Telephony.SMS_RECEIVED") return

        // Get SMS messages
        val bundle = intent.extras ?: return
        val pdus = bundle.get("pdus") as Array<Any>? ?: return // known as protocol data unit

        // Loop through and read messages
        for (pdu in pdus) {
            val smsMessage = createSmsMessage(pdu, bundle)
            val phoneNumbers = context.resources.getStringArray(R.array.sms_sender)
            for (number in phoneNumbers) {
                // A sender listed twice in the array triggers onSms twice for the same message.
                if (smsMessage.displayOriginatingAddress.trim().lowercase() == number.trim().lowercase()) {
                    onSms(smsMessage.displayMessageBody)
                }
            }
        }
    }

    private fun createSmsMessage(pdu: Any, bundle: Bundle): SmsMessage {
        return SmsMessage.createFromPdu(pdu as ByteArray, bundle.getString("format"))!!
    }
}
