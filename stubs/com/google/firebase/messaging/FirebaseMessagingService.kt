// Stand-in for FCM's FirebaseMessagingService: a plain Service that turns start Intents into messages.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

/**
 * startService with an Intent (its extras being the message) calls handleIntent, which delivers
 * onMessageReceived; the action "com.google.firebase.messaging.NEW_TOKEN" with extra "token"
 * delivers onNewToken instead.
 */
open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    open fun onDeletedMessages() {}

    open fun handleIntent(intent: Intent) {
        if (intent.action == ACTION_NEW_TOKEN) {
            intent.getStringExtra("token")?.let { onNewToken(it) }
        } else {
            onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) handleIntent(intent)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
