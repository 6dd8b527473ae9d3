/*
 * Immutable snapshot of a chat: item list, optional user and interlocutor messages, chat info and
 * action status.
 */
package com.obrerel.placeandpeople.messaging.domain

import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemData
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.InterlocutorMessage
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.UserMessage

data class ChatState(
    val messages: List<ChatItemData>,
    val userMessage: UserMessage?,
    val interlocutorMessage: InterlocutorMessage?,
    val chatInfo: ChatInfo,
    val actionExecuting: Boolean,
    val actionResult: ActionResult? = null,
)
