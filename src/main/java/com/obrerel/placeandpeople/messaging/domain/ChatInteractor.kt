/*
 * Combines a Firestore-backed repository for live chat state and message lists with an HTTP API
 * repository that sends messages, deletes chats and reports or blocks users. Reads are mapped from
 * DTOs into Chat or Message, and per-chat flag writes pass straight through as Completables. The
 * three observe methods each subscribe to observeChatUpdates and filter on the previous/current
 * snapshot pair it carries. Network calls log errors with Timber and go through
 * Transformers.neverThrowO, which yields the Either results seen in the signatures. reportUser and
 * banOnUser read the current user's uid first, then zip one moderation request with a deleteChat
 * in each direction.
 */
package com.obrerel.placeandpeople.messaging.domain

import com.obrerel.placeandpeople.api.isSuccess
import com.obrerel.placeandpeople.arch.lang.Either
import com.obrerel.placeandpeople.arch.lang.Transformers
import com.obrerel.placeandpeople.burger_actions.data.dto.BlockUserRequest
import com.obrerel.placeandpeople.burger_actions.data.repo.BurgerActionRepository
import com.obrerel.placeandpeople.messaging.data.dto.DeleteChatRequest
import com.obrerel.placeandpeople.messaging.data.dto.MessageDTO
import com.obrerel.placeandpeople.messaging.data.dto.ReportUserRequest
import com.obrerel.placeandpeople.messaging.data.dto.SendMessageRequest
import com.obrerel.placeandpeople.messaging.data.entity.Chat
import com.obrerel.placeandpeople.messaging.data.entity.Message
import com.obrerel.placeandpeople.messaging.data.repo.MessagesApiRepo
import com.obrerel.placeandpeople.messaging.data.repo.MessagesFirestoreRepo
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import com.obrerel.placeandpeople.searchprofile.data.LastViewedUidRepository
import com.obrerel.placeandpeople.searchprofile.data.ViewProfileRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import timber.log.Timber

import java.io.IOException

/**
 * Domain entry point for the chat screen; holds no state of its own beyond the injected
 * repositories.
 */
