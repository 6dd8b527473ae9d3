/*
 * Turns the Intent returned by Google sign-in into a signed-in app user paired with its technical
 * data. signIn reads the Google account and hands its ID token to firebaseAuthWithGoogle. That
 * method signs in to Firebase and, through executeTaskWithPayloadToken, saves a fresh Firebase ID
 * token before emitting the FirebaseUser. It then chains the FCM token fetch, the API login, the
 * device info update and the technical data lookup. Tasks.await blocks, so the returned Single has
 * to be subscribed off the main thread.
 */
package com.obrerel.placeandpeople.auth.domain

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.obrerel.placeandpeople.api.TokenProvider
import com.obrerel.placeandpeople.auth.data.repo.AuthFirebaseRepository
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.UserTechnical
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class GoogleLoginInteractor(
    private val tokenProvider: TokenProvider,
    private val firebaseAuth: FirebaseAuth,
    private val authFirebaseRepository: AuthFirebaseRepository,
    private val authInteractor: AuthInteractor
) {


    fun signIn(data: Intent?): Single<Pair<User, UserTechnical>> {
        // The Task returned from this call is always completed, no need to attach
        // a listener.
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // Google Sign In was successful, authenticate with Firebase
            val account = task.getResult(ApiException::class.java)!!
            Timber.d("firebaseAuthWithGoogle:" + account.id)

            // Only the ID token goes on. Any later failure reaches the caller as an error from the
            // returned Single, not as an exception thrown here.
            return firebaseAuthWithGoogle(account.idToken!!)

        } catch (e: ApiException) {
            // Google Sign In failed
            e.printStackTrace()
            Timber.d("Google sign in failed")
            // A Google sign-in failure (an ApiException) is returned as an error Single, so
            // callers handle both outcomes in the same way.
            return Single.error(e)
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String): Single<Pair<User, UserTechnical>> {
        // The credential is built from the Google ID token alone, with no access token.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        val task = firebaseAuth.signInWithCredential(credential)
        // Each flatMap starts only after the step before it succeeds, and the first error ends the
        // chain. The API login therefore always runs after the Firebase token has been saved.
        return executeTaskWithPayloadToken(task)
            .flatMap { fbUser ->
                authFirebaseRepository.getFcmToken()
                    .flatMap {
                        // The Firebase user and the FCM token are combined into the app's User.
                        // Its uid is used later for the technical data lookup.
                        authInteractor.loginOnApi(fbUser, it)
                    }
            }
            .flatMap { user ->
                authInteractor.setDeviceInfo().map { user }
            }
            .flatMap { user ->
                authInteractor.getUserTechnical(user.uid)
                    .map { user to it }
            }
    }

    //Todo check if login or get current user method would be better
    private fun executeTaskWithPayloadToken(authTask: Task<AuthResult>): Single<FirebaseUser> {
        return Single.create { emitter ->
            try {
                // This blocks the subscribing thread until the Firebase sign-in finishes.
                Tasks.await(authTask)
                if (authTask.isSuccessful) {
                    val task =
                        firebaseAuth.currentUser?.getIdToken(true)?.addOnCompleteListener {
                            Timber.d("got id token")
                        }
                    task?.let {
                        Tasks.await(task)
                        if (it.isSuccessful && authTask.result?.user != null) {
                            // A missing token is saved as an empty string rather than failing.
                            val token = it.result?.token ?: ""
                            tokenProvider.saveToken(token)
                            emitter.onSuccess(authTask.result.user!!)

                        } else {
                            emitter.onError(authTask.exception ?: IllegalStateException("token request error"))
                        }
                    } ?: emitter.onError(
                        authTask.exception ?: IllegalStateException("token request error")
                    )


                } else {
                    emitter.onError(
                        authTask.exception
                            ?: IllegalStateException("sign in failed with unknown error")
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }


}
