// Stand-in for Google Sign-In's GoogleSignInClient: a plain sign-in Intent and local sign-out.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(private val context: Context, val options: GoogleSignInOptions) {

    /** An Intent with the stand-in's action; a test answers it with any result Intent. */
    val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN).setPackage(context.packageName)

    fun signOut(): Task<Void> {
        GoogleSignIn.signOut()
        return Tasks.forResult<Void>(null)
    }

    fun revokeAccess(): Task<Void> = signOut()

    companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    }
}
