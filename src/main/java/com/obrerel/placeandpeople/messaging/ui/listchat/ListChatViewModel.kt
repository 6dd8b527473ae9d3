/*
 * Drives the chat list screen in MVI style: public intent methods push into PublishSubjects, each
 * subject is mapped to reducer functions, and init merges them into one scan that folds reducers
 * into ListChatUiState and posts each state to uiStateLiveData on the main thread. Full loads zip
 * the user chats with the support chat and its unread count. They run on the first initialIntent,
 * on every fullUpdateIntent and every 10 seconds. The first successful load starts a single live
 * updates stream after a 2 second delay. Deletions remove a chat from state at once and then apply
 * the interactor's result, while analytics get the last sent message time and a one-time count of
 * active chats.
 */
package com.obrerel.placeandpeople.messaging.ui.listchat

import androidx.lifecycle.MutableLiveData

import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.arch.lang.Transformers
import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.DisposableViewModel
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo
import com.obrerel.placeandpeople.messaging.data.entity.ShortUserInfo
import com.obrerel.placeandpeople.messaging.data.entity.toChat
import com.obrerel.placeandpeople.messaging.domain.ChatListInteractor
import com.obrerel.placeandpeople.myprofile.domain.ProfileInteractor

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class ListChatViewModel(
    private val interactor: ChatListInteractor,
    private val profileInteractor: ProfileInteractor,
    private val analytics: Analytics
) : DisposableViewModel() {

    /**
     * Set after the first successful load reports its active chat count, so later loads, the 10
     * second ones included, report nothing.
     */
    private var activeChatsReported = false

    /**
     * The first value posted is ListChatUiState.idle(), because scan emits its seed before any
     * reducer arrives.
     */
    val uiStateLiveData = MutableLiveData<ListChatUiState>()

    /**
     * Intents
     */
    private val initialIntent = PublishSubject.create<Unit>()
    /**
     * Fed both by the public fullUpdateIntent and by the 10 second timer, and every emission
     * starts a full reload.
     */
    private val fullUpdateIntent = PublishSubject.create<Unit>()
    /**
     * Emitted only by deferedSibscribeOnChatsUpdates.
     */
    private val observeChatsUpdatesIntent = PublishSubject.create<Unit>()
    private val observeChatSupportIntent = PublishSubject.create<Unit>()
    private val observeChatsSwitchesIntent = PublishSubject.create<ChatSwitchIntent>()
    /**
     * Carries the interlocutor uid of the chat to delete.
     */
    private val deleteChatIntent = PublishSubject.create<String>()
    private val deleteSupportChatIntent = PublishSubject.create<String>()


    /**
     * Initial subscription
     */
    private var isNotSubscribedOnUpdates = true

    /**
     * Turns an upstream error into one final chatError reducer, so the error reaches scan as a
     * state instead of terminating the merged chain. Applied to each deletion, so later ones still
     * run.
     */
    private val returnErrorO = ObservableTransformer<UnaryOperator<ListChatUiState>, UnaryOperator<ListChatUiState>> {
        it.onErrorReturn { e -> ListChatUiState.Reducers.chatError(e.toErrorType()) }
    }


    init {

        // Every intent stream yields a reducer. scan applies each reducer to the previous state,
        // starting from idle, and posts the result. Failed loads and deletions arrive as error
        // reducers, so later intents still run.
        val listChatUiState = loadChats()
            .mergeWith(observeChatsUpdates())
            .mergeWith(observeChatsSwitches())
            .mergeWith(deleteChatObservable())
            .mergeWith(deleteSupportChatObservable())
            .scan(ListChatUiState.idle(), { prevState: ListChatUiState, mutator: UnaryOperator<ListChatUiState> ->
                mutator.apply(prevState)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state -> uiStateLiveData.postValue(state) })
            { error ->
                error.printStackTrace()
                // An error reaching this point ends the merged chain, and no further states are
                // posted. Loads and deletions avoid this by turning their failures into reducers.
                Timber.e("${error}")
            }
        addDisposable(listChatUiState)

        updateChatsPeriodically()

        reportLastSentMessage()

    }

    private fun reportLastSentMessage() {

        // Each time value emitted is logged and passed to analytics, and this subscription is made
        // once, from init.
        val d = interactor.getLastSentMessageTime().subscribe {
            Timber.d("last sent message: $it")
            analytics.reportLastSentMessage(it)
        }
        addDisposable(d)
    }

    fun initialIntent() {
        initialIntent.onNext(Unit)
    }

    fun fullUpdateIntent() {
        fullUpdateIntent.onNext(Unit)
        Timber.e("work")
    }

    private fun updateChatsPeriodically() {
        Timber.e("work")
        // The first tick comes 10 seconds after construction and then one every 10 seconds, e.g.
        // at 10, 20 and 30 s. Each tick pushes fullUpdateIntent from an io thread, so the list
        // reloads even if initialIntent is never called.
        val disposable = Observable
            .interval(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe { fullUpdateIntent.onNext(Unit) }
        addDisposable(disposable)
    }

    private fun loadChats(): Observable<UnaryOperator<ListChatUiState>> {

        profileInteractor.getCurrentUserUid()
        // take(1) means only the first initialIntent call triggers a load, while fullUpdateIntent
        // triggers one on every emission. flatMapSingle lets loads overlap, so their results
        // arrive in completion order.
        return Observable.merge(initialIntent.take(1), fullUpdateIntent)
            .flatMapSingle {

                // zip emits only after all three Singles succeed. A failure in any of them fails
                // this load only: it arrives as a left value and becomes an error state.
                Single.zip(
                    interactor.getChatListWithInterlocutorsInfo(),
                    interactor.getSupportChat(),
                    interactor.getSupportChatCount()
                ) { userChats, supportMessages, supportCount ->

                    var chats = ArrayList<ChatWithUserInfo>()

                    if (supportMessages.isNotEmpty()) {
                        // The support chat becomes one extra entry built from the last support
                        // message, with supportCount as its unread count. With no support messages
                        // it is left out.
                        chats.add(ChatWithUserInfo(chat = supportMessages.last().toChat(), interlocutorInfo = ShortUserInfo("", "Place", ""), userUid = profileInteractor.getCurrentUserUid(), unreadMessageCount = supportCount))
                    }

                    chats.addAll(userChats)
                    // Sorting ascending by lastMessageAt and then reversing puts the newest first,
                    // e.g. times 5, 9, 7 become 9, 7, 5. The support entry is placed by its time
                    // like any other chat.
                    chats.sortedBy { it.chat.lastMessageAt }.reversed()
                }.compose(Transformers.neverThrowS())
            }
            .doOnNext { chats ->
                if (chats.isRight && !activeChatsReported) {
                    // A chat counts as active when it has more than one active member, e.g. two
                    // active members count and one does not.
                    val activeChats = chats.right.count { it.chat.activeMembers.count() > 1 }
                    Timber.d("active chats: ${activeChats}")
                    analytics.reportActiveChats(activeChats)
                    activeChatsReported = true
                }
            }
            .map { chatWithLastMessages ->
                if (chatWithLastMessages.isLeft) {
                    // A failed load only yields an error state and leaves the updates flag set, so
                    // live updates wait for the first successful load.
                    return@map ListChatUiState.Reducers.chatError(chatWithLastMessages.left.toErrorType())
                }
                // The flag is cleared before the deferred call, so later successful loads never
                // start a second updates stream.
                if (isNotSubscribedOnUpdates) {
                    isNotSubscribedOnUpdates = false
                    deferedSibscribeOnChatsUpdates()
                }

                // Every successful load, periodic ones included, uses the firstLoad reducer with
                // the whole sorted list.
                return@map ListChatUiState.Reducers.firstLoad(chatWithLastMessages.right)
            }
    }

    /**
     * Passes straight to the interactor, yields no reducer and leaves the UI state untouched.
     */
    fun addToViewedUsersSet(userUids: Set<String>) = interactor.addToViewedUsersSet(userUids)

    private fun observeChatsUpdates(): Observable<UnaryOperator<ListChatUiState>> {

        // Read once when init builds the chain and reused for every update reducer.
        val currentUserId = profileInteractor.getCurrentUserUid()

        return observeChatsUpdatesIntent
            .flatMap {
                // flatMap keeps every inner stream alive, so each intent adds one more concurrent
                // updates subscription.
                interactor
                    .observeChatsUpdates()
                    .map {
                        return@map ListChatUiState.Reducers.update(it, currentUserId)
                    }
            }
    }

    fun switchIncomingIntent(show: Boolean) {
        // Incoming is expressed as isOutgoing = false, and show is passed to the chatSwitch
        // reducer unchanged.
        observeChatsSwitchesIntent.onNext(ChatSwitchIntent(isOutgoing = false, show = show))
    }

    fun switchOutgoingIntent(show: Boolean) {
        observeChatsSwitchesIntent.onNext(ChatSwitchIntent(isOutgoing = true, show = show))
    }

    /**
     * Stateless: each switch intent maps straight to one chatSwitch reducer.
     */
    private fun observeChatsSwitches() =
        observeChatsSwitchesIntent.map {
            return@map ListChatUiState.Reducers.chatSwitch(
                isOutgoing = it.isOutgoing,
                show = it.show
            )
        }

    fun deleteChatIntent(chat: ChatWithUserInfo) {
        // Deletion is keyed only by the interlocutor uid, the same value deleteChatByUidsIntent
        // takes directly.
        val interlocutorUid = chat.interlocutorInfo.uid
        deleteChatIntent.onNext(interlocutorUid)
    }

    fun deleteChatByUidsIntent(interlocutorUid: String) {
        deleteChatIntent.onNext(interlocutorUid)
    }

    /**
     * For each uid the chatDelete reducer is emitted first, so the chat leaves the list before the
     * interactor answers. The interactor's own reducers follow, and a failure ends only that inner
     * stream with a chatError state. The current user uid is read anew for each deletion.
     */
    private fun deleteChatObservable() =
        deleteChatIntent.flatMap { interlocutorUid ->
            interactor.deleteChat(interlocutorUid)
                .startWith(
                    Observable.just(
                        ListChatUiState.Reducers.chatDelete(
                            currentUserUid = profileInteractor.getCurrentUserUid(),
                            interlocutorUid = interlocutorUid
                        )
                    )
                )
                .compose(returnErrorO)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    fun deleteSupportChatIntent() {
        deleteSupportChatIntent.onNext(profileInteractor.getCurrentUserUid())
    }

    /**
     * Follows the pattern of deleteChatObservable: supportChatDelete is applied at once, then the
     * interactor's reducers, and a failure becomes a chatError state.
     */
    private fun deleteSupportChatObservable() =
        deleteSupportChatIntent.flatMap { currentUserUid ->
            interactor.deleteSupportChat()
                .startWith(
                    Observable.just(
                        ListChatUiState.Reducers.supportChatDelete()
                    )
                )
                .compose(returnErrorO)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Waits 2 seconds on io, then emits once on the main thread to start the chat updates stream.
     * The caller clears the flag first, so loads within those 2 seconds start no second stream.
     */
    private fun deferedSibscribeOnChatsUpdates() {
        // The timer fires once after 2 seconds, and the inner create emits a single item and
        // completes, so exactly one updates intent follows.
        Observable.timer(2, TimeUnit.SECONDS, Schedulers.io())
            .flatMap {
                Observable.create<String> { emitter ->
                    emitter.onNext("stub")
                    emitter.onComplete()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                observeChatsUpdatesIntent.onNext(Unit)
            }
            .apply { addDisposable(this) }
    }

    /**
     * Pairs the list side, outgoing or incoming, with its show flag for one switch intent.
     */
    private data class ChatSwitchIntent(val isOutgoing: Boolean, val show: Boolean)


}
