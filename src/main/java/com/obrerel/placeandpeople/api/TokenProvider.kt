package com.obrerel.placeandpeople.api

/**
 * Holds the Firebase ID token of the signed-in user for the REST requests; null until saved.
 */
class TokenProvider {

    @Volatile
    var token: String? = null
        private set

    fun saveToken(token: String) {
        this.token = token
    }
}
