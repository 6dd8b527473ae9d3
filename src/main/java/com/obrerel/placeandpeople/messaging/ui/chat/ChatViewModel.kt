/*
 * Drives a one-to-one chat screen. Public intent methods push events into subjects, private
 * builders turn each subject into a stream of reducer functions, and init folds those reducers
 * into screen and typing states that it posts to LiveData. Loading checks whether a chat with the
 * interlocutor already exists and maps stored messages into date-labelled list items. For an
 * existing chat it records chatId and the interlocutor name before starting delayed subscriptions
 * to new messages and to the interlocutor's typing and deleting signals. Sending adds a pending
 * message at once and resolves it with the server result, and the user's own typing and deleting
 * signals are throttled, written through the interactor and reset by a cancellable timer.
 */
package com.obrerel.placeandpeople.messaging.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.lang.Transformers
import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.DisposableViewModel
import com.obrerel.placeandpeople.common.ResourceManager
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.messaging.data.entity.Chat
import com.obrerel.placeandpeople.messaging.data.entity.Message
import com.obrerel.placeandpeople.messaging.domain.ChatInfo
import com.obrerel.placeandpeople.messaging.domain.ChatInteractor
import com.obrerel.placeandpeople.messaging.domain.ChatState
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemData
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.DateLabel
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.InterlocutorMessage
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.UserMessage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Several streams share chat state here. chatId and isExistingChat are set by the load or by the
 * first successful send, then read by the typing, deleting, sending and read-state calls, so
 * typing and deleting intents are ignored until a chat exists.
 */
