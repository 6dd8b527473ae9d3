// Stand-in for Firestore's ListenerRegistration and EventListener: snapshot listener callbacks.
package com.google.firebase.firestore

interface ListenerRegistration {
    fun remove()
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
