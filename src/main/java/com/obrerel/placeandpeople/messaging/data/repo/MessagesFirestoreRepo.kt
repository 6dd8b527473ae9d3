package com.obrerel.placeandpeople.messaging.data.repo

import com.google.firebase.firestore.Filter
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.obrerel.placeandpeople.auth.data.dto.FirebaseUserDto
import com.obrerel.placeandpeople.common.longToTimestamp
import com.obrerel.placeandpeople.messaging.data.dto.ChatDTO
import com.obrerel.placeandpeople.messaging.data.dto.MessageDTO
import com.obrerel.placeandpeople.messaging.data.dto.SupportMessageDTO
import com.obrerel.placeandpeople.messaging.data.entity.Chat
import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo
import com.obrerel.placeandpeople.messaging.data.entity.ShortUserInfo
import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage
import com.obrerel.placeandpeople.messaging.data.entity.toUI
import com.obrerel.placeandpeople.messaging.domain.ChatUpdateState
import com.obrerel.placeandpeople.messaging.domain.ListChatUpdates
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.toUI
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber

/**
 * Firestore collection names; changing a value redirects reads and writes to another collection.
 */
const val COLLECTION_USERS = "users"

const val COLLECTION_MESSAGES = "chat_messages"

const val COLLECTION_CHATS = "chats"

const val COLLECTION_SUPPORT_COMMON_CHAT = "support_common_chat"

const val COLLECTION_SUPPORT_COMMON_ALERT = "support_common_alert"

const val COLLECTION_SUPPORT_USER_ALERT = "support_user_alert"

const val COLLECTION_SUPPORT_CHAT = "support_user_chat"

class MessagesFirestoreRepo(val firebaseFirestore: FirebaseFirestore) {

    fun getChatList(userUid: String): Single<List<ChatDTO>> {
        return Single.create { emitter: SingleEmitter<List<ChatDTO>> ->
            val chatReq = firebaseFirestore.collection("chats")
                .whereArrayContains("addressees", userUid)
            chatReq.get()
                .addOnSuccessListener { chats: QuerySnapshot ->
                    val list: MutableList<ChatDTO> = mutableListOf()
                    for (chat in chats) {
                        list.add(ChatDTO.from(chat.id, chat.data))
                    }
                    emitter.onSuccess(list)
                }
                .addOnFailureListener { exception ->
                    Timber.e("Error getting chat list: $exception")
                    emitter.onError(exception)
                }
        }
    }

    fun getLastSentMessage(userUid: String): Maybe<MessageDTO> {
        return Maybe.create { emitter: MaybeEmitter<MessageDTO> ->
            val messageReq = firebaseFirestore.collection("chat_messages")
                .whereEqualTo("sender_uid", userUid)
                .orderBy("ts", Query.Direction.DESCENDING)
                .limit(1)
            messageReq.get()
                .addOnSuccessListener { messages: QuerySnapshot ->
                    for (message in messages) {
                        emitter.onSuccess(message.toObject(MessageDTO::class.java))
                    }
                    emitter.onComplete()
                }
                .addOnFailureListener { exception ->
                    Timber.e("Error getting last message: $exception")
                    emitter.onError(exception)
                }
        }
    }

    fun getSupportChat(userUid: String, timeShowSupportMessage: Long): Single<List<SupportMessageDTO>> {
        return Single.create { emitter: SingleEmitter<List<SupportMessageDTO>> ->
            val chatsReq = firebaseFirestore.collection("support_user_chat")
                .whereEqualTo("receiver_uid", userUid)
                .whereGreaterThan("created_at", timeShowSupportMessage.longToTimestamp())
            chatsReq.get()
                .addOnSuccessListener { result: QuerySnapshot ->
                    val list: MutableList<SupportMessageDTO> = ArrayList(10)
                    for (chatSupport in result) {
                        list.add(
                            SupportMessageDTO.from(
                                chatSupport.id,
                                chatSupport.data,
                                SupportMessage.TypeSupportMessage.SUPPORT_MESSAGE
                            )
                        )
                    }
                    emitter.onSuccess(list)
                }
                .addOnFailureListener { exception ->
                    Timber.e("Error getting chat list: $exception")
                    emitter.onError(exception)
                }
        }
    }

