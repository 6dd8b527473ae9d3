/*
 * Receives push messages and turns them into system notifications, unless the application's
 * suspendPush flag is set, in which case the message is dropped. A message with a data payload is
 * posted only if it has a "uid" key, and tapping it opens MainActivity with chat extras; a message
 * without data uses its notification payload and opens MainActivity plainly. handleIntent repacks
 * any intent that has extras into a RemoteMessage built from those extras, so such pushes reach
 * onMessageReceived as data messages. Both paths end in initNotification, which sets up the shared
 * channel and picks the notification ID.
 */
package com.obrerel.placeandpeople.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obrerel.placeandpeople.Const
import com.obrerel.placeandpeople.MainActivity
import com.obrerel.placeandpeople.R
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Used both on the builder and on the channel; Android reads it as alternating off/on
         * durations, so this waits 1 s, vibrates 1 s, then pauses 1 s.
         */
        private val vibrationPattern = longArrayOf(1_000, 1_000, 1_000)
        private const val TAG = "MyFirebaseMsgService"
    }

    private var unreadChatsDisposable: Disposable? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Timber.d("onMessageReceived: ${remoteMessage.data["entity"]}")
        Timber.d("onMessageReceived: ${remoteMessage.data["type"]}")

        // The cast requires the application class to implement SuspendPush, or this throws
        // ClassCastException; suspended messages are not queued for later.
        if ((application as SuspendPush).suspendPush) {
            Timber.i("push suspended, skipping the message")
            return
        }
        processMessage(remoteMessage)
    }

    override fun onDestroy() {
        unreadChatsDisposable?.dispose()
        super.onDestroy()
    }

    private fun processMessage(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) resolveMessage(remoteMessage)
        else sendNotification(remoteMessage)
    }

    private fun resolveMessage(remoteMessage: RemoteMessage) {
        remoteMessage.apply {
            // A data message without a "uid" key produces no notification and no log.
            data["uid"]?.let {
                val pendingIntent = getPendingIntent(it)
                initNotification(
                    remoteMessage.notification?.title,
                    remoteMessage.notification?.body,
                    it,
                    pendingIntent
                )
            }
        }
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every chat notification share one
     * PendingIntent identity, because extras do not count toward that identity; each call replaces
     * the stored uid extra.
     */
    private fun getPendingIntent(uid: String): PendingIntent {
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.putExtra("open_chat", true)
        intent.putExtra(Const.KEY_INTERLOCUTOR_UID, uid)
        return PendingIntent.getActivity(
            applicationContext, 0 /* Request code */, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Bypasses the library's own parsing whenever extras exist, so every extra, including any
     * notification keys, becomes a data entry.
     */
    override fun handleIntent(intent: Intent) {
        try {
            if (intent.extras != null) {
                val builder = RemoteMessage.Builder("MyFirebaseMessagingService")
                // Each value goes through toString, so a null extra arrives as the string "null".
                for (key in intent.extras!!.keySet()) builder.addData(
                    key,
                    intent.extras!![key].toString()
                )
                onMessageReceived(builder.build())
            } else {
                super.handleIntent(intent)
            }
        } catch (e: Exception) {
            // Any failure while repacking falls back to the library's default handling of the raw
            // intent.
            super.handleIntent(intent)
        }
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let { notification ->
            Timber.d("RemoteMessage ${notification.body}")

            val intent = Intent(this, MainActivity::class.java)
            // Needed because the activity is started from a service context rather than from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // A request code of its own, so that it is not the chat notifications' PendingIntent
            // (request code 0) with their chat extras.
            val pendingIntent = PendingIntent.getActivity(
                this,
                1 /* Request code */,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            initNotification(notification.title, notification.body, null, pendingIntent)
        }
    }

    private fun initNotification(
        title: String?,
        body: String?,
        uid: String?,
        pendingIntent: PendingIntent,
    ) {
        // Both paths post to the same channel id, taken from resources.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.small_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setVibrate(vibrationPattern)
            .setNumber(1)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle())

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose id already exists does not reset the user's settings for it, so
        // calling this on every message is harmless.
        if (notificationManager.areNotificationsEnabled()) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.vibrationPattern = vibrationPattern
            channel.enableVibration(true)
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
            // The ID decides which notifications replace each other: all messages with the same
            // uid collapse into one, otherwise identical text does; e.g. title null and body "Hi"
            // hash the string "null Hi".
            val hashCode: Int = if (uid != null) {
                uid.hashCode()
            } else {
                "${title} $body".hashCode()
            }
            notificationManager.notify(
                hashCode,
                notificationBuilder.build()
            )
        } else Timber.w("Notifications disabled")
    }
}
