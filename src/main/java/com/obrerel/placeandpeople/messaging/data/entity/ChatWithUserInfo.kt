/*
 * Pairs a Chat with the interlocutor's ShortUserInfo, the current user's uid and an unread count.
 * Direction and read state are judged relative to that uid, and items order newest-first for the
 * chat list.
 */
package com.obrerel.placeandpeople.messaging.data.entity

import com.obrerel.placeandpeople.messaging.ui.listchat.adapter.ListChatItemData

data class ChatWithUserInfo(
    val chat: Chat,
    val interlocutorInfo: ShortUserInfo,
    val userUid : String,
    val unreadMessageCount: Int,
) : Comparable<ChatWithUserInfo>, ListChatItemData {
    /**
     * Orders in descending time: lastMessageAt 200 compares before 100, so sorting puts the latest
     * chat first, and equal times compare as 0.
     */
    override fun compareTo(other: ChatWithUserInfo) = when {
        chat.lastMessageAt > other.chat.lastMessageAt -> -1
        chat.lastMessageAt == other.chat.lastMessageAt -> 0
        else -> 1
    }

    fun isLastMessageOutgoing():Boolean  = chat.lastMessageCreatorUid == userUid

    /**
     * Whoever is senderUid created the dialog. The read helpers below use this role: when userUid
     * equals senderUid, isReadBySender is mine and isReadByReceiver is the interlocutor's;
     * otherwise the two are swapped.
     */
    private fun isDialogCreatedByMe():Boolean = (chat.senderUid == userUid)

    fun isLastMessageReadByMe(): Boolean = if (isDialogCreatedByMe()) chat.isReadBySender else chat.isReadByReceiver

    fun isLastMessageReadByInterlocutor(): Boolean = if (isDialogCreatedByMe()) chat.isReadByReceiver else chat.isReadBySender

    /**
     * An empty lastMessageCreatorUid marks the item as a support message; any non-empty creator
     * means a user message.
     */
    override val viewType: Int get() =  if (chat.lastMessageCreatorUid.isEmpty()) ListChatItemData.ViewType.SUPPORT_MESSAGE else ListChatItemData.ViewType.USER_MESSAGE

    override val id: String get() = chat.chatId
}
