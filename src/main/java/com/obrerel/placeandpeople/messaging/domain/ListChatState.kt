/*
 * Snapshot of chat lists (active, outgoing and incoming), with new-message counts for active and
 * incoming.
 */
package com.obrerel.placeandpeople.messaging.domain

import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo

data class ListChatState(
    val activeChats: List<ChatWithUserInfo>,
    val newMessagesInActiveChats: Int,
    val outgoingChats: List<ChatWithUserInfo>,
    val incomingChats: List<ChatWithUserInfo>,
    val newMessagesInIncomingChats: Int,
    val needFullUpdate: Boolean = false,
    val showIncomingChats: Boolean = true,
    val showOutgoingChats: Boolean = true,
)
