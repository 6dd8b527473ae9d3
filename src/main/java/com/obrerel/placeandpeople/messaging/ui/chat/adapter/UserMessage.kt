/*
 * A Message sent by the user, shown as a user row with a delivery State; its id is the uid.
 */
package com.obrerel.placeandpeople.messaging.ui.chat.adapter

import com.obrerel.placeandpeople.messaging.data.entity.Message

class UserMessage(
    uid: String,
    message: String,
    receiverUid: String,
    senderUid: String,
    ts: Long,
    val state: State,
    messageType: String = ""
) : Message(uid = uid, message = message, receiverUid = receiverUid, senderUid = senderUid, ts = ts, messageType = messageType), ChatItemData {

    override val id: String
        get() = uid

    override val viewType: Int
        get() = ChatItemData.ViewType.USER_MESSAGE

    /**
     * Compares text, both party uids, ts and state, but not uid or messageType. ChatAdapter pairs
     * rows by uid first, so this only decides whether a paired row's content changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMessage) return false

        if (message != other.message) return false
        if (receiverUid != other.receiverUid) return false
        if (senderUid != other.senderUid) return false
        if (ts != other.ts) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Hashing state alone keeps equal objects at equal hashes, since equals checks state too.
     */
    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "${super.toString()}UserMessage(state=$state)"
    }

    enum class State {
        DEFAULT, DELIVERED, READ, SENDING, ERROR
    }
}
