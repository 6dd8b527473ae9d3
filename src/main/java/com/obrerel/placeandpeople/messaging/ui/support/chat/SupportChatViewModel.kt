/*
 * Drives the support chat screen. An initial or retry intent loads the full message list together
 * with the user, and a separate intent subscribes to live message updates. Both paths produce
 * reducers. These are merged and folded by scan into SupportChatUiState, then posted to LiveData
 * on the main thread. Each message list becomes chat items, with a DateLabel before every run of
 * consecutive messages that have the same day offset. Live updates change the list only after a
 * load has succeeded, because updateSupportMessages leaves a state without data as it is.
 */
package com.obrerel.placeandpeople.messaging.ui.support.chat

import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.MviDisposableViewModel
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.messaging.data.repo.MessagesFirestoreRepo
import com.obrerel.placeandpeople.messaging.ui.chat.ChatUiState
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemData
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.DateLabel
import com.obrerel.placeandpeople.myprofile.data.dto.ReadCommonSupportMessageTimeRequest
import com.obrerel.placeandpeople.myprofile.data.dto.ReadSupportMessageTimeRequest
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import com.obrerel.placeandpeople.myprofile.domain.ProfileInteractor

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

import timber.log.Timber

class SupportChatViewModel(
    private val messagesFirestoreRepo: MessagesFirestoreRepo,
    private val userRepository: UserRepository,
    profileInteractor: ProfileInteractor,
    private val supportChatInteractor: SupportChatInteractor
) :
    MviDisposableViewModel<SupportChatUiState>() {

    /**
     * Read once at construction, and every load, live update and read-marking request uses this
     * uid.
     */
    private val userUid: String = profileInteractor.getCurrentUserUid()
    private val observeUserIntent = PublishSubject.create<Unit>()
    /**
     * Each emission starts a new live subscription through flatMap. Calling
     * observeSupportMessageIntent twice therefore runs two streams side by side.
     */
    private val observeSupportMessagesIntent = PublishSubject.create<Unit>()

    init {
        // Both sources feed reducers into one scan. A failed load or update arrives as an error
        // state, and later intents still run.
        val disposable = Observable.merge(
            loadMessages(userUid),
            observeSupportMessage(userUid)
        )
            /*
           We want to track the UI state here, and since the incoming mutators are UnaryOperators
           of SupportChatUiState we can apply each of them to the state to receive the latest UI state.
           scan() is used to track the state with each incoming update
         */
            .scan(SupportChatUiState.loading(null)) { prevState, mutator ->
                mutator.apply(
                    prevState
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Update the LiveData with the new UI state
                    uiStateLiveData.postValue(it)
                }, {
                    // Inner failures are already turned into dataError by onErrorReturn. This
                    // handler therefore sees only errors outside those, after which the
                    // subscription ends and no further states are posted.
                    Timber.e("Error loading chat: $it")
                    Timber.e("userUid = $userUid")
                    it.printStackTrace()
                }
            )

        addDisposable(disposable)
    }

    /**
     * take(1) lets repeated initial intents trigger only one load, while every retry intent
     * reloads.
     */
    fun loadMessages(userUid: String): Observable<UnaryOperator<SupportChatUiState>> =
        Observable.merge(
            //Wait until the initial intent is triggered from the UI
            initialIntent.take(1),
            //Or wait until the retry intent is triggered to reload
            retryIntent
        )
            .flatMap {
                // Emits a reducer once both sources have produced a value. An error from either
                // source becomes dataError, and that ends only this inner stream, so later retries
                // still run.
                Observable.combineLatest(
                    supportChatInteractor.getSupportMessages(userUid).toObservable(),
                    messagesFirestoreRepo.getUser(userUid).toObservable(),
                    { supportMessages, user ->
                        var counter = 0
                        // Example with daysAgo values 2, 2, 0 in that order: the items become
                        // DateLabel(2), msg, msg, DateLabel(0), msg. Messages are taken in the
                        // given order without sorting, so a day that reappears after another day
                        // gets a second label.
                        var prevDate:Int? = null
                        val chatItems = mutableListOf<ChatItemData>()
                        supportMessages.forEach { supportMessage ->
                            val ts = supportMessage.ts!!
                            val messageDate = Date(ts).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                            // Days counted from the message's local date, in the system zone, up
                            // to ChatUiState.todayDate: today gives 0 and yesterday gives 1.
                            val daysAgo = ChronoUnit.DAYS.between(messageDate, ChatUiState.todayDate).toInt()

                            val needsDateLabel = (counter == 0 || prevDate == null || daysAgo != prevDate)
                            if (needsDateLabel) {
                                chatItems.add(DateLabel(daysAgo))
                            }
                            prevDate = daysAgo
                            chatItems.add(supportMessage)
                            counter++
                        }

                        SupportChatUiState.Reducers.dataReady(user, chatItems)
                    }
                ).onErrorReturn { SupportChatUiState.Reducers.dataError(it.toErrorType()) }
            }

    /**
     * The returned Single is not subscribed here or added to the view model's disposables, so the
     * caller must subscribe and dispose of it.
     */
    fun setReadCommonMessage(messageReadTime: String): Single<Boolean> {
        return userRepository.updateCommonMessageReadTime(
            ReadCommonSupportMessageTimeRequest(
                user_uid = userUid,
                message_time = messageReadTime
            )
        )
    }

    /**
     * Like setReadCommonMessage, the request runs only when the caller subscribes.
     */
    fun setReadSupportMesssage(messageUid: String): Single<Boolean> {
        return userRepository.updateMessageReadTime(
            ReadSupportMessageTimeRequest(
                user_uid = userUid,
                message_uid = messageUid

            )
        )
    }

    fun observeUserIntent() {
        observeUserIntent.onNext(Unit)
    }

    fun observeSupportMessageIntent() {
        observeSupportMessagesIntent.onNext(Unit)
    }

    /**
     * Converts each list pushed by the live source with the same date-label grouping as
     * loadMessages, but as an update reducer that keeps the loaded user.
     */
    private fun observeSupportMessage(userUid: String): Observable<UnaryOperator<SupportChatUiState>> {
        return observeSupportMessagesIntent.flatMap {
            supportChatInteractor.observeSupportMessages(userUid)
                .map { supportMessages ->
                    var counter = 0
                    var prevDate:Int? = null
                    val chatItems = mutableListOf<ChatItemData>()
                    supportMessages.forEach { supportMessage ->
                        val ts = supportMessage.ts!!
                        val messageDate = Date(ts).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                        val daysAgo = ChronoUnit.DAYS.between(messageDate, ChatUiState.todayDate).toInt()

                        val needsDateLabel = (counter == 0 || prevDate == null || daysAgo != prevDate)
                        if (needsDateLabel) {
                            chatItems.add(DateLabel(daysAgo))
                        }
                        prevDate = daysAgo
                        chatItems.add(supportMessage)
                        counter++
                    }

                    SupportChatUiState.Reducers.updateSupportMessages(chatItems)

                }
                .onErrorReturn { SupportChatUiState.Reducers.dataError(it.toErrorType()) }
        }

    }
}
