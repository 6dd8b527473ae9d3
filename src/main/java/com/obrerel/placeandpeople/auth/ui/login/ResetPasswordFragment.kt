/*
 * Sends a password reset for the trimmed email on an IO thread and handles the result on the main
 * thread, showing progress until it arrives. Success opens an alert naming the email, whose OK
 * button goes back; failure hides progress and shows an error dialog built from the throwable. The
 * disposables are cleared in onDestroyView so a pending request cannot touch the binding after the
 * view is gone.
 */
package com.obrerel.placeandpeople.auth.ui.login

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.auth.domain.AuthInteractor
import com.obrerel.placeandpeople.common.alerts.PlacePeSimpleAlert
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.databinding.ResetPasswordFragmentBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Sends a password reset email to the address typed in; OK on the alert goes back to login.
 */
class ResetPasswordFragment : BaseFragment(R.layout.reset_password_fragment) {

    private val binding by viewBinding(ResetPasswordFragmentBinding::bind)
    private val analytics: Analytics by inject()
    private val interactor: AuthInteractor by inject()
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(Analytics.ScreenName.ResetPassword)
        binding.btnBack.setOnClickListener { navigator.back() }
        // The email is read at click time; an empty field is still sent, and any rejection comes
        // back through the error branch.
        binding.btnResetPass.setOnClickListener { reset(binding.etEmail.text.toString().trim()) }
    }

    private fun reset(email: String) {
        binding.lottieProgress.progress(true)
        disposables.add(
            interactor.resetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Progress is hidden before the alert opens, so it is not left running behind
                    // it.
                    binding.lottieProgress.progress(false)
                    PlacePeSimpleAlert.Builder().title(getString(R.string.reset_password_title))
                        .description(getString(R.string.reset_password_sent, email))
                        .positiveButtonText(getString(R.string.common_error_btn))
                        .build()
                        .apply {
                            setOkBtnClickListener { navigator.back() }
                            // Shown in the child fragment manager under the tag "reset_password",
                            // so the alert belongs to this fragment.
                            show(this@ResetPasswordFragment.childFragmentManager, "reset_password")
                        }
                }, {
                    binding.lottieProgress.progress(false)
                    showErrorDialog(it.toErrorType())
                })
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
