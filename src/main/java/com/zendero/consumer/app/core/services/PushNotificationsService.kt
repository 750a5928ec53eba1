/*
 * Receives push messages from Firebase Cloud Messaging and passes each one on in one of two ways.
 * When this app's process is in the foreground, PushIntentFactory turns the data into an Intent
 * that is sent as a local in-process broadcast. Otherwise a system notification is posted on a
 * high-importance channel. In both cases updateBadge then posts a separate low-importance
 * notification with a fixed id, or cancels it, based on the "badge" field. That notification
 * carries the pending order count. The helpers live in the companion object, so they need only a
 * Context and the message map.
 */
package com.zendero.consumer.app.core.services

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.activities.SplashScreenActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent

/**
 * Firebase calls onMessageReceived for each incoming message. The helpers below are in the
 * companion so they can be called with any Context, not only this service's.
 */
class PushNotificationsService : FirebaseMessagingService(), KoinComponent {

    companion object NotificationHelper {

        /**
         * One shared factory with no state serves every message the service receives.
         */
        private val pushIntentFactory = PushIntentFactory()

        /**
         * PushIntentFactory sends these values as the SHOW_ASSIGN_PAGE extra to tell the receiver
         * which screen to open.
         */
        enum class AssignPage {
            EMAIL_VERIFIED, ORDER_STATUS, ORDER_LIST, PICK_UP_TIME, ORDER_EXTENSION, LOGOUT
        }

        fun showNotification(context: Context, messageData: Map<String, String>) {
            // Both title and message must be present. A message missing either one posts nothing
            // here, though onMessageReceived still calls updateBadge afterwards.
            if (messageData["title"] === null
                || messageData["message"] === null) {
                return
            }

            val intent = Intent(context, SplashScreenActivity::class.java)
            var pendingIntent: PendingIntent

            try {
                // Request code 0 means every notification shares and updates one PendingIntent to
                // the splash screen. On newer Android versions, a PendingIntent without a
                // mutability flag throws, so the catch retries with FLAG_IMMUTABLE.
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            } catch (e: Exception) {
                e.printStackTrace()
                pendingIntent = PendingIntent.getActivity(context, 0, intent, 0 or PendingIntent.FLAG_IMMUTABLE)
            }

            val title = messageData["title"] ?: context.getString(R.string.notification_title)
            val message = messageData["message"] ?: ""

            // This uses a different channel id from the one the badge notification uses in
            // updateBadge, so each can have its own importance.
            val channelId = context.getString(R.string.default_notification_channel_id2)

            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder =
                    NotificationCompat.Builder(context, channelId)
                            .setSmallIcon(R.mipmap.ic_tray_icon)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pendingIntent)
                            .setTicker("$title: $message")
                            .setStyle(NotificationCompat.BigTextStyle().bigText(message))

            notificationBuilder.setColor(ContextCompat.getColor(context, android.R.color.transparent))

            val androidVersion = Build.VERSION.SDK_INT
            // From API 26 on, a notification shows only on an existing channel, so the channel is
            // created before notify.
            if (androidVersion >= 26) {
                val audioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()

                // The pattern is {delay, on}: wait 1000 ms, then vibrate for 1000 ms.
                notificationBuilder.setVibrate(longArrayOf(1000, 1000))

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channelName = context.getString(R.string.notification_channel)
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel(channelId, channelName, importance)

                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.vibrationPattern = longArrayOf(1000, 1000)
                notificationChannel.setSound(soundUri, audioAttributes)

                // Creating a channel whose id already exists keeps the sound, vibration and
                // importance it already has, so repeating this on every message changes only the
                // name.
                notificationManager.createNotificationChannel(notificationChannel)
            } else {
                notificationBuilder.setVibrate(longArrayOf(1000, 1000))
            }

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val restaurantId = messageData["order_restaurant_id"]

            var orderNumber = 0
            if (messageData["order_number"] !== null) {
                // parseInt throws NumberFormatException when order_number is not a whole number,
                // and nothing is posted in that case.
                orderNumber = Integer.parseInt(messageData["order_number"])
            }

            // The notification id combines the order number with the last 9 digits of the restaurant id
            var orderRestaurantId = 0
            if (restaurantId !== null) {
                // This needs a restaurant id of at least nine characters, all digits. For example,
                // "1234567890123" keeps "567890123". With order number 42, the notification id is
                // 567890123 + 42 = 567890165.
                orderRestaurantId = Integer.parseInt(restaurantId.substring(restaurantId.length - 9, restaurantId.length))
            }

            // Messages for the same order and restaurant produce the same id, so a later one
            // replaces the earlier notification instead of stacking up beside it.
            notificationManager.notify(orderNumber + orderRestaurantId, notificationBuilder.build())
        }

