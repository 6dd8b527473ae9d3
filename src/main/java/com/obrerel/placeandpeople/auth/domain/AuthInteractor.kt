/*
 * Drives sign-in by combining Firebase Auth, the backend API, Firestore user records and the
 * device id. A FirebaseUser from sign-up or sign-in goes to loginOnApi together with an FCM token.
 * loginOnApi registers the user on the backend and then loads the User document, and authState
 * maps that User with its UserTechnical to the route the app should open. currentAuthState runs
 * the same mapping for the account already signed in, and setDeviceInfo reports this device to the
 * backend. Several methods only pass through to the Firebase repository.
 */
package com.obrerel.placeandpeople.auth.domain

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.obrerel.placeandpeople.AuthState
import com.obrerel.placeandpeople.api.PPResponseWithPayload
import com.obrerel.placeandpeople.auth.data.dto.Device
import com.obrerel.placeandpeople.auth.data.dto.FirebaseUserDto
import com.obrerel.placeandpeople.auth.data.dto.SetDeviceRequest
import com.obrerel.placeandpeople.auth.data.dto.UserLoginRequest
import com.obrerel.placeandpeople.auth.data.repo.AuthApiRepository
import com.obrerel.placeandpeople.auth.data.repo.AuthFirebaseRepository
import com.obrerel.placeandpeople.common.DeviceIdRepository
import com.obrerel.placeandpeople.common.checkFullProfile
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.UserTechnical
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

class AuthInteractor(
    private val authApiRepository: AuthApiRepository,
    private val authFirebaseRepository: AuthFirebaseRepository,
    private val userRepository: UserRepository,
    private val deviceIdRepository: DeviceIdRepository
) {

    fun getAuthToken(currentFirebaseUser: FirebaseUser): Single<String> {
        return authFirebaseRepository.getAuthToken(currentFirebaseUser)
    }

    fun signUpWithEmail(email: String, password: String): Single<FirebaseUser> {
        return authFirebaseRepository.signUpWithEmail(email, password)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Single<FirebaseUser> {
        return authFirebaseRepository.signInWithEmailAndPassword(email, password)
    }

    fun getFcmToken(): Single<String> {
        return authFirebaseRepository.getFcmToken()
    }


    /**
     * Sends a single FCM token and a null terms flag. The backend reply is discarded and the
     * returned User is read from Firestore by the same uid, so a failed POST fails the whole
     * Single before Firestore is read.
     */
    fun loginOnApi(firebaseUser: FirebaseUser, fcmToken:String): Single<User> {

        val userLoginRequest = UserLoginRequest(
            user = FirebaseUserDto(
                uid = firebaseUser.uid,
                fcm_tokens = listOf(fcmToken),
                email = firebaseUser.email
            ),
            term_of_use_read = null,
        )

        return authApiRepository.postUserLogin(userLoginRequest).flatMap {
            userRepository.getUserFromFirestore(userLoginRequest.user.uid)
        }


    }

    fun getUserTechnical(userUid: String): Single<UserTechnical> {
        return userRepository.getUserTechnical(userUid)
    }

    /**
     * The start route's state: blocked, then the terms, then a photo, then in.
     */
    fun authState(user: User, userTechnical: UserTechnical): AuthState = when {
        userTechnical.isBlocked -> AuthState.UserBlocked
        // Either flag being true counts as approved, so the terms are asked for only when both are
        // false.
        !user.termsOfUseRead && !userTechnical.termsOfUseRead -> AuthState.NeedApproveTermOfUse(user, userTechnical)
        // Branches are tried in order, so a blocked user without photos still gets UserBlocked.
        user.photos.isEmpty() || userTechnical.needUpdatePhoto -> AuthState.NeedAddPhoto(user)
        checkFullProfile(user) -> AuthState.FullProfile(user)
        else -> AuthState.Authorized(user)
    }

    /**
     * The AuthState of the account signed in at start, read from its Firestore documents once its
     * auth token is kept for the REST calls; Anonymous when nobody is signed in, AuthError when
     * they cannot be read.
     */
    fun currentAuthState(): Single<AuthState> {
        val firebaseUser = FirebaseAuth.getInstance().currentUser ?: return Single.just(AuthState.Anonymous)
        return getAuthToken(firebaseUser)
            .flatMap {
                // The token value itself is ignored; zip waits for both Firestore reads, and an
                // error in either one fails the zip.
                Single.zip(userRepository.getUserFromFirestore(firebaseUser.uid), getUserTechnical(firebaseUser.uid), ::authState)
            }
            .onErrorReturnItem(AuthState.AuthError)
    }

    fun resetPassword(email: String): Single<Boolean> {
        return authFirebaseRepository.resetPassword(email)
    }

    /**
     * Zips the FCM token with the device id into a SetDeviceRequest for the currently signed-in
     * uid, then posts it; subscribeOn(Schedulers.io()) makes both sources subscribe on the IO
     * scheduler.
     */
    fun setDeviceInfo(): Single<PPResponseWithPayload<Any?>> {
        return Single.zip(
            authFirebaseRepository.getFcmToken(),
            deviceIdRepository.getDeviceUid()
        ) { fcmToken, deviceUid ->
            val deviceInfo = Device(
                "client_app",
                "3.10",
                deviceUid,
                Locale.getDefault().language,
                fcmToken
            )

            return@zip SetDeviceRequest(
                device = deviceInfo,
                user_uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
            )
        }.flatMap { request ->
            return@flatMap authApiRepository.setDevice(request)
        }.subscribeOn(Schedulers.io())
    }

}
