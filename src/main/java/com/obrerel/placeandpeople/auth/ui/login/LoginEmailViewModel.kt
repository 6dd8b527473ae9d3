/*
 * Drives the email and password login screen. signInWithEmail runs Firebase sign-in and the FCM
 * token fetch together, then requests an auth token, logs in on the API, updates device info and
 * loads the user's technical data. Progress is posted to uiStateLiveData as Loading, then Data or
 * Error. Factory builds the ViewModel around a given AuthInteractor.
 */
package com.obrerel.placeandpeople.auth.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseUser
import com.obrerel.placeandpeople.arch.mvi.MviDisposableViewModel
import com.obrerel.placeandpeople.arch.mvi.SimpleMviState
import com.obrerel.placeandpeople.auth.domain.AuthInteractor
import com.obrerel.placeandpeople.auth.ui.register.InputEmailState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class LoginEmailViewModel(
    private val interactor: AuthInteractor,
) : MviDisposableViewModel<SimpleMviState<InputEmailState>>() {

    fun signInWithEmail(email: String, password: String) {
        // The subscription is registered with addDisposable, so its lifetime is tied to the
        // ViewModel's disposables.
        addDisposable(
            signInAndGetFcmToken(email, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //TODO check if getAuthToken is necessary
                .flatMap {
                    // The auth token result is thrown away, and the Firebase user and FCM token
                    // pair passes on unchanged.
                    interactor.getAuthToken(it.first).map { _ ->
                        it
                    }
                }

                .flatMap {
                    // The pair is replaced by the API User, whose uid is needed for the technical
                    // data lookup.
                    interactor.loginOnApi(it.first, it.second)
                }
                .flatMap {
                    interactor.setDeviceInfo().map { _ ->
                        it
                    }
                }
                .flatMap {
                    interactor.getUserTechnical(it.uid).map { userTechnical ->
                        it to userTechnical
                    }
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    uiStateLiveData.postValue(SimpleMviState.Loading)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    uiStateLiveData.postValue(
                        SimpleMviState.Data(
                            InputEmailState(
                                it.first,
                                userTechnical = it.second
                            )
                        )
                    )
                }, {
                    // An error from any step, including either half of the zip, ends here.
                    uiStateLiveData.postValue(SimpleMviState.Error(it))
                    it.printStackTrace()
                    Timber.e("ERROR signInWithEmail $it")
                })
        )
    }

    private fun signInAndGetFcmToken(
        email: String,
        password: String
    ): Single<Pair<FirebaseUser, String>> {
        // zip subscribes to both sources and emits one pair once both succeed. If either source
        // fails, the whole Single fails.
        return Single.zip(
            interactor.signInWithEmailAndPassword(email, password),
            interactor.getFcmToken()
        ) { firebaseUser, fcmToken ->
            firebaseUser to fcmToken
        }

    }

    class Factory(private val interactor: AuthInteractor) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, and this always returns a LoginEmailViewModel, whatever
            // modelClass is requested.
            return LoginEmailViewModel(interactor) as T
        }
    }

}
