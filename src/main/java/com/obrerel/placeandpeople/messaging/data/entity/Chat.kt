/*
 * Chat holds one conversation's state as flat fields. It is built either from a ChatDTO through
 * fromDto, which always marks it EXISTED, or as a blank NOT_EXISTED placeholder from
 * notExistedChat. Companion helpers pick the other participant out of the two-entry addressees
 * list. They also map the DTO's message-type string to MessageType.
 */
package com.obrerel.placeandpeople.messaging.data.entity

import com.obrerel.placeandpeople.messaging.data.dto.ChatDTO
import timber.log.Timber

data class Chat(
    val chatId: String,
    val activeMembers: List<String>,
    val addressees: List<String>,
    val message: String,
    val lastMessageUid: String,
    val lastMessageCreatorUid: String,
    val lastMessageAt: Long,
    val receiverUid: String,
    val senderUid: String,
    val startedAt: Long,
    val isDeleting: Boolean,
    val isTyping: Boolean,
    val startedBy: String,
    val trigger: Long,
    val status: Status,
    val isReadBySender: Boolean,
    val isReadByReceiver: Boolean,
    val lastMessageType: MessageType,
    val chatTtl: Long
) {

    /**
     * Only notExistedChat produces NOT_EXISTED, so callers can tell a placeholder from a real chat
     * by status rather than by checking for empty ids.
     */
    enum class Status {
        EXISTED, NOT_EXISTED
    }

    /**
     * UNKNOWN is what messageTypeConverter returns for any string it does not match exactly.
     */
    enum class MessageType {
        GREETENG, MESSAGE, UNKNOWN
    }

    companion object {
        @JvmStatic
        fun fromDto(chatDTO: ChatDTO): Chat {
            // A null startedBy becomes an empty string, and the DTO's triger field feeds trigger.
            // Status is fixed to EXISTED regardless of DTO content.
            return Chat(
                chatDTO.chatId,
                chatDTO.activeMembers,
                chatDTO.addressees,
                chatDTO.message,
                chatDTO.lastMessageUid,
                chatDTO.lastMessageCreatorUid,
                chatDTO.lastMessageAt,
                chatDTO.receiverUid,
                chatDTO.senderUid,
                chatDTO.startedAt,
                chatDTO.isDeleting,
                chatDTO.isTyping,
                chatDTO.startedBy ?: "",
                chatDTO.triger,
                Status.EXISTED,
                chatDTO.isReadBySender,
                chatDTO.isReadByReceiver,
                messageTypeConverter(chatDTO.lastMessageType),
                chatDTO.chatTtl
            )
        }

        /**
         * Every string is empty, both lists are empty, numbers are zero, flags are false and the
         * type is UNKNOWN, so only status distinguishes it.
         */
        fun notExistedChat(): Chat {
            return Chat(
                "", emptyList(), emptyList(), "", "", "",
                0, "", "", 0, false, false,
                "", 0, Status.NOT_EXISTED, false, false,
                MessageType.UNKNOWN, 0
            )
        }

        /**
         * Needs exactly two addressees; if uid matches neither, the first addressee is returned. Any
         * other size yields the literal "unknown uid", not null, so callers must test for that
         * string.
         */
        fun getInterlocutorId(uid: String, chat: Chat): String {
            if (chat.addressees.size == 2) {
                return if (chat.addressees[0] == uid) {
                    Timber.i("interlocutor uid ${chat.addressees}[1]")

                    chat.addressees[1]
                } else {
                    Timber.i("interlocutor uid ${chat.addressees}[0]")

                    chat.addressees[0]
                }
            }
            Timber.e("unknown uid")
            return "unknown uid"
        }

        /**
         * Matching is exact and case-sensitive: "user_message" gives MESSAGE, while "User_Message"
         * or an empty string gives UNKNOWN.
         */
        fun messageTypeConverter(value: String) : MessageType = when {
            value == "user_greeting" -> MessageType.GREETENG
            value == "user_message" -> MessageType.MESSAGE
            else -> MessageType.UNKNOWN
        }
    }
}
