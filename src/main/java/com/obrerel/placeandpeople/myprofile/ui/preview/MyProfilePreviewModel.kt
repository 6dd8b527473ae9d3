/*
 * Builds the profile preview screen state by folding reducers over an intent-driven stream. An
 * initial or retry intent starts a load that combines the current user, the check-ins and the new
 * chat count into a dataReady reducer, or into a dataError reducer on failure. The init block
 * folds these reducers with scan, starting from the idle state, and posts each resulting state to
 * uiStateLiveData on the main thread.
 */
package com.obrerel.placeandpeople.myprofile.ui.preview

import com.obrerel.placeandpeople.arch.lang.Either
import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.MviDisposableViewModel
import com.obrerel.placeandpeople.checkin.data.Checkin
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.myprofile.domain.ProfileInteractor
import com.obrerel.placeandpeople.myprofile.data.User
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import timber.log.Timber

class MyProfilePreviewModel(private val interactor: ProfileInteractor) :
    MviDisposableViewModel<MyProfilePreviewUiState>() {

    // Turns any upstream error into a reducer that moves the UI into the error state
    private val returnErrorO =
        ObservableTransformer<UnaryOperator<MyProfilePreviewUiState>, UnaryOperator<MyProfilePreviewUiState>> { upstream ->
            upstream.onErrorReturn { throwable ->
                MyProfilePreviewUiState.Reducers.dataError(throwable.toErrorType())
            }
        }

    init {
        // Subscribes once, at construction. scan emits its idle seed first, so the UI shows idle
        // before any intent arrives, and then applies each reducer to the last state.
        addDisposable(initialInfo()
            .scan(
                MyProfilePreviewUiState.idle(),
                BiFunction { prevState: MyProfilePreviewUiState, mutator: UnaryOperator<MyProfilePreviewUiState> ->
                    mutator.apply(prevState)
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({state ->
                uiStateLiveData.postValue(state)
            }, {error ->
                Timber.e("Error loading profile: $error")
                // Reached only if the outer stream fails, because load errors are already turned
                // into reducers inside switchMap. After this the subscription ends and later
                // intents are ignored.
                error.printStackTrace()
            }))
    }

    /**
     * Only the first initial intent starts a load, while every retry intent starts another;
     * switchMap ends the earlier load, and a failed load ends only that load.
     */
    private fun initialInfo() =
        Observable.merge(initialIntent.take(1), retryIntent)
            .switchMap {
                // Emits nothing until all three sources have emitted once, then produces a new
                // reducer whenever any of them emits again.
                Observable.combineLatest(
                    interactor.currentUserInfo.toObservable(),
                    interactor.checkins,
                    interactor.observeNumberOfNewChats(),
                    Function3<User, Either<List<Checkin>, Unit>, Int, UnaryOperator<MyProfilePreviewUiState>> { user, checkinEither, newChats ->
                        MyProfilePreviewUiState.Reducers.dataReady(
                            user.copy(
                                favoriteCheckin = when {
                                    // A Left carries the check-in list, while any Right leaves
                                    // both favoriteCheckin and activeCheckin null. The first
                                    // matching check-in in list order wins, so for [A favorite, B
                                    // favorite] A is chosen.
                                    checkinEither.isLeft -> {
                                        val checkinList = checkinEither.left
                                        checkinList.filter { it.favorite }.firstOrNull()
                                    }
                                    else -> null
                                },
                                activeCheckin = when {
                                    checkinEither.isLeft -> {
                                        val checkinList = checkinEither.left
                                        // An empty list, or one with no active check-in, gives
                                        // null.
                                        checkinList.filter { it.active }.firstOrNull()
                                    }
                                    else -> null
                                }
                            ),
                            newChats
                        )
                    }
                ).compose(returnErrorO)
            }
}
