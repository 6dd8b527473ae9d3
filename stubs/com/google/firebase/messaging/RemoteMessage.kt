// Stand-in for FCM's RemoteMessage: a data map and an optional notification, read from a Bundle.
package com.google.firebase.messaging

import android.os.Bundle

/**
 * Keys of the bundle are the data, except "from", "google.*", "gcm.*" and "collapse_key";
 * "gcm.notification.title" / "gcm.notification.body" (or "gcm.n.*") make the notification.
 */
class RemoteMessage(private val bundle: Bundle) {

    /**
     * Unlike FCM, which keeps only String values in the data map and also leaves out
     * "message_type", this stub turns any non-null value into text with toString and keeps
     * "message_type" as data.
     */
    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { k -> k != "from" && k != "collapse_key" && !k.startsWith("google.") && !k.startsWith("gcm.") }
            .mapNotNull { k -> bundle.get(k)?.let { k to it.toString() } }
            .toMap()

    val from: String? get() = bundle.getString("from")
    val to: String? get() = bundle.getString("google.to")
    val messageId: String? get() = bundle.getString("google.message_id") ?: bundle.getString("message_id")
    val collapseKey: String? get() = bundle.getString("collapse_key")

    val notification: Notification?
        get() {
            val title = text("title")
            val body = text("body")
            return if (title == null && body == null) null else Notification(title, body)
        }

    private fun text(name: String): String? =
        bundle.getString("gcm.notification.$name") ?: bundle.getString("gcm.n.$name")

    class Notification internal constructor(val title: String?, val body: String?)

    class Builder(to: String) {
        private val bundle = Bundle().apply { putString("google.to", to) }

        fun addData(key: String, value: String?): Builder = apply { bundle.putString(key, value) }
        fun setData(data: Map<String, String>): Builder = apply { data.forEach { (k, v) -> bundle.putString(k, v) } }
        fun clearData(): Builder = apply { bundle.keySet().filter { !it.startsWith("google.") }.forEach { bundle.remove(it) } }
        fun setMessageId(messageId: String): Builder = apply { bundle.putString("google.message_id", messageId) }
        fun setCollapseKey(collapseKey: String?): Builder = apply { bundle.putString("collapse_key", collapseKey) }
        fun build(): RemoteMessage = RemoteMessage(Bundle(bundle))
    }
}
