/*
 * Turns the data map of a push message into an Intent that is broadcast inside the app, choosing
 * the extras by the message's "type" value. Each branch that matches sets the same action,
 * PUSH_NOTIFICATION_BROADCAST_ACTION, and differs only in which refresh flags, page choices and
 * ids it attaches. The receiver therefore tells cases apart by the extras, not by the action. A
 * new Intent is built on each call and no state is kept between calls, so results depend only on
 * the map passed in.
 */
package com.zendero.consumer.app.core.services

import android.content.Intent

/**
 * Holds no fields, so one instance can build intents for any number of messages.
 */
class PushIntentFactory {
    /**
     * The branches are tried from top to bottom and the first match wins. A map whose type matches
     * no branch and that has no order_id gets back a bare Intent with no action and no extras.
     */
    fun buildIntent(data: Map<String, String>): Intent {
        val intent = Intent()

        when {
            // Collected, collected-without-pickup-code and no-show messages are all treated as a
            // collection. order_id is copied as given, so the extra holds null when the key is
            // absent.
            data["type"] == "customer_order_collected"
                    || data["type"] == "customer_order_collected_no_pickup_code"
                    || data["type"] == "customer_order_no_show" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("REFRESH_ORDER_LIST", true)
                intent.putExtra("ON_ORDER_COLLECT", true)
                intent.putExtra("COLLECT_ORDER_NUMBER", data["order_id"])
            }
            data["type"] == "customer_order_pending"
                    || data["type"] == "customer_order_processing_complete" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                // The AssignPage value goes in as a Serializable extra, since enums are
                // Serializable, so a receiver has to read it back with getSerializableExtra.
                intent.putExtra("SHOW_ASSIGN_PAGE", PushNotificationsService.NotificationHelper.AssignPage.ORDER_LIST)
                intent.putExtra("REFRESH_ORDER_LIST", true)
            }
            data["type"] == "customer_order_ready" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("SHOW_ASSIGN_PAGE", PushNotificationsService.NotificationHelper.AssignPage.ORDER_STATUS)
                // This is the only branch that passes the order id under showOrderIDEXTRA, next to
                // the ORDER_STATUS page.
                intent.putExtra("showOrderIDEXTRA", data["order_id"])
                intent.putExtra("REFRESH_ORDER_LIST", true)
            }
            data["type"] == "customer_order_accepted"
                    || data["type"] == "customer_order_extension_manual_added"
                    || data["type"] == "customer_order_extension_buffer_loaded" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("REFRESH_ORDER_LIST", true)
            }
            data["type"] == "customer_order_pickup_reminder" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("SHOW_ASSIGN_PAGE", PushNotificationsService.NotificationHelper.AssignPage.PICK_UP_TIME)
                // Calling toString() on a missing key gives the text "null" rather than a null
                // extra, so the receiver always gets a String for both of these extras.
                intent.putExtra("RESTAURANT_NAME", data["order_restaurant_name"].toString())
                intent.putExtra("ORDER_NUMBER", data["order_number"].toString())
            }
            data["type"] == "customer_order_extension_auto_requested" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("REFRESH_ORDER_LIST", true)
                intent.putExtra("SHOW_UNREAD_ORDER", true)
            }
            data["type"] == "customer_order_unfulfilled" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("SHOW_UNREAD_ORDER", true)
                intent.putExtra("REFRESH_ORDER_LIST", true)
            }
            data["type"] == "customer_login_new_device" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("SHOW_ASSIGN_PAGE", PushNotificationsService.NotificationHelper.AssignPage.LOGOUT)
            }
            data["type"] == "customer_order_aborted"
                    || data["type"] == "customer_order_cant_fulfill_accepted"
                    || data["type"] == "customer_order_auto_rejected"
                    || data["type"] == "customer_order_rejected" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("REFRESH_ORDER_LIST", true)
                intent.putExtra("SHOW_UNREAD_ORDER", true)
            }
            data["type"] == "customer_complete_profile_reminder" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                // days_left is passed on as text and is not parsed. A missing key arrives as
                // "null".
                intent.putExtra("SHOW_DAY_7", data["days_left"].toString())
            }
            data["type"] == "customer_order_cwopc_prompt" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("SHOW_UNREAD_ORDER", true)
            }
            data["type"] == "customer_zero_transaction_fee_return" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("REFRESH_ZERO_FEE_TRANSACTION", true)
            }
            data["type"] == "referrer_referral_redeemed"
                    || data["type"] == "process_referral_reward_notification"
                    || data["type"] == "referrer_referral_complete_profile"
                    || data["type"] == "referrer_referral_complete_first_order" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("REFRESH_REFERRAL", true)
            }
            // This check sits above the last three type checks, so any message that carries an
            // order_id is handled here. For example, a referrer_referral_reward message with an
            // order_id only gets REFRESH_ORDER. The three branches below apply only when order_id
            // is absent.
            data["order_id"] != null -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("REFRESH_ORDER", true)
                intent.putExtra("REFRESH_ORDER_ID", data["order_id"])
            }
            data["type"] == "referrer_referral_reward" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("REFRESH_REFERRAL", true)
                intent.putExtra("REFERRAL_REMINDER", true)
            }
            data["type"] == "customer_referral_reminder" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("REFERRAL_REMINDER", true)
            }
            data["type"] == "customer_reward_dinncash" -> {
                intent.action = "PUSH_NOTIFICATION_BROADCAST_ACTION"
                intent.putExtra("SHOW_5_DINNCASH", true)
            }
        }

        return intent
    }
}
