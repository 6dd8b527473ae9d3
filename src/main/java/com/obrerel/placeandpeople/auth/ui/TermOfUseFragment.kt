/*
 * The user and userTechnical come from the arguments newInstance sets. Accepting calls
 * updateTermsOfUseRead on an io thread while progress is shown. On success it hands
 * navigator.authorized a copy of the user with termsOfUseRead set, so the next route is computed
 * from updated values without another fetch. On failure progress is hidden and an error dialog
 * appears, and the user can press accept again. Subscriptions are cleared in onDestroyView so
 * their callbacks never touch the binding of a destroyed view.
 */
package com.obrerel.placeandpeople.auth.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.Analytics
import com.obrerel.placeandpeople.Const
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.common.lazyParcelableArg
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.databinding.FragmentTermOfUseBinding
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.UserTechnical
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * The terms of use: accepting marks them read in the user's document and goes on along the start
 * route; back declines them.
 */
class TermOfUseFragment : BaseFragment(R.layout.fragment_term_of_use) {

    private val binding by viewBinding(FragmentTermOfUseBinding::bind)
    private val analytics: Analytics by inject()
    private val userRepository: UserRepository by inject()
    /**
     * Read from the arguments on first use, so the fragment must be created through newInstance.
     */
    private val user by lazyParcelableArg<User>(Const.USER)
    private val userTechnical by lazyParcelableArg<UserTechnical>(Const.USER_TECHNICAL)
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(Analytics.ScreenName.TermsOfUse)
        binding.btnBack.setOnClickListener {
            // Reported as declined before leaving the screen.
            analytics.termsAndConditions(user.uid, false)
            navigator.back()
        }
        binding.btnAccept.setOnClickListener { accept() }
    }

    private fun accept() {
        binding.lottieProgress.progress(true)
        disposables.add(
            userRepository.updateTermsOfUseRead(user.uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.lottieProgress.progress(false)
                    analytics.termsAndConditions(user.uid, true)
                    // The copy marks the terms as read locally, so the AuthState derived from it
                    // reflects the acceptance just saved.
                    navigator.authorized(user.copy(termsOfUseRead = true), userTechnical)
                }, {
                    binding.lottieProgress.progress(false)
                    showErrorDialog(it.toErrorType())
                })
        )
    }

    override fun onDestroyView() {
        // Disposes a pending update so its callbacks do not run against the destroyed view
        // binding.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Both objects travel in the arguments bundle, so they survive fragment recreation.
         */
        fun newInstance(user: User, userTechnical: UserTechnical) = TermOfUseFragment().apply {
            arguments = bundleOf(Const.USER to user, Const.USER_TECHNICAL to userTechnical)
        }
    }
}