class ChatViewModel(
    private val interactor: ChatInteractor,
    private val interlocUid: String,
    private val userUid: String,
    private val resourceManager: ResourceManager
) : DisposableViewModel() {

    /**
     * Both values are posted from main-thread subscriptions in init: one carries the screen state,
     * the other the interlocutor's typing or deleting indicator.
     */
    val uiStateLiveData = MutableLiveData<ChatUiState>()
    val uiTypingLiveData = MutableLiveData<ChatTypingState>()

    /**
     * Each public intent method pushes into one of these subjects. A PublishSubject drops events
     * sent before it has observers, so all of them are subscribed in init. The chat-id subjects
     * are fed only by the delayed start in deferedSibscribeOnChatUpdatesAndSetReadedState.
     */
    private val initialIntent = PublishSubject.create<Unit>()
    private val retryIntent = PublishSubject.create<Unit>()
    private val sendMessageIntent = PublishSubject.create<Pair<String, String>>()
    private val userTypingIntent = PublishSubject.create<Unit>()
    private val userDeletingIntent = PublishSubject.create<Unit>()
    private val interlocTypingIntent = PublishSubject.create<String>()
    private val interlocDeletingIntent = PublishSubject.create<String>()
    private val observeChatUpdatesIntent = PublishSubject.create<String>()
    private val deleteChatIntent = PublishSubject.create<Unit>()

    /**
     * Written from the io-scheduler map in sendMessage and from the load pipeline, and read on the
     * main thread by the intent methods, hence volatile.
     */
    @Volatile
    private var chatId = ""
    private var interlocutorName = ""
    @Volatile
    private var isExistingChat = false

    /**
     * Each queue holds at most one pending reset timer, because the typing and deleting streams
     * poll and dispose the old one before offering a new one.
     */
    private val userTypingDisposes: Queue<Disposable> = LinkedList()
    private val userDeletingDisposes: Queue<Disposable> = LinkedList()

    init {
        // All reducer streams are folded into one state starting from idle. A failed load arrives
        // as an error state; any other error ends the whole state stream, and is only logged.
        val chatUiState = Observable.mergeArray(
            loadMessages(),
            sendMessage(),
            observeInterlocutorMessages(),
            deleteChat()
        )
            .scan(
                ChatUiState.idle(),
                BiFunction<ChatUiState, UnaryOperator<ChatUiState>, ChatUiState> { state, reducer ->
                    reducer.apply(state)
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { uiStateLiveData.postValue(it) },
                { Timber.e(it.toString()) }
            )
        addDisposable(chatUiState)

        // The interlocutor's typing and deleting reducers share one debounce. throttleWithTimeout
        // emits a reducer only after 300 ms with no newer one, so a burst of flag changes
        // collapses to its last value.
        val chatTyping = Observable.merge(observeInterlocutorTyping(), observeInterlocutorDeleting())
            .throttleWithTimeout(300, TimeUnit.MILLISECONDS)
            .scan(
                ChatTypingState.idle(),
                BiFunction<ChatTypingState, UnaryOperator<ChatTypingState>, ChatTypingState> { state, reducer ->
                    reducer.apply(state)
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ uiTypingLiveData.postValue(it) }, { Timber.e(it.toString()) })
        addDisposable(chatTyping)

        // throttleFirst lets through one event per 450 ms window. Each event that passes replaces
        // the pending reset timer with a new 500 ms one, so the default state is written 500 ms
        // after the last passing keystroke. Events passing at 0 and 460 ms cancel the reset due at
        // 500 and leave one due at 960 ms.
        val userTyping = userTypingIntent
            .throttleFirst(450, TimeUnit.MILLISECONDS)
            .switchMapCompletable {
                if (userTypingDisposes.isNotEmpty()) {
                    userTypingDisposes.poll()?.dispose()
                }
                userTypingDisposes.offer(getTrigerDefaultState(chatId, 500))
                // onErrorComplete keeps a failed write from ending the throttled stream, so later
                // keystrokes still reach the interactor.
                interactor.setTypingState(chatId, userUid).onErrorComplete()
            }
            .subscribe()

        addDisposable(userTyping)

        // Uses the same scheme as typing, for the deleting flag, with its own timer queue so the
        // two resets never cancel each other.
        val userDeleting = userDeletingIntent
            .throttleFirst(450, TimeUnit.MILLISECONDS)
            .switchMapCompletable {
                if (userDeletingDisposes.isNotEmpty()) {
                    userDeletingDisposes.poll()?.dispose()
                }
                userDeletingDisposes.offer(getTrigerDefaultState(chatId, 500))
                interactor.setDeletingState(chatId, userUid).onErrorComplete()
            }
            .subscribe()
        addDisposable(userDeleting)
    }


    fun initialIntent() = initialIntent.onNext(Unit)
    fun retryIntent() = retryIntent.onNext(Unit)
    fun sendMessageIntent(text: String) {
        // A fresh local uid ties the pending message to the later success or error reducer for the
        // same send.
        val localMessageUid = UUID.randomUUID().toString()
        sendMessageIntent.onNext(Pair(localMessageUid, text))
    }

    /**
     * Ignored until a chat exists, since the typing write and its reset both use the chatId field.
     */
    fun typingUserIntent() {
        if (isExistingChat) {
            userTypingIntent.onNext(Unit)
        }
    }

    fun deletingIntent() {
        if (isExistingChat) {
            userDeletingIntent.onNext(Unit)
        }
    }

    /**
     * Runs the cache clear on the io scheduler; beyond being tracked as a disposable, its result
     * is ignored.
     */
    fun clearUserCache() {
        val disp = interactor.clearUserCache()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        addDisposable(disp)
    }


    /**
     * flatMap starts a new interactor subscription for each chat id pushed, without cancelling
     * earlier ones. interlocutorName is read at the moment each event is mapped.
     */
    private fun observeInterlocutorTyping(): Observable<UnaryOperator<ChatTypingState>> =
        interlocTypingIntent.flatMap { chatId ->
            interactor.getInterlocutorTypingObservable(chatId, interlocUid)
                .observeOn(Schedulers.io())
                .map { Timber.d("observeInterlocutorTyping $it");ChatTypingState.Reducers.typing(it.isTyping, interlocutorName) }
        }

    /**
     * Mirrors the typing observer, for the interlocutor's deleting flag.
     */
    private fun observeInterlocutorDeleting(): Observable<UnaryOperator<ChatTypingState>> =
        interlocDeletingIntent.flatMap { chatId ->
            interactor.getInterlocutorDeletingObservable(chatId, interlocUid)
                .observeOn(Schedulers.io())
                .map { Timber.d("observeInterlocutorDeleting $it");ChatTypingState.Reducers.deleting(it.isDeleting, interlocutorName) }
        }


    /**
     * timeStarted is taken once, when init builds this stream, and is passed with 500 ms to
     * Transformers.delayFunc. Within one subscription only the first initialIntent call starts a
     * load; further loads come through retryIntent.
     */
    private fun loadMessages(): Observable<UnaryOperator<ChatUiState>> {

        val timeStarted = System.nanoTime()
        return Observable.merge(
            initialIntent.take(1),
            retryIntent
        )
            .flatMap {
                // The existence check yields one ChatInfo. An existing chat streams its message
                // lists, each paired with that info. A missing chat produces one pair with an
                // empty list, so the rest of the chain runs the same way.
                interactor.isChatExistWithUser(interlocUid, userUid)
                    .flatMapObservable {
                        if (it.status == ChatInfo.Status.EXISTED) {
                            interactor.getMessages(it.chat!!.chatId)
                                .map { messages -> Pair(messages, it) }
                        } else {
                            Observable.zip(
                                Observable.just(emptyList<Message>()),
                                Observable.just(it),
                                { list, chatInfo -> Pair(list, chatInfo) }
                            )
                        }
                    }
            }
            .map { messagesWithInfo ->
                val editedList = mutableListOf<ChatItemData>()
                val chat: Chat? = messagesWithInfo.second.chat
                // A greeting chat skips the message list entirely and shows one item that
                // handleGreeting builds from the chat record.
                if (chat != null && chat.lastMessageType == Chat.MessageType.GREETENG) {
                    handleGreeting(chat, messagesWithInfo).let {
                        return@map Pair(it, messagesWithInfo.second)
                    }
                }

                // A date label goes before the first message and before any message whose day
                // offset from ChatUiState.todayDate differs from the previous one. Offsets 2, 2, 0
                // give DateLabel(2), message, message, DateLabel(0), message.
                var prevDate: Int? = null
                messagesWithInfo.first.forEachIndexed { index, message ->
                    val messageDate = Date(message.ts)
                        .toInstant()
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()

                    val daysAgo = ChronoUnit.DAYS.between(messageDate, ChatUiState.todayDate).toInt()
                    if (index == 0 || prevDate == null || daysAgo != prevDate) {
                        editedList.add(DateLabel(daysAgo))
                    }
                    prevDate = daysAgo

                    // An empty text marks a like. It is shown as the localized like string, a line
                    // break and the full name from the chat info.
                    if (message.senderUid == userUid) {
                        val userMsg =
                            if (message.message == "")
                                resourceManager.getString(R.string.chat_user_like_msg) +
                                        " \n" + messagesWithInfo.second.shortUserInfo.fullName
                            else message.message

                        // Only the message whose uid matches chat.lastMessageUid gets a delivery
                        // status; every other user message, and every message when there is no
                        // chat record, stays DEFAULT. It is READ when the user is the sender and
                        // isReadByReceiver is set, or when the user is the receiver and
                        // isReadBySender is set; otherwise it is DELIVERED.
                        val state = when {
                            chat == null || chat.lastMessageUid != message.uid -> UserMessage.State.DEFAULT
                            chat.senderUid == userUid && chat.isReadByReceiver -> UserMessage.State.READ
                            chat.receiverUid == userUid && chat.isReadBySender -> UserMessage.State.READ
                            else -> UserMessage.State.DELIVERED
                        }

                        val userItem = UserMessage(
                            message.uid,
                            userMsg,
                            message.receiverUid,
                            message.senderUid,
                            message.ts,
                            state
                        )
                        editedList.add(userItem)
                    } else {
                        // Applies the same like-message substitution as on the user's side, with
                        // the interlocutor's string.
                        val interMsg =
                            if (message.message == "")
                                resourceManager.getString(R.string.chat_interlocutor_like_msg) +
                                        " \n" + messagesWithInfo.second.shortUserInfo.fullName
                            else message.message

                        val interlocutorItem = InterlocutorMessage(
                            message.uid,
                            interMsg,
                            message.receiverUid,
                            message.senderUid,
                            message.ts
                        )
                        editedList.add(interlocutorItem)
                    }
                }

                Pair(editedList, messagesWithInfo.second)
            }
            .map { data ->
                if (data.second.status == ChatInfo.Status.EXISTED) {
                    // Набор callback-ов к v-model-при загрузке чата.
                    isExistingChat = true
                    // These fields are set before the deferred subscriptions start, because
                    // setReadedState and the user's typing and deleting writes read chatId from
                    // the field.
                    chatId = data.second.chat!!.chatId
                    interlocutorName = data.second.shortUserInfo.fullName
                    deferedSibscribeOnChatUpdatesAndSetReadedState(data.second.chat!!.chatId)
                }
                // Each message list that is emitted becomes a firstLoad reducer over the whole
                // converted list.
                ChatUiState.Reducers.firstLoad(ChatState(data.first, null, null, data.second, false))
            }
            .delay(Transformers.delayFunc(500, timeStarted))
            // A failed load becomes an error state, and repeat() listens for the next retry.
            .onErrorReturn { ChatUiState.Reducers.chatError(it.toErrorType()) }
            .repeat()
            .compose(
                Transformers.startWithInMain(
                    ChatUiState.Reducers.chatLoading()
                )
            )
    }


    // Обработка специальных случаев, в которых сообщение
    // не подгружалось из коллекции сообщений, а
    // просто присваивалось в информации о чате.
    private fun handleGreeting(chat: Chat, messagesWithInfo: Pair<List<Message>, ChatInfo>): List<ChatItemData> =
        mutableListOf<ChatItemData>().apply {
            // lastMessageCreatorUid decides which side the greeting is drawn on. The user's
            // greeting is always marked DELIVERED, and both sides use the chat's lastMessageAt as
            // the timestamp.
            if (chat.lastMessageCreatorUid == userUid) {
                val userMsg = resourceManager.getString(R.string.chat_user_like_msg) +
                        " \n" + messagesWithInfo.second.shortUserInfo.fullName

                val userItem =
                    UserMessage(
                        chat.lastMessageUid,
                        userMsg,
                        chat.receiverUid,
                        chat.senderUid,
                        chat.lastMessageAt,
                        UserMessage.State.DELIVERED
                    )

                add(userItem)
            } else {
                val interMsg = resourceManager.getString(R.string.chat_interlocutor_like_msg) +
                        " \n" + messagesWithInfo.second.shortUserInfo.fullName

                val interlocutorItem = InterlocutorMessage(
                    chat.lastMessageUid,
                    interMsg,
                    chat.receiverUid,
                    chat.senderUid,
                    chat.lastMessageAt
                )

                add(interlocutorItem)
            }
        }.toList()

    /**
     * A 2-second timer on the io scheduler emits one placeholder value. The chat id is then pushed
     * on the main thread to the message, typing and deleting intents, which starts those three
     * observers. The read state, by contrast, is set at once.
     */
    private fun deferedSibscribeOnChatUpdatesAndSetReadedState(chatId: String) {
        val disposable = Observable.timer(2, TimeUnit.SECONDS, Schedulers.io())
            .flatMap {
                Observable.create<String> { source ->
                    source.onNext("stub")
                    source.onComplete()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                observeChatUpdatesIntent.onNext(chatId)
                interlocTypingIntent.onNext(chatId)
                interlocDeletingIntent.onNext(chatId)
            }
        addDisposable(disposable)
        setReadedState()
    }

    private fun setReadedState() {
        // Marks the chat as read for the user, using the chatId field; errors are only logged.
        interactor.setReadedState(chatId, userUid).subscribe({}, { Timber.e(it.toString()) })
    }

    /**
     * Each delete intent feeds two reducers: actionExecuting right away, and later the outcome of
     * interactor.deleteChat. An isRight result maps to actionDeleteChatResult(true) and any other
     * result to false.
     */
    private fun deleteChat(): Observable<UnaryOperator<ChatUiState>> {
        val localMapReducer = deleteChatIntent.map {
            ChatUiState.Reducers.actionExecuting()
        }
        val flatMapReducer = deleteChatIntent
            .flatMap {
                interactor.deleteChat(userUid, interlocUid)
                    .observeOn(Schedulers.io())
                    .map {
                        if (it.isRight) {
                            ChatUiState.Reducers.actionDeleteChatResult(true)
                        } else {
                            ChatUiState.Reducers.actionDeleteChatResult(false)
                        }
                    }
            }

        return Observable.merge(localMapReducer, flatMapReducer)
    }

    /**
     * Each send yields sendMessageLoading at once with the local uid and text. It then yields
     * either sendMessageSuccess with the server message or sendMessageError carrying the same uid
     * and text, so the pending item can be matched.
     */
    private fun sendMessage(): Observable<UnaryOperator<ChatUiState>> {
        val localMapReducer = sendMessageIntent.map {
            ChatUiState.Reducers.sendMessageLoading(it.first, it.second, interlocUid, userUid)
        }
        val flatMapReducer = sendMessageIntent
            .flatMap {
                // chatId is read when the send starts; for a new chat, the chatId from the
                // response is adopted below.
                interactor.sendMessage(it.first, it.second, interlocUid, userUid, chatId)
                    .observeOn(Schedulers.io())
                    .map { result ->
                        if (result.isRight) {
                            // Only the first successful send into a new chat switches to
                            // existing-chat mode and starts the update, typing and deleting
                            // subscriptions; later sends skip this block.
                            if (!isExistingChat) {
                                isExistingChat = true
                                chatId = result.right.chatId
                                deferedSibscribeOnChatUpdatesAndSetReadedState(result.right.chatId)
                            }
                            ChatUiState.Reducers.sendMessageSuccess(
                                Message.fromDto(
                                    result.right
                                )
                            )
                        } else {
                            ChatUiState.Reducers.sendMessageError(
                                it.first,
                                it.second,
                                interlocUid,
                                userUid
                            )
                        }
                    }
            }

        return Observable.merge(localMapReducer, flatMapReducer)
    }


    /**
     * Each update from the interlocutor marks the chat read again before its observeChat reducer
     * is applied.
     */
    private fun observeInterlocutorMessages(): Observable<UnaryOperator<ChatUiState>> =
        observeChatUpdatesIntent.flatMap { chatId ->
            interactor.observeInterlocutorMessages(chatId, interlocUid)
                .observeOn(Schedulers.io())
                .map {
                    Timber.d("observeChatUpdatesIntent $it")
                    setReadedState()
                    ChatUiState.Reducers.observeChat(it, interlocUid, userUid)
                }
        }

    /**
     * Returns the timer's Disposable so callers can cancel a pending reset. When the timer fires,
     * setDefaultState is written for the chatId captured at scheduling time, and errors are only
     * logged.
     */
    private fun getTrigerDefaultState(chatId: String, delayInMillis: Long): Disposable {
        return Observable.timer(delayInMillis, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMap {
                Observable.create<String> { source ->
                    source.onNext("stub")
                    source.onComplete()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                interactor.setDefaultState(chatId)
                    .subscribe({}, { Timber.e(it.toString()) })
            }
    }

    /**
     * Builds the view model from its constructor arguments for ViewModelProvider; senderUid
     * becomes the model's userUid.
     */
    internal class Factory(
        private val interactor: ChatInteractor,
        private val interlocUid: String,
        private val senderUid: String,
        private val resourceManager: ResourceManager
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because a ChatViewModel is returned for whatever class is
         * requested.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ChatViewModel(
                interactor,
                interlocUid,
                senderUid,
                resourceManager
            ) as T
    }
}
