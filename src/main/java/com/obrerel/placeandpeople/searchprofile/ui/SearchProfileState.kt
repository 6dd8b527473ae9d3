/*
 * Holds immutable state for browsing user profiles one at a time: a loaded list, an optional index
 * into it, a queue of pending users and pagination data. The getters derive the current, previous
 * and next user and their first photos from the index, so moving on means copying the state with a
 * new index.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import androidx.compose.runtime.Stable
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO

@Stable
data class SearchProfileState(
    val users: List<User>,
    val currentUserIndex: Int? = 0,
    val pendingUsers: List<User> = emptyList(),
    val location: CoordinatesDTO,
    val photoIndex: Int = 0,

    val canLoadMore: Boolean,
    val reactionToPreviousUser: Reaction? = null,

    val placeUid: String?,
    val lastPaginationOffset: Int = 0,
    val countSuperBoost: Int = 2,

    val authorizedUser: User
) {
    val currentUser: User?
        get() {
            return currentUserIndex?.let {
                // An index past the end of the list yields null, as does a null index.
                if (it < users.size) users[it] else null
            }
        }
    val previousUser: User?
        get() {
            return currentUserIndex?.let { id ->
                if (id > 0) users[id - 1] else null
            }
        }
    val nextUser: User?
        get() {
            return currentUserIndex?.let {
                if (users.size < 2) {
                    // With fewer than two users and a place set, the next user is the first
                    // pending user or else the current user itself.
                    if (placeUid == null) null else if (pendingUsers.isNotEmpty()) pendingUsers.first() else currentUser
                } else if (it < users.size - 1) {
                    users[it + 1]
                } else {
                    // At the last index the next user comes from the pending queue or wraps to the
                    // list start; with users of size 3 and index 2, no pending users and a place
                    // set, this gives users[0].
                    if (pendingUsers.isNotEmpty()) {
                        if (placeUid == null) null else pendingUsers.first()
                    } else {
                        if (placeUid == null) null else users.first()
                    }
                }
            }
        }

    val nextUserPhoto: String?
        get() = nextUser?.photos?.firstOrNull()

    val currentUserPhoto: String?
        get() = currentUser?.photos?.firstOrNull()

    val canReturnToPreviousUser: Boolean
        get() {
            // Going back needs both an earlier position and a recorded reaction to the previous
            // user.
            return currentUserIndex != null && currentUserIndex > 0 && reactionToPreviousUser != null
        }

    companion object {
        const val PAGE_SIZE = 100
        const val PAGE_THRESHOLD = 20
    }
}
