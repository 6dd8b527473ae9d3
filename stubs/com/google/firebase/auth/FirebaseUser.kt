// Stand-in for Firebase Auth's FirebaseUser: an in-memory account's public face.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val photoUrl: Uri?,
    /** "password" or "google.com": how the account was made. */
    val providerId: String
) {
    val isAnonymous: Boolean get() = false
    val isEmailVerified: Boolean get() = providerId == GoogleAuthProvider.PROVIDER_ID

    /** A stand-in id token "standin-id-token:<uid>:<n>"; FirebaseAuth.uidForIdToken reads it back. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> =
        Tasks.forResult(GetTokenResult(FirebaseAuth.newIdToken(uid)))

    fun reload(): Task<Void> = Tasks.forResult<Void>(null)

    /** Removes the account and signs it out. */
    fun delete(): Task<Void> {
        FirebaseAuth.getInstance().deleteAccount(uid)
        return Tasks.forResult<Void>(null)
    }

    override fun equals(other: Any?) = other is FirebaseUser && other.uid == uid
    override fun hashCode() = uid.hashCode()
    override fun toString() = "FirebaseUser(uid=$uid, email=$email)"
}

class GetTokenResult internal constructor(val token: String?) {
    val claims: Map<String, Any> get() = emptyMap()
    val signInProvider: String? get() = null
}

interface AuthResult {
    val user: FirebaseUser?
    val additionalUserInfo: AdditionalUserInfo?
}

interface AdditionalUserInfo {
    val providerId: String?
    val isNewUser: Boolean
}
