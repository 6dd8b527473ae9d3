/*
 * Builds chat-list and support-chat data for the signed-in user from Firestore reads, deletes
 * chats through the messages API, and keeps the set of viewed profile uids in preferences. The
 * Firestore calls and both delete requests take the current uid from authorizedUserUid. Reactive
 * methods return cold streams, so no work happens until subscription. deleteChat also hands the
 * interlocutor to ViewProfileInteractor after a successful server reply.
 */
package com.obrerel.placeandpeople.messaging.domain

import com.obrerel.placeandpeople.api.isSuccess
import com.obrerel.placeandpeople.common.PrefManager
import com.obrerel.placeandpeople.common.toThrowable
import com.obrerel.placeandpeople.messaging.data.dto.ChatDTO
import com.obrerel.placeandpeople.messaging.data.dto.DeleteChatRequest
import com.obrerel.placeandpeople.messaging.data.dto.DeleteSupportChatRequest
import com.obrerel.placeandpeople.messaging.data.entity.Chat
import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo
import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage
import com.obrerel.placeandpeople.messaging.data.entity.toUI
import com.obrerel.placeandpeople.messaging.data.repo.MessagesApiRepo
import com.obrerel.placeandpeople.messaging.data.repo.MessagesFirestoreRepo
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import com.obrerel.placeandpeople.searchprofile.domain.ViewProfileInteractor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.time.Instant

import timber.log.Timber

class ChatListInteractor(
    val firestoreRepo: MessagesFirestoreRepo,
    val messagesApiRepo: MessagesApiRepo,
    private val viewProfileInteractor: ViewProfileInteractor,
    private val prefManager: PrefManager,
    private val userRepository: UserRepository,
) {

    /**
     * A getter, not a stored value, so each access reads the repository again; a null uid throws
     * NullPointerException through the !! operator.
     */
    private val authorizedUserUid: String
        get() = userRepository.currentUserUid!!

    /**
     * Each chat is expanded into its interlocutor info through flatMap, which may emit results in
     * any order, so the collected list is sorted afterwards.
     */
    fun getChatListWithInterlocutorsInfo(): Single<List<ChatWithUserInfo>> =
        firestoreRepo.getChatList(userUid = authorizedUserUid)
            .flatMapObservable { Observable.fromIterable(it) }
            .map { Chat.fromDto(it) }
            .flatMap { chat ->
                firestoreRepo.getShortUserInfo(chat, authorizedUserUid)
            }
            .toList()
            .map {
                // newest chats first
                if (it.size > 1) it.sortBy { chatWithInterlocutor -> -chatWithInterlocutor.chat.lastMessageAt }
                // The list is sorted in place by the negated lastMessageAt, so timestamps 300 and
                // 100 become -300 and -100 and the 300 chat comes first.
                it
            }

    /**
     * ts is read as epoch milliseconds and rendered as an ISO-8601 instant, e.g. 0 becomes
     * 1970-01-01T00:00:00Z; an empty Maybe stays empty.
     */
    fun getLastSentMessageTime(): Maybe<String> =
        firestoreRepo
            .getLastSentMessage(authorizedUserUid)
            .map { dto -> Instant.ofEpochMilli(dto.ts).toString() }

    /**
     * The user document is fetched first because both support queries need its rmSupportTime. The
     * personal and common message lists are merged into one list.
     */
    fun getSupportChat(): Single<List<SupportMessage>> {
        return firestoreRepo
            .getUser(authorizedUserUid)
            .flatMap { userDto ->
                // A new list for each run, so a second subscription starts empty.
                val listChat = mutableListOf<SupportMessage>()
                return@flatMap firestoreRepo.getSupportChat(authorizedUserUid, userDto.rmSupportTime)
                    .flatMap { supportMessageDtoList ->
                        listChat.addAll(supportMessageDtoList.map { it.toUI() })
                        // The common chat query starts only after the personal one succeeds; an
                        // error in any of the three reads fails the Single.
                        firestoreRepo.getSupportCommonChat(userDto.rmSupportTime)
                    }
                    .map { supportMessageDtoList ->
                        listChat.addAll(supportMessageDtoList.map { it.toUI() })
                    }
                    .map {
                        // Oldest first, which is the opposite of the order in the chat list.
                        if (listChat.size > 1) listChat.sortBy { it.ts }
                        listChat
                    }
            }
    }


    fun getSupportChatCount() = firestoreRepo.getNumberOfNewSupportMessage(authorizedUserUid)

    /** Observes chat list updates of the authorized user */
    fun observeChatsUpdates(): Observable<List<ChatDTO>> =
        firestoreRepo.observeChatList(authorizedUserUid)
            .doOnNext { Timber.e("HHH doOnNext ${it.size}") }

    fun deleteChat(interlocutorUid: String): Completable =
        messagesApiRepo
            .deleteChat(DeleteChatRequest(authorizedUserUid, interlocutorUid))
            .flatMapCompletable { response ->
                when {
                    // The interlocutor is passed to removeFromViewedUsersSet only after the server
                    // reports success. A failed response becomes a stream error.
                    response.isSuccess() -> {
                        viewProfileInteractor.removeFromViewedUsersSet(interlocutorUid)
                        Completable.complete()
                    }
                    else -> Completable.error(response.toThrowable())
                }
            }

    /**
     * Unlike deleteChat, success here triggers no local cleanup.
     */
    fun deleteSupportChat(): Completable =
        messagesApiRepo
            .deleteSupportChat(request = DeleteSupportChatRequest(authorizedUserUid))
            .flatMapCompletable { response ->
                when {
                    response.isSuccess() -> Completable.complete()
                    else -> Completable.error(response.toThrowable())
                }
            }

    /**
     * Merges the given uids into the set stored under viewed_profile_uids, treating a missing
     * stored set as empty.
     */
    fun addToViewedUsersSet(userUids: Set<String>) {
        Timber.d("addToViewedUsersSet user uids size = ${userUids.size}")
        val previousUids = prefManager
            .getSetString("viewed_profile_uids")
            ?.toMutableSet()
            ?: mutableSetOf()
        // The union is built in a new HashSet, so duplicates collapse: stored {a, b} plus {b, c}
        // saves {a, b, c}. An empty argument saves the previous set unchanged.
        val newUids = previousUids.toHashSet().apply {
            addAll(userUids.minus(previousUids))
        }
        prefManager.saveSetString("viewed_profile_uids", newUids)
    }

}