    fun getSupportCommonChat(timeShowSupportMessage: Long): Single<List<SupportMessageDTO>> {
        return Single.create { emitter: SingleEmitter<List<SupportMessageDTO>> ->
            val chatsReq = firebaseFirestore.collection("support_common_chat")
                .whereGreaterThan("created_at", timeShowSupportMessage.longToTimestamp())
            chatsReq.get()
                .addOnSuccessListener { result: QuerySnapshot ->
                    val list: MutableList<SupportMessageDTO> = ArrayList(10)
                    for (chatSupport in result) {
                        list.add(
                            SupportMessageDTO.from(
                                chatSupport.id,
                                chatSupport.data,
                                SupportMessage.TypeSupportMessage.COMMON_SUPPORT_MESSAGE
                            )
                        )
                    }
                    emitter.onSuccess(list)
                }
                .addOnFailureListener { exception ->
                    Timber.e("Error getting chat list: $exception")
                    emitter.onError(exception)
                }
        }
    }

    fun observeSupportAlert(userUid: String, readTime: Long): Observable<List<SupportMessageDTO>> {
        return Observable.create { emitter ->
            val listenerRegistration = firebaseFirestore.collection("support_user_alert")
                .whereGreaterThan("created_at", readTime.longToTimestamp() )
                .whereEqualTo("receiver_uid", userUid)
                .whereEqualTo("is_read", false)
                .addSnapshotListener { snapshots, error ->
                    if (error != null) {
                        emitter.onError(error)
                    } else if (snapshots != null) {
                        val list: MutableList<SupportMessageDTO> = ArrayList(10)
                        for (chatSupport in snapshots) {
                            list.add(
                                SupportMessageDTO.from(
                                    chatSupport.id,
                                    chatSupport.data,
                                    SupportMessage.TypeSupportMessage.SUPPORT_ALERT
                                )
                            )
                        }
                        emitter.onNext(list)
                    }
                }
            emitter.setCancellable {
                listenerRegistration.remove()
            }
        }
    }

    fun observeSupportCommonAlert(readTime: Long): Observable<List<SupportMessageDTO>> {
        return Observable.create { emitter ->
            val listenerRegistration = firebaseFirestore.collection("support_common_alert")
                .whereGreaterThan("created_at", readTime.longToTimestamp() )
                .addSnapshotListener { snapshots, error ->
                    if (error != null) {
                        emitter.onError(error)
                    } else if (snapshots != null) {
                        val list: MutableList<SupportMessageDTO> = ArrayList(10)
                        for (chatSupport in snapshots) {
                            list.add(
                                SupportMessageDTO.from(
                                    chatSupport.id,
                                    chatSupport.data,
                                    SupportMessage.TypeSupportMessage.COMMON_SUPPORT_ALERT
                                )
                            )
                        }
                        emitter.onNext(list)
                    }
                }
            emitter.setCancellable {
                Timber.i("listenerRegistration.remove()")
                listenerRegistration.remove()
            }
        }
    }

    fun observeListChatUpdates(
        userUid: String
    ): Observable<ListChatUpdates> {
        return getRealTimeListChatUpdates(userUid)
            .map{ newState ->
                ListChatUpdates(
                    prevState = emptyList(),
                    current = newState
                )
            }
            .scan(ListChatUpdates.EMPTY) {
                    prevState, newState -> Timber.d("HHH observeListChatUpdates")
                ListChatUpdates(
                    prevState = prevState.current,
                    current = newState.current
                )
            }
    }

    fun observeNumberOfNewChats(userUid: String): Observable<CountsMessages> {
        return Observable.combineLatest(
            observeUser(userUid),
            observeChatList(userUid),
            observeChatSupportUpdate(userUid),
            observeChatCommonSupportUpdate(userUid),
        ) { user, chats, supportMessages, supportCommonMessages ->
            val numChat = chats.count { (it.senderUid == userUid && !it.isReadBySender)
                    || (it.senderUid != userUid && !it.isReadByReceiver) }
            val numSupportMessages = supportMessages.count { !it.isRead}
            val numSupportCommonMessages = supportCommonMessages.count { it.ts!! > user.messageTime}
            CountsMessages(numChat, numSupportCommonMessages, numSupportMessages)
        }
    }