        /**
         * Keeps a single count notification in line with the "badge" field, which it expects to be
         * a whole number.
         */
        fun updateBadge(context: Context, messageData: Map<String, String>) {
            // A missing badge, "0" or a negative value all give false. A badge that is not a
            // number makes parseInt throw.
            val hasBadge = if (messageData["badge"] !== null) Integer.parseInt(messageData["badge"]) > 0 else false

            if (hasBadge.not()) {
                val managerCompat = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // This id matches the one used by notify at the end of this method, so a zero or
                // missing badge removes the earlier count notification.
                managerCompat.cancel(2020_01_01)
                return
            }

            val intent = Intent(context, SplashScreenActivity::class.java)
            var pendingIntent: PendingIntent

            pendingIntent = try {
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            } catch (e: Exception) {
                PendingIntent.getActivity(context, 0, intent, 0 or PendingIntent.FLAG_IMMUTABLE)
            }

            val channelId = context.getString(R.string.default_notification_channel_id)
            val notificationBuilder = NotificationCompat
                    .Builder(context, channelId)
                    .setSmallIcon(R.mipmap.ic_tray_icon)
                    .setContentTitle("ExampleEats")
                    .setAutoCancel(false)
                    .setContentIntent(pendingIntent)
                    .setStyle(NotificationCompat.BigTextStyle().bigText("orders : ${messageData["badge"] ?: error("0")}"))

            notificationBuilder.setNumber(if (messageData["badge"] !== null) Integer.parseInt(messageData["badge"]) else 1)
            // Later updates to the count replace this notification without sounding or vibrating
            // again.
            notificationBuilder.setOnlyAlertOnce(true)
            notificationBuilder.setColor(ContextCompat.getColor(context, android.R.color.transparent))

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // IMPORTANCE_LOW puts the channel in the shade without a heads-up popup or sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = context.getString(R.string.notification_channel)
                val notificationImportance = NotificationManager.IMPORTANCE_LOW
                val notificationChannel = NotificationChannel(channelId, channelName, notificationImportance)

                // hasBadge is always true at this point, because the false case returned early, so
                // the channel allows a launcher badge.
                notificationChannel.setShowBadge(hasBadge)
                notificationManager.createNotificationChannel(notificationChannel)
            }

            notificationManager.notify(2020_01_01, notificationBuilder.build())
        }
    }

    /**
     * Returns false when the system returns no process list.
     */
    private fun isAppInForeground(context: Context) : Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcessInfos = activityManager.runningAppProcesses ?: return false

        appProcessInfos.forEach {
            // The process must be at foreground importance, and its name must equal the package
            // name, which is the app's main process.
            if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == packageName) {
                return true
            }
        }

        return false
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val messageData: Map<String, String> = remoteMessage.data

        Log.d(PushNotificationsService::class.simpleName, "Message data payload: " + remoteMessage.data)

        // In the foreground, no system notification is shown. The screens get the broadcast intent
        // instead and refresh themselves.
        if (isAppInForeground(this@PushNotificationsService)) {
            val homePageIntent = pushIntentFactory.buildIntent(messageData)
            LocalBroadcastManager.getInstance(this@PushNotificationsService).sendBroadcast(homePageIntent)
        } else {
            NotificationHelper.showNotification(this@PushNotificationsService, messageData)
        }

        // This runs in both cases, so the count notification stays current even while the app is
        // open.
        NotificationHelper.updateBadge(this@PushNotificationsService, messageData)

    }

}
