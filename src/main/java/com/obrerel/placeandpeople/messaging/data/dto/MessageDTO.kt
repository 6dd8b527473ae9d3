/*
 * Holds one chat message and maps each Kotlin property to its snake_case Firestore field, so
 * Firestore can read and write it directly. The from function builds one from a raw field map
 * instead.
 */
package com.obrerel.placeandpeople.messaging.data.dto

import com.google.firebase.firestore.PropertyName

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that
 * Firestore object mapping requires.
 */
class MessageDTO(
    @get:PropertyName("uid")
    @set:PropertyName("uid")
    var uid: String = "",
    @get:PropertyName("chat_id")
    @set:PropertyName("chat_id")
    var chatId: String = "",
    @get:PropertyName("message_text")
    @set:PropertyName("message_text")
    var message: String = "",
    @get:PropertyName("receiver_uid")
    @set:PropertyName("receiver_uid")
    var receiverUid: String = "",
    @get:PropertyName("sender_uid")
    @set:PropertyName("sender_uid")
    var senderUid: String = "",
    @get:PropertyName("ts")
    @set:PropertyName("ts")
    var ts: Long = 0L,
    @get:PropertyName("message_type")
    @set:PropertyName("message_type")
    var messageType: String = "",

    ) {
    companion object {
        /**
         * A missing string field becomes the text "null" through toString, while a missing or
         * non-Long ts throws.
         */
        fun from(chatId: String, map: Map<String, Any>): MessageDTO {
            return MessageDTO(
                map["uid"].toString(),
                map["chat_id"].toString(),
                map["message_text"].toString(),
                map["receiver_uid"].toString(),
                map["sender_uid"].toString(),
                map["ts"] as Long,
                map["message_type"] as String
            )
        }
    }
}