class ChatInteractor(
    val firestoreRepo             : MessagesFirestoreRepo,
    val messagesApiRepo           : MessagesApiRepo,
    val viewProfileRepository     : ViewProfileRepository,
    private val burgerActionRepository : BurgerActionRepository,
    private val userRepository    : UserRepository,
    private val lastViewedUidRepository: LastViewedUidRepository
) {

    /**
     * The interlocutor's short info is fetched first and the chat list only inside its flatMap, so
     * a failed lookup means no chat list is requested; the user is carried into ChatInfo in both
     * outcomes.
     */
    fun isChatExistWithUser( interlocutorUid: String, userId: String ) =
        firestoreRepo.getShortUserInfoById( interlocutorUid )
            .flatMap { user -> firestoreRepo
                .getChatList( userId )
                .flatMapObservable { chatsDto -> Observable.fromIterable( chatsDto ) }
                .map { chatDto -> Chat.fromDto( chatDto ) }.toList()
                .map {
                        // The first chat whose addressees contain the interlocutor wins. An empty
                        // chat list gives NOT_EXISTED.
                        chats -> for( chat in chats ) {
                                if( chat.addressees.contains( interlocutorUid ) ) {
                                    return@map ChatInfo( ChatInfo.Status.EXISTED, chat, user )
                                }
                        }

                    ChatInfo( ChatInfo.Status.NOT_EXISTED, null, user )
                 }
            }

    /**
     * toList emits once, when the Firestore source completes, so a source that keeps emitting
     * without completing never yields a list here.
     */
    fun getMessages( chatId: String ) : Observable<List<Message>> =
     firestoreRepo.getMessages( chatId )
        .flatMap { messagesDto -> Observable.fromIterable( messagesDto ) }
        .map { messageDto -> Message.fromDto( messageDto ) }.toList().toObservable()


    /**
     * Same mapping as getMessages but kept as the Single produced by toList, for callers that need
     * one result.
     */
    fun getMessagesSingle( chatId: String ) : Single<List<Message>> =
        firestoreRepo.getMessages( chatId )
            .flatMap { messagesDto -> Observable.fromIterable( messagesDto ) }
            .map { messageDto -> Message.fromDto( messageDto ) }.toList()


    /**
     * Only the API response decides success; the returned MessageDTO is built locally from the
     * arguments and the server timestamp.
     */
    fun sendMessage( uuid: String,message: String, interlocutorUid: String, userUid: String, existedChatId: String ) =
        messagesApiRepo
            .sendMessage( SendMessageRequest( uuid, message, interlocutorUid ) )
            .flatMap { response ->
                if( !response.isSuccess() ) {
                    // A non-success response is turned into an IOException, so it goes through the
                    // same Timber logging and error wrapping as a transport failure.
                    return@flatMap Observable.error( IOException() )
                }
                else {
                    // With no existing chat the id is the two uids joined in sender-then-receiver
                    // order, e.g. "a1" and "b2" give "a1b2".
                    val chatId = if( existedChatId.isEmpty()) userUid + interlocutorUid else existedChatId
                    Observable.just( MessageDTO( uuid, chatId, message, interlocutorUid, userUid, response.payload.ts ) )
                }
            }
            .doOnError { Timber.e( it.toString() ) }
            .compose( Transformers.neverThrowO() )



    /**
     * Emits the chat whenever a new message from the interlocutor arrives
     */
    fun observeInterlocutorMessages( chatId: String, interlocutorUid: String ) : Observable<Chat> {
        // Skips the EMPTY sentinel and any update whose previous lastMessageUid is empty;
        // otherwise emits only when the last message changed and was written by the interlocutor,
        // e.g. prev "m1" to current "m2" by the interlocutor emits, while "m1" to "m1" does not.
        return firestoreRepo.observeChatUpdates( chatId )
                .filter { chatUpdateState ->
                    ( chatUpdateState != ChatUpdateState.EMPTY
                            && chatUpdateState.prevState.lastMessageUid.isNotEmpty()
                            && chatUpdateState.current.lastMessageCreatorUid == interlocutorUid
                            && chatUpdateState.prevState.lastMessageUid != chatUpdateState.current.lastMessageUid  )
                }.map { chatUpdateState -> Chat.fromDto( chatUpdateState.current ) }
    }

    /**
     * Emits the chat whenever the interlocutor's typing state changes
     */
    fun getInterlocutorTypingObservable( chatId: String, interlocutorUid: String ) : Observable<Chat> {
        // Emits only when isTyping flips between the previous and current snapshot, the chat's
        // startedBy equals the given uid and a previous last message exists.
        return firestoreRepo.observeChatUpdates( chatId )
            .filter { chatUpdateState ->
                ( chatUpdateState != ChatUpdateState.EMPTY
                        && chatUpdateState.prevState.lastMessageUid.isNotEmpty()
                        && chatUpdateState.current.startedBy.equals( interlocutorUid )
                        && chatUpdateState.prevState.isTyping != chatUpdateState.current.isTyping )
            }.map { chatUpdateState -> Chat.fromDto( chatUpdateState.current ) }
    }

    /**
     * Emits the chat whenever the interlocutor's deleting state changes
     */
    fun getInterlocutorDeletingObservable(chatId: String, interlocutorUid: String ): Observable<Chat> {
        // Same filter as the typing observable but on isDeleting, so a flip of that flag alone is
        // enough to emit.
        return firestoreRepo.observeChatUpdates( chatId )
            .filter { chatUpdateState ->
                ( chatUpdateState != ChatUpdateState.EMPTY
                        && chatUpdateState.prevState.lastMessageUid.isNotEmpty()
                        && chatUpdateState.current.startedBy.equals( interlocutorUid )
                        && chatUpdateState.prevState.isDeleting != chatUpdateState.current.isDeleting )
            }.map { chatUpdateState -> Chat.fromDto( chatUpdateState.current ) }
    }


    fun setDefaultState( chatId: String ) =
        firestoreRepo.setDefaultState( chatId )

    fun setTypingState( chatId: String, userId: String ) : Completable {
        return firestoreRepo.setTypingState( chatId, userId )
    }

    /**
     * The response is reduced to its success flag, so a completed call with a non-success response
     * still emits false rather than an error.
     */
    fun deleteChat( userId: String, interlocutorUid: String ) : Observable<Either<Throwable, Boolean >> =
        messagesApiRepo.deleteChat( DeleteChatRequest( userId, interlocutorUid ) )
            .map { it.isSuccess() }.doOnError { Timber.e( it.toString() ) }
            .compose( Transformers.neverThrowO() )


    fun reportUser(reportedUid: String, reason: String ) : Observable<Either<Throwable, Boolean>> {
        // The current user's uid must be non-null; the !! throws at call time, before any
        // Observable is built, so that failure is not wrapped into the Either result.
        val currentUserUid = userRepository.getCurrentUserUid()!!
        // zip emits only after all three calls emit; the Boolean comes from the report response
        // alone, but an error from either deleteChat fails the whole result.
        return Observable.zip(
            burgerActionRepository.reportUser(
                ReportUserRequest( reason, reportedUid, currentUserUid )
            ),
            messagesApiRepo.deleteChat( DeleteChatRequest( reportedUid, currentUserUid ) ),
            messagesApiRepo.deleteChat( DeleteChatRequest( currentUserUid, reportedUid ) ) )
            {
                    response, _, _ -> response.isSuccess()
            }.doOnError { Timber.e( it.toString() ) }
            .compose( Transformers.neverThrowO() )
    }


    fun banOnUser(blockedUid: String) : Observable<Either<Throwable, Boolean>>  {
        // Same precondition on the current user's uid as reportUser.
        val currentUserUid = userRepository.getCurrentUserUid()!!
        // Blocks the user and deletes the chat under both uid orders; only the block response
        // decides the Boolean, while any of the three errors ends the stream.
        return Observable.zip(
            burgerActionRepository.blockUser(
                BlockUserRequest( blockedUid, currentUserUid )
            ),
            messagesApiRepo.deleteChat( DeleteChatRequest( blockedUid, currentUserUid ) ),
            messagesApiRepo.deleteChat( DeleteChatRequest( currentUserUid, blockedUid ) ) )
        {
                response, _, _ -> response.isSuccess()
        }
            .doOnError { Timber.e( it.toString() ) }
            .compose( Transformers.neverThrowO() )
    }

    fun setDeletingState(chatId: String, userId: String) : Completable {
        return firestoreRepo.setDeletingState( chatId, userId )
    }


    fun setReadedState( chatId: String, userId: String ) : Completable =
        firestoreRepo.setReadedState( chatId, userId )


    /**
     * The last viewed uid is cleared only after the profile cache clear completes, so if that
     * clear errors the uid stays.
     */
    fun clearUserCache() : Completable =
        viewProfileRepository
            .clearCache()
            .doOnComplete { lastViewedUidRepository.clearLastViewedUid() }
}
