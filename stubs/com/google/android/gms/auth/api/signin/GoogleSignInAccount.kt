// Stand-in for Google Sign-In's GoogleSignInAccount: a plain account value a test can build.
package com.google.android.gms.auth.api.signin

import android.net.Uri

class GoogleSignInAccount @JvmOverloads constructor(
    val id: String?,
    val email: String?,
    val displayName: String? = null,
    idToken: String? = null,
    val photoUrl: Uri? = null
) {
    /** Defaults to "google-id-token:<id>" so Firebase Auth's stand-in can accept it. */
    val idToken: String? = idToken ?: id?.let { "google-id-token:$it" }

    override fun equals(other: Any?) = other is GoogleSignInAccount && other.id == id && other.email == email
    override fun hashCode() = (id ?: "").hashCode() * 31 + (email ?: "").hashCode()
    override fun toString() = "GoogleSignInAccount(id=$id, email=$email)"
}
