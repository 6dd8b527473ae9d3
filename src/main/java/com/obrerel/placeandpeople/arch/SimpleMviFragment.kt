/*
 * Base fragment for screens backed by an MVI view model whose state is a SimpleMviState. Once the
 * activity is created, it fires the view model's initial intent. Subclasses draw each state
 * through render and pass failures to showError, which picks an alert by exception type. Each
 * alert's OK button either asks the view model to retry or navigates back.
 */
package com.obrerel.placeandpeople.arch

import android.os.Bundle

import androidx.annotation.LayoutRes

import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.mvi.MviDisposableViewModel
import com.obrerel.placeandpeople.arch.mvi.SimpleMviState
import com.obrerel.placeandpeople.auth.data.repo.SignUpFirebaseExeption
import com.obrerel.placeandpeople.common.alerts.PlacePeSimpleAlert

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

import timber.log.Timber

abstract class SimpleMviFragment<TData, TViewModel : MviDisposableViewModel<SimpleMviState<out TData>>>
constructor(@get:LayoutRes val layoutId: Int) : BaseFragment(layoutId) {

    /**
     * The subclass must assign this before onActivityCreated runs; otherwise the initialIntent
     * call there throws because the lateinit property is still unset.
     */
    protected lateinit var viewModel: TViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fires once per activity creation, after the superclass has finished its own setup.
        viewModel.initialIntent()
        Timber.d("SimpleMviFragment %s", javaClass.simpleName)

    }

    /**
     * Subclasses implement this to draw a state; this base class never calls it, so delivering
     * states to it is the subclass's job.
     */
    abstract fun render(state: SimpleMviState<out TData>)

    /**
     * A null exception shows nothing. Every branch shows a PlacePeSimpleAlert in the child
     * fragment manager under the same tag, with the common error title and button text.
     */
    fun showError(exception: Throwable?) {
        if (exception == null) return
        when (exception) {
            is SignUpFirebaseExeption -> {

                // The description here is a literal string rather than a string resource.
                PlacePeSimpleAlert.Builder().title(getString(R.string.common_error_title))
                        .description("почта занята")
                        .positiveButtonText(getString(R.string.common_error_btn))
                        .cancelable(true).build()
                        .apply {
                            // Unlike every other branch, OK here navigates back rather than asking
                            // the view model to retry.
                            setOkBtnClickListener { navigator.back() }
                            show(this@SimpleMviFragment.childFragmentManager, "as")
                        }
            }

            is FirebaseAuthInvalidUserException -> {
                PlacePeSimpleAlert.Builder().title(getString(R.string.common_error_title))
                        .description(getString(R.string.error_incorrect_login))
                        .positiveButtonText(getString(R.string.common_error_btn))
                        .cancelable(true).build()
                        .apply {
                            // For an invalid-user sign-in error, OK calls retryIntent on the view
                            // model.
                            setOkBtnClickListener { viewModel.retryIntent() }
                            show(this@SimpleMviFragment.childFragmentManager, "as")
                        }
            }

            is SocketTimeoutException, is UnknownHostException -> {
                // Timeouts and unresolved hosts share one alert, and this builder does not call
                // cancelable(true).
                PlacePeSimpleAlert.Builder().title(getString(R.string.common_error_title))
                        .description(getString(R.string.common_error_description))
                        .positiveButtonText(getString(R.string.common_error_btn))
                        .build().apply {
                            setOkBtnClickListener { viewModel.retryIntent() }
                            show(this@SimpleMviFragment.childFragmentManager, "as")
                        }
            }

            is HttpException -> {
                // The check is strictly greater than 500, so a 503 gets the API error text, while
                // a 500 or any 4xx falls to the generic description below.
                if (exception.code() > 500) {
                    PlacePeSimpleAlert.Builder().title(getString(R.string.common_error_title))
                            .description(getString(R.string.api_error_description))
                            .positiveButtonText(getString(R.string.common_error_btn))
                            .cancelable(true)
                            .build()
                            .apply {
                                setOkBtnClickListener { viewModel.retryIntent() }
                                show(this@SimpleMviFragment.childFragmentManager, "as")
                            }
                } else {

                    // Like the network branch, this builder does not call cancelable(true).
                    PlacePeSimpleAlert.Builder().title(getString(R.string.common_error_title))
                            .description(getString(R.string.common_error_description))
                            .positiveButtonText(getString(R.string.common_error_btn))
                            .build().apply {
                                setOkBtnClickListener { viewModel.retryIntent() }
                                show(this@SimpleMviFragment.childFragmentManager, "as")
                            }
                }
            }
            else -> PlacePeSimpleAlert.Builder().title(getString(R.string.common_error_title))
                    .description(getString(R.string.common_error_description))
                    .positiveButtonText(getString(R.string.common_error_btn)).build()
                    .apply {
                        setOkBtnClickListener { viewModel.retryIntent() }
                        show(this@SimpleMviFragment.childFragmentManager, "as")
                    }
        }
    }
}
