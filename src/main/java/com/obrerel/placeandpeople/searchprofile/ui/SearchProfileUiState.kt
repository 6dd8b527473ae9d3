/*
 * Holds the profile search screen as loading, error and an optional SearchProfileState, with
 * factory methods for each case and reducers that build the next state from the current one. Most
 * reducers go through change, so they act only when the current state has data, and they return a
 * data state with loading and error cleared.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.arch.mvi.LdeUiState
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import com.obrerel.placeandpeople.searchprofile.domain.UsersData

class SearchProfileUiState(loading: Boolean, errorType: ErrorType?, state: SearchProfileState?) :
    LdeUiState<SearchProfileState>(loading, errorType, state) {
    companion object {
        fun idle() = SearchProfileUiState(false, null, null)

        fun loading() = SearchProfileUiState(true, null, null)

        fun data(state: SearchProfileState) = SearchProfileUiState(false, null, state)

        /**
         * An error keeps the previous data, so the screen can show the error over the last
         * profiles.
         */
        fun error(errorType: ErrorType, prevState: SearchProfileState?) = SearchProfileUiState(false, errorType, prevState)
    }

    object Reducers {
        fun dataLoading() = UnaryOperator<SearchProfileUiState> { loading() }

        /**
         * Passes on the current data, or null when there is none.
         */
        fun dataError(error: ErrorType) = UnaryOperator<SearchProfileUiState> { error(error, it.data.orElse(null)) }

        /**
         * The first page: users already viewed are left out, and the boost count carries over.
         */
        fun usersLoaded(
            authorizedUser: User,
            location: CoordinatesDTO,
            placeUid: String?,
            usersData: UsersData,
            viewed: Set<String>
        ) = UnaryOperator<SearchProfileUiState> {
            // Replaces any earlier list; countSuperBoost starts at 2 when there is no data yet.
            data(
                SearchProfileState(
                    users = usersData.users.filter { user -> user.uid !in viewed },
                    location = location,
                    canLoadMore = usersData.canLoadMore,
                    placeUid = placeUid,
                    lastPaginationOffset = usersData.lastPaginationOffset,
                    countSuperBoost = it.data.map(SearchProfileState::countSuperBoost).orElse(2),
                    authorizedUser = authorizedUser
                )
            )
        }

        /**
         * A later page: users not shown yet go after the current ones.
         */
        fun usersAdded(usersData: UsersData, viewed: Set<String>) = change { state ->
            val known = state.users.map(User::uid).toSet()
            // Drops users already in the list or already viewed: with current [a, b], page [b, c,
            // d] and viewed {d}, the list becomes [a, b, c].
            state.copy(
                users = state.users + usersData.users.filter { it.uid !in known && it.uid !in viewed },
                canLoadMore = usersData.canLoadMore,
                lastPaginationOffset = usersData.lastPaginationOffset
            )
        }

        /**
         * Fresh users found while the cached page is shown; they follow once the cached ones end.
         */
        fun pendingUsersLoaded(users: List<User>) = change { state ->
            val known = state.users.map(User::uid).toSet()
            // Pending users already in the list are dropped, and a new call replaces the earlier
            // pending list.
            state.copy(pendingUsers = users.filter { it.uid !in known })
        }

        /**
         * On to the next profile after a reaction; past the last one the pending users join.
         */
        fun nextUser(reaction: Reaction) = change { state ->
            val next = (state.currentUserIndex ?: 0) + 1
            // A null index counts as 0. With 3 users at index 2, next is 3, so pending [x, y]
            // join, the list grows to 5 and index 3 shows x; with nothing pending the index still
            // moves to 3.
            val joinPending = next >= state.users.size && state.pendingUsers.isNotEmpty()
            state.copy(
                users = if (joinPending) state.users + state.pendingUsers else state.users,
                pendingUsers = if (joinPending) emptyList() else state.pendingUsers,
                currentUserIndex = next,
                photoIndex = 0,
                reactionToPreviousUser = reaction
            )
        }

        /**
         * A null index counts as 0, giving -1; the reaction is cleared.
         */
        fun previousUser() = change { state ->
            state.copy(
                currentUserIndex = (state.currentUserIndex ?: 0) - 1,
                photoIndex = 0,
                reactionToPreviousUser = null
            )
        }

        /**
         * Moves by [step] photos, within the current user's photos.
         */
        fun photo(step: Int) = change { state ->
            val last = (state.currentUser?.photos?.size ?: 0) - 1
            // With 3 photos at index 2, a step of 1 stays at 2. With no photos, last is -1 and is
            // raised to 0, because coerceIn throws when its maximum is below its minimum.
            state.copy(photoIndex = (state.photoIndex + step).coerceIn(0, last.coerceAtLeast(0)))
        }

        fun countSuperBoost(count: Int) = change { state -> state.copy(countSuperBoost = count) }

        /**
         * Changes the state's data; a state without data stays as it is.
         */
        private fun change(update: (SearchProfileState) -> SearchProfileState) =
            UnaryOperator<SearchProfileUiState> {
                // Idle, loading and error states without data pass unchanged, so an update that
                // arrives while loading is dropped.
                if (it.data.isPresent) data(update(it.data.get())) else it
            }
    }
}
