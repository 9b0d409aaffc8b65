/*
 * Turns each incoming Firebase message that carries a notification payload into a local
 * notification. When the data map holds title, description and ctaText, those three values are
 * copied into extras of an intent for SplashScreen. That intent, with its parent back stack, is
 * wrapped in a pending intent that the notification opens on tap. On Android 8.0 and later the
 * channel whose ID is R.string.not is registered before posting, and the builder posts on that
 * same ID. Nothing is shown unless the notification permission is granted.
 */
package com.blogspot.calvotro.colorpalette.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.blogspot.calvotro.colorpalette.R
import com.blogspot.calvotro.colorpalette.activities.SplashScreen
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessagingService: FirebaseMessagingService() {

    /**
     * Holds this service as the Context passed to the intent, the task stack builder and the
     * notification APIs.
     */
    val service = this

    override fun onMessageReceived(message: RemoteMessage) {
        // check if message contains notification payload
        if (message.notification != null) {

            // Stays null when any of the three data keys is missing, so the notification then has
            // no tap action.
            var pending: PendingIntent? = null

            if(message.data["title"] != null && message.data["description"] != null && message.data["ctaText"] != null) {
                // Create an Intent for the activity you want to start
                val resultIntent = Intent(service, SplashScreen::class.java)

                // Pass the message data on to the activity
                val uploadBundle = Bundle().also {
                    it.putString("title", message.data["title"])
                    it.putString("description", message.data["description"])
                    it.putString("ctaText", message.data["ctaText"])
                }
                resultIntent.putExtras(uploadBundle)
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces
                // its extras with this message's values.
                val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(service).run {
                    // Add the intent, which inflates the back stack
                    addNextIntentWithParentStack(resultIntent)

                    // Get the PendingIntent containing the entire back stack
                    getPendingIntent(0,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                }

                pending = resultPendingIntent
            }

            // Create a NotificationChannel instance with an ID and a name
            // for Android 8.0 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    service?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Creating a channel whose ID already exists updates it instead of adding another,
                // so this can run on every message.
                val channel = NotificationChannel(
                    service.getString(R.string.not),
                    service.getString(R.string.sub_not), NotificationManager.IMPORTANCE_DEFAULT)

                // register the notification channel instance
                notificationManager.createNotificationChannel(channel)
            }

            // If the permission is denied, the message ends here without any notification.
            if (ContextCompat.checkSelfPermission(service, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED) {

                val notificationManager = NotificationManagerCompat.from(service)
                val builderCompat = NotificationCompat.Builder(service, service.getString(R.string.not))
                // default priority
                builderCompat.priority = NotificationCompat.PRIORITY_DEFAULT
                builderCompat.setSmallIcon(R.drawable.colour_black)
                builderCompat.setAutoCancel(true)
                builderCompat.setContentIntent(pending)
                builderCompat.setStyle(NotificationCompat.BigTextStyle())
                // The non-null assertion holds because of the notification check at the top of the
                // method.
                builderCompat.setContentTitle(message.notification!!.title)
                builderCompat.setContentText(message.notification!!.body)

                val notification = builderCompat.build()

                // The fixed ID 1 makes each new notification replace the previous one rather than
                // stacking.
                notificationManager.notify(1, notification)

            }
        }
    }

    // the new registration token is not used
    override fun onNewToken(token: String) {
    }
}
