/*
 * Base for MVI screens: subclasses assign viewModel, the fragment fires its initial intent once
 * the activity is created, and showError turns failures into a dialog whose OK button asks the
 * view model to retry. The host activity doubles as the Navigator.
 */
package ru.calrorix.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.obrerel.location.LocationDetectFailed
import com.obrerel.placeandpeople.Navigator
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.mvi.MviDisposableViewModel
import com.obrerel.placeandpeople.common.alerts.PlacePeSimpleAlert
import retrofit2.HttpException
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseMviFragment<TData, TViewModel : MviDisposableViewModel<TData>>(
    @LayoutRes val layoutId: Int
) : Fragment(layoutId) {

    /**
     * Resolved on first use, so it needs an attached activity; an activity that does not implement
     * Navigator throws ClassCastException here.
     */
    protected val navigator by lazy { requireActivity() as Navigator }

    /**
     * Must be assigned before onActivityCreated, or the initialIntent call throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: TViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs every time onActivityCreated does, including after the fragment is recreated.
        viewModel.initialIntent()
        Timber.d("MviFragment %s", javaClass.simpleName)
    }

    /**
     * A null error shows nothing. The branches share title, button text and retry action, and
     * differ in description and in whether the dialog can be dismissed; every dialog uses the tag
     * "as".
     */
    fun showError(exeption: Throwable?) {
        if (exeption != null) {
            when {
                // Timeouts and unresolved hosts get the general description and a dialog that is
                // not made cancelable.
                exeption is SocketTimeoutException || exeption is UnknownHostException -> {
                    PlacePeSimpleAlert.Builder()
                        .title(getString(R.string.common_error_title))
                        .description(getString(R.string.common_error_description))
                        .positiveButtonText(getString(R.string.common_error_btn))
                        .build().apply {
                            setOkBtnClickListener {
                                viewModel.retryIntent()
                            }
                        }.show(childFragmentManager, "as")
                }
                // Only codes above 500 match: 503 gets the API description, while 500 itself falls
                // through to the general branch.
                exeption is HttpException && exeption.code() > 500 -> {
                    PlacePeSimpleAlert.Builder()
                        .title(getString(R.string.common_error_title))
                        .description(getString(R.string.api_error_description))
                        .positiveButtonText(getString(R.string.common_error_btn))
                        .cancelable(true)
                        .build().apply {
                            setOkBtnClickListener {
                                viewModel.retryIntent()
                            }
                        }.show(childFragmentManager, "as")
                }
                // A failed location lookup gets its own description; retrying asks the view model
                // to try again.
                exeption is LocationDetectFailed -> {
                    PlacePeSimpleAlert.Builder()
                        .title(getString(R.string.common_error_title))
                        .description(getString(R.string.fail_detect_location))
                        .positiveButtonText(getString(R.string.common_error_btn))
                        .cancelable(true)
                        .build().apply {
                            setOkBtnClickListener {
                                viewModel.retryIntent()
                            }
                        }.show(childFragmentManager, "as")
                }
                else -> PlacePeSimpleAlert.Builder()
                    .title(getString(R.string.common_error_title))
                    .description(getString(R.string.common_error_description))
                    .positiveButtonText(getString(R.string.common_error_btn))
                    .build().apply {
                        // Any other error also shows the general description and stays
                        // non-cancelable.
                        setOkBtnClickListener {
                            viewModel.retryIntent()
                        }
                    }.show(childFragmentManager, "as")
            }
        }
    }
}
