package com.obrerel.placeandpeople.messaging.ui.listchat

import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.arch.mvi.LdeUiState
import com.obrerel.placeandpeople.messaging.data.dto.ChatDTO
import com.obrerel.placeandpeople.messaging.data.entity.Chat
import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo
import com.obrerel.placeandpeople.messaging.domain.ListChatState
import com.obrerel.placeandpeople.messaging.ui.listchat.adapter.ListChatItemData

/**
 * The chat list: chats both sides take part in (and the support row) are active; a chat only one
 * side has taken part in yet is outgoing for that side and incoming for the other.
 */
class ListChatUiState(loading: Boolean, errorType: ErrorType?, state: ListChatState?) :
    LdeUiState<ListChatState>(loading, errorType, state) {

    companion object {
        fun idle() = ListChatUiState(false, null, null)

        fun data(state: ListChatState) = ListChatUiState(false, null, state)

        fun error(errorType: ErrorType, prevState: ListChatState?) = ListChatUiState(false, errorType, prevState)
    }

    object Reducers {
        /**
         * The chats as loaded, newest first, split into the three lists; the switches keep their
         * positions.
         */
        fun firstLoad(chats: List<ChatWithUserInfo>) = UnaryOperator<ListChatUiState> {
            val prev = it.data.orElse(null)
            data(
                split(chats).copy(
                    showIncomingChats = prev?.showIncomingChats ?: true,
                    showOutgoingChats = prev?.showOutgoingChats ?: true
                )
            )
        }

        /**
         * Live changes of the user's chats: known chats take their new state; a chat that is new or
         * gone asks for a full update, which brings the interlocutors' info.
         */
        fun update(chats: List<ChatDTO>, currentUserUid: String) = change { state ->
            val known = (state.activeChats + state.outgoingChats + state.incomingChats)
                .filter { item -> item.viewType == ListChatItemData.ViewType.USER_MESSAGE }
            val byId = known.associateBy { item -> item.chat.chatId }
            if (chats.map(ChatDTO::chatId).toSet() != byId.keys) return@change state.copy(needFullUpdate = true)
            val support = state.activeChats.filter { item -> item.viewType == ListChatItemData.ViewType.SUPPORT_MESSAGE }
            val updated = chats.map { dto -> byId.getValue(dto.chatId).copy(chat = Chat.fromDto(dto), userUid = currentUserUid) }
            split(support + updated.sortedByDescending { item -> item.chat.lastMessageAt })
                .copy(showIncomingChats = state.showIncomingChats, showOutgoingChats = state.showOutgoingChats)
        }

        fun chatSwitch(isOutgoing: Boolean, show: Boolean) = change { state ->
            if (isOutgoing) state.copy(showOutgoingChats = show) else state.copy(showIncomingChats = show)
        }

        /** The chat with the interlocutor leaves the lists at once. */
        fun chatDelete(currentUserUid: String, interlocutorUid: String) = change { state ->
            val remove = { chats: List<ChatWithUserInfo> ->
                chats.filterNot { item -> item.userUid == currentUserUid && item.interlocutorInfo.uid == interlocutorUid }
            }
            split(remove(state.activeChats) + remove(state.outgoingChats) + remove(state.incomingChats))
                .copy(showIncomingChats = state.showIncomingChats, showOutgoingChats = state.showOutgoingChats)
        }

        fun supportChatDelete() = change { state ->
            state.copy(activeChats = state.activeChats.filterNot { item -> item.viewType == ListChatItemData.ViewType.SUPPORT_MESSAGE })
        }

        /** Keeps the lists shown under the error. */
        fun chatError(errorType: ErrorType) = UnaryOperator<ListChatUiState> { error(errorType, it.data.orElse(null)) }

        private fun split(chats: List<ChatWithUserInfo>): ListChatState {
            val (active, waiting) = chats.partition { item ->
                item.viewType == ListChatItemData.ViewType.SUPPORT_MESSAGE || item.chat.activeMembers.size > 1
            }
            val (outgoing, incoming) = waiting.partition { item -> item.userUid in item.chat.activeMembers }
            return ListChatState(
                activeChats = active,
                newMessagesInActiveChats = active.count { item -> !item.isLastMessageOutgoing() && !item.isLastMessageReadByMe() },
                outgoingChats = outgoing,
                incomingChats = incoming,
                newMessagesInIncomingChats = incoming.count { item -> !item.isLastMessageReadByMe() }
            )
        }

        private fun change(update: (ListChatState) -> ListChatState) = UnaryOperator<ListChatUiState> {
            if (it.data.isPresent) data(update(it.data.get())) else it
        }
    }
}
