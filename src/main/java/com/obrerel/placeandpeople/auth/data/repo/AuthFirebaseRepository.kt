package com.obrerel.placeandpeople.auth.data.repo

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.messaging.FirebaseMessaging
import com.obrerel.placeandpeople.api.TokenProvider
import io.reactivex.rxjava3.core.Single

/**
 * Firebase Auth and FCM calls as Singles. Each one waits on its Task, so subscribe off the main
 * thread.
 */
class AuthFirebaseRepository(
    private val firebaseAuth: FirebaseAuth,
    private val tokenProvider: TokenProvider
) {

    /**
     * The user's ID token, kept in TokenProvider for the REST calls that follow.
     */
    fun getAuthToken(currentFirebaseUser: FirebaseUser): Single<String> =
        await({ currentFirebaseUser.getIdToken(true) }) { it.token ?: "" }
            .doOnSuccess { tokenProvider.saveToken(it) }

    /**
     * Any sign-up failure comes as SignUpFirebaseExeption with the Firebase message.
     */
    fun signUpWithEmail(email: String, password: String): Single<FirebaseUser> =
        await({ firebaseAuth.createUserWithEmailAndPassword(email, password) }) { it.user!! }
            .onErrorResumeNext { Single.error(SignUpFirebaseExeption(it.message ?: "")) }

    fun signInWithEmailAndPassword(email: String, password: String): Single<FirebaseUser> =
        await({ firebaseAuth.signInWithEmailAndPassword(email, password) }) { it.user!! }

    fun getFcmToken(): Single<String> = await({ FirebaseMessaging.getInstance().token }) { it }

    fun resetPassword(email: String): Single<Boolean> =
        await({ firebaseAuth.sendPasswordResetEmail(email) }) { _: Void? -> true }

    /**
     * Completes with what [result] makes of the Task's result, or with the Task's failure as it
     * is. The Task is started on subscription.
     */
    private fun <T, R : Any> await(task: () -> Task<T>, result: (T) -> R): Single<R> = Single.create { emitter ->
        task().addOnCompleteListener({ it.run() }) {
            if (it.isSuccessful) emitter.onSuccess(result(it.result)) else emitter.onError(it.exception!!)
        }
    }
}
