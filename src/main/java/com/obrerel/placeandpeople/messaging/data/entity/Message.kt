/*
 * Message holds one chat message, and fromDto builds one from a MessageDTO. Equality, hashing and
 * toString use only the text, receiver, sender and timestamp, so uid and messageType never affect
 * them.
 */
package com.obrerel.placeandpeople.messaging.data.entity

import com.obrerel.placeandpeople.messaging.data.dto.MessageDTO

open class Message(
    val uid: String,
    val message: String,
    val receiverUid: String,
    val senderUid: String,
    val ts: Long,
    val messageType: String
) {
    /**
     * Two instances with different uid or messageType but the same text, receiver, sender and ts
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message) return false

        if (message != other.message) return false
        if (receiverUid != other.receiverUid) return false
        if (senderUid != other.senderUid) return false
        if (ts != other.ts) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal messages always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + receiverUid.hashCode()
        result = 31 * result + senderUid.hashCode()
        result = 31 * result + ts.hashCode()
        return result
    }
    override fun toString(): String {
        return "Message(message='$message', receiverUid='$receiverUid', senderUid='$senderUid', ts=$ts)"
    }

    companion object {
        /**
         * Arguments are passed by position, so their order must match the constructor's parameter
         * order.
         */
        fun fromDto(messageDTO: MessageDTO): Message {
            return Message(
                messageDTO.uid,
                messageDTO.message,
                messageDTO.receiverUid,
                messageDTO.senderUid,
                messageDTO.ts,
                messageDTO.messageType
            )
        }
    }
}
