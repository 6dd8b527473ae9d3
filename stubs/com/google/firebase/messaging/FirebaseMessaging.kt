// Stand-in for FCM's FirebaseMessaging: a stable generated token per install, topics kept in memory.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    @Volatile
    private var currentToken: String? = null
    private val topics = java.util.Collections.synchronizedSet(LinkedHashSet<String>())

    var isAutoInitEnabled: Boolean = true

    /** The same string until deleteToken(); then a new one is made. */
    val token: Task<String>
        get() = Tasks.forResult(synchronized(this) { currentToken ?: newToken().also { currentToken = it } })

    fun deleteToken(): Task<Void> {
        synchronized(this) { currentToken = null }
        return Tasks.forResult<Void>(null)
    }

    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult<Void>(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        topics.remove(topic)
        return Tasks.forResult<Void>(null)
    }

    private fun newToken() = "standin-fcm:" + UUID.randomUUID().toString().replace("-", "")

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance

        /** Test hook: the topics subscribed to. */
        @JvmStatic
        fun subscribedTopics(): Set<String> = synchronized(instance.topics) { instance.topics.toSet() }
    }
}
