package com.obrerel.placeandpeople.arch.mvi

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A view model whose screen state of type T goes to uiStateLiveData; subclasses build it from the
 * initial and retry intents.
 */
abstract class MviDisposableViewModel<T> : DisposableViewModel() {

    val uiStateLiveData = MutableLiveData<T>()

    protected val initialIntent: PublishSubject<Unit> = PublishSubject.create()
    protected val retryIntent: PublishSubject<Unit> = PublishSubject.create()

    fun initialIntent() = initialIntent.onNext(Unit)

    fun retryIntent() = retryIntent.onNext(Unit)
}
