package com.obrerel.placeandpeople.myprofile.data.repo

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.obrerel.placeandpeople.Const
import com.obrerel.placeandpeople.api.toCompletable
import com.obrerel.placeandpeople.api.toPayload
import com.obrerel.placeandpeople.auth.data.dto.FirebaseUserDto
import com.obrerel.placeandpeople.auth.data.dto.FirebaseUserTechnicalDto
import com.obrerel.placeandpeople.checkin.data.Checkin
import com.obrerel.placeandpeople.messaging.data.repo.COLLECTION_USERS
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.UserTechnical
import com.obrerel.placeandpeople.myprofile.data.dto.ReadCommonSupportMessageTimeRequest
import com.obrerel.placeandpeople.myprofile.data.dto.ReadSupportMessageTimeRequest
import com.obrerel.placeandpeople.myprofile.data.dto.UserGetRequest
import com.obrerel.placeandpeople.myprofile.data.toUI
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * The signed-in user's uid, the user documents in Firestore (users/{uid} and the technical flags
 * the backend keeps in user_technical/{uid}) and other users' profiles from the backend.
 */
class UserRepository(
    private val firebaseAuth: FirebaseAuth,
    private val firebaseFirestore: FirebaseFirestore,
    private val profileApiRepository: ProfileApiRepository
) {

    /** The signed-in user's uid, or null when nobody is signed in. */
    @get:JvmName("currentUserUid")
    val currentUserUid: String?
        get() = firebaseAuth.currentUser?.uid

    fun getCurrentUserUid(): String? = currentUserUid

    fun getUserFromFirestore(userUid: String): Single<User> =
        readDocument(COLLECTION_USERS, userUid) { it.toObject(FirebaseUserDto::class.java)?.toUI() }

    fun getUserTechnical(userUid: String): Single<UserTechnical> =
        readDocument(Const.USER_TECHNICAL, userUid) { it.toObject(FirebaseUserTechnicalDto::class.java)?.toUI() }

    /** Another user's profile as the backend gives it. */
    fun getUserFromApi(userUid: String): Single<User> =
        profileApiRepository.getUser(UserGetRequest(user_uid = userUid)).toPayload().map { it.toUi() }

    /** The time up to which the user has read the common support messages. */
    fun updateCommonMessageReadTime(request: ReadCommonSupportMessageTimeRequest): Single<Boolean> =
        profileApiRepository.readCommonSupportMessage(request).toCompletable().toSingleDefault(true)

    /** Marks one support message to the user as read. */
    fun updateMessageReadTime(request: ReadSupportMessageTimeRequest): Single<Boolean> =
        profileApiRepository.readSupportMessage(request).toCompletable().toSingleDefault(true)

    /** Marks the terms of use as accepted in the user's document. */
    fun updateTermsOfUseRead(userUid: String): Completable = updateUser(userUid, mapOf("terms_of_use_read" to true))

    /** Merges [fields] (document field names) into the user's document. */
    fun updateUser(userUid: String, fields: Map<String, Any?>): Completable = Completable.create { emitter ->
        firebaseFirestore.collection(COLLECTION_USERS).document(userUid)
            .set(fields, SetOptions.merge())
            .addOnSuccessListener({ it.run() }) { emitter.onComplete() }
            .addOnFailureListener({ it.run() }) { emitter.onError(it) }
    }

    /** The user's check-ins, live: the backend keeps one document a check-in in checkins. */
    fun observeCheckins(userUid: String): Observable<List<Checkin>> = Observable.create { emitter ->
        val registration = firebaseFirestore.collection("checkins").whereEqualTo("user_uid", userUid)
            .addSnapshotListener { result, error ->
                if (error != null) emitter.onError(error)
                else if (result != null) emitter.onNext(result.map {
                    Checkin(
                        active = it.getBoolean("active") ?: false,
                        favorite = it.getBoolean("favorite") ?: false,
                        placeName = it.getString("place_name") ?: "",
                        placeUid = it.getString("place_uid") ?: "",
                        uid = it.id,
                        userUid = userUid
                    )
                })
            }
        emitter.setCancellable { registration.remove() }
    }

    private fun <T : Any> readDocument(
        collection: String,
        userUid: String,
        read: (DocumentSnapshot) -> T?
    ): Single<T> = Single.create { emitter: SingleEmitter<T> ->
        firebaseFirestore.collection(collection).document(userUid).get()
            .addOnSuccessListener({ it.run() }) { snapshot ->
                read(snapshot)?.let { emitter.onSuccess(it) }
                    ?: emitter.onError(IllegalStateException("$collection/$userUid not found"))
            }
            .addOnFailureListener({ it.run() }) { emitter.onError(it) }
    }
}
