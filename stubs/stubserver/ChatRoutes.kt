// Stand-in for the app's chat host and the backend's support-chat endpoints: chat deletion, the
// support read times and removal, on the Firestore stand-in; and the seeded chats and support
// messages put in Firestore as the real servers keep them.
package stubserver

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonObject
import java.time.Instant
import java.util.Date

internal fun StubServer.chatRoutes() {
    route("/chat/v1/delete_chat") { body ->
        val sender = body.get("sender").asString
        val receiver = body.get("receiver").asString
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("chats").whereArrayContains("addressees", sender).get().result.documents
            .filter { (it.get("addressees") as List<*>).contains(receiver) }
            .forEach { chat ->
                firestore.collection("chat_messages").whereEqualTo("chat_id", chat.id).get().result.documents
                    .forEach { it.reference.delete() }
                chat.reference.delete()
            }
        ok()
    }
    route("/api/v1/users/supportChatRmTime") { body ->
        setUserTime(body.get("user_uid").asString, "rm_support_time", Instant.now().toString())
    }
    route("/api/v1/users/readCommonSupportMessage") { body ->
        setUserTime(body.get("user_uid").asString, "message_time", body.get("message_time").asString)
    }
    route("/api/v1/users/readSupportMessage") { body ->
        val message = FirebaseFirestore.getInstance().collection("support_user_chat").document(body.get("message_uid").asString)
        if (message.get().result.getString("receiver_uid") != body.get("user_uid").asString)
            return@route failure("MESSAGE_NOT_FOUND", "no such message to this user")
        message.update("is_read", true)
        ok()
    }
}

/** Sets one of the user's times (an ISO date or instant) and rewrites its documents. */
private fun StubServer.setUserTime(uid: String, key: String, time: String): Any {
    val user = findUser(uid) ?: return failure("USER_NOT_FOUND", "no user $uid")
    synchronized(user) { user.addProperty(key, time) }
    writeUserDocuments(user)
    return ok()
}

/**
 * The seeded chats (with their messages) and support messages, written to Firestore: chat times
 * stay epoch milliseconds, as the chat readers take them; a support message's created_at becomes a
 * Timestamp, and one with no receiver goes to every user.
 */
fun StubServer.seedChats() {
    val firestore = FirebaseFirestore.getInstance()
    records("chats").forEach { chat ->
        firestore.collection("chats").document(chat.get("id").asString).set(plain(chat, "id"))
    }
    records("chat_messages").forEach { message ->
        firestore.collection("chat_messages").document(message.get("uid").asString).set(plain(message))
    }
    records("support_messages").forEach { message ->
        val common = !message.has("receiver_uid")
        val fields = plain(message, "uid") + ("created_at" to Timestamp(Date.from(Instant.parse(message.get("created_at").asString))))
        firestore.collection(if (common) "support_common_chat" else "support_user_chat").document(message.get("uid").asString).set(fields)
    }
}

private fun plain(record: JsonObject, vararg leaveOut: String): Map<String, Any?> =
    record.entrySet().filter { it.key !in leaveOut }.associate { (key, value) -> key to toFirestore("", value) }