    fun getNumberOfNewSupportMessage(userUid: String): Single<Int>{
        return getUser(userUid).flatMap { user ->
            Single.zip(
                getSupportChat(userUid, user.rmSupportTime),
                getSupportCommonChat(user.rmSupportTime),
            )
            { supportMessageDtos: List<SupportMessageDTO>, supportCommonMessages: List<SupportMessageDTO> ->
                val supportMessages = supportMessageDtos.map { it.toUI() }
                val numSupportMessages = supportMessages.count { !it.isRead && it.ts!! > user.messageTime }
                val numSupportCommonMessages = supportCommonMessages.count { it.ts!! > user.messageTime}
                numSupportMessages + numSupportCommonMessages
            }
        }
    }

    fun getUser(userUid: String): Single<User> {
        return Single.create { emitter: SingleEmitter<User> ->
            val userReq = firebaseFirestore.collection("users")
                .whereEqualTo("uid", userUid)
            userReq.get()
                .addOnSuccessListener { result: QuerySnapshot ->
                    if(!result.isEmpty) {
                        result.firstOrNull()?.toObject(FirebaseUserDto::class.java)
                            ?.let {
                                emitter.onSuccess(it.toUI())
                            }
                    } else {
                        emitter.onError(IllegalStateException("user with id $userUid not found"))
                    }
                }
                .addOnFailureListener { exception ->
                    Timber.e("Error getting isUserExist: $exception")
                    emitter.onError(exception)
                }
        }
    }

    private fun observeUser(userUid: String): Observable<User>{
        return Observable.create { emitter: ObservableEmitter<User> ->
            val listenerRegistration = firebaseFirestore.collection("users")
                .whereEqualTo("uid", userUid)
                .addSnapshotListener { result, error ->
                    if (error != null) {
                        emitter.onError(error)
                    } else if (result != null) {
                        if(!result.isEmpty) {
                            result.firstOrNull()?.toObject(FirebaseUserDto::class.java)?.let {
                                emitter.onNext(it.toUI())
                            }
                        } else {
                            emitter.onError(IllegalStateException("user with id $userUid not found"))
                        }
                    }
                }
            emitter.setCancellable {
                listenerRegistration.remove()
            }
        }

    }

    fun observeChatList(userUid: String): Observable<List<ChatDTO>> {
        return getRealTimeListChatUpdates(userUid)
    }

    fun observeChatSupportUpdate(userUid: String): Observable<List<SupportMessage>> {
        return getRealTimeSupportChatUpdates(userUid)
    }

    fun observeChatCommonSupportUpdate(userUid: String): Observable<List<SupportMessage>> {
        return getRealTimeCommonSupportMessagesUpdates(userUid)
    }

    private fun getRealTimeListChatUpdates(
        userUid: String
    ): Observable<List<ChatDTO>> {
        return Observable.create { emitter: ObservableEmitter<List<ChatDTO>> ->
            val listenerRegistration = firebaseFirestore.collection("chats")
                .whereArrayContains("addressees", userUid)
                .addSnapshotListener { result, error ->
                    if (error != null) {
                        emitter.onError(error)
                    } else if (result != null) {
                        val list: MutableList<ChatDTO> = mutableListOf()
                        for (chat in result) {
                            list.add(ChatDTO.from(chat.id, chat.data))
                        }
                        emitter.onNext(list)
                    }
                }
            emitter.setCancellable {
                listenerRegistration.remove()
            }
        }
    }

    private fun getRealTimeCommonSupportMessagesUpdates(userUid: String): Observable<List<SupportMessage>> {
        return observeUser(userUid).flatMap { user ->
            Observable.create { emitter ->
                val listenerRegistration = firebaseFirestore.collection("support_common_chat")
                    .whereGreaterThan("created_at", user.rmSupportTime.longToTimestamp())
                    .addSnapshotListener { snapshots, error ->
                        if (error != null) {
                            emitter.onError(error)
                        } else if (snapshots != null) {
                            val list: MutableList<SupportMessage> = mutableListOf()
                            for (supMess in snapshots) {
                                list.add(
                                    SupportMessageDTO
                                    .from(
                                        supMess.id,
                                        supMess.data,
                                        SupportMessage.TypeSupportMessage.COMMON_SUPPORT_MESSAGE
                                    ).toUI()
                                )
                            }
                            emitter.onNext(list)
                        }
                    }
                emitter.setCancellable {
                    listenerRegistration.remove()
                }
            }
        }
    }

