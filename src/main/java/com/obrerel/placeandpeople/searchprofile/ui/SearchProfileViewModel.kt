/*
 * Turns the screen's intents into one stream of SearchProfileUiState. The first initial intent and
 * every retry run a full load, each pagination signal loads the next page, and other intents push
 * reducers through a subject. All three sources merge, and a scan folds each reducer into the
 * previous state, starting from idle. Each folded state goes to uiStateLiveData on the main
 * thread, together with the return-button flag derived from it. The mode follows the constructor:
 * placeUid selects a place's users, otherwise mapUser selects users around that user, otherwise
 * the main screen's nearby users are shown, with viewed-profile filtering, support alerts and the
 * intro animation.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import com.obrerel.location.LocationRepository
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.MviDisposableViewModel
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import com.obrerel.placeandpeople.searchprofile.domain.UsersData
import com.obrerel.placeandpeople.searchprofile.domain.ViewProfileInteractor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The profiles to like or pass: near the device location on the main screen, or in a place, or
 * around a map user. Each intent becomes a reducer of SearchProfileUiState.
 */
class SearchProfileViewModel(
    private val placeUid: String?,
    private val mapUser: User?,
    private val interactor: ViewProfileInteractor,
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val analytics: Analytics
) : MviDisposableViewModel<SearchProfileUiState>() {

    /**
     * Posted to animSuperBoostLD; a failed request gives isSuccess false with a null rect, while
     * an answer of false still carries the tapped button's rect.
     */
    class SuperBoostResult(val isSuccess: Boolean, val rect: Rect?)

    /**
     * Filled with postValue from observeNewChats, so it may be updated from a background thread.
     */
    val newChatsLD = MutableLiveData<Int>()
    val animSuperBoostLD = MutableLiveData<SuperBoostResult>()
    val enableReturnButtonLD = MutableLiveData<Boolean>()
    val mainScreenAnimationLD = MutableLiveData<Unit>()
    /**
     * The alert on screen now, or null when none is shown; observeSupportAlerts fills it only
     * while it is null, so a shown alert stays until supportAlertReadIntent.
     */
    val supportAlertLD = MutableLiveData<SupportMessage?>()

    /**
     * True only when neither placeUid nor mapUser is given; it gates viewed-profile filtering, the
     * automatic boost count, support alerts and the intro animation.
     */
    private val isMainScreen = placeUid == null && mapUser == null
    /**
     * Reducers from the like, dislike, return, photo and boost-count intents; they enter the same
     * scan as load results, so they apply in arrival order to the latest state.
     */
    private val reducers = PublishSubject.create<UnaryOperator<SearchProfileUiState>>()
    /**
     * Each signal starts a page load; switchMapSingle drops a load still running when the next
     * signal arrives.
     */
    private val paginationIntent = PublishSubject.create<Unit>()
    private var newChatsDisposable: Disposable? = null
    private var mainScreenAnimationDisposable: Disposable? = null
    private var supportAlertsDisposable: Disposable? = null
    private val pendingSupportAlerts = ArrayDeque<SupportMessage>()
    /**
     * Keys are the alert type name plus chatId; add returns false for a key already seen, so an
     * alert delivered again is not queued twice while this ViewModel lives.
     */
    private val seenSupportAlerts = mutableSetOf<String>()

    /**
     * Throws IllegalStateException with "user not logged in" when the repository has no uid.
     */
    private val currentUid get() = checkNotNull(userRepository.currentUserUid) { "user not logged in" }

    /**
     * Latest loaded data, or null before the first load succeeds or while the state holds no data.
     */
    private val state get() = uiStateLiveData.value?.data?.orElse(null)

    init {
        // take(1) lets only the first initial intent load, while every retry does; switchMap
        // abandons a load in progress when a retry arrives, and scan emits the idle seed before
        // any reducer.
        addDisposable(
            Observable.merge(
                Observable.merge(initialIntent.take(1), retryIntent).switchMap { loadUsers() },
                paginationIntent.switchMapSingle { loadNextPage() },
                reducers
            )
                .scan(SearchProfileUiState.idle()) { prevState, reducer -> reducer.apply(prevState) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uiState ->
                    uiStateLiveData.value = uiState
                    // False while the state holds no data.
                    enableReturnButtonLD.value = uiState.data.map(SearchProfileState::canReturnToPreviousUser).orElse(false)
                }, { Timber.e(it) })
        )
    }

    /**
     * The signed-in user, the device location (sent with setPosition), then the first page; a
     * page from the cache is followed by a fresh one.
     */
    private fun loadUsers(): Observable<UnaryOperator<SearchProfileUiState>> =
        userRepository.getUserFromFirestore(currentUid).flatMap { me ->
            locationRepository.getLocation().flatMap { location ->
                interactor.setPosition(location).onErrorComplete()
                    .andThen(users(me, location, 0))
                    .map { usersData -> Triple(me, location, usersData) }
            }
        }
            .flatMapObservable { (me, location, usersData) ->
                val loaded = Observable.just(
                    SearchProfileUiState.Reducers.usersLoaded(me, location, placeUid, usersData, viewed())
                )
                // A cached page is shown at once and then followed by a fresh first page from
                // getUsers as pending users; if that request fails, an identity reducer leaves the
                // cached page as it is.
                if (!usersData.isFromCache) loaded
                else loaded.concatWith(
                    interactor.getUsers(0, SearchProfileState.PAGE_SIZE, false, location, me.distance)
                        .map { SearchProfileUiState.Reducers.pendingUsersLoaded(it.users) }
                        .onErrorReturnItem(UnaryOperator { it })
                )
            }
            .doOnComplete { if (isMainScreen) superBoostCountIntent() }
            .startWithItem(SearchProfileUiState.Reducers.dataLoading())
            .onErrorReturn { SearchProfileUiState.Reducers.dataError(it.toErrorType()) }
            .subscribeOn(Schedulers.io())

    /**
     * Picks the page source by mode; the place source takes only placeUid, so offset and PAGE_SIZE
     * reach only the map and main-screen sources.
     */
    private fun users(me: User, location: CoordinatesDTO, offset: Int): Single<UsersData> = when {
        placeUid != null -> interactor.getUsersInPlace(placeUid)
        mapUser != null -> interactor.getUsersForMap(mapUser, offset, SearchProfileState.PAGE_SIZE)
        else -> interactor.getUsers(offset, SearchProfileState.PAGE_SIZE, true, location, me.distance)
    }

    /**
     * Before any state exists this returns an identity reducer, so an early pagination signal
     * changes nothing. Otherwise it reuses the user and location from the last load and the offset
     * in lastPaginationOffset, and turns a failure into dataError.
     */
    private fun loadNextPage(): Single<UnaryOperator<SearchProfileUiState>> {
        val current = state ?: return Single.just(UnaryOperator { it })
        return users(current.authorizedUser, current.location, current.lastPaginationOffset)
            .map { SearchProfileUiState.Reducers.usersAdded(it, viewed()) }
            .onErrorReturn { SearchProfileUiState.Reducers.dataError(it.toErrorType()) }
            .subscribeOn(Schedulers.io())
    }

    /** Users passed or liked before are left out of the main screen. */
    private fun viewed(): Set<String> = if (isMainScreen) interactor.getViewedProfileUids().blockingGet() else emptySet()

    fun paginationIntent() = paginationIntent.onNext(Unit)

    /**
     * The card moves on at once through the reducer; the like request then runs on the io
     * scheduler, and a failure is only logged, so the next card stays shown.
     */
    fun likeIntent(userUid: String) {
        analytics.setLike(userUid)
        reducers.onNext(SearchProfileUiState.Reducers.nextUser(Reaction.LIKE))
        addDisposable(
            interactor.likeUserUid(userUid, isMainScreen)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Timber.e(it, "like failed") })
        )
    }

    /**
     * Unlike likeIntent, the interactor is called directly on the calling thread, before the card
     * moves on.
     */
    fun dislikeIntent(userUid: String) {
        analytics.setDislike(userUid)
        interactor.dislikeUserUid(userUid, isMainScreen)
        reducers.onNext(SearchProfileUiState.Reducers.nextUser(Reaction.DISLIKE))
    }

    fun returnPreviousUserIntent() = reducers.onNext(SearchProfileUiState.Reducers.previousUser())

    /** A like taken back counts as not viewed again. */
    fun undoLikeIntent(userUid: String) = interactor.removeFromViewedUsersSet(userUid)

    fun nextPhotoIntent() = reducers.onNext(SearchProfileUiState.Reducers.photo(1))

    fun previousPhotoIntent() = reducers.onNext(SearchProfileUiState.Reducers.photo(-1))

    /**
     * The count comes back as a reducer, so it lands in the state in order with the other intents;
     * on the main screen, a load that completes calls this itself.
     */
    fun superBoostCountIntent() {
        addDisposable(
            interactor.getCountSuperBoost(currentUid)
                .subscribeOn(Schedulers.io())
                .subscribe({ reducers.onNext(SearchProfileUiState.Reducers.countSuperBoost(it)) }, { Timber.e(it) })
        )
    }

    /**
     * Activates a boost; the result, with the button's rect for the sheet, goes to animSuperBoostLD.
     */
    fun superBoostIntent(rect: Rect) {
        // The tap's rect is kept on success and on a false answer so the sheet can point at the
        // button; postValue is used because the callback may run off the main thread.
        addDisposable(
            interactor.superBoost()
                .subscribeOn(Schedulers.io())
                .subscribe({ activated ->
                    if (activated) analytics.superboostActivated(currentUid)
                    animSuperBoostLD.postValue(SuperBoostResult(activated, rect))
                }, {
                    Timber.e(it)
                    animSuperBoostLD.postValue(SuperBoostResult(false, null))
                })
        )
    }

    fun analyticsSuperboostTapped() = analytics.superboostButtonTapped(currentUid)

    fun analyticsBtnReturnTapped() = analytics.returnButtonTapped(currentUid)

    /**
     * Disposes the previous subscription first, so repeated calls keep a single one; the new one
     * is also added to the ViewModel's disposables.
     */
    fun observeNewChats() {
        newChatsDisposable?.dispose()
        newChatsDisposable = interactor.observeNumberOfNewChats()
            .subscribe({ newChatsLD.postValue(it) }, { Timber.e(it) })
            .also { addDisposable(it) }
    }

    /** On the main screen, each new support alert in turn to supportAlertLD, one at a time. */
    fun observeSupportAlerts() {
        if (!isMainScreen) return
        supportAlertsDisposable?.dispose()
        supportAlertsDisposable = interactor.observeSupportAlerts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ alerts ->
                pendingSupportAlerts += alerts.filter { seenSupportAlerts.add(it.typeSupportMessage.name + it.chatId) }
                // Example: two new alerts arrive while nothing is shown; the first goes to
                // supportAlertLD, and the second waits in the queue until supportAlertReadIntent
                // takes it.
                if (supportAlertLD.value == null) supportAlertLD.value = pendingSupportAlerts.removeFirstOrNull()
            }, { Timber.e(it) })
            .also { addDisposable(it) }
    }

    /** OK on the shown alert: it is marked read on the server and the next one shows. */
    fun supportAlertReadIntent(alert: SupportMessage) {
        addDisposable(interactor.readSupportAlert(alert).subscribeOn(Schedulers.io()).subscribe({}, { Timber.e(it) }))
        // With the queue empty, removeFirstOrNull gives null, which clears the alert and lets the
        // next batch from observeSupportAlerts show at once.
        supportAlertLD.value = pendingSupportAlerts.removeFirstOrNull()
    }

    fun clearUserCache() {
        addDisposable(interactor.clearUserCache().subscribeOn(Schedulers.io()).subscribe({}, { Timber.e(it) }))
    }

    /**
     * The main screen plays its boost animation a second after it shows, for its first
     * MAIN_SCREEN_ANIMATION_TIMES showings.
     */
    fun startMainScreenAnimation() {
        // Example: with 2 plays recorded, one more is scheduled; once the count reaches 3, every
        // later call returns here.
        if (!isMainScreen || interactor.getMainScreenAnimationPlayedTimes() >= MAIN_SCREEN_ANIMATION_TIMES) return
        // Disposing a pending timer first means repeated calls schedule a single play.
        mainScreenAnimationDisposable?.dispose()
        mainScreenAnimationDisposable = Observable.timer(1, TimeUnit.SECONDS)
            .subscribe {
                // The count rises only when the timer fires, so a pause within the second does not
                // use up a play.
                interactor.increaseMainScreenAnimationPlayTimes()
                mainScreenAnimationLD.postValue(Unit)
            }
    }

    fun pauseMainScreenAnimation() {
        mainScreenAnimationDisposable?.dispose()
    }

    /**
     * The animation timer is not among the ViewModel's disposables, so it is disposed here
     * explicitly.
     */
    override fun onCleared() {
        mainScreenAnimationDisposable?.dispose()
        super.onCleared()
    }

    companion object {
        private const val MAIN_SCREEN_ANIMATION_TIMES = 3
    }
}
