/*
 * Adapts a SupportMessage to the Chat shape, filling fields the message has no value for with
 * empty strings, zero or false.
 */
@file:JvmName("ChatKt")

package com.obrerel.placeandpeople.messaging.data.entity

/**
 * The receiver is the only member and addressee, and chatId doubles as lastMessageUid. The empty
 * lastMessageCreatorUid is what makes ChatWithUserInfo.viewType report SUPPORT_MESSAGE. A null ts
 * becomes 0 for both timestamps.
 */
fun SupportMessage.toChat() = Chat(
    chatId = this.chatId,
    activeMembers = listOf(receiverUid),
    addressees = listOf(receiverUid),
    message = message,
    lastMessageUid = this.chatId,
    lastMessageCreatorUid = "",
    lastMessageAt = ts ?: 0L,
    receiverUid = receiverUid,
    senderUid = "",
    startedAt = ts ?: 0L,
    isDeleting = false,
    isTyping = false,
    startedBy = "",
    trigger = 0L,
    status = Chat.Status.EXISTED,
    isReadBySender = true,
    isReadByReceiver = isRead,
    lastMessageType = Chat.MessageType.UNKNOWN,
    chatTtl = 0L
)
