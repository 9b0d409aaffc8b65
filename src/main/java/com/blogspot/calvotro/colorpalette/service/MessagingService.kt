package com.blogspot.calvotro.colorpalette.service

import D0.VibrationUtil
import G.j
import G.l_2
import G.q_2
import G.u_2
import H.b_2
import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.blogspot.calvotro.colorpalette.R
import com.blogspot.calvotro.colorpalette.activities.SplashScreen
import com.google.firebase.messaging.FirebaseMessagingService
import e3.t_2

class MessagingService: FirebaseMessagingService() {

    val service = this

    /**
     * Only messages carrying a notification payload produce a notification; data-only messages are
     * ignored here.
     */
    override fun c(message: t_2) {
        // check if message contains notification payload
        if (message.d() != null) {

            var pending: PendingIntent? = null

            // The tap action is attached only when all three data keys are present; otherwise
            // pending stays null and tapping opens nothing.
            if(message.a()["title"] != null && message.a()["description"] != null && message.a()["ctaText"] != null) {
                // Create an Intent for the activity you want to start
                val resultIntent = Intent(service, SplashScreen::class.java)

                // Pass the message data on to the activity
                val uploadBundle = Bundle().also {
                    it.putString("title", message.a()["title"])
                    it.putString("description", message.a()["description"])
                    it.putString("ctaText", message.a()["ctaText"])
                }
                resultIntent.putExtras(uploadBundle)
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each
                // message overwrites the previous extras. FLAG_IMMUTABLE is required from Android
                // 12.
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
                // On Android 8.0 and above, a notification is only shown if its channel is
                // registered before posting.
                val notificationManager =
                    service?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                VibrationUtil.prepareChannel()
                val channel = VibrationUtil.createChannel(
                    service.getString(R.string.not),
                    service.getString(R.string.sub_not))
                VibrationUtil.configureChannel(channel)

                // register the notification channel instance
                notificationManager.createNotificationChannel(channel)
            }

            if (b_2.a(service, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED) {

                val notificationManager = u_2(service)
                val builderCompat = l_2(service, service.getString(R.string.not))
                // default priority
                builderCompat.j = 0
                builderCompat.s.icon = R.drawable.colour_black
                builderCompat.c(true)
                builderCompat.g = pending
                builderCompat.e(j())
                // The non-null assertion holds because the payload was checked at the top.
                builderCompat.e = l_2.b(message.d()!!.a as String?)
                builderCompat.f = l_2.b(message.d()!!.b as String?)

                val notification = builderCompat.a()

                val bundleCompat: Bundle? = notification.extras
                if (bundleCompat != null && bundleCompat.getBoolean("android.support.useSideChannel")) {
                    val task = q_2(service.packageName, notification)
                    // The lock makes sure the shared u_2.f is created once, even when messages
                    // arrive concurrently.
                    synchronized (u_2.e) {
                        if (u_2.f == null) {
                            u_2.f = G.t_2(
                                service.applicationContext
                            )
                        }
                        u_2.f.b.obtainMessage(0, task).sendToTarget()
                    }
                    notificationManager.a.cancel(null, 1)
                } else {
                    // Fixed ID 1 means each new message replaces the previous notification.
                    notificationManager.a.notify(null, 1, notification)
                }

            }
        }
    }

    // the new registration token is not used
    override fun d(token: String) {
    }
}
