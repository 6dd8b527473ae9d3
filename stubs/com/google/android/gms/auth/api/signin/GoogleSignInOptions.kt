// Stand-in for Google Sign-In's GoogleSignInOptions: the requested scopes, kept but not used.
package com.google.android.gms.auth.api.signin

/**
 * requestId and requestProfile change nothing in this stub, while Google Sign-In's builder adds
 * the matching scopes.
 */
class GoogleSignInOptions private constructor(
    val serverClientId: String?,
    val isIdTokenRequested: Boolean,
    val isEmailRequested: Boolean
) {
    class Builder(base: GoogleSignInOptions) {
        private var clientId = base.serverClientId
        private var idToken = base.isIdTokenRequested
        private var email = base.isEmailRequested

        fun requestIdToken(serverClientId: String): Builder = apply { clientId = serverClientId; idToken = true }
        fun requestEmail(): Builder = apply { email = true }
        fun requestId(): Builder = this
        fun requestProfile(): Builder = this
        fun build(): GoogleSignInOptions = GoogleSignInOptions(clientId, idToken, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false, false)
    }
}
