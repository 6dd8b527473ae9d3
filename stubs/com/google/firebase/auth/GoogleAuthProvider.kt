// Stand-in for Firebase Auth's GoogleAuthProvider and AuthCredential: a credential wrapping a Google id token.
package com.google.firebase.auth

open class AuthCredential internal constructor(val provider: String) {
    val signInMethod: String get() = provider
}

class GoogleAuthCredential internal constructor(val idToken: String?, val accessToken: String?) :
    AuthCredential(GoogleAuthProvider.PROVIDER_ID)

class GoogleAuthProvider private constructor() {
    companion object {
        const val PROVIDER_ID = "google.com"
        const val GOOGLE_SIGN_IN_METHOD = "google.com"

        @JvmStatic
        fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken, accessToken)
    }
}
