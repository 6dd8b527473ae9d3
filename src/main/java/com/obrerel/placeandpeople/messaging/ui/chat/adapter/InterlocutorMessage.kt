/*
 * A Message shown as the other party's row. Its id is the message uid, so ChatAdapter diffs it by
 * uid and takes its stable id from that uid when it parses as a UUID.
 */
package com.obrerel.placeandpeople.messaging.ui.chat.adapter

import com.obrerel.placeandpeople.messaging.data.entity.Message

class InterlocutorMessage(
    uid: String,
    message: String,
    receiverUid: String,
    senderUid: String,
    ts: Long,
    messageType: String = ""
) : Message(uid = uid, message = message, receiverUid = receiverUid, senderUid = senderUid, ts = ts, messageType = messageType), ChatItemData {

    override val id: String
        get() = uid

    override val viewType: Int
        get() = ChatItemData.ViewType.INTERLOCUTOR_MESSAGE
}
