// Stand-in for the app's chat host and the backend's support-chat endpoints: messages, chat
// deletion, the support read times and removal, support alerts marked read, on the Firestore stand-in; and the
// seeded chats, support messages and support alerts put in Firestore as the real servers keep them.
package stubserver

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.gson.JsonObject
import java.time.Instant
import java.util.Date

internal fun StubServer.chatRoutes() {
    route("/chat/v1/message") { body ->
        val sender = caller() ?: return@route failure("UNAUTHORIZED", "no valid id token")
        val receiver = body.get("to").asString
        if (findUser(receiver) == null) return@route failure("USER_NOT_FOUND", "no user $receiver")
        ok(sendMessage(sender, receiver, body.get("uid").asString, body.get("message_text").asString))
    }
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
        markRead("support_user_chat", body.get("message_uid").asString, body.get("user_uid").asString, "MESSAGE_NOT_FOUND")
    }
    route("/api/v1/users/readCommonSupportAlert") { body ->
        setUserTime(body.get("user_uid").asString, "alert_time", body.get("alert_time").asString)
    }
    route("/api/v1/users/readSupportAlert") { body ->
        markRead("support_user_alert", body.get("alert_uid").asString, body.get("user_uid").asString, "ALERT_NOT_FOUND")
    }
}

/**
 * Stores the message in chat_messages and makes it the chat's last message; a first message opens
 * the chat (id: sender then receiver uid) with only the sender taking part until the other writes.
 * Answers the stored message.
 */
private fun sendMessage(sender: String, receiver: String, uid: String, text: String): Map<String, Any> {
    val firestore = FirebaseFirestore.getInstance()
    val now = System.currentTimeMillis()
    val existing = firestore.collection("chats").whereArrayContains("addressees", sender).get().result.documents
        .firstOrNull { (it.get("addressees") as List<*>).contains(receiver) }
    val chat = existing?.reference ?: firestore.collection("chats").document(sender + receiver)
    val fromSender = (existing?.getString("sender_uid") ?: sender) == sender
    val members = ((existing?.get("active_members") as List<*>?).orEmpty() + sender).distinct()
    val fields = mutableMapOf<String, Any>(
        "active_members" to members,
        "last_message_text" to text,
        "last_message_uid" to uid,
        "last_message_creator_uid" to sender,
        "last_message_type" to "user_message",
        "last_message_at" to now,
        "is_read_by_sender" to fromSender,
        "is_read_by_receiver" to !fromSender
    )
    if (existing == null) fields += mapOf(
        "addressees" to listOf(sender, receiver), "sender_uid" to sender, "receiver_uid" to receiver,
        "started_by" to sender, "started_at" to now, "is_typing" to false, "is_deleting" to false,
        "triger" to 0L, "chat_ttl" to CHAT_TTL
    )
    chat.set(fields, SetOptions.merge())
    val message = mapOf(
        "uid" to uid, "chat_id" to chat.id, "sender_uid" to sender, "receiver_uid" to receiver,
        "message_text" to text, "ts" to now, "message_type" to "user_message"
    )
    firestore.collection("chat_messages").document(uid).set(message)
    return mapOf("uid" to uid, "chatId" to chat.id, "message" to text, "receiverUid" to receiver, "senderUid" to sender, "ts" to now)
}

/** Sets is_read on a support message or alert in [collection] to the user [userUid]; another's is [notFound]. */
private fun StubServer.markRead(collection: String, uid: String, userUid: String, notFound: String): Any {
    val document = FirebaseFirestore.getInstance().collection(collection).document(uid)
    if (document.get().result.getString("receiver_uid") != userUid) return failure(notFound, "no such $collection document to this user")
    document.update("is_read", true)
    return ok()
}

/** Sets one of the user's times (an ISO date or instant) and rewrites its documents. */
private fun StubServer.setUserTime(uid: String, key: String, time: String): Any {
    val user = findUser(uid) ?: return failure("USER_NOT_FOUND", "no user $uid")
    synchronized(user) { user.addProperty(key, time) }
    writeUserDocuments(user, listOf(key))
    return ok()
}

/**
 * The seeded chats (with their messages), support messages and support alerts, written to Firestore: chat
 * times stay epoch milliseconds, as the chat readers take them; a support message's or alert's created_at
 * becomes a Timestamp, and one with no receiver goes to every user.
 */
fun StubServer.seedChats() {
    val firestore = FirebaseFirestore.getInstance()
    records("chats").forEach { chat ->
        firestore.collection("chats").document(chat.get("id").asString).set(plain(chat, "id"))
    }
    records("chat_messages").forEach { message ->
        firestore.collection("chat_messages").document(message.get("uid").asString).set(plain(message))
    }
    listOf(
        "support_messages" to ("support_common_chat" to "support_user_chat"),
        "support_alerts" to ("support_common_alert" to "support_user_alert")
    ).forEach { (name, collections) ->
        records(name).forEach { message ->
            val common = !message.has("receiver_uid")
            val fields = plain(message, "uid") + ("created_at" to Timestamp(Date.from(Instant.parse(message.get("created_at").asString))))
            firestore.collection(if (common) collections.first else collections.second).document(message.get("uid").asString).set(fields)
        }
    }
}

private fun plain(record: JsonObject, vararg leaveOut: String): Map<String, Any?> =
    record.entrySet().filter { it.key !in leaveOut }.associate { (key, value) -> key to toFirestore("", value) }
