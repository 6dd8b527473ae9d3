/*
 * Holds the support chat's loaded data, which is the list of chat items and the current user.
 */
package com.obrerel.placeandpeople.messaging.ui.support.chat

import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemData
import com.obrerel.placeandpeople.myprofile.data.User

data class SupportChatState(
    val listMessage: List<ChatItemData>,
    val user: User
)
