package com.obrerel.placeandpeople.myprofile.domain

import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository

/**
 * The signed-in user's profile for the screens that show it.
 */
class ProfileInteractor(
    private val userRepository: UserRepository
) {

    fun getCurrentUserUid(): String = checkNotNull(userRepository.currentUserUid) { "user not logged in" }
}
