// Stand-in for Firebase Auth: in-memory accounts, no network.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Accounts are email -> (uid, password). Sign-up takes an unused email and signs the new user in;
 * sign-in checks the password; Google credentials sign in the account with the Google email
 * (made on first use). Every call returns an already completed Task.
 * Errors: unknown email or wrong password -> FirebaseAuthInvalidUserException (ERROR_USER_NOT_FOUND,
 * ERROR_WRONG_PASSWORD); taken email -> FirebaseAuthUserCollisionException; badly formed email ->
 * FirebaseAuthInvalidCredentialsException; password under 6 characters -> FirebaseAuthWeakPasswordException.
 */
class FirebaseAuth private constructor() {

    private class Account(
        val uid: String,
        val email: String,
        var password: String?,
        val provider: String,
        val displayName: String?,
        val photoUrl: Uri?
    ) {
        fun user() = FirebaseUser(uid, email, displayName, photoUrl, provider)
    }

    private val lock = Any()
    private val accounts = LinkedHashMap<String, Account>()

    @Volatile
    private var signedIn: FirebaseUser? = null

    val currentUser: FirebaseUser? get() = signedIn
    val uid: String? get() = signedIn?.uid

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        require(email.isNotEmpty() && password.isNotEmpty()) { "Given String is empty or null" }
        val result = synchronized(lock) {
            if (!EMAIL.matches(email.trim())) return fail(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."))
            val acc = accounts[key(email)]
                ?: return fail(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
            if (acc.password != password)
                // Firebase Auth reports a wrong password with
                // FirebaseAuthInvalidCredentialsException, while this stub uses
                // FirebaseAuthInvalidUserException.
                return fail(FirebaseAuthInvalidUserException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."))
            signIn(acc, false)
        }
        return Tasks.forResult(result)
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        require(email.isNotEmpty() && password.isNotEmpty()) { "Given String is empty or null" }
        val result = synchronized(lock) {
            if (!EMAIL.matches(email.trim())) return fail(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."))
            if (accounts.containsKey(key(email))) {
                return fail(FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
                    .also { it.email = email.trim() })
            }
            if (password.length < 6) {
                return fail(FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid.", "Password should be at least 6 characters"))
            }
            signIn(addAccount(email, password, null, "password", null, null), true)
        }
        return Tasks.forResult(result)
    }

    fun sendPasswordResetEmail(email: String): Task<Void> {
        require(email.isNotEmpty()) { "Given String is empty or null" }
        synchronized(lock) {
            if (!EMAIL.matches(email.trim())) return fail(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."))
            if (!accounts.containsKey(key(email)))
                return fail(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
            // Unlike Firebase Auth, no email is sent here; the address is only recorded for
            // sentPasswordResetEmails.
            resetEmails.add(email.trim())
        }
        return Tasks.forResult<Void>(null)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        // Only Google credentials whose id token came from the GoogleSignIn stub's
        // getSignedInAccountFromIntent sign in here, while Firebase Auth checks the token with
        // Google's servers and also accepts other providers.
        val google = (credential as? GoogleAuthCredential)?.idToken?.let { GoogleSignIn.accountForIdToken(it) }
        val email = google?.email
            ?: return fail(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."))
        val result = synchronized(lock) {
            val existing = accounts[key(email)]
            if (existing != null) signIn(existing, false)
            else signIn(addAccount(email, null, null, GoogleAuthProvider.PROVIDER_ID, google.displayName, google.photoUrl), true)
        }
        return Tasks.forResult(result)
    }

    fun signOut() {
        signedIn = null
    }

    internal fun deleteAccount(uid: String) = synchronized(lock) {
        accounts.values.removeAll { it.uid == uid }
        if (signedIn?.uid == uid) signedIn = null
    }

    private fun signIn(acc: Account, isNew: Boolean): AuthResult {
        val user = acc.user()
        signedIn = user
        return object : AuthResult {
            override val user: FirebaseUser = user
            override val additionalUserInfo: AdditionalUserInfo = object : AdditionalUserInfo {
                override val providerId: String = acc.provider
                override val isNewUser: Boolean = isNew
            }
        }
    }

    private fun addAccount(email: String, password: String?, uid: String?, provider: String, name: String?, photo: Uri?): Account {
        val acc = Account(uid ?: newUid(), email.trim(), password, provider, name, photo)
        accounts[key(email)] = acc
        return acc
    }

    private fun <T> fail(e: Exception): Task<T> = Tasks.forException(e)

    private fun key(email: String) = email.trim().lowercase()

    companion object {
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private const val TOKEN_PREFIX = "standin-id-token:"
        private val instance = FirebaseAuth()
        private val random = SecureRandom()
        private val tokenCounter = AtomicLong()
        private val tokens = ConcurrentHashMap<String, String>()
        private val resetEmails = java.util.Collections.synchronizedList(ArrayList<String>())

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        /** Test hook and seeding: adds an account (password null: Google only) without signing in. */
        @JvmStatic
        @JvmOverloads
        fun addStandInAccount(email: String, password: String?, uid: String? = null, displayName: String? = null): FirebaseUser =
            synchronized(instance.lock) {
                instance.addAccount(email, password, uid, if (password != null) "password" else GoogleAuthProvider.PROVIDER_ID, displayName, null).user()
            }

        /** Test hook: forgets every account and reset email, and signs out. */
        @JvmStatic
        fun resetStandIn() = synchronized(instance.lock) {
            instance.accounts.clear()
            instance.signedIn = null
            resetEmails.clear()
        }

        /** Test hook: the addresses password-reset emails were "sent" to, oldest first. */
        @JvmStatic
        fun sentPasswordResetEmails(): List<String> = synchronized(resetEmails) { resetEmails.toList() }

        /** The uid an id token from FirebaseUser.getIdToken was made for, or null. */
        @JvmStatic
        fun uidForIdToken(token: String): String? = tokens[token]

        // These tokens are plain strings built from the uid and a counter and mapped back through
        // uidForIdToken, not the signed JWTs that Firebase Auth issues.
        internal fun newIdToken(uid: String): String =
            "$TOKEN_PREFIX$uid:${tokenCounter.incrementAndGet()}".also { tokens[it] = uid }

        private fun newUid(): String {
            val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            return String(CharArray(28) { chars[random.nextInt(chars.length)] })
        }
    }
}
