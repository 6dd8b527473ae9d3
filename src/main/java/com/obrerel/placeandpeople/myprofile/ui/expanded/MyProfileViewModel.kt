/*
 * Turns view intents into a stream of profile UI states. The first initial intent, or any retry
 * intent, starts a load that pairs the fixed user with the new-chat count. Each result becomes a
 * reducer, and the reducers are folded over an idle state and posted to the view's live data. Load
 * failures become error reducers inside each load, so the state stream keeps running after one.
 */
package com.obrerel.placeandpeople.myprofile.ui.expanded

import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.MviDisposableViewModel
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.domain.ProfileInteractor

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

import timber.log.Timber

class MyProfileViewModel(
    private val interactor: ProfileInteractor,
    private val user: User,
    private val initialNewChats: Int
) : MviDisposableViewModel<MyProfileViewUiState>() {

    // Declared before init: the subscription below already uses it.
    private val returnErrorO = ObservableTransformer<
            UnaryOperator<MyProfileViewUiState>, UnaryOperator<MyProfileViewUiState>> { observable ->
        observable
            .onErrorReturn { throwable ->
                MyProfileViewUiState.Reducers.dataError(
                    throwable.toErrorType()
                )
            }
    }

    init {
        // scan emits the idle seed first and then applies each reducer to the last state. This
        // lets a dataError reducer still read the data left by the previous dataReady.
        addDisposable(
            initialInfo()
                .scan(MyProfileViewUiState.idle(), { prevState, mutator -> mutator.apply(prevState) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state -> uiStateLiveData.postValue(state) },
                    { error ->
                        Timber.e("Error loading profile: $error")
                        error.printStackTrace()
                    }
                )
        )
    }

    private fun initialInfo(): Observable<UnaryOperator<MyProfileViewUiState>> {
        // Only the first initial intent starts a load; every retry intent starts another in place of
        // the last, and a failed load ends only that load.
        return Observable.merge(initialIntent.take(1), retryIntent)
            .switchMap {
                // Since the user never changes, emissions here follow the chat count. With
                // initialNewChats 2 and a later interactor count of 5, this yields dataReady(user,
                // 2) at once, then dataReady(user, 5).
                Observable.combineLatest(
                    Observable.just(user),
                    interactor.observeNumberOfNewChats()
                        .startWith(Single.just(initialNewChats)),
                    BiFunction { user, number ->
                        MyProfileViewUiState.Reducers.dataReady(
                            user,
                            number
                        )
                    }
                ).compose(returnErrorO)
            }
    }
}
