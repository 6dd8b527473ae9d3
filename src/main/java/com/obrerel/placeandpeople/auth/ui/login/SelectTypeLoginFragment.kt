/*
 * Offers email login, which only navigates, and Google sign-in, which starts the Google sign-in
 * activity and passes whatever it returns to GoogleLoginInteractor. The interactor's result is
 * observed on the main thread: success records the login and navigates to the authorized screen
 * with the user and its technical data, failure shows an error dialog. Progress is on from the
 * moment a result arrives until either branch runs, and pending work is cancelled in
 * onDestroyView.
 */
package com.obrerel.placeandpeople.auth.ui.login

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.auth.domain.GoogleLoginInteractor
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.databinding.FragmentSelectTypeLoginBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * The login choice: by email or with Google.
 */
class SelectTypeLoginFragment : BaseFragment(R.layout.fragment_select_type_login) {

    private val binding by viewBinding(FragmentSelectTypeLoginBinding::bind)
    private val analytics: Analytics by inject()
    private val googleLoginInteractor: GoogleLoginInteractor by inject()
    private val disposables = CompositeDisposable()

    /**
     * Registered as a property initializer, which meets the Activity Result rule that launchers be
     * registered before the fragment is started; the callback runs for every result, including a
     * cancelled one, and gives the interactor the raw data intent.
     */
    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        binding.lottieProgress.progress(true)
        disposables.add(
            googleLoginInteractor.signIn(result.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (user, userTechnical) ->
                    binding.lottieProgress.progress(false)
                    analytics.loggedIn(user.uid, Analytics.SignUpProvider.Google)
                    navigator.authorized(user, userTechnical)
                }, {
                    binding.lottieProgress.progress(false)
                    showErrorDialog(it.toErrorType())
                })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(Analytics.ScreenName.SelectLoginType)
        binding.btnBack.setOnClickListener { navigator.back() }
        binding.btnLoginByEmail.setOnClickListener { navigator.loginByEmail(register = false) }
        binding.btnLoginWithGoogle.setOnClickListener {
            // Asks Google for an ID token issued for the web client id and for the account email,
            // built fresh on each click.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            // The sign-in intent comes from a client bound to the host activity; its result
            // arrives in the googleSignIn callback above.
            googleSignIn.launch(GoogleSignIn.getClient(requireActivity(), options).signInIntent)
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