    private fun getRealTimeSupportChatUpdates(userUid: String): Observable<List<SupportMessage>> {
        return observeUser(userUid).flatMap { user ->
            Observable.create { emitter ->
                val listenerRegistration = firebaseFirestore.collection("support_user_chat")
                    .whereEqualTo("receiver_uid", userUid)
                    .whereGreaterThan("created_at", user.rmSupportTime.longToTimestamp())
                    .addSnapshotListener { snapshots, error ->
                        if (error != null) {
                            emitter.onError(error)
                        } else if (snapshots != null) {
                            val list: MutableList<SupportMessage> = mutableListOf()
                            for (supMess in snapshots) {
                                list.add(
                                    SupportMessageDTO
                                    .from(
                                        supMess.id,
                                        supMess.data,
                                        SupportMessage.TypeSupportMessage.SUPPORT_MESSAGE
                                    ).toUI()
                                )
                            }
                            emitter.onNext(list)
                        }
                    }
                emitter.setCancellable {
                    listenerRegistration.remove()
                }
            }
        }
    }

    /**
     * Gets the count of unread chats, querying the server directly.
     * Emits 0 if the request fails.
     */
    fun getUnreadChatsCountFromServer(userUid: String): Single<Int> {
        return Single.create { emitter ->
            val chatReq = firebaseFirestore.collection("chats")
                .whereArrayContains("addressees", userUid)
                .where(
                    Filter.or(
                        Filter.and(
                            Filter.equalTo("sender_uid", userUid),
                            Filter.equalTo("is_read_by_sender", false)
                        ),
                        Filter.and(
                            Filter.notEqualTo("sender_uid", userUid),
                            Filter.equalTo("is_read_by_receiver", false)
                        )
                    )
                )
                .get(Source.SERVER)

            chatReq.addOnSuccessListener { querySnapshot ->
                val count = querySnapshot?.count() ?: 0
                Timber.d("getUnreadChatsCountFromServer: $count chats")
                emitter.onSuccess(count)
            }.addOnFailureListener { exception ->
                Timber.e("getUnreadChatsCountFromServer failed: ${exception.localizedMessage}")
                exception.printStackTrace()
                emitter.onSuccess(0)
            }
        }
    }

    fun getMessages(chatId: String): Observable<List<MessageDTO>> {
        return Observable.create { emitter: ObservableEmitter<List<MessageDTO>> ->
            val messageReq = firebaseFirestore.collection("chat_messages")
                .whereEqualTo("chat_id", chatId)
            messageReq.get()
                .addOnSuccessListener { messages: QuerySnapshot ->
                    val list: MutableList<MessageDTO> = mutableListOf()
                    for (message in messages) {
                        list.add(MessageDTO.from(message.id, message.data))
                    }

                    if(list.size > 1)  list.sortBy { it.ts }
                    emitter.onNext(list)
                    emitter.onComplete()
                }
                .addOnFailureListener { exception ->
                    Timber.e("Error getting messages: $exception")
                    emitter.onError(exception)
                }
        }
    }

    fun getMessageById(messageId: String): Observable<MessageDTO> {
        return Observable.create { emitter: ObservableEmitter<MessageDTO> ->
            firebaseFirestore.collection("chat_messages")
                .document(messageId.replace("-", ""))
                .get()
                .addOnSuccessListener { message ->
                    if (message != null) {
                        message.data?.let { messageData ->
                            MessageDTO.from(
                                message.id,
                                messageData
                            ).let { result -> emitter.onNext(result) }
                        }
                    } else emitter.onError(IllegalStateException("message with id $messageId not found"))
                    emitter.onComplete()
                }
                .addOnFailureListener { exception ->
                    emitter.onError(exception)
                }
        }
    }

    fun getShortUserInfo(chat: Chat, userUid: String): Observable<ChatWithUserInfo> {
        return Observable.create { emitter: ObservableEmitter<ChatWithUserInfo> ->
            val userReq = firebaseFirestore.collection("users")
                .whereEqualTo("uid", Chat.getInterlocutorId(userUid, chat))
            userReq.get()
                .addOnSuccessListener { users ->
                    for (userData in users) {
                        ShortUserInfo.from(userData.id, userData.data).let { emitter.onNext(
                            ChatWithUserInfo(
                                chat,
                                it,
                                userUid,
                                0
                            )
                        ) }
                    }
                    emitter.onComplete()
                }
                .addOnFailureListener { exception ->
                    Timber.e("Error getting ShortUserInfo: $exception")
                    emitter.onError(exception)
                }
        }
    }

