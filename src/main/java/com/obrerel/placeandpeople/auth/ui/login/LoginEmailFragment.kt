/*
 * Collects an email and password and ends every successful path in the view model's sign-in, whose
 * state stream drives render: progress while loading, an error on failure and navigation to the
 * authorized screen on data. In register mode the fragment first calls the interactor's sign-up
 * itself on an IO thread and only hands the same credentials to the view model once that succeeds,
 * so a new account is signed in straight away. The register argument also decides which views are
 * hidden, which hints are wired and which analytics screen is reported.
 */
package com.obrerel.placeandpeople.auth.ui.login

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.SimpleMviFragment
import com.obrerel.placeandpeople.arch.mvi.SimpleMviState
import com.obrerel.placeandpeople.auth.domain.AuthInteractor
import com.obrerel.placeandpeople.auth.ui.register.InputEmailState
import com.obrerel.placeandpeople.common.AnimErrorField
import com.obrerel.placeandpeople.common.gone
import com.obrerel.placeandpeople.common.lazyBooleanArg
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.databinding.FragmentRegEmailBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Email login on fragment_reg_email; with [KEY_REGISTER] the same screen registers a new email
 * first (signUpWithEmail), then signs in through the same chain.
 */
class LoginEmailFragment :
    SimpleMviFragment<InputEmailState, LoginEmailViewModel>(R.layout.fragment_reg_email) {

    private val binding by viewBinding(FragmentRegEmailBinding::bind)
    private val analytics: Analytics by inject()
    private val interactor: AuthInteractor by inject()
    private val register by lazyBooleanArg(KEY_REGISTER)
    /**
     * Holds only the sign-up request made in register mode, so onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same view model after a configuration change, so a sign-in
        // in flight keeps its state; the factory's dependency comes from Koin.
        viewModel = ViewModelProvider(this, LoginEmailViewModel.Factory(get()))
            .get(LoginEmailViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(if (register) Analytics.ScreenName.RegisterWithEmail else Analytics.ScreenName.LoginByEmail)
        binding.tvTitle.setText(if (register) R.string.registration else R.string.login)
        binding.btnReg.setText(if (register) R.string.register else R.string.login)
        // Login mode hides the repeat-password field, its toggle and warning icon and btnLogin,
        // and instead offers password reset and a link that opens this screen again with register
        // set to true.
        if (!register) {
            listOf(binding.etRepeatPassword, binding.btnShowHidePassRepeat, binding.icAttentionPassRepeat, binding.btnLogin)
                .forEach { it.gone() }
            binding.tvHint.setOnClickListener { navigator.resetPassword() }
            binding.tvHintCreateAcc.setOnClickListener { navigator.loginByEmail(register = true) }
        } else {
            // Register mode has no hints; btnLogin here only goes back.
            listOf(binding.tvHint, binding.tvHintCreateAcc).forEach { it.gone() }
            binding.btnLogin.setOnClickListener { navigator.back() }
        }
        binding.btnBack.setOnClickListener { navigator.back() }
        binding.btnReg.setOnClickListener { submit() }
        // Observed with the view's lifecycle, so render never runs while the binding is gone.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) { render(it) }
    }

    private fun submit() {
        // The email is trimmed but the password is not, so surrounding spaces stay part of the
        // password.
        val email = binding.etEmail.text.toString().trim()
        val password = binding.etPassword.text.toString()
        if (!register) {
            viewModel.signInWithEmail(email, password)
            return
        }
        // Only register mode compares the two fields; for example "abc" against "abc " differs, so
        // the repeat field shakes and nothing is sent.
        if (password != binding.etRepeatPassword.text.toString()) {
            AnimErrorField.showErrorFieldView(binding.etRepeatPassword)
            return
        }
        // Progress is switched on here by hand because the view model is not involved until
        // sign-up succeeds; after that, render takes over the progress state.
        binding.lottieProgress.progress(true)
        disposables.add(
            interactor.signUpWithEmail(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A new user therefore produces both a registration event here and a login
                    // event in render.
                    analytics.registeredNewUser(it.uid, Analytics.SignUpProvider.Email)
                    viewModel.signInWithEmail(email, password)
                }, {
                    binding.lottieProgress.progress(false)
                    showErrorDialog(it.toErrorType())
                })
        )
    }

    override fun render(state: SimpleMviState<out InputEmailState>) {
        // Only Loading keeps the progress on, so both Data and Error hide it before acting.
        binding.lottieProgress.progress(state is SimpleMviState.Loading)
        when (state) {
            is SimpleMviState.Data -> {
                analytics.loggedIn(state.data.user.uid, Analytics.SignUpProvider.Email)
                navigator.authorized(state.data.user, state.data.userTechnical)
            }
            is SimpleMviState.Error -> showError(state.error)
            SimpleMviState.Loading -> Unit
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val KEY_REGISTER = "register"

        /**
         * The flag travels in the arguments Bundle, so it survives the fragment being recreated.
         */
        fun newInstance(register: Boolean) = LoginEmailFragment().apply {
            arguments = bundleOf(KEY_REGISTER to register)
        }
    }
}
