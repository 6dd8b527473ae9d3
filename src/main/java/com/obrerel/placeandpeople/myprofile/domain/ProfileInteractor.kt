package com.obrerel.placeandpeople.myprofile.domain

import com.obrerel.placeandpeople.arch.lang.Either
import com.obrerel.placeandpeople.checkin.data.Checkin
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import com.obrerel.placeandpeople.searchprofile.domain.ViewProfileInteractor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in user's own profile: their document, their check-ins and the new-chats count.
 */
class ProfileInteractor(
    private val userRepository: UserRepository,
    private val viewProfileInteractor: ViewProfileInteractor
) {

    /** Throws IllegalStateException when nobody is signed in. */
    fun getCurrentUserUid(): String = checkNotNull(userRepository.getCurrentUserUid()) { "user not logged in" }

    val currentUserInfo: Single<User>
        get() = userRepository.getUserFromFirestore(getCurrentUserUid())

    /** The user's check-ins on the left, live; Unit on the right when they cannot be read. */
    val checkins: Observable<Either<List<Checkin>, Unit>>
        get() = userRepository.observeCheckins(getCurrentUserUid())
            .map<Either<List<Checkin>, Unit>> { Either.left(it) }
            .onErrorReturnItem(Either.right(Unit))

    fun observeNumberOfNewChats(): Observable<Int> = viewProfileInteractor.observeNumberOfNewChats()
}