    fun getShortUserInfoById(userUid: String): Single<ShortUserInfo> {
        return Single.create { emitter: SingleEmitter<ShortUserInfo> ->
            val userReq = firebaseFirestore.collection("users")
                .whereEqualTo("uid", userUid)
            userReq.get()
                .addOnSuccessListener { users ->
                    var result: ShortUserInfo? = null
                    for (userData in users) {
                        Timber.d("${userData.id} => ${userData.data}")
                        result = ShortUserInfo.from(userData.id, userData.data)
                    }
                    if (result != null) emitter.onSuccess(result) else
                        emitter.onError(IllegalStateException("user not found by id: $userUid"))
                }
                .addOnFailureListener { exception ->
                    Timber.e("Error getting ShortUserInfo: $exception")
                    emitter.onError(exception)
                }
        }
    }

    fun getChatInfo(chatId: String): Observable<ChatDTO> {
        return Observable.create { emitter: ObservableEmitter<ChatDTO> ->
            firebaseFirestore.collection("chats")
                .document(chatId)
                .get()
                .addOnSuccessListener { chat ->
                    if (chat != null && chat.exists()) {
                        ChatDTO.from(chat.id, chat.data!!).let { result -> emitter.onNext(result) }
                    }
                    emitter.onComplete()
                }
                .addOnFailureListener { exeption ->
                    emitter.onError(exeption)
                }
        }
    }

    fun observeChatUpdates(chatId: String): Observable<ChatUpdateState> {
        return getRealTimeChatUpdates(chatId)
            .map { newChatUpdate ->
                ChatUpdateState(
                prevState = ChatDTO.EMPTY,
                current = newChatUpdate
            ) }
            .scan(ChatUpdateState.EMPTY) { prevState, newState ->
                Timber.d("prevState.lastMessageUid ${prevState}.current.lastMessageUid, newState.lastMessageUid: ${newState}.current.lastMessageUid")
                ChatUpdateState(
                prevState = prevState.current,
                current = newState.current
            ) }
    }

    private fun getRealTimeChatUpdates(chatId: String): Observable<ChatDTO> {
        return Observable.create { emitter: ObservableEmitter<ChatDTO> ->
            val listenerRegistration = firebaseFirestore.collection("chats")
                .document(chatId)
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        emitter.onError(error)
                    } else if (snapshot?.exists() == true) {
                        emitter.onNext(ChatDTO.from(snapshot.id, snapshot.data!!))
                    }
                }
            emitter.setCancellable {
                listenerRegistration.remove()
            }
        }
    }

    fun setTypingState(chatId: String, userUid: String): Completable {
        val chatData = hashMapOf(
            "is_typing" to true,
            "is_deleting" to false,
            "started_by" to userUid,
            "triger" to 2
        )

        return Completable.create { emitter ->
            firebaseFirestore.collection("chats").document(chatId)
                .set(chatData, SetOptions.merge())
                .addOnCompleteListener {
                    emitter.onComplete()
                }
        }
    }

    fun setDeletingState(chatId: String, userUid: String): Completable {
        val chatData = hashMapOf(
            "is_typing" to false,
            "is_deleting" to true,
            "started_by" to userUid,
            "triger" to 3
        )

        return Completable.create { emitter ->
            firebaseFirestore.collection("chats").document(chatId)
                .set(chatData, SetOptions.merge())
                .addOnCompleteListener {
                    emitter.onComplete()
                }
        }
    }

    fun setDefaultState(chatId: String): Completable {
        val chatData = hashMapOf(
            "is_typing" to false,
            "is_deleting" to false,
            "triger" to 0
        )

        return Completable.create { emitter ->
            firebaseFirestore.collection("chats").document(chatId)
                .set(chatData, SetOptions.merge())
                .addOnCompleteListener {
                    emitter.onComplete()
                }
        }
    }

    fun setReadedState(chatId: String, userId: String): Completable {
        // The first half of the chat id is the sender's uid
        val half = chatId.length / 2
        val chatIdHalves = chatId.chunked(half)
        val chatData = hashMapOf((if (chatIdHalves[0] == userId) "is_read_by_sender" else "is_read_by_receiver") to true)

        return Completable.create { emitter ->
            firebaseFirestore.collection("chats").document(chatId)
                .set(chatData, SetOptions.merge())
                .addOnCompleteListener {
                    emitter.onComplete()
                }
        }
    }

}
