/*
 * Builds the support chat's UI states and the reducers that move from one state to the next. The
 * factory methods differ only in the loading flag, the error and the chat data they carry. Loading
 * and error keep the previous chat data, so the screen can go on showing it. Each reducer is a
 * UnaryOperator that the view model applies inside a scan. It takes the prior state and returns a
 * new state object without changing the prior one.
 */
package com.obrerel.placeandpeople.messaging.ui.support.chat

import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.arch.mvi.LdeUiState
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemData
import com.obrerel.placeandpeople.myprofile.data.User

import timber.log.Timber

class SupportChatUiState(
    loading: Boolean,
    errorType: ErrorType?,
    state: SupportChatState?
) : LdeUiState<SupportChatState>(loading, errorType, state) {

    companion object {

        /**
         * Factory method to create the initial (idle) state.
         *
         * @return New [SupportChatUiState]
         */
        fun idle(): SupportChatUiState {
            Timber.i("idle")
            return SupportChatUiState(false, null, null)
        }

        fun loading(prevState: SupportChatState?): SupportChatUiState {
            Timber.i("loading")
            return SupportChatUiState(true, null, prevState)
        }

        /**
         * Clears both the loading flag and any earlier error, so a successful load or update also
         * dismisses a previous error.
         */
        internal fun data(state: SupportChatState?): SupportChatUiState {
            Timber.i("data")

            return SupportChatUiState(false, null, state)
        }

        internal fun error(errorType: ErrorType, prevState: SupportChatState?): SupportChatUiState {
            Timber.i("error")
            return SupportChatUiState(false, errorType, prevState)
        }
    }

    object Reducers {

        /**
         * Ignores the previous state entirely and replaces the user and the list, so a retry after
         * an error gives a clean data state.
         */
        fun dataReady(user: User, listMessage: List<ChatItemData>)
                = UnaryOperator<SupportChatUiState> {
            return@UnaryOperator SupportChatUiState.data(SupportChatState(listMessage,user))
        }

        fun dataError(error: ErrorType)
                = UnaryOperator<SupportChatUiState> { prevState ->
            val state: SupportChatState? = if (prevState.data.isPresent) prevState.data.get() else null
            SupportChatUiState.error(error, state)
        }

        fun updateSupportMessages(list: List<ChatItemData>)
                = UnaryOperator<SupportChatUiState> { prevState ->
            if (prevState.data.isPresent) {
                val state = prevState.data.get()
                // The copy keeps the loaded user and swaps only the list. A live update therefore
                // never needs the user again.
                return@UnaryOperator SupportChatUiState.data(
                    state.copy(listMessage = list)
                )
            } else {
                // Before the first load there is nothing to update; the load brings the list.
                prevState
            }
        }

        /**
         * Like dataError, it keeps any previous data, so the screen can show a spinner over the
         * existing list.
         */
        fun dataLoading()
                = UnaryOperator<SupportChatUiState> { prevState ->
            val state: SupportChatState? = if (prevState.data.isPresent) prevState.data.get() else null
            SupportChatUiState.loading(state)
        }
    }

}
