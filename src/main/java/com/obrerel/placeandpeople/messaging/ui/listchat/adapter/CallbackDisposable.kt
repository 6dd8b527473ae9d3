/*
 * Declares a type exposing a list of RxJava CompositeDisposable containers.
 */
package com.obrerel.placeandpeople.messaging.ui.listchat.adapter

import io.reactivex.rxjava3.disposables.CompositeDisposable

interface CallbackDisposable {
    val disposable: List<CompositeDisposable>
}
