// Stand-in for Google Sign-In: the account the picker returns is set in memory by a test, no network.
package com.google.android.gms.auth.api.signin

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class GoogleSignIn private constructor() {
    companion object {
        /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
        private const val SIGN_IN_CANCELLED = 12501

        @Volatile
        private var pickerAccount: GoogleSignInAccount? = null

        @Volatile
        private var lastSignedIn: GoogleSignInAccount? = null

        private val issued = ConcurrentHashMap<String, GoogleSignInAccount>()

        /** Test hook: the account the sign-in screen "chooses"; null means the user cancels. */
        @JvmStatic
        fun setStandInAccount(account: GoogleSignInAccount?) {
            pickerAccount = account
        }

        @JvmStatic
        fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(context, options)

        @JvmStatic
        fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = lastSignedIn

        /** The result of the sign-in screen: the stand-in account, or ApiException(12501) when none is set. */
        @JvmStatic
        fun getSignedInAccountFromIntent(data: android.content.Intent?): Task<GoogleSignInAccount> {
            val account = pickerAccount
                ?: return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED, "Sign in cancelled")))
            account.idToken?.let { issued[it] = account }
            lastSignedIn = account
            return Tasks.forResult(account)
        }

        /** For the Auth stand-in: the account a Google id token was handed to. */
        internal fun accountForIdToken(idToken: String): GoogleSignInAccount? = issued[idToken]

        internal fun signOut() {
            lastSignedIn = null
        }
    }
}
