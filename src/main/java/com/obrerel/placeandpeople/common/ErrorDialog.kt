/*
 * Shows one error dialog for an ErrorType from either a fragment or an activity: both public entry
 * points look up Analytics through Koin and hand their context and fragment manager to one private
 * builder. That builder drops a matching cancellation message and any request made while a dialog
 * tagged error_dialog is visible. It then picks the title, text and button for sign-up, network or
 * other errors, reports the text to analytics and shows a ConfirmDialog.
 */
package com.obrerel.placeandpeople.common

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.auth.data.repo.SignUpFirebaseExeption
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

fun Fragment.showErrorDialog(error: ErrorType, retry: (() -> Unit)? = null) {
    val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<Analytics>()
    }
    showErrorDialog(requireContext(), childFragmentManager, error, retry, analytics)
}

fun FragmentActivity.showErrorDialog(error: ErrorType, retry: (() -> Unit)? = null) {
    val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<Analytics>()
    }
    showErrorDialog(this, supportFragmentManager, error, retry, analytics)
}

private fun showErrorDialog(
    context: Context,
    fragmentManager: FragmentManager,
    error: ErrorType,
    retry: (() -> Unit)? = null,
    analytics: Analytics
) {
    // A message exactly equal to this text logs a warning and returns before analytics or any
    // dialog runs; a null message compares as false.
    if (error.exeption?.message.equals("12501: ")) {
        Timber.w("Google sign-in cancelled")
        return
    }
    // Only a visible dialog with this tag blocks a new one; a dialog that has been added but is
    // not yet shown does not.
    if (fragmentManager.findFragmentByTag("error_dialog")?.isVisible == true) {
        // ignore second request
        return
    }
    val title: String
    val description: String
    val okBtn: String
    if (error.exeption is SignUpFirebaseExeption) {
        title = context.getString(R.string.error)
        description = if (error.exeption.msg == "The email address is badly formatted.") {
            context.getString(R.string.sign_up_failed_email)
        } else {
            error.exeption.msg
        }
        okBtn = "OK"
    } else if (error.errorCode == "NETWORK_ERROR") {
        title = context.getString(R.string.network_error_title)
        description = context.getString(R.string.network_error_desc)
        okBtn = if (retry != null) context.getString(R.string.retry) else "OK"
    } else {
        title = error.errorCode
        description = error.exeption?.localizedMessage ?: ""
        okBtn = "OK"
    }
    analytics.reportError(description, error.exeption)
    val dialog = ConfirmDialog.Builder()
        .setTitle(title)
        .setDescription(description)
        .setPositiveButtonText(okBtn)
        .build()
    // Retry only fires for network errors; for every other error the callback is never attached to
    // the button.
    if (error.errorCode == "NETWORK_ERROR" && retry != null) {
        dialog.setOkBtnClickListener { retry() }
    }
    dialog.show(fragmentManager, "error_dialog")
}
