/*
 * Holds one chat record as read from and written to Firestore, with each property bound to a
 * snake_case field name through PropertyName on both its getter and setter. Instances come either
 * from idle, which fills every property with an empty value, or from from, which reads a raw field
 * map and substitutes a default for each missing key. EMPTY keeps one idle instance for shared
 * use.
 */
package com.obrerel.placeandpeople.messaging.data.dto

import com.google.firebase.firestore.PropertyName

/**
 * activeMembers, addressees, startedBy, triger and chatTtl have no default, so every constructor
 * call, including those in idle and from, must pass them explicitly.
 */
data class ChatDTO(
    val chatId: String = "",
    @get:PropertyName("active_members")
    @set:PropertyName("active_members")
    var activeMembers: List<String>,
    @get:PropertyName("addressees")
    @set:PropertyName("addressees")
    var addressees: List<String>,
    @get:PropertyName("last_message_text")
    @set:PropertyName("last_message_text")
    var message: String = "",
    @get:PropertyName("last_message_uid")
    @set:PropertyName("last_message_uid")
    var lastMessageUid: String = "",
    @get:PropertyName("last_message_creator_uid")
    @set:PropertyName("last_message_creator_uid")
    var lastMessageCreatorUid: String = "",
    @get:PropertyName("last_message_type")
    @set:PropertyName("last_message_type")
    var lastMessageType: String = "",
    @get:PropertyName("last_message_at")
    @set:PropertyName("last_message_at")
    var lastMessageAt: Long = 0L,
    @get:PropertyName("receiver_uid")
    @set:PropertyName("receiver_uid")
    var receiverUid: String = "",
    @get:PropertyName("sender_uid")
    @set:PropertyName("sender_uid")
    var senderUid: String = "",
    @get:PropertyName("started_at")
    @set:PropertyName("started_at")
    var startedAt: Long = 0L,
    @get:PropertyName("is_deleting")
    @set:PropertyName("is_deleting")
    var isDeleting: Boolean = false,
    @get:PropertyName("is_typing")
    @set:PropertyName("is_typing")
    var isTyping: Boolean = false,
    @get:PropertyName("started_by")
    @set:PropertyName("started_by")
    var startedBy: String?,
    @get:PropertyName("triger")
    @set:PropertyName("triger")
    var triger: Long,
    @get:PropertyName("is_read_by_sender")
    @set:PropertyName("is_read_by_sender")
    var isReadBySender: Boolean = false,
    @get:PropertyName("is_read_by_receiver")
    @set:PropertyName("is_read_by_receiver")
    var isReadByReceiver: Boolean = false,
    @get:PropertyName("chat_ttl")
    @set:PropertyName("chat_ttl")
    var chatTtl: Long

) {

    companion object {
        /**
         * Created once when the companion is initialised, so every reader gets the same instance,
         * whereas idle returns a new one on each call.
         */
        val EMPTY = idle()
        /**
         * Passes blank, zero or false for each property; startedBy is set to an empty string here,
         * while from leaves it null when its key is absent.
         */
        fun idle() = ChatDTO(
            chatId = "",
            activeMembers = emptyList(),
            addressees = emptyList(),
            message = "",
            lastMessageUid ="",
            lastMessageCreatorUid = "",
            lastMessageType = "",
            lastMessageAt = 0,
            receiverUid = "",
            senderUid = "",
            startedAt = 0,
            isDeleting = false,
            isTyping = false,
            startedBy = "",
            triger = 0,
            chatTtl = 0
        )

        /**
         * chatId is taken from the argument rather than from the map. Each key is checked for null
         * first, and an absent key yields "", 0, false or an empty list; for example, a map
         * without last_message_at gives lastMessageAt 0. Present text fields go through toString,
         * while numbers and flags are cast, so a value stored as another type, such as an Int
         * rather than a Long, throws ClassCastException.
         */
        fun from(
            chatId: String,
            map: Map<String, Any>
        ) = ChatDTO(
            chatId = chatId,
            activeMembers = if(map["active_members"] == null){
                emptyList()
            }else{
                // The cast is unchecked, so element types are not verified here and a non-String
                // element fails only when it is read as a String.
                map["active_members"] as List<String>
            },
            addressees = if( map["addressees"] == null)
                                emptyList()
                            else
                                map["addressees"] as List<String>,
            message = if(map["last_message_text"] == null) "" else map["last_message_text"].toString() ,
            lastMessageUid = if(map["last_message_uid"] == null) "" else map["last_message_uid"].toString(),
            lastMessageCreatorUid = if(map["last_message_creator_uid"] == null) "" else map["last_message_creator_uid"].toString(),
            lastMessageType = if(map["last_message_type"] == null) "" else map["last_message_type"].toString(),
            lastMessageAt = if(map["last_message_at"] == null) 0 else map["last_message_at"] as Long,
            receiverUid = if(map["receiver_uid"] == null) "" else map["receiver_uid"].toString() ,
            senderUid = if(map["sender_uid"] == null) "" else map["sender_uid"].toString() ,
            startedAt = if(map["started_at"] == null) 0 else map["started_at"] as Long,
            isDeleting = if(map["is_deleting"] == null) false else map["is_deleting"] as Boolean,
            isTyping = if(map["is_typing"] == null) false else map["is_typing"]as Boolean ,
            startedBy = if(map["started_by"] == null) null else map["started_by"].toString(),
            triger = if(map["triger"] == null) 0 else  map["triger"] as Long,
            isReadBySender = if(map["is_read_by_sender"] == null) false else map["is_read_by_sender"] as Boolean,
            isReadByReceiver = if(map["is_read_by_receiver"] == null) false else map["is_read_by_receiver"] as Boolean,
            chatTtl = if(map["chat_ttl"] == null) 0 else map["chat_ttl"] as Long
        )

        fun isUserGreeteing(){

        }
    }
}
