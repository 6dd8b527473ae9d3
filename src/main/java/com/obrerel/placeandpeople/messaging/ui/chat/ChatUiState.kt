/*
 * Holds the chat screen's state as loading, error or loaded chat data, and builds each transition
 * as an operator from the previous state to the next. The companion's factories create the states,
 * and Reducers use them. Sending follows an order: sendMessageLoading appends a SENDING item under
 * a uid, then sendMessageSuccess or sendMessageError replaces the item with that uid. observeChat
 * appends the interlocutor's latest message, and the action reducers track a running action and
 * its outcome.
 */
package com.obrerel.placeandpeople.messaging.ui.chat

import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.arch.mvi.LdeUiState
import com.obrerel.placeandpeople.messaging.data.entity.Chat
import com.obrerel.placeandpeople.messaging.data.entity.Message
import com.obrerel.placeandpeople.messaging.domain.ActionResult
import com.obrerel.placeandpeople.messaging.domain.ChatState
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemData
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.DateLabel
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.InterlocutorMessage
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.UserMessage
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

class ChatUiState(loading: Boolean,
                  errorType: ErrorType?,
                  chatState: ChatState?)
    : LdeUiState<ChatState>(loading, errorType, chatState) {

    companion object {
        /**
         * Computed on each read, so a date comparison after midnight measures against the new day.
         */
        val todayDate: LocalDate get() = Date().toInstant()
            .atZone(ZoneId.systemDefault()).toLocalDate()

        /**
         * Each factory sets at most one of loading, error or data; the data and error states
         * always have loading false.
         */
        fun idle(): ChatUiState =
            ChatUiState(loading = false, errorType = null, chatState = null)

        fun loading(): ChatUiState =
            ChatUiState(loading = true, errorType = null, chatState = null)

        fun data(chatState: ChatState?): ChatUiState =
            ChatUiState(loading = false, errorType = null, chatState = chatState)

        fun error(errorType: ErrorType?): ChatUiState =
            ChatUiState(loading = false, errorType = errorType, chatState = null)
    }

    /**
     * chatLoading, firstLoad and chatError ignore the previous state, while the other reducers
     * build on its chat data.
     */
    object Reducers {

        fun chatLoading(): UnaryOperator<ChatUiState> =
            UnaryOperator { ChatUiState.loading() }

        fun firstLoad(chatState: ChatState): UnaryOperator<ChatUiState> =
            UnaryOperator { ChatUiState.data(chatState) }

        fun chatError(errorType: ErrorType): UnaryOperator<ChatUiState> =
            UnaryOperator { ChatUiState.error(errorType) }

        /**
         * Shows the outgoing message before the send completes, as SENDING with timestamp 0; uid
         * is the key that sendMessageSuccess and sendMessageError later match to replace this
         * item.
         */
        fun sendMessageLoading(uid: String, message: String, interlocUid: String, senderUid: String)
            : UnaryOperator<ChatUiState> = UnaryOperator { prevState ->
            prevState.data.map { chatState: ChatState? ->
                val requireChatState = requireNotNull(chatState)
                val messages = ArrayList(requireChatState.messages)
                // A date label goes first in an empty chat, or after a message from an earlier day
                if (messages.isEmpty()) {
                    messages.add(DateLabel(0))
                } else {
                    val lastItem = messages[messages.size - 1]
                    if (lastItem is Message) {
                        val date = Date(lastItem.ts)
                            .toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                        // Counts calendar days in the system zone: a last message from yesterday
                        // at 23:50 gives 1 and adds a label, while one from earlier today gives 0
                        // and adds none.
                        val daysBetweenMessages = ChronoUnit.DAYS.between(date, todayDate)
                        if (daysBetweenMessages > 0) {
                            if (!messages.contains(DateLabel(0))) {
                                messages.add(DateLabel(0))
                            }
                        }
                    }
                }
                val userMessage = UserMessage(
                    uid, message, interlocUid, senderUid, 0L, UserMessage.State.SENDING)
                messages.add(userMessage)
                // The new message goes in the second slot, the third is cleared, chatInfo is
                // carried over, and the action flag and result are reset.
                data(ChatState(messages, userMessage, null, chatState.chatInfo, false, null))
            }.orElse(prevState) // Before the chat has loaded, the state stays as it is.
        }

        fun actionExecuting() : UnaryOperator<ChatUiState> =
            UnaryOperator { prevState ->
                val chatState: ChatState = prevState.data.get()
                data(chatState.copy(chatState.messages, null, null,
                    chatInfo = chatState.chatInfo, actionExecuting = true, actionResult = null))
            }

        fun actionDeleteChatResult(success: Boolean) : UnaryOperator<ChatUiState> =
            UnaryOperator { prevState ->
                val chatState: ChatState = prevState.data.get()
                // Ends the action and turns the boolean into one of the two chat-deletion results.
                data(chatState.copy(chatState.messages, null, null,
                    chatInfo = chatState.chatInfo, actionExecuting = false,
                    actionResult = if (success) ActionResult.CHAT_DELETED_SUCCESSFULLY
                                   else ActionResult.CHAT_DELETED_FAIL))
            }

        fun sendMessageSuccess(message: Message): UnaryOperator<ChatUiState> =
            UnaryOperator { prevState ->
                val chatState: ChatState = prevState.data.orElse(null) ?: return@UnaryOperator prevState
                val result = arrayListOf<ChatItemData>()
                // Keeps the order and replaces only the item whose id equals the server message's
                // uid, with a DELIVERED message carrying the server timestamp; if none matches,
                // the list is unchanged.
                chatState.messages.forEach { oldItem: ChatItemData ->
                    val newItem : ChatItemData =
                        if (oldItem.id == message.uid)
                            UserMessage(
                                message.uid, message.message, message.receiverUid,
                                message.senderUid, message.ts, UserMessage.State.DELIVERED
                            )
                        else oldItem

                    result.add(newItem)
                }

                data(chatState.copy(result, null, null,
                    chatInfo = chatState.chatInfo, actionExecuting = false, actionResult = null))
            }

        fun sendMessageError(uid: String, message: String, interlocUid: String,
                             senderUid: String): UnaryOperator<ChatUiState> =
            UnaryOperator { prevState ->
                val chatState: ChatState = prevState.data.orElse(null) ?: return@UnaryOperator prevState
                // Uses the same matching as sendMessageSuccess, but the item becomes ERROR with
                // timestamp 0 and the caller's original text.
                val result = arrayListOf<ChatItemData>()
                chatState.messages.forEach { oldItem: ChatItemData ->
                    val newItem : ChatItemData =
                        if (oldItem.id == uid)
                            UserMessage(uid, message, interlocUid, senderUid,
                                0L, UserMessage.State.ERROR)
                        else oldItem

                    result.add(newItem)
                }

                data(chatState.copy(result, null, null,
                    chatInfo = chatState.chatInfo, actionExecuting = false, actionResult = null))
            }

        fun observeChat(chat: Chat, interlocUid: String, senderUid: String)
            : UnaryOperator<ChatUiState> = UnaryOperator { prevState ->
            val chatState: ChatState = prevState.data.get()
            val lastMessage = InterlocutorMessage(chat.lastMessageUid, chat.message,
                senderUid, interlocUid, chat.lastMessageAt)

            // Removes any item with the last message's id before appending it, so a repeated
            // update for the same message moves it to the end instead of duplicating it.
            val messages = arrayListOf<ChatItemData>()
            chatState.messages.forEach { item: ChatItemData ->
                if (item.id != lastMessage.id) { messages.add(item) }
            }

            messages.add(lastMessage)
            // The latest interlocutor message goes in the third slot, and the second slot is
            // cleared.
            data(ChatState(messages, null, lastMessage, chatState.chatInfo, false, null))
        }
    }
}
